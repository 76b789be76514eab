/*
 * Holds typed references to the views of the activity_dynamic_create layout. An instance comes
 * from inflate, which inflates the layout and passes the root to bind, or from bind called
 * directly on a root that is already inflated. bind finds every required child by id before
 * calling the constructor, so each field is set once and is non-null. The class holds no state
 * beyond these references.
 */
package com.fv.live.dynamics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.dynamics.R;
import com.hf.imageload.HFImageView;

public final class ActivityDynamicCreateBinding implements ViewBinding {
    /**
     * The root handed to bind, cast to ConstraintLayout; getRoot returns this same object.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clVideo;

    @NonNull
    public final AppCompatEditText etContent;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivLocationRemove;

    @NonNull
    public final ImageView ivVideoClose;

    @NonNull
    public final HFImageView ivVideoCover;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final View statusBar;

    @NonNull
    public final ImageView titlebarIvLeft;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRightBar;

    @NonNull
    public final View viewTitleBar;

    /**
     * Stores the arguments without checks; only bind, which finds each view under one root,
     * guarantees they are non-null.
     */
    public ActivityDynamicCreateBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout clVideo, @NonNull AppCompatEditText etContent,
                                         @NonNull ImageView ivLocation, @NonNull ImageView ivLocationRemove,
                                         @NonNull ImageView ivVideoClose, @NonNull HFImageView ivVideoCover,
                                         @NonNull LinearLayout llLocation, @NonNull RecyclerView recyclerview,
                                         @NonNull RelativeLayout rlContent, @NonNull View statusBar,
                                         @NonNull ImageView titlebarIvLeft, @NonNull TextView tvLocation,
                                         @NonNull TextView tvName, @NonNull TextView tvRightBar,
                                         @NonNull View viewTitleBar) {
        this.rootView = rootView;
        this.clVideo = clVideo;
        this.etContent = etContent;
        this.ivLocation = ivLocation;
        this.ivLocationRemove = ivLocationRemove;
        this.ivVideoClose = ivVideoClose;
        this.ivVideoCover = ivVideoCover;
        this.llLocation = llLocation;
        this.recyclerview = recyclerview;
        this.rlContent = rlContent;
        this.statusBar = statusBar;
        this.titlebarIvLeft = titlebarIvLeft;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvRightBar = tvRightBar;
        this.viewTitleBar = viewTitleBar;
    }

    /**
     * Returns the root typed as ConstraintLayout, the same object bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDynamicCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDynamicCreateBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly. A parent, when given, only supplies layout params for
        // the root, and the root is added afterwards when attachToParent is true; that case needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_dynamic_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws after the root has already been
        // attached to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityDynamicCreateBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; its id is reported after the block.
        int id;
        // The order below decides which id is reported when several views are absent: cl_video is
        // checked first and view_title_bar last.
        missingId: {
            id = R.id.cl_video;
            // findChildViewById searches below the root, not the root itself. Because it is
            // generic, a view with this id but another class fails here with ClassCastException
            // instead of breaking out.
            ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
            if (clVideo == null) {
                break missingId;
            }

            id = R.id.et_content;
            AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.iv_location;
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.iv_location_remove;
            ImageView ivLocationRemove = ViewBindings.findChildViewById(rootView, id);
            if (ivLocationRemove == null) {
                break missingId;
            }

            id = R.id.iv_video_close;
            ImageView ivVideoClose = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoClose == null) {
                break missingId;
            }

            id = R.id.iv_video_cover;
            HFImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCover == null) {
                break missingId;
            }

            id = R.id.ll_location;
            LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
            if (llLocation == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.rl_content;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.titlebar_iv_left;
            ImageView titlebarIvLeft = ViewBindings.findChildViewById(rootView, id);
            if (titlebarIvLeft == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_right_bar;
            TextView tvRightBar = ViewBindings.findChildViewById(rootView, id);
            if (tvRightBar == null) {
                break missingId;
            }

            id = R.id.view_title_bar;
            View viewTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleBar == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The root is cast to
            // ConstraintLayout only now, so a root of another type fails here after the children
            // were found.
            return new ActivityDynamicCreateBinding((ConstraintLayout) rootView, clVideo, etContent,
                    ivLocation, ivLocationRemove, ivVideoClose, ivVideoCover, llLocation, recyclerview,
                    rlContent, statusBar, titlebarIvLeft, tvLocation, tvName, tvRightBar, viewTitleBar);
        }
        // id still holds the id of the failed lookup. getResourceName turns it into a readable
        // resource name for the message, and the failure is raised as NullPointerException instead
        // of a null return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
