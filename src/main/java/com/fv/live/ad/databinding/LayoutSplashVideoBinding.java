/*
 * Binds the layout_splash_video layout, a FrameLayout root containing a LoginVideoView. inflate
 * builds the tree and passes its top view to bind, which finds video_view and returns the binding
 * or throws if it is missing. The root is exposed twice, as rootView and as fragmentView, and both
 * refer to the same object.
 */
package com.fv.live.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.ad.R;
import com.hf.login.widget.LoginVideoView;

/**
 * View Binding 类：与 layout_splash_video.xml 一一对应
 */
public final class LayoutSplashVideoBinding implements ViewBinding {

    /**
     * Returned by getRoot; the same FrameLayout object as fragmentView.
     */
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout fragmentView;
    /**
     * Found with id video_view; its type comes from a library outside this package.
     */
    @NonNull
    public final LoginVideoView videoView;

    public LayoutSplashVideoBinding(@NonNull FrameLayout rootView,
                                    @NonNull FrameLayout fragmentView,
                                    @NonNull LoginVideoView videoView) {
        this.rootView = rootView;
        this.fragmentView = fragmentView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSplashVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSplashVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflates detached so the layout's own top view is returned; attachToParent true requires
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_splash_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSplashVideoBinding bind(@NonNull View rootView) {
        // The cast runs before the lookup, so a root that is not a FrameLayout fails here with
        // ClassCastException, even if video_view is present.
        FrameLayout fragmentView = (FrameLayout) rootView;
        int id;
        id = R.id.video_view;
        LoginVideoView videoView = ViewBindings.findChildViewById(rootView, id);
        if (videoView != null) {
            // Both FrameLayout arguments are the same root object, so rootView and fragmentView
            // always match.
            return new LayoutSplashVideoBinding((FrameLayout) rootView,
                    fragmentView, videoView);
        }

        // With a single lookup, id is always R.id.video_view at this point.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
