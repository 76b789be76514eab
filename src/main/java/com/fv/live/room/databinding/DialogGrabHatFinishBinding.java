/*
 * Binds the grab-hat result dialog layout to typed fields: hat king images, contribution and
 * thanks texts, a close icon and several decorative views. inflate loads dialog_grab_hat_finish
 * and passes its root to bind. bind fills the fields, then looks up fifteen child views by ID in
 * declaration order. If any of them is absent, it stops and throws with that ID's resource name;
 * otherwise it returns a binding whose getRoot is the root ConstraintLayout.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

/**
 * 抢帽结束弹窗
 */
public final class DialogGrabHatFinishBinding implements ViewBinding {

    /**
     * This is the view returned by getRoot, taken from the view passed to bind and cast to
     * ConstraintLayout.
     */
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout clDialogBg;

    @NonNull
    public final ImageView ivClose;

    /**
     * This field and the other HFImageView fields are cast to HFImageView in bind, so the layout
     * must declare those IDs with that view class or the cast throws ClassCastException.
     */
    @NonNull
    public final HFImageView ivDialogTitle;

    /**
     * It is held as a plain View, so bind takes it without a cast, and any view class with this ID
     * satisfies it.
     */
    @NonNull
    public final View ivGrabHatDialogBg;

    @NonNull
    public final HFImageView ivHatKingHatImg;

    @NonNull
    public final HFImageView ivHatKingHeadLeft;

    @NonNull
    public final HFImageView ivHatKingHeadRight;

    @NonNull
    public final TextView tvCongratulations;

    @NonNull
    public final TextView tvContributionValue;

    @NonNull
    public final TextView tvSecondContributionInfo;

    @NonNull
    public final TextView tvSpecialThanks;

    @NonNull
    public final TextView tvThirdContributionInfo;

    /**
     * vBottomView, vHatKing, vLeftRing and vRightRing are plain Views, looked up without a cast
     * like ivGrabHatDialogBg.
     */
    @NonNull
    public final View vBottomView;

    @NonNull
    public final View vHatKing;

    @NonNull
    public final View vLeftRing;

    @NonNull
    public final View vRightRing;

    @NonNull
    public static DialogGrabHatFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGrabHatFinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater only borrows the parent for layout params and
        // returns the dialog root itself, which bind needs to cast.
        View root = inflater.inflate(R.layout.dialog_grab_hat_finish, parent, false);
        // Attaching by hand requires a non-null parent whenever attachToParent is true; otherwise
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public DialogGrabHatFinishBinding( ConstraintLayout rootView, ConstraintLayout clDialogBg, ImageView ivClose,
            HFImageView ivDialogTitle, View ivGrabHatDialogBg, HFImageView ivHatKingHatImg,
            HFImageView ivHatKingHeadLeft, HFImageView ivHatKingHeadRight,
            TextView tvCongratulations, TextView tvContributionValue, TextView tvSecondContributionInfo,
            TextView tvSpecialThanks, TextView tvThirdContributionInfo, View vBottomView,
            View vHatKing, View vLeftRing, View vRightRing) {
        this.rootLayout = rootView;
        this.clDialogBg = clDialogBg;
        this.ivClose = ivClose;
        this.ivDialogTitle = ivDialogTitle;
        this.ivGrabHatDialogBg = ivGrabHatDialogBg;
        this.ivHatKingHatImg = ivHatKingHatImg;
        this.ivHatKingHeadLeft = ivHatKingHeadLeft;
        this.ivHatKingHeadRight = ivHatKingHeadRight;
        this.tvCongratulations = tvCongratulations;
        this.tvContributionValue = tvContributionValue;
        this.tvSecondContributionInfo = tvSecondContributionInfo;
        this.tvSpecialThanks = tvSpecialThanks;
        this.tvThirdContributionInfo = tvThirdContributionInfo;
        this.vBottomView = vBottomView;
        this.vHatKing = vHatKing;
        this.vLeftRing = vLeftRing;
        this.vRightRing = vRightRing;
    }

    @NonNull
    public static DialogGrabHatFinishBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so a break out of this block carries the ID of the
        // first view found missing. Checks run from iv_close through v_right_ring in field order.
        missingId: {
            ConstraintLayout clDialogBg = (ConstraintLayout) rootView;

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_dialog_title;
            HFImageView ivDialogTitle = (HFImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDialogTitle == null) {
                break missingId;
            }

            id = R.id.iv_grab_hat_dialog_bg;
            // No cast here: the field type is View, so this lookup only fails when no view with
            // the ID exists.
            View ivGrabHatDialogBg = ViewBindings.findChildViewById(rootView, id);
            if (ivGrabHatDialogBg == null) {
                break missingId;
            }

            id = R.id.iv_hat_king_hat_img;
            // The hat image and both head images go through the same HFImageView cast; a null
            // result still breaks out before the cast result is used.
            HFImageView ivHatKingHatImg = (HFImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHatKingHatImg == null) {
                break missingId;
            }

            id = R.id.iv_hat_king_head_left;
            HFImageView ivHatKingHeadLeft = (HFImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHatKingHeadLeft == null) {
                break missingId;
            }

            id = R.id.iv_hat_king_head_right;
            HFImageView ivHatKingHeadRight = (HFImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHatKingHeadRight == null) {
                break missingId;
            }

            id = R.id.tv_congratulations;
            TextView tvCongratulations = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCongratulations == null) {
                break missingId;
            }

            id = R.id.tv_contribution_value;
            TextView tvContributionValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContributionValue == null) {
                break missingId;
            }

            id = R.id.tv_second_contribution_info;
            TextView tvSecondContributionInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSecondContributionInfo == null) {
                break missingId;
            }

            id = R.id.tv_special_thanks;
            TextView tvSpecialThanks = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSpecialThanks == null) {
                break missingId;
            }

            id = R.id.tv_third_contribution_info;
            TextView tvThirdContributionInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvThirdContributionInfo == null) {
                break missingId;
            }

            id = R.id.v_bottom_view;
            View vBottomView = ViewBindings.findChildViewById(rootView, id);
            if (vBottomView == null) {
                break missingId;
            }

            id = R.id.v_hat_king;
            View vHatKing = ViewBindings.findChildViewById(rootView, id);
            if (vHatKing == null) {
                break missingId;
            }

            id = R.id.v_left_ring;
            View vLeftRing = ViewBindings.findChildViewById(rootView, id);
            if (vLeftRing == null) {
                break missingId;
            }

            id = R.id.v_right_ring;
            View vRightRing = ViewBindings.findChildViewById(rootView, id);
            if (vRightRing == null) {
                break missingId;
            }

            // This is reached only when all fifteen lookups returned non-null views. The root is
            // cast to ConstraintLayout again for the rootLayout argument.
            return new DialogGrabHatFinishBinding((ConstraintLayout) rootView, clDialogBg, ivClose,
                    ivDialogTitle, ivGrabHatDialogBg, ivHatKingHatImg, ivHatKingHeadLeft,
                    ivHatKingHeadRight, tvCongratulations, tvContributionValue,
                    tvSecondContributionInfo, tvSpecialThanks, tvThirdContributionInfo, vBottomView,
                    vHatKing, vLeftRing, vRightRing);
        }
        // Example: if tv_special_thanks is absent, the first nine lookups succeed, id stays
        // R.id.tv_special_thanks, and its full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
