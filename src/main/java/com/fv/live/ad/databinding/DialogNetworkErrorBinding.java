/*
 * Binds the views of the dialog_network_error layout: a LinearLayout root and five TextViews.
 * inflate builds the tree and hands its top view to bind, which checks each id in turn and returns
 * the binding only when all five are found. A missing view stops binding with an exception that
 * names its id.
 */
package com.fv.live.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.ad.R;

/**
 * View Binding 类：与 dialog_network_error.xml 一一对应
 */
public final class DialogNetworkErrorBinding implements ViewBinding {

    /**
     * Same object bind received, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTestNetwork;
    @NonNull
    public final TextView tvTestResult;
    @NonNull
    public final TextView tvTitle;

    public DialogNetworkErrorBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView tvConfirm,
                                     @NonNull TextView tvContent,
                                     @NonNull TextView tvTestNetwork,
                                     @NonNull TextView tvTestResult,
                                     @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTestNetwork = tvTestNetwork;
        this.tvTestResult = tvTestResult;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The false flag makes inflate return the layout's own top view; a non-null parent only
        // supplies LayoutParams, and attachToParent true requires that parent for addView.
        View root = inflater.inflate(R.layout.dialog_network_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNetworkErrorBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so a missing tv_test_result makes the final exception report
        // R.id.tv_test_result.
        int id;
        id = R.id.tv_confirm;
        TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
        if (tvConfirm != null) {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent != null) {
                id = R.id.tv_test_network;
                TextView tvTestNetwork = ViewBindings.findChildViewById(rootView, id);
                if (tvTestNetwork != null) {
                    id = R.id.tv_test_result;
                    TextView tvTestResult = ViewBindings.findChildViewById(rootView, id);
                    if (tvTestResult != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            // Reached only after all five lookups returned non-null; the cast
                            // requires a LinearLayout at the top of the layout.
                            return new DialogNetworkErrorBinding((LinearLayout) rootView,
                                    tvConfirm, tvContent, tvTestNetwork, tvTestResult, tvTitle);
                        }
                    }
                }
            }
        }

        // getResourceName turns the failing numeric id into package:type/name text.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
