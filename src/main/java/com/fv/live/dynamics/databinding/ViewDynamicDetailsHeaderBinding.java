/*
 * Binds view_dynamic_details_header, a ConstraintLayout holding eleven required descendant views.
 * Their types are HFImageView, ImageView, TextView, RecyclerView, ConstraintLayout, DraweeTextView
 * and plain View. inflate builds the tree and passes the root to bind. bind fetches the views by
 * id in field order and either returns a fully populated binding or throws with the name of the
 * first absent id. Callers can therefore rely on every field being non-null.
 */
package com.fv.live.dynamics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.dynamics.R;
import com.hf.baselib.widget.DraweeTextView;
import com.hf.imageload.HFImageView;

public final class ViewDynamicDetailsHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * imageUrl and imageVideo share the HFImageView type, so only their ids tell them apart.
     * Swapping image_url and image_video in bind would still compile and would bind the wrong
     * views.
     */
    @NonNull
    public final HFImageView imageUrl;

    @NonNull
    public final HFImageView imageVideo;

    @NonNull
    public final ImageView imageVideoPause;

    /**
     * A TextView separate from tvCommentNum, bound to its own iv_comment_num id, so updating one
     * does not update the other.
     */
    @NonNull
    public final TextView ivCommentNum;

    @NonNull
    public final ImageView ivLove;

    @NonNull
    public final TextView ivLoveNum;

    @NonNull
    public final RecyclerView recyclerview;

    /**
     * A nested ConstraintLayout found by id; it is a different view from rootView.
     */
    @NonNull
    public final ConstraintLayout rlContent;

    @NonNull
    public final TextView tvCommentNum;

    /**
     * Typed as DraweeTextView, so the view at tv_content must be that class or a subclass.
     * Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final DraweeTextView tvContent;

    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewLine;

    /**
     * Takes twelve views in field order. Same-typed parameters, such as the two HFImageViews or
     * several TextViews, must be passed in the right positions because the compiler cannot tell
     * them apart.
     */
    public ViewDynamicDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull HFImageView imageUrl, @NonNull HFImageView imageVideo,
            @NonNull ImageView imageVideoPause, @NonNull TextView ivCommentNum,
            @NonNull ImageView ivLove, @NonNull TextView ivLoveNum,
            @NonNull RecyclerView recyclerview, @NonNull ConstraintLayout rlContent,
            @NonNull TextView tvCommentNum, @NonNull DraweeTextView tvContent,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.imageUrl = imageUrl;
        this.imageVideo = imageVideo;
        this.imageVideoPause = imageVideoPause;
        this.ivCommentNum = ivCommentNum;
        this.ivLove = ivLove;
        this.ivLoveNum = ivLoveNum;
        this.recyclerview = recyclerview;
        this.rlContent = rlContent;
        this.tvCommentNum = tvCommentNum;
        this.tvContent = tvContent;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDynamicDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDynamicDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout params be generated for it, while the explicit
        // addView below decides whether to attach.
        View root = inflater.inflate(R.layout.view_dynamic_details_header, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDynamicDetailsHeaderBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The first null lookup breaks to the throw. For example, a layout missing both iv_love
        // and view_line reports only iv_love.
        missingId: {
            id = R.id.image_url;
            HFImageView imageUrl = ViewBindings.findChildViewById(rootView, id);
            if (imageUrl == null) {
                break missingId;
            }

            id = R.id.image_video;
            HFImageView imageVideo = ViewBindings.findChildViewById(rootView, id);
            if (imageVideo == null) {
                break missingId;
            }

            id = R.id.image_video_pause;
            ImageView imageVideoPause = ViewBindings.findChildViewById(rootView, id);
            if (imageVideoPause == null) {
                break missingId;
            }

            id = R.id.iv_comment_num;
            TextView ivCommentNum = ViewBindings.findChildViewById(rootView, id);
            if (ivCommentNum == null) {
                break missingId;
            }

            id = R.id.iv_love;
            ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
            if (ivLove == null) {
                break missingId;
            }

            id = R.id.iv_love_num;
            TextView ivLoveNum = ViewBindings.findChildViewById(rootView, id);
            if (ivLoveNum == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            // The RecyclerView is only located here; its adapter and layout manager are not set by
            // this class.
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.rl_content;
            ConstraintLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.tv_comment_num;
            TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentNum == null) {
                break missingId;
            }

            id = R.id.tv_content;
            DraweeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The cast requires a ConstraintLayout
            // root.
            return new ViewDynamicDetailsHeaderBinding((ConstraintLayout) rootView, imageUrl,
                    imageVideo, imageVideoPause, ivCommentNum, ivLove, ivLoveNum, recyclerview,
                    rlContent, tvCommentNum, tvContent, viewLine);
        }
        // Resolves the id of the failed lookup into its package:id/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
