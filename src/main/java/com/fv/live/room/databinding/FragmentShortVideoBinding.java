/*
 * Binds the fragment_short_video layout: a FrameLayout root holding an HFImageView, a
 * FragmentContainerView, an overlay FrameLayout and an ImageView. Callers either inflate, which
 * creates the tree and then calls bind, or call bind on a tree they already have. bind resolves
 * the four children in a fixed order and stops at the first gap with a NullPointerException naming
 * it. shortRootLayout is the root view itself, not a separate child.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

/**
 * 小视频页面
 */
public final class FragmentShortVideoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final HFImageView ivRoomBackGroundGlass;

    /**
     * Refers to the same FrameLayout as rootView.
     */
    @NonNull
    public final FrameLayout shortRootLayout;

    /**
     * The container view only; any fragment hosted in it is not tracked by this binding.
     */
    @NonNull
    public final FragmentContainerView shortVideoLayerFragment;

    @NonNull
    public final FrameLayout videoOverlayLayout;

    @NonNull
    public final ImageView videoPause;

    @NonNull
    public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the result is always the layout root rather
        // than the parent.
        View root = inflater.inflate(R.layout.fragment_short_video, parent, false);
        if (attachToParent) {
            // With attachToParent true a null parent fails here, because addView is called on it
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    public FragmentShortVideoBinding(@NonNull FrameLayout rootView,
                                     @NonNull HFImageView ivRoomBackGroundGlass,
                                     @NonNull FrameLayout shortRootLayout,
                                     @NonNull FragmentContainerView shortVideoLayerFragment,
                                     @NonNull FrameLayout videoOverlayLayout, @NonNull ImageView videoPause) {
        this.rootView = rootView;
        this.ivRoomBackGroundGlass = ivRoomBackGroundGlass;
        this.shortRootLayout = shortRootLayout;
        this.shortVideoLayerFragment = shortVideoLayerFragment;
        this.videoOverlayLayout = videoOverlayLayout;
        this.videoPause = videoPause;
    }

    @NonNull
    public static FragmentShortVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup first records its id, so the error path below can name whichever view
            // broke the chain.
            id = R.id.iv_room_back_ground_glass;
            HFImageView ivRoomBackGroundGlass = ViewBindings.findChildViewById(rootView, id);
            if (ivRoomBackGroundGlass == null) {
                break missingId;
            }

            // Cast rather than lookup, because the child search never matches the root; a root
            // that is not a FrameLayout throws ClassCastException.
            FrameLayout shortRootLayout = (FrameLayout) rootView;

            id = R.id.short_video_layer_fragment;
            FragmentContainerView shortVideoLayerFragment = ViewBindings.findChildViewById(rootView, id);
            if (shortVideoLayerFragment == null) {
                break missingId;
            }

            id = R.id.video_overlay_layout;
            FrameLayout videoOverlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoOverlayLayout == null) {
                break missingId;
            }

            id = R.id.video_pause;
            ImageView videoPause = ViewBindings.findChildViewById(rootView, id);
            if (videoPause == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed, so every field of the result is
            // non-null.
            return new FragmentShortVideoBinding((FrameLayout) rootView, ivRoomBackGroundGlass,
                    shortRootLayout, shortVideoLayerFragment, videoOverlayLayout, videoPause);
        }
        // id still holds the value set just before the failed lookup, e.g. video_pause when only
        // that one is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
