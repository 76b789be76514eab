/*
 * Binds view_dynamic_add, a ConstraintLayout root with one required cover image. The root is
 * stored both as rootView and as clContent. bind looks up only iv_cover and throws with its
 * resource name if it is absent. inflate is the usual entry, while bind serves a root that was
 * inflated some other way.
 */
package com.fv.live.dynamics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.dynamics.R;

public final class ViewDynamicAddBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The same instance as rootView, taken from the root instead of a lookup, so changes made
     * through either field affect the one view.
     */
    @NonNull
    public final ConstraintLayout clContent;

    /**
     * Looked up among the root's descendants under iv_cover.
     */
    @NonNull
    public final ImageView ivCover;

    public ViewDynamicAddBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ImageView ivCover) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivCover = ivCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDynamicAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDynamicAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_dynamic_add, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDynamicAddBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // A root that is not a ConstraintLayout throws ClassCastException here, before
            // iv_cover is searched.
            ConstraintLayout clContent = (ConstraintLayout) rootView;

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            return new ViewDynamicAddBinding((ConstraintLayout) rootView, clContent, ivCover);
        }
        // iv_cover is the only id that can be reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
