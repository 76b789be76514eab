/*
 * Binds the views of the dialog_privacy layout: a ConstraintLayout root, one LinearLayout and
 * three TextViews. inflate builds the tree and passes its top view to bind, which looks up each id
 * in order and throws on the first miss. The root is stored twice, in rootViewField and in
 * rootView, and bind passes the same object to both.
 */
package com.fv.live.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.ad.R;

/**
 * View Binding 类：与 dialog_privacy.xml 一一对应
 */
public final class DialogPrivacyBinding implements ViewBinding {

    /**
     * Returned by getRoot; holds the same ConstraintLayout object as the rootView field.
     */
    public final ConstraintLayout rootViewField;
    @NonNull
    public final LinearLayout llContent;
    /**
     * A second reference to the root; bind passes rootViewField here too, so both fields always
     * point to one view.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView tvAgreementText;
    @NonNull
    public final TextView tvCancel;

    public DialogPrivacyBinding(@NonNull ConstraintLayout rootViewField,
                                @NonNull LinearLayout llContent,
                                @NonNull ConstraintLayout rootView,
                                @NonNull TextView tvAgree,
                                @NonNull TextView tvAgreementText,
                                @NonNull TextView tvCancel) {
        this.rootViewField = rootViewField;
        this.llContent = llContent;
        this.rootView = rootView;
        this.tvAgree = tvAgree;
        this.tvAgreementText = tvAgreementText;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootViewField;
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates detached so the layout's own top view is returned; a non-null parent supplies
        // LayoutParams, and attachToParent true requires parent for addView.
        View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.ll_content;
        LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
        if (llContent != null) {
            // The cast runs only after ll_content is found, so a missing ll_content is reported by
            // the exception below before any ClassCastException can occur.
            ConstraintLayout rootViewField = (ConstraintLayout) rootView;
            id = R.id.tv_agree;
            TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree != null) {
                id = R.id.tv_agreement_text;
                TextView tvAgreementText = ViewBindings.findChildViewById(rootView, id);
                if (tvAgreementText != null) {
                    id = R.id.tv_cancel;
                    TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
                    if (tvCancel != null) {
                        // rootViewField is passed for both root parameters, which keeps getRoot
                        // and the rootView field identical.
                        return new DialogPrivacyBinding(rootViewField, llContent, rootViewField,
                                tvAgree, tvAgreementText, tvCancel);
                    }
                }
            }
        }

        // id holds the id whose lookup failed; getResourceName gives its readable name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
