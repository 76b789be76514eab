/*
 * Binds the welcome-message editing dialog layout to typed fields: its input field, back and help
 * icons, count texts, save and title texts, and a divider view. inflate loads
 * dialog_edit_welcome_info and hands the root to bind. bind checks nine children in order and
 * either builds the binding around the root ConstraintLayout or throws for the first one missing.
 * The fields only hold view references; no text or listener is set here.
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

public final class DialogEditWelcomeInfoBinding implements ViewBinding {

    /**
     * This is the view returned by getRoot. It is the same object passed to bind, cast to
     * ConstraintLayout.
     */
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText etWelcome;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivHelp;

    @NonNull
    public final TextView tvInputCount;

    @NonNull
    public final TextView tvInputCountPrompt;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalCount;

    @NonNull
    public final View viewLine;

    @NonNull
    public static DialogEditWelcomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditWelcomeInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root even when a
        // parent is supplied; the parent only shapes its layout params.
        View root = inflater.inflate(R.layout.dialog_edit_welcome_info, parent, false);
        // A true attachToParent with a null parent fails at addView with NullPointerException.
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

    public DialogEditWelcomeInfoBinding( ConstraintLayout rootView, EditText etWelcome,
                                   ImageView ivBack, ImageView ivHelp, TextView tvInputCount,
                                   TextView tvInputCountPrompt, TextView tvSave, TextView tvTitle,
                                   TextView tvTotalCount, View viewLine) {
        this.rootLayout = rootView;
        this.etWelcome = etWelcome;
        this.ivBack = ivBack;
        this.ivHelp = ivHelp;
        this.tvInputCount = tvInputCount;
        this.tvInputCountPrompt = tvInputCountPrompt;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
        this.tvTotalCount = tvTotalCount;
        this.viewLine = viewLine;
    }

    @NonNull
    public static DialogEditWelcomeInfoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order et_welcome, iv_back, iv_help, tv_input_count,
        // tv_input_count_prompt, tv_save, tv_title, tv_total_count, view_line. The first null
        // breaks out of this block with id still naming that view.
        missingId: {
            id = R.id.et_welcome;
            EditText etWelcome = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etWelcome == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_help;
            ImageView ivHelp = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHelp == null) {
                break missingId;
            }

            id = R.id.tv_input_count;
            TextView tvInputCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInputCount == null) {
                break missingId;
            }

            id = R.id.tv_input_count_prompt;
            TextView tvInputCountPrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInputCountPrompt == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_count;
            TextView tvTotalCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalCount == null) {
                break missingId;
            }

            id = R.id.view_line;
            // viewLine is kept as a plain View, so it is taken without a cast and a view of any
            // type with this ID is accepted.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root is cast only after every child lookup succeeds; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new DialogEditWelcomeInfoBinding((ConstraintLayout) rootView, etWelcome, ivBack, ivHelp,
                    tvInputCount, tvInputCountPrompt, tvSave, tvTitle, tvTotalCount, viewLine);
        }
        // Example: if iv_help is missing, the lookups for et_welcome and iv_back succeed, id is
        // left at R.id.iv_help, and the exception message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
