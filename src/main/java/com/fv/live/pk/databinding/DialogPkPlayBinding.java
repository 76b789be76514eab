/*
 * Holds typed references to the views of the pk play dialog layout, which includes a
 * JHCommonWebView. inflate inflates the layout and passes the root to bind. bind resolves four
 * required children in order and throws, naming the first one it cannot find.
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
import com.fv.live.webview.view.JHCommonWebView;
import com.hf.imageload.HFImageView;

public final class DialogPkPlayBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the inflated root to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final HFImageView ivClose;

    @NonNull
    public final TextView tvTypeName;

    @NonNull
    public final JHCommonWebView webView;

    public DialogPkPlayBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull HFImageView ivClose, @NonNull TextView tvTypeName,
            @NonNull JHCommonWebView webView) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivClose = ivClose;
        this.tvTypeName = tvTypeName;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPkPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent supplying layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPkPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the layout; with attachToParent true the root is added by
        // addView, so parent must not be null then.
        View root = inflater.inflate(R.layout.dialog_pk_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPkPlayBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id naming the view whose lookup returned
        // null.
        missingId: {
            id = R.ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.ViewIds.iv_close;
            HFImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.ViewIds.tv_type_name;
            TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeName == null) {
                break missingId;
            }

            id = R.ViewIds.web_view;
            JHCommonWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Built only after divider, ivClose, tvTypeName and webView were all found.
            return new DialogPkPlayBinding((ConstraintLayout) rootView, divider, ivClose,
                    tvTypeName, webView);
        }
        // Resolves the failed id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
