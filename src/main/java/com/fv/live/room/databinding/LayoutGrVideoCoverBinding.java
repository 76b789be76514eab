/*
 * Binds the video cover layout, which holds close, mute and times images. inflate builds the
 * layout from its resource and passes the root to bind. bind finds each image by ID and only then
 * builds the holder. Callers reach the images through the final fields and reach the root through
 * getRoot.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class LayoutGrVideoCoverBinding implements ViewBinding {
    public final RelativeLayout gr_video_cover_root;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivMute;

    @NonNull
    public final ImageView ivTimes;

    @NonNull
    public static LayoutGrVideoCoverBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The root is inflated against the parent, so its layout params suit that parent, but it is
     * not attached. addView attaches it only when attachToParent is true, and that case needs a
     * non-null viewGroup.
     */
    @NonNull
    public static LayoutGrVideoCoverBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_gr_video_cover, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.gr_video_cover_root;
    }

    public LayoutGrVideoCoverBinding(RelativeLayout rootView, ImageView ivClose, ImageView ivMute, ImageView ivTimes) {
        this.gr_video_cover_root = rootView;
        this.ivClose = ivClose;
        this.ivMute = ivMute;
        this.ivTimes = ivTimes;
    }

    /**
     * Lookups run close, mute, times, and the first missing one ends the search. For example, with
     * iv_mute absent, iv_times is never looked up and the exception names iv_mute. A found view of
     * another class, or a root that is not a RelativeLayout, fails its cast with
     * ClassCastException instead.
     */
    @NonNull
    public static LayoutGrVideoCoverBinding bind(@NonNull View view) {
        // holds the ID being looked up, reported if that view is missing
        int id = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivClose != null) {
            id = R.id.iv_mute;
            ImageView ivMute = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivMute != null) {
                id = R.id.iv_times;
                ImageView ivTimes = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivTimes != null) {
                    return new LayoutGrVideoCoverBinding((RelativeLayout) view, ivClose, ivMute, ivTimes);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
