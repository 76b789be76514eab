/*
 * Wraps the fragment_room_watch layout in a binding whose final fields point at its root and four
 * required children. inflate builds the view tree, optionally adds it to a parent, then passes it
 * to bind. bind looks the children up by id one after another, and the first one not found stops
 * the lookups and raises a NullPointerException naming that id. roomWatchLayout is not looked up
 * but taken from the root itself, so it and rootView are the same FrameLayout.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

/**
 * Construct through inflate or bind; the constructor itself checks nothing and stores whatever
 * views it is given.
 */
public final class FragmentRoomWatchBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final HFImageView ivRoomBackGroundGlass;

    @NonNull
    public final FrameLayout roomLayout;

    @NonNull
    public final FrameLayout roomLiveLayout;

    /**
     * Same object as rootView, set from the root in bind.
     */
    @NonNull
    public final FrameLayout roomWatchLayout;

    @NonNull
    public final FrameLayout videoLayerContainer;

    @NonNull
    public static FragmentRoomWatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomWatchBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // parent only supplies layout params here; attaching happens below through addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_room_watch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    public FragmentRoomWatchBinding(@NonNull FrameLayout rootView,
                                    @NonNull HFImageView ivRoomBackGroundGlass,
                                    @NonNull FrameLayout roomLayout,
                                    @NonNull FrameLayout roomLiveLayout,
                                    @NonNull FrameLayout roomWatchLayout,
                                    @NonNull FrameLayout videoLayerContainer) {
        this.rootView = rootView;
        this.ivRoomBackGroundGlass = ivRoomBackGroundGlass;
        this.roomLayout = roomLayout;
        this.roomLiveLayout = roomLiveLayout;
        this.roomWatchLayout = roomWatchLayout;
        this.videoLayerContainer = videoLayerContainer;
    }

    @NonNull
    public static FragmentRoomWatchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_room_back_ground_glass;
            // findChildViewById is generic, so the result is cast to HFImageView on assignment; a
            // view of another type under this id throws ClassCastException here rather than a
            // missing-view error.
            HFImageView ivRoomBackGroundGlass = ViewBindings.findChildViewById(rootView, id);
            if (ivRoomBackGroundGlass == null) {
                break missingId;
            }

            id = R.id.room_layout;
            FrameLayout roomLayout = ViewBindings.findChildViewById(rootView, id);
            if (roomLayout == null) {
                break missingId;
            }

            id = R.id.room_live_layout;
            FrameLayout roomLiveLayout = ViewBindings.findChildViewById(rootView, id);
            if (roomLiveLayout == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so this field comes from the root by
            // cast and cannot be reported missing.
            FrameLayout roomWatchLayout = (FrameLayout) rootView;

            id = R.id.video_layer_container;
            FrameLayout videoLayerContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoLayerContainer == null) {
                break missingId;
            }

            return new FragmentRoomWatchBinding((FrameLayout) rootView, ivRoomBackGroundGlass,
                    roomLayout, roomLiveLayout, roomWatchLayout, videoLayerContainer);
        }
        // Only reached by a break, so id is the first missing view's id; getResourceName turns it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
