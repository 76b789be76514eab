/*
 * Wraps the dialog_pk_setting layout and exposes its four child views as final typed fields.
 * inflate creates the view tree and passes its root to bind, which looks up each child by ID in
 * field order and then builds the binding through the constructor. If any child is missing, bind
 * throws a NullPointerException naming the first absent ID instead of returning.
 */
package com.fv.live.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.pk.R;
import com.hf.imageload.HFImageView;

public final class DialogPkSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Plain View, so any view class under divider is accepted; the other fields require
     * HFImageView or TextView.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final HFImageView ivClose;

    @NonNull
    public final TextView tvFriendPk;

    @NonNull
    public final TextView tvTime;

    public DialogPkSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull HFImageView ivClose, @NonNull TextView tvFriendPk, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivClose = ivClose;
        this.tvFriendPk = tvFriendPk;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPkSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPkSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the new root rather than the parent;
        // attaching, when asked for, happens on the next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_pk_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPkSettingBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one ends the block.
        int id;
        // If divider is found but iv_close is not, the break leaves id as R.id.iv_close, and that
        // name is the one reported below.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_close;
            HFImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_friend_pk;
            TextView tvFriendPk = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendPk == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root class throws
            // ClassCastException here.
            return new DialogPkSettingBinding((ConstraintLayout) rootView, divider, ivClose,
                    tvFriendPk, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
