/*
 * Turns the item_shudong_module layout into a binding with typed references to its icon, name and
 * unread-dot views and its FrameLayout root. Both inflate overloads end in bind, so callers going
 * through them get either a fully populated binding or an exception. A binding built with the
 * constructor directly gets no such checks.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;

/**
 * item_shudong_module.xml 的 ViewBinding。
 */
public final class ItemShudongModuleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;
    @NonNull
    public final View unreadDot;

    public ItemShudongModuleBinding(@NonNull FrameLayout rootView,
                                    @NonNull ImageView icon,
                                    @NonNull TextView name,
                                    @NonNull View unreadDot) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
        this.unreadDot = unreadDot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShudongModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShudongModuleBinding inflate(@NonNull LayoutInflater inflater,
                                                   @androidx.annotation.Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing parent while keeping attach false lets the inflater build layout params from
        // parent but still return the layout's own root; with attach true it would return parent,
        // and bind would search the wrong tree. parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_shudong_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShudongModuleBinding bind(@NonNull View rootView) {
        // Each lookup searches only the descendants of rootView, in the order icon, name,
        // unreadDot. The first view not found stops binding with a NullPointerException naming its
        // resource ID.
        int id;
        id = com.fv.live.shudong.R.ViewIds.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.name;
        TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.unreadDot;
        View unreadDot = ViewBindings.findChildViewById(rootView, id);
        if (unreadDot == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root must itself be a FrameLayout, or this cast throws ClassCastException.
        return new ItemShudongModuleBinding((FrameLayout) rootView, icon, name, unreadDot);
    }
}
