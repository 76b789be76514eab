/*
 * Binds an inflated item_radio_pk_normal layout, exposing its child views as typed final fields.
 * It holds the same set of views as ItemRadioPkHostBinding plus tvMaixuNum. The inflate overloads
 * inflate the layout, optionally attach it, and then call bind. bind resolves the children in a
 * fixed order and either builds the binding or throws, naming the first id it could not find.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.RadioSiteLottieView;
import com.hf.imageload.HFImageView;

public final class ItemRadioPkNormalBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind casts it to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RadioSiteLottieView circleView;

    @NonNull
    public final HFImageView ivMicHead;

    @NonNull
    public final ImageView ivMicMute;

    @NonNull
    public final HFImageView ivUserPicBorder;

    @NonNull
    public final ConstraintLayout llMicAlias;

    @NonNull
    public final RadioSiteLottieView lottieDynamicHeadFrame;

    /**
     * Holds the root itself, not a looked-up child, so it always equals rootView.
     */
    @NonNull
    public final ConstraintLayout micRl;

    @NonNull
    public final FrameLayout miclistHead;

    /**
     * Bound only in this layout; its lookup sits between miclist_head and tv_mic_alias, which
     * decides its place in the missing-id order.
     */
    @NonNull
    public final TextView tvMaixuNum;

    @NonNull
    public final TextView tvMicAlias;

    @NonNull
    public final TextView tvMvpValue;

    /*PK值*/
    @NonNull
    public final TextView tvPkValue;

    /**
     * Assigns the thirteen references without validation; a binding built here directly skips the
     * existence checks bind performs.
     */
    public ItemRadioPkNormalBinding(@NonNull ConstraintLayout rootView, @NonNull RadioSiteLottieView circleView,
            @NonNull HFImageView ivMicHead, @NonNull ImageView ivMicMute, @NonNull HFImageView ivUserPicBorder,
            @NonNull ConstraintLayout llMicAlias, @NonNull RadioSiteLottieView lottieDynamicHeadFrame,
            @NonNull ConstraintLayout micRl, @NonNull FrameLayout miclistHead, @NonNull TextView tvMaixuNum,
            @NonNull TextView tvMicAlias, @NonNull TextView tvMvpValue, @NonNull TextView tvPkValue) {
        this.rootView = rootView;
        this.circleView = circleView;
        this.ivMicHead = ivMicHead;
        this.ivMicMute = ivMicMute;
        this.ivUserPicBorder = ivUserPicBorder;
        this.llMicAlias = llMicAlias;
        this.lottieDynamicHeadFrame = lottieDynamicHeadFrame;
        this.micRl = micRl;
        this.miclistHead = miclistHead;
        this.tvMaixuNum = tvMaixuNum;
        this.tvMicAlias = tvMicAlias;
        this.tvMvpValue = tvMvpValue;
        this.tvPkValue = tvPkValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRadioPkNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root is returned detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRadioPkNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params here, because attachToRoot is always false;
        // the manual addView below then needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_radio_pk_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after the root may already be attached, so a missing child throws with the root
        // left in parent.
        return bind(root);
    }

    @NonNull
    public static ItemRadioPkNormalBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its ID.
        int id;
        // Each lookup sets id before searching, and any null result breaks out of this block. Code
        // after the block therefore reports exactly the id that failed. For example, a layout
        // lacking only tv_maixu_num passes the first seven lookups and then breaks with id set to
        // R.id.tv_maixu_num.
        missingId: {
            id = R.id.circle_view;
            RadioSiteLottieView circleView = ViewBindings.findChildViewById(rootView, id);
            if (circleView == null) {
                break missingId;
            }

            id = R.id.iv_mic_head;
            HFImageView ivMicHead = ViewBindings.findChildViewById(rootView, id);
            if (ivMicHead == null) {
                break missingId;
            }

            id = R.id.iv_mic_mute;
            ImageView ivMicMute = ViewBindings.findChildViewById(rootView, id);
            if (ivMicMute == null) {
                break missingId;
            }

            id = R.id.iv_user_pic_border;
            HFImageView ivUserPicBorder = ViewBindings.findChildViewById(rootView, id);
            if (ivUserPicBorder == null) {
                break missingId;
            }

            id = R.id.ll_mic_alias;
            ConstraintLayout llMicAlias = ViewBindings.findChildViewById(rootView, id);
            if (llMicAlias == null) {
                break missingId;
            }

            id = R.id.lottie_dynamic_head_frame;
            RadioSiteLottieView lottieDynamicHeadFrame = ViewBindings.findChildViewById(rootView, id);
            if (lottieDynamicHeadFrame == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so this step cannot break out of the
            // block; a non-ConstraintLayout root raises ClassCastException here.
            ConstraintLayout micRl = (ConstraintLayout) rootView;

            id = R.id.miclist_head;
            FrameLayout miclistHead = ViewBindings.findChildViewById(rootView, id);
            if (miclistHead == null) {
                break missingId;
            }

            id = R.id.tv_maixu_num;
            TextView tvMaixuNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMaixuNum == null) {
                break missingId;
            }

            id = R.id.tv_mic_alias;
            TextView tvMicAlias = ViewBindings.findChildViewById(rootView, id);
            if (tvMicAlias == null) {
                break missingId;
            }

            id = R.id.tv_mvp_value;
            TextView tvMvpValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMvpValue == null) {
                break missingId;
            }

            id = R.id.tv_pk_value;
            TextView tvPkValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPkValue == null) {
                break missingId;
            }

            // Reached only after all eleven lookups returned non-null views.
            return new ItemRadioPkNormalBinding((ConstraintLayout) rootView, circleView, ivMicHead, ivMicMute,
                    ivUserPicBorder, llMicAlias, lottieDynamicHeadFrame, micRl, miclistHead, tvMaixuNum, tvMicAlias,
                    tvMvpValue, tvPkValue);
        }
        // Converts the failing id to its resource name for the exception text below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
