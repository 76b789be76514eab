/*
 * Binds the activity_shudong_publish layout, whose root FrameLayout is the only bound view and
 * also serves as the container. inflate builds the layout and hands its root to bind, which does
 * no child lookups.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fv.live.shudong.R;

public final class ActivityShudongPublishBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    public ActivityShudongPublishBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShudongPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ActivityShudongPublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_shudong_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null rootView throws a NullPointerException with the message rootView before either cast;
     * a root that is not a FrameLayout throws ClassCastException.
     */
    @NonNull
    public static ActivityShudongPublishBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // container is the root itself, so rootView and container refer to the same object, and
        // views added to container go straight into the root.
        FrameLayout container = (FrameLayout) rootView;

        return new ActivityShudongPublishBinding((FrameLayout) rootView, container);
    }
}
