/*
 * Wraps the inflated dialog_show_pwd_layout tree in direct references to its close icon, its
 * cancel text and its tip text. Both inflate overloads end in bind, and a caller may also pass an
 * already inflated root straight to bind. bind either returns a binding holding every view or
 * throws, so no field is ever null.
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

public final class DialogShowPwdLayoutBinding implements ViewBinding {
    /**
     * Root of the layout and the value getRoot returns; bind casts the given root to
     * ConstraintLayout, so a root of any other type fails there with ClassCastException.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCloseDialog;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvShowPwdTip;

    public DialogShowPwdLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCloseDialog, @NonNull TextView tvCancel,
            @NonNull TextView tvShowPwdTip) {
        this.rootView = rootView;
        this.ivCloseDialog = ivCloseDialog;
        this.tvCancel = tvCancel;
        this.tvShowPwdTip = tvShowPwdTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowPwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShowPwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the return value the inflated root rather than
        // the parent, while a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.dialog_show_pwd_layout, parent, false);
        if (attachToParent) {
            // Attaching is done by hand here, so attachToParent set to true needs a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShowPwdLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id, reported if its view is missing.
        int id;
        // Views are looked up in field order, and the first null result breaks out of this block;
        // for example, if iv_close_dialog is found but tv_cancel is not, id still equals
        // R.id.tv_cancel and the thrown message names that id.
        missingId: {
            id = R.id.iv_close_dialog;
            ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseDialog == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_show_pwd_tip;
            TextView tvShowPwdTip = ViewBindings.findChildViewById(rootView, id);
            if (tvShowPwdTip == null) {
                break missingId;
            }

            return new DialogShowPwdLayoutBinding((ConstraintLayout) rootView, ivCloseDialog,
                    tvCancel, tvShowPwdTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
