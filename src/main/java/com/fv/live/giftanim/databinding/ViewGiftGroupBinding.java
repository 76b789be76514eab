/*
 * Binds the views of a gift-group layout that is inflated straight into a caller's parent: inflate
 * requires a parent, attaches the layout's views to it and binds against the parent, so rootView
 * is that parent rather than a separate inflated root. The bound views are a continuous send count
 * view, a group progress view, two long-click images, a group image, a progress background image
 * and a count text. bind looks each one up by id in a fixed order and throws NullPointerException
 * naming the first missing one.
 */
package com.fv.live.giftanim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.giftanim.R;
import com.fv.live.giftanim.view.ContinuousSendGiftNumView;
import com.fv.live.giftanim.view.GroupProgressView;
import com.hf.imageload.HFImageView;

public final class ViewGiftGroupBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ContinuousSendGiftNumView continuousNumView;

    @NonNull
    public final GroupProgressView groupProgress;

    @NonNull
    public final ImageView ivArcLongClickContinueSend;

    @NonNull
    public final HFImageView ivGroupImage;

    @NonNull
    public final ImageView ivGroupProgressBg;

    @NonNull
    public final ImageView ivLongClickContinueSend;

    @NonNull
    public final TextView tvGroupNum;

    public ViewGiftGroupBinding(@NonNull View rootView,
                                @NonNull ContinuousSendGiftNumView continuousNumView,
                                @NonNull GroupProgressView groupProgress,
                                @NonNull ImageView ivArcLongClickContinueSend, @NonNull HFImageView ivGroupImage,
                                @NonNull ImageView ivGroupProgressBg, @NonNull ImageView ivLongClickContinueSend,
                                @NonNull TextView tvGroupNum) {
        this.rootView = rootView;
        this.continuousNumView = continuousNumView;
        this.groupProgress = groupProgress;
        this.ivArcLongClickContinueSend = ivArcLongClickContinueSend;
        this.ivGroupImage = ivGroupImage;
        this.ivGroupProgressBg = ivGroupProgressBg;
        this.ivLongClickContinueSend = ivLongClickContinueSend;
        this.tvGroupNum = tvGroupNum;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGiftGroupBinding inflate(@NonNull LayoutInflater inflater,
                                               @NonNull ViewGroup parent) {
        // The annotation does not stop a null at run time, so this check fails fast with the
        // message "parent" before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument form attaches to the non-null parent, so the layout's views land inside
        // it.
        inflater.inflate(R.layout.view_gift_group, parent);
        // Binds against the parent, so getRoot returns the caller's own view group.
        return bind(parent);
    }

    /**
     * The root is kept as a plain View with no cast, so no ClassCastException can come from the
     * root's type.
     */
    @NonNull
    public static ViewGiftGroupBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id holding that view's id for the throw below.
        missingId:
        {
            // Order matters only for which missing id gets reported first.
            id = R.ViewIds.continuous_num_view;
            ContinuousSendGiftNumView continuousNumView = ViewBindings.findChildViewById(rootView, id);
            if (continuousNumView == null) {
                break missingId;
            }

            id = R.ViewIds.group_progress;
            GroupProgressView groupProgress = ViewBindings.findChildViewById(rootView, id);
            if (groupProgress == null) {
                break missingId;
            }

            id = R.ViewIds.iv_arc_long_click_continue_send;
            ImageView ivArcLongClickContinueSend = ViewBindings.findChildViewById(rootView, id);
            if (ivArcLongClickContinueSend == null) {
                break missingId;
            }

            id = R.ViewIds.iv_group_image;
            HFImageView ivGroupImage = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupImage == null) {
                break missingId;
            }

            id = R.ViewIds.iv_group_progress_bg;
            ImageView ivGroupProgressBg = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupProgressBg == null) {
                break missingId;
            }

            id = R.ViewIds.iv_long_click_continue_send;
            ImageView ivLongClickContinueSend = ViewBindings.findChildViewById(rootView, id);
            if (ivLongClickContinueSend == null) {
                break missingId;
            }

            id = R.ViewIds.tv_group_num;
            TextView tvGroupNum = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupNum == null) {
                break missingId;
            }

            return new ViewGiftGroupBinding(rootView, continuousNumView, groupProgress,
                    ivArcLongClickContinueSend, ivGroupImage, ivGroupProgressBg,
                    ivLongClickContinueSend, tvGroupNum);
        }
        // Turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
