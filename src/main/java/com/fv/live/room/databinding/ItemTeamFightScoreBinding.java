/*
 * Binds the item_team_fight_score layout, whose root is a single ImageView with no child views, so
 * the holder keeps only that root.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fv.live.room.R;

public final class ItemTeamFightScoreBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    public ItemTeamFightScoreBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTeamFightScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeamFightScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Parent only supplies layout params here. addView attaches the view explicitly and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_team_fight_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeamFightScoreBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, this explicit null check is the only guard, and
        // it throws a NullPointerException that names rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself must be an ImageView for this cast to succeed.
        return new ItemTeamFightScoreBinding((ImageView) rootView);
    }
}
