/*
 * Binds the layout_badge_view layout, a LinearLayout root holding one TextView. inflate builds the
 * tree and bind finds tv_badge, returning the binding or throwing if it is absent.
 */
package com.fv.live.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.ad.R;

/**
 * View Binding 类：与 layout_badge_view.xml 一一对应
 */
public final class LayoutBadgeViewBinding implements ViewBinding {

    /**
     * Same object bind received, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvBadge;

    public LayoutBadgeViewBinding(@NonNull LinearLayout rootView,
                                  @NonNull TextView tvBadge) {
        this.rootView = rootView;
        this.tvBadge = tvBadge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBadgeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBadgeViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The false flag returns the layout's own top view; attachToParent true requires a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_badge_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBadgeViewBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.tv_badge;
        TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
        if (tvBadge != null) {
            // The cast fails if the layout's top view is not a LinearLayout.
            return new LayoutBadgeViewBinding((LinearLayout) rootView, tvBadge);
        }

        // With only one lookup, id here is always R.id.tv_badge.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
