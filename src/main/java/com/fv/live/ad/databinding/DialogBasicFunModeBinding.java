/*
 * Binds the views of the dialog_basic_fun_mode layout: a RelativeLayout root, one LinearLayout and
 * four TextViews. inflate builds the tree and passes its top view to bind, which looks up the five
 * views in a fixed order and either returns a complete binding or throws on the first one that is
 * missing.
 */
package com.fv.live.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.ad.R;

/**
 * View Binding 类：与 dialog_basic_fun_mode.xml 一一对应
 */
public final class DialogBasicFunModeBinding implements ViewBinding {

    /**
     * Same object bind received, cast to RelativeLayout; getRoot returns it.
     */
    public final RelativeLayout rootView;
    @NonNull
    public final LinearLayout llOperation;
    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDisagree;
    @NonNull
    public final TextView tvTitle;

    public DialogBasicFunModeBinding(@NonNull RelativeLayout rootView,
                                     @NonNull LinearLayout llOperation,
                                     @NonNull TextView tvAgree,
                                     @NonNull TextView tvContent,
                                     @NonNull TextView tvDisagree,
                                     @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llOperation = llOperation;
        this.tvAgree = tvAgree;
        this.tvContent = tvContent;
        this.tvDisagree = tvDisagree;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBasicFunModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBasicFunModeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflates detached so this call returns the layout's own top view; parent, when present,
        // only supplies LayoutParams, and attachToParent true requires it to be non-null for
        // addView.
        View root = inflater.inflate(R.layout.dialog_basic_fun_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBasicFunModeBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so if tv_content is absent the exception reports
        // R.id.tv_content and not an earlier id.
        int id;
        id = R.id.ll_operation;
        LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
        if (llOperation != null) {
            id = R.id.tv_agree;
            TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree != null) {
                id = R.id.tv_content;
                TextView tvContent = ViewBindings.findChildViewById(rootView, id);
                if (tvContent != null) {
                    id = R.id.tv_disagree;
                    TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
                    if (tvDisagree != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            // Reached only when all five lookups succeeded; the cast fails if the
                            // layout's top view is not a RelativeLayout.
                            return new DialogBasicFunModeBinding((RelativeLayout) rootView,
                                    llOperation, tvAgree, tvContent, tvDisagree, tvTitle);
                        }
                    }
                }
            }
        }

        // getResourceName converts the failing id into package:type/name text for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
