/*
 * Binds the fragment_room_anchor_bottom layout, a RelativeLayout root with fifteen children looked
 * up by id, plus rlMenuDown, which is the root itself. Inflation ends in bind, which walks the ids
 * in field order and casts each found view to its field type, including the JHRoomAdsBanner and
 * HFImageView types. It builds the binding only after all lookups succeed. The first id that
 * yields no view stops the walk and is reported in a NullPointerException, so none of the
 * seventeen fields of a returned binding is null.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.JHRoomAdsBanner;
import com.hf.imageload.HFImageView;

public final class FragmentRoomAnchorBottomBinding implements ViewBinding {
    @NonNull
    public final JHRoomAdsBanner bottomFiveBanner;
    @NonNull
    public final JHRoomAdsBanner bottomSixBanner;
    @NonNull
    public final FrameLayout flGift;
    @NonNull
    public final FrameLayout flMore;
    @NonNull
    public final FrameLayout flPk;
    @NonNull
    public final FrameLayout flPrivateMsg;
    @NonNull
    public final ImageView ivGift;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivMoreDot;
    /**
     * Declared as a TextView and looked up as one in bind, so the layout must supply a TextView
     * for iv_msg.
     */
    @NonNull
    public final TextView ivMsg;
    @NonNull
    public final ConstraintLayout ivMsgContainer;
    @NonNull
    public final ImageView ivPk;
    @NonNull
    public final HFImageView ivPrivateMsg;
    /**
     * Refers to the same object as rootLayout, since bind passes rootView for both.
     */
    @NonNull
    public final RelativeLayout rlMenuDown;
    @NonNull
    public final TextView tvMoreCount;
    @NonNull
    public final TextView tvPrivateMsgUnreadCount;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Stores each reference as given, without checks. The argument order here must match the call
     * in bind, where several parameters share a type, so a swap would still compile.
     */
    public FragmentRoomAnchorBottomBinding(@NonNull RelativeLayout rootLayout,
            @NonNull JHRoomAdsBanner bottomFiveBanner, @NonNull JHRoomAdsBanner bottomSixBanner,
            @NonNull FrameLayout flGift, @NonNull FrameLayout flMore, @NonNull FrameLayout flPk,
            @NonNull FrameLayout flPrivateMsg, @NonNull ImageView ivGift,
            @NonNull ImageView ivMore, @NonNull ImageView ivMoreDot, @NonNull TextView ivMsg,
            @NonNull ConstraintLayout ivMsgContainer, @NonNull ImageView ivPk,
            @NonNull HFImageView ivPrivateMsg, @NonNull RelativeLayout rlMenuDown,
            @NonNull TextView tvMoreCount, @NonNull TextView tvPrivateMsgUnreadCount) {
        this.rootLayout = rootLayout;
        this.bottomFiveBanner = bottomFiveBanner;
        this.bottomSixBanner = bottomSixBanner;
        this.flGift = flGift;
        this.flMore = flMore;
        this.flPk = flPk;
        this.flPrivateMsg = flPrivateMsg;
        this.ivGift = ivGift;
        this.ivMore = ivMore;
        this.ivMoreDot = ivMoreDot;
        this.ivMsg = ivMsg;
        this.ivMsgContainer = ivMsgContainer;
        this.ivPk = ivPk;
        this.ivPrivateMsg = ivPrivateMsg;
        this.rlMenuDown = rlMenuDown;
        this.tvMoreCount = tvMoreCount;
        this.tvPrivateMsgUnreadCount = tvPrivateMsgUnreadCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentRoomAnchorBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomAnchorBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to derive layout params for the root, and false keeps the root
        // detached. The addView below attaches it, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_room_anchor_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomAnchorBottomBinding bind(@NonNull View rootView) {
        // Falls through to the exception with the id of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.bottom_five_banner;
            // The two banners are cast to JHRoomAdsBanner, so a view of another class under these
            // ids throws ClassCastException instead of the missing-view error.
            JHRoomAdsBanner bottomFiveBanner = (JHRoomAdsBanner) ViewBindings.findChildViewById(rootView, id);
            if (bottomFiveBanner == null) {
                break missingId;
            }

            id = R.id.bottom_six_banner;
            JHRoomAdsBanner bottomSixBanner = (JHRoomAdsBanner) ViewBindings.findChildViewById(rootView, id);
            if (bottomSixBanner == null) {
                break missingId;
            }

            id = R.id.fl_gift;
            FrameLayout flGift = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flGift == null) {
                break missingId;
            }

            id = R.id.fl_more;
            FrameLayout flMore = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flMore == null) {
                break missingId;
            }

            id = R.id.fl_pk;
            FrameLayout flPk = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flPk == null) {
                break missingId;
            }

            id = R.id.fl_private_msg;
            FrameLayout flPrivateMsg = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flPrivateMsg == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            ImageView ivGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_more_dot;
            ImageView ivMoreDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMoreDot == null) {
                break missingId;
            }

            // iv_msg is cast to TextView, not ImageView, in line with its field.
            id = R.id.iv_msg;
            TextView ivMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ivMsg == null) {
                break missingId;
            }

            id = R.id.iv_msg_container;
            ConstraintLayout ivMsgContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (ivMsgContainer == null) {
                break missingId;
            }

            id = R.id.iv_pk;
            ImageView ivPk = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPk == null) {
                break missingId;
            }

            id = R.id.iv_private_msg;
            // This is the last lookup before rlMenuDown; if it fails, id still equals
            // R.id.iv_private_msg and that name is reported.
            HFImageView ivPrivateMsg = (HFImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPrivateMsg == null) {
                break missingId;
            }

            // The root view itself is the rl_menu_down layout.
            RelativeLayout rlMenuDown = (RelativeLayout) rootView;

            // No lookup happened for rlMenuDown, so id still holds R.id.iv_private_msg until this
            // reassignment, and the root cast above cannot yield null.
            id = R.id.tv_more_count;
            TextView tvMoreCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMoreCount == null) {
                break missingId;
            }

            id = R.id.tv_private_msg_unread_count;
            TextView tvPrivateMsgUnreadCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrivateMsgUnreadCount == null) {
                break missingId;
            }

            // rootView goes in twice, once as the root and once as rlMenuDown, so getRoot and
            // rlMenuDown return one view.
            return new FragmentRoomAnchorBottomBinding((RelativeLayout) rootView, bottomFiveBanner,
                    bottomSixBanner, flGift, flMore, flPk, flPrivateMsg, ivGift, ivMore, ivMoreDot,
                    ivMsg, ivMsgContainer, ivPk, ivPrivateMsg, rlMenuDown, tvMoreCount,
                    tvPrivateMsgUnreadCount);
        }
        // Example: if bottom_five_banner through fl_more are found and fl_pk is not, the walk
        // stops at fl_pk. The ten later ids are never looked up, and the message ends with the
        // full resource name of fl_pk.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
