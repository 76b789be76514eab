/*
 * Gives typed access to the six views of dialog_use_pwd_layout: a password field, a close icon, a
 * selectable icon with its tip text, a confirm text and a title. inflate builds the tree from the
 * layout resource and always passes the result through bind. bind looks up the six children one by
 * one under the root and returns a binding only when all of them exist. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first id that failed.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class DialogUsePwdLayoutBinding implements ViewBinding {
    /**
     * Layout root, given back by getRoot; bind casts it to ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText etRadioRoomPwd;

    @NonNull
    public final ImageView ivCloseDialog;

    @NonNull
    public final ImageView ivSelectClearUser;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvSelectClearUserTip;

    @NonNull
    public final TextView tvUsePwdTitle;

    public DialogUsePwdLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etRadioRoomPwd, @NonNull ImageView ivCloseDialog,
            @NonNull ImageView ivSelectClearUser, @NonNull TextView tvConfirm,
            @NonNull TextView tvSelectClearUserTip, @NonNull TextView tvUsePwdTitle) {
        this.rootView = rootView;
        this.etRadioRoomPwd = etRadioRoomPwd;
        this.ivCloseDialog = ivCloseDialog;
        this.ivSelectClearUser = ivSelectClearUser;
        this.tvConfirm = tvConfirm;
        this.tvSelectClearUserTip = tvSelectClearUserTip;
        this.tvUsePwdTitle = tvUsePwdTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUsePwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUsePwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so that the inflated root, not the parent, reaches bind; the parent,
        // if any, only shapes its layout params.
        View root = inflater.inflate(R.layout.dialog_use_pwd_layout, parent, false);
        // The manual addView runs only when asked, and then parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUsePwdLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id, reported if its view is missing.
        int id;
        // Six lookups run in declaration order starting with et_radio_room_pwd; a break leaves the
        // block with id still set to the lookup that just failed. For example, if the first four
        // resolve and tv_select_clear_user_tip does not, the message names
        // tv_select_clear_user_tip and tv_use_pwd_title is never searched.
        missingId: {
            id = R.id.et_radio_room_pwd;
            EditText etRadioRoomPwd = ViewBindings.findChildViewById(rootView, id);
            if (etRadioRoomPwd == null) {
                break missingId;
            }

            id = R.id.iv_close_dialog;
            ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseDialog == null) {
                break missingId;
            }

            id = R.id.iv_select_clear_user;
            ImageView ivSelectClearUser = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectClearUser == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_select_clear_user_tip;
            TextView tvSelectClearUserTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectClearUserTip == null) {
                break missingId;
            }

            id = R.id.tv_use_pwd_title;
            TextView tvUsePwdTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUsePwdTitle == null) {
                break missingId;
            }

            // Only reached after all six lookups succeeded, so the constructor gets no null view.
            return new DialogUsePwdLayoutBinding((ConstraintLayout) rootView, etRadioRoomPwd,
                    ivCloseDialog, ivSelectClearUser, tvConfirm, tvSelectClearUserTip,
                    tvUsePwdTitle);
        }
        // getResourceName converts the numeric id into its package-qualified resource name for a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
