/*
 * Binds the fragment_short_video_home layout, whose root is a ConstraintLayout, to final fields
 * for a back ImageView, a RoomSlideLayout, a RoomHomeRefreshHeader, a SmartRefreshLayout and a
 * plain View. inflate creates the tree, optionally adds it to a parent, and delegates to bind.
 * bind finds each of the five children by id in sequence and builds the binding only if all are
 * present; otherwise it throws a NullPointerException that names the first id not found.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.RoomHomeRefreshHeader;
import com.fv.live.room.widget.RoomSlideLayout;
import com.hf.baselib.smartrefreshlayout.SmartRefreshLayout;

/**
 * 视频首页
 */
public final class FragmentShortVideoHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RoomSlideLayout layoutRoomSlide;

    @NonNull
    public final RoomHomeRefreshHeader refreshHeader;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * Typed as plain View, so any view class under status_bar is accepted.
     */
    @NonNull
    public final View statusBar;

    @NonNull
    public static FragmentShortVideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShortVideoHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false yields the layout root with parent-appropriate
        // layout params; attaching is done separately.
        View root = inflater.inflate(R.layout.fragment_short_video_home, parent, false);
        if (attachToParent) {
            // parent must not be null here, as addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public FragmentShortVideoHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
                                         @NonNull RoomSlideLayout layoutRoomSlide,
                                         @NonNull RoomHomeRefreshHeader refreshHeader,
                                         @NonNull SmartRefreshLayout smartRefresh,
                                         @NonNull View statusBar) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.layoutRoomSlide = layoutRoomSlide;
        this.refreshHeader = refreshHeader;
        this.smartRefresh = smartRefresh;
        this.statusBar = statusBar;
    }

    @NonNull
    public static FragmentShortVideoHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order, so when several views are absent only the first in this
            // sequence is reported.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout_room_slide;
            // Custom view types are checked by the cast on assignment; a different class under
            // this id throws ClassCastException, not the missing-view error.
            RoomSlideLayout layoutRoomSlide = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoomSlide == null) {
                break missingId;
            }

            id = R.id.refresh_header;
            RoomHomeRefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (refreshHeader == null) {
                break missingId;
            }

            id = R.id.smart_refresh;
            SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new FragmentShortVideoHomeBinding((ConstraintLayout) rootView, ivBack,
                    layoutRoomSlide, refreshHeader, smartRefresh, statusBar);
        }
        // Only a break reaches this; id is the value assigned just before the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
