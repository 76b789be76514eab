/*
 * Wraps the dialog_pk_random layout so callers reach its thirty-one child views through typed
 * final fields instead of repeated lookups. Callers get an instance from one of the inflate
 * overloads or from bind. inflate builds the view tree and hands its root to bind, which finds
 * every child by ID and passes the root and all the children to the constructor. The references
 * never change after construction. If any listed child is absent, bind returns nothing and throws
 * a NullPointerException that names the first missing ID.
 */
package com.fv.live.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.pk.R;
import com.hf.imageload.HFImageView;

/**
 * Holds only final view references and keeps no other state; binding the same root twice gives two
 * instances that point at the same view objects.
 */
public final class DialogPkRandomBinding implements ViewBinding {
    /**
     * The top-level view of the layout, typed as ConstraintLayout because bind casts its argument
     * to that class; getRoot returns this same object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Set from the view with ID btn_change, and each later field comes from its own name in snake
     * case, for example rlStep1 from rl_step_1 and sdvAvatarSelf2 from sdv_avatar_self_2.
     */
    @NonNull
    public final TextView btnChange;

    @NonNull
    public final TextView btnMatch;

    @NonNull
    public final TextView btnPk;

    /**
     * Declared as plain View, so any view class under divider is accepted; only the more specific
     * fields require a class for their IDs.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final HFImageView ivAnimation;

    @NonNull
    public final HFImageView ivClose;

    /**
     * A plain ImageView, unlike the HFImageView fields around it, so bind accepts any ImageView
     * under iv_pk_divider.
     */
    @NonNull
    public final ImageView ivPkDivider;

    @NonNull
    public final HFImageView ivPkHelp;

    @NonNull
    public final HFImageView ivPkMe;

    @NonNull
    public final HFImageView ivPkSwitch;

    @NonNull
    public final HFImageView ivPkVs;

    @NonNull
    public final LinearLayout llBtnStart;

    @NonNull
    public final LinearLayout llChange;

    @NonNull
    public final LinearLayout llText;

    /**
     * Found under rl_animation among the root's descendants; it is a different object from
     * rootView even though both are ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rlAnimation;

    @NonNull
    public final RelativeLayout rlAvatar;

    @NonNull
    public final RelativeLayout rlStep1;

    @NonNull
    public final RelativeLayout rlStep2;

    @NonNull
    public final HFImageView sdvAvatar;

    @NonNull
    public final HFImageView sdvAvatarSelf2;

    @NonNull
    public final TextView tvAlias;

    @NonNull
    public final TextView tvCancelMatch;

    @NonNull
    public final TextView tvChangeNum;

    @NonNull
    public final TextView tvCountTip;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvHintMatchSuccess;

    @NonNull
    public final TextView tvJoin;

    @NonNull
    public final TextView tvPkOpponentAlias;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTypeName;

    public DialogPkRandomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnChange,
            @NonNull TextView btnMatch, @NonNull TextView btnPk, @NonNull View divider,
            @NonNull View headerDivider, @NonNull HFImageView ivAnimation,
            @NonNull HFImageView ivClose, @NonNull ImageView ivPkDivider,
            @NonNull HFImageView ivPkHelp, @NonNull HFImageView ivPkMe,
            @NonNull HFImageView ivPkSwitch, @NonNull HFImageView ivPkVs,
            @NonNull LinearLayout llBtnStart, @NonNull LinearLayout llChange,
            @NonNull LinearLayout llText, @NonNull ConstraintLayout rlAnimation,
            @NonNull RelativeLayout rlAvatar, @NonNull RelativeLayout rlStep1,
            @NonNull RelativeLayout rlStep2, @NonNull HFImageView sdvAvatar,
            @NonNull HFImageView sdvAvatarSelf2, @NonNull TextView tvAlias,
            @NonNull TextView tvCancelMatch, @NonNull TextView tvChangeNum,
            @NonNull TextView tvCountTip, @NonNull TextView tvHint,
            @NonNull TextView tvHintMatchSuccess, @NonNull TextView tvJoin,
            @NonNull TextView tvPkOpponentAlias, @NonNull TextView tvTip,
            @NonNull TextView tvTypeName) {
        this.rootView = rootView;
        this.btnChange = btnChange;
        this.btnMatch = btnMatch;
        this.btnPk = btnPk;
        this.divider = divider;
        this.headerDivider = headerDivider;
        this.ivAnimation = ivAnimation;
        this.ivClose = ivClose;
        this.ivPkDivider = ivPkDivider;
        this.ivPkHelp = ivPkHelp;
        this.ivPkMe = ivPkMe;
        this.ivPkSwitch = ivPkSwitch;
        this.ivPkVs = ivPkVs;
        this.llBtnStart = llBtnStart;
        this.llChange = llChange;
        this.llText = llText;
        this.rlAnimation = rlAnimation;
        this.rlAvatar = rlAvatar;
        this.rlStep1 = rlStep1;
        this.rlStep2 = rlStep2;
        this.sdvAvatar = sdvAvatar;
        this.sdvAvatarSelf2 = sdvAvatarSelf2;
        this.tvAlias = tvAlias;
        this.tvCancelMatch = tvCancelMatch;
        this.tvChangeNum = tvChangeNum;
        this.tvCountTip = tvCountTip;
        this.tvHint = tvHint;
        this.tvHintMatchSuccess = tvHintMatchSuccess;
        this.tvJoin = tvJoin;
        this.tvPkOpponentAlias = tvPkOpponentAlias;
        this.tvTip = tvTip;
        this.tvTypeName = tvTypeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attach, so the root gets no layout params from a parent and
     * is left for the caller to place.
     */
    @NonNull
    public static DialogPkRandomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls parent.addView.
     */
    @NonNull
    public static DialogPkRandomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params. If true were
        // passed, inflate would return the parent, and bind would then search and cast the parent
        // instead of the new root.
        View root = inflater.inflate(R.layout.dialog_pk_random, parent, false);
        if (attachToParent) {
            // addView keeps the layout params set during inflation and places the root after the
            // parent's existing children.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the cast at the end throws ClassCastException after
     * all lookups have succeeded.
     */
    @NonNull
    public static DialogPkRandomBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one ends the block.
        int id;
        // id always holds the ID of the latest lookup, so a break leaves it naming the first child
        // that was not found. For example, if btn_change is found but btn_match is not, id equals
        // R.id.btn_match when the block is left.
        missingId: {
            id = R.id.btn_change;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself. A view of the wrong class under an ID throws ClassCastException at
            // this assignment instead of taking the missing-ID path.
            TextView btnChange = ViewBindings.findChildViewById(rootView, id);
            if (btnChange == null) {
                break missingId;
            }

            id = R.id.btn_match;
            TextView btnMatch = ViewBindings.findChildViewById(rootView, id);
            if (btnMatch == null) {
                break missingId;
            }

            id = R.id.btn_pk;
            TextView btnPk = ViewBindings.findChildViewById(rootView, id);
            if (btnPk == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.header_divider;
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }

            id = R.id.iv_animation;
            HFImageView ivAnimation = ViewBindings.findChildViewById(rootView, id);
            if (ivAnimation == null) {
                break missingId;
            }

            id = R.id.iv_close;
            HFImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_pk_divider;
            ImageView ivPkDivider = ViewBindings.findChildViewById(rootView, id);
            if (ivPkDivider == null) {
                break missingId;
            }

            id = R.id.iv_pk_help;
            HFImageView ivPkHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivPkHelp == null) {
                break missingId;
            }

            id = R.id.iv_pk_me;
            HFImageView ivPkMe = ViewBindings.findChildViewById(rootView, id);
            if (ivPkMe == null) {
                break missingId;
            }

            id = R.id.iv_pk_switch;
            HFImageView ivPkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivPkSwitch == null) {
                break missingId;
            }

            id = R.id.iv_pk_vs;
            HFImageView ivPkVs = ViewBindings.findChildViewById(rootView, id);
            if (ivPkVs == null) {
                break missingId;
            }

            id = R.id.ll_btn_start;
            LinearLayout llBtnStart = ViewBindings.findChildViewById(rootView, id);
            if (llBtnStart == null) {
                break missingId;
            }

            id = R.id.ll_change;
            LinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
            if (llChange == null) {
                break missingId;
            }

            id = R.id.ll_text;
            LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
            if (llText == null) {
                break missingId;
            }

            id = R.id.rl_animation;
            ConstraintLayout rlAnimation = ViewBindings.findChildViewById(rootView, id);
            if (rlAnimation == null) {
                break missingId;
            }

            id = R.id.rl_avatar;
            RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rlAvatar == null) {
                break missingId;
            }

            id = R.id.rl_step_1;
            RelativeLayout rlStep1 = ViewBindings.findChildViewById(rootView, id);
            if (rlStep1 == null) {
                break missingId;
            }

            id = R.id.rl_step_2;
            RelativeLayout rlStep2 = ViewBindings.findChildViewById(rootView, id);
            if (rlStep2 == null) {
                break missingId;
            }

            id = R.id.sdv_avatar;
            HFImageView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (sdvAvatar == null) {
                break missingId;
            }

            id = R.id.sdv_avatar_self_2;
            HFImageView sdvAvatarSelf2 = ViewBindings.findChildViewById(rootView, id);
            if (sdvAvatarSelf2 == null) {
                break missingId;
            }

            id = R.id.tv_alias;
            TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
            if (tvAlias == null) {
                break missingId;
            }

            id = R.id.tv_cancel_match;
            TextView tvCancelMatch = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelMatch == null) {
                break missingId;
            }

            id = R.id.tv_change_num;
            TextView tvChangeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeNum == null) {
                break missingId;
            }

            id = R.id.tv_count_tip;
            TextView tvCountTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCountTip == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_hint_match_success;
            TextView tvHintMatchSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvHintMatchSuccess == null) {
                break missingId;
            }

            id = R.id.tv_join;
            TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
            if (tvJoin == null) {
                break missingId;
            }

            id = R.id.tv_pk_opponent_alias;
            TextView tvPkOpponentAlias = ViewBindings.findChildViewById(rootView, id);
            if (tvPkOpponentAlias == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_type_name;
            TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeName == null) {
                break missingId;
            }

            // Reached only when all thirty-one lookups found a view; the argument order must match
            // the constructor's parameter order, because several neighbouring parameters share a
            // type.
            return new DialogPkRandomBinding((ConstraintLayout) rootView, btnChange, btnMatch,
                    btnPk, divider, headerDivider, ivAnimation, ivClose, ivPkDivider, ivPkHelp,
                    ivPkMe, ivPkSwitch, ivPkVs, llBtnStart, llChange, llText, rlAnimation, rlAvatar,
                    rlStep1, rlStep2, sdvAvatar, sdvAvatarSelf2, tvAlias, tvCancelMatch, tvChangeNum,
                    tvCountTip, tvHint, tvHintMatchSuccess, tvJoin, tvPkOpponentAlias, tvTip,
                    tvTypeName);
        }
        // getResourceName turns the numeric ID into a name of the form package:id/entry, so the
        // message names the layout entry rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
