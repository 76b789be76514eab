/*
 * Binds fragment_aipic, whose binding exposes nothing but its LinearLayout root. inflate creates
 * that root and passes it to bind, which checks it for null and wraps it. No child lookups occur,
 * so no resource name is ever put into an error.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fv.live.room.R;

public final class FragmentAipicBinding implements ViewBinding {
    /**
     * Only field; getRoot returns it unchanged.
     */
    public final LinearLayout rootView;

    public FragmentAipicBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAipicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAipicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root, not the parent, because attach is false; parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_aipic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAipicBinding bind(@NonNull View rootView) {
        // This null check runs despite the annotation, so a null root fails here with a message of
        // "rootView" rather than at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails here with ClassCastException.
        return new FragmentAipicBinding((LinearLayout) rootView);
    }
}
