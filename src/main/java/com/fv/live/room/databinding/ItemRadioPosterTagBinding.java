/*
 * Binds an inflated item_radio_poster_tag layout, exposing its ConstraintLayout root, a TextView
 * and a plain View. inflate creates the layout, optionally attaches it and calls bind. bind looks
 * up both children and either builds the binding or throws with the name of the missing id.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class ItemRadioPosterTagBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTagName;

    /**
     * Typed as plain View, so any view with this id is accepted.
     */
    @NonNull
    public final View vBottomLine;

    public ItemRadioPosterTagBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTagName,
            @NonNull View vBottomLine) {
        this.rootView = rootView;
        this.tvTagName = tvTagName;
        this.vBottomLine = vBottomLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRadioPosterTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRadioPosterTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false; when attachToParent is true the root is added by hand,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_radio_poster_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRadioPosterTagBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its ID.
        int id;
        // A null lookup breaks out with id holding the identifier that failed; if only
        // v_bottom_line is missing, the message names it.
        missingId: {
            id = R.id.tv_tag_name;
            TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
            if (tvTagName == null) {
                break missingId;
            }

            id = R.id.v_bottom_line;
            View vBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (vBottomLine == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new ItemRadioPosterTagBinding((ConstraintLayout) rootView, tvTagName, vBottomLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
