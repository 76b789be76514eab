/*
 * Binds the dialog_switch_account layout to typed fields for its back icon, account list, manage
 * text and title text. The inflate overloads build the view tree and pass its root to bind, which
 * resolves all four children by id. If any of them is absent, no binding is built and a
 * NullPointerException names the first missing id. A returned binding therefore always holds every
 * child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class DialogSwitchAccountBinding implements ViewBinding {
    /**
     * Same object the inflate call produced; bind requires it to be a ConstraintLayout and casts
     * it.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView rvAccount;

    @NonNull
    public final TextView tvManage;

    @NonNull
    public final TextView tvTitle;

    public DialogSwitchAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull RecyclerView rvAccount, @NonNull TextView tvManage, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.back = back;
        this.rvAccount = rvAccount;
        this.tvManage = tvManage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params at this point; the inflater returns the layout's
        // own root because attach is false.
        View root = inflater.inflate(R.layout.dialog_switch_account, parent, false);
        // Attaching after inflation lets bind run on the layout's root even when a parent is
        // given; with attachToParent true a null parent cannot be used.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSwitchAccountBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id, reported if its view is missing.
        int id;
        // Checks run in the order back, rv_account, tv_manage, tv_title, and each one overwrites
        // id before its lookup. If back and rv_account resolve but tv_manage does not, the error
        // reports tv_manage even when tv_title is also absent.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.rv_account;
            RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
            if (rvAccount == null) {
                break missingId;
            }

            id = R.id.tv_manage;
            TextView tvManage = ViewBindings.findChildViewById(rootView, id);
            if (tvManage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all four lookups succeeded.
            return new DialogSwitchAccountBinding((ConstraintLayout) rootView, back, rvAccount,
                    tvManage, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
