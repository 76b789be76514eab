/*
 * Binds the grab-hat punishment dialog layout to typed fields: the hat king avatar, an info row,
 * and countdown, title, contribution, name and tip texts. inflate loads dialog_grab_hat_punish and
 * hands the root to bind. bind finds seven children by ID in order and returns a binding around
 * the root LinearLayout, or throws naming the first missing ID. Callers update the dialog through
 * these fields.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

/**
 * 抢帽惩罚弹窗
 */
public final class DialogGrabHatPunishBinding implements ViewBinding {

    /**
     * This is the view returned by getRoot, set from the view passed to bind and cast to
     * LinearLayout.
     */
    public final LinearLayout rootLayout;

    @NonNull
    public final HFImageView ivHatKingAvatar;

    @NonNull
    public final LinearLayout llHatKingInfo;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final TextView tvHatKingContribution;

    @NonNull
    public final TextView tvHatKingName;

    @NonNull
    public final TextView tvPunishTip;

    @NonNull
    public static DialogGrabHatPunishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGrabHatPunishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when supplied, is used only for layout params because attachToRoot is false.
        // The optional attach below then adds the same root that bind receives.
        View root = inflater.inflate(R.layout.dialog_grab_hat_punish, parent, false);
        // attachToParent true assumes a non-null parent; with null, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public DialogGrabHatPunishBinding( LinearLayout rootView, HFImageView ivHatKingAvatar,
            LinearLayout llHatKingInfo, TextView tvCountdown, TextView tvDialogTitle,
            TextView tvHatKingContribution, TextView tvHatKingName, TextView tvPunishTip) {
        this.rootLayout = rootView;
        this.ivHatKingAvatar = ivHatKingAvatar;
        this.llHatKingInfo = llHatKingInfo;
        this.tvCountdown = tvCountdown;
        this.tvDialogTitle = tvDialogTitle;
        this.tvHatKingContribution = tvHatKingContribution;
        this.tvHatKingName = tvHatKingName;
        this.tvPunishTip = tvPunishTip;
    }

    @NonNull
    public static DialogGrabHatPunishBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its ID in id before searching. The first null result jumps past the
        // constructor to the error code with that ID still set.
        missingId: {
            id = R.id.iv_hat_king_avatar;
            // The avatar must be an HFImageView and the info row a LinearLayout, or the cast
            // throws ClassCastException before the null check runs.
            HFImageView ivHatKingAvatar = (HFImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHatKingAvatar == null) {
                break missingId;
            }

            id = R.id.ll_hat_king_info;
            LinearLayout llHatKingInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llHatKingInfo == null) {
                break missingId;
            }

            id = R.id.tv_countdown;
            TextView tvCountdown = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCountdown == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.tv_hat_king_contribution;
            TextView tvHatKingContribution = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHatKingContribution == null) {
                break missingId;
            }

            id = R.id.tv_hat_king_name;
            TextView tvHatKingName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHatKingName == null) {
                break missingId;
            }

            id = R.id.tv_punish_tip;
            TextView tvPunishTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPunishTip == null) {
                break missingId;
            }

            // The root cast runs only after all seven children are found, so a missing child is
            // always reported first.
            return new DialogGrabHatPunishBinding((LinearLayout) rootView, ivHatKingAvatar,
                    llHatKingInfo, tvCountdown, tvDialogTitle, tvHatKingContribution, tvHatKingName,
                    tvPunishTip);
        }
        // Example: if tv_countdown is missing, avatar and info row are found, id stays
        // R.id.tv_countdown, and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
