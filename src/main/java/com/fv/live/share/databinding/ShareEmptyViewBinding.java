/*
 * Gives typed access to the share_empty_view layout: a LinearLayout root holding one required
 * TextView. inflate creates the layout and then calls bind, and bind fails with
 * NullPointerException when that TextView is absent.
 */
package com.fv.live.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.share.R;

public final class ShareEmptyViewBinding implements ViewBinding {
    public final LinearLayout root;

    @NonNull
    public final TextView tvTip;

    public ShareEmptyViewBinding(LinearLayout rootView, TextView tvTip) {
        this.root = rootView;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ShareEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation; with attachToParent true, a null
     * parent makes addView throw NullPointerException.
     */
    @NonNull
    public static ShareEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.share_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareEmptyViewBinding bind(@NonNull View rootView) {
        // Only one child is required here, so i is never changed and the error message always
        // names tv_tip.
        int i = R.id.tv_tip;
        TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (tvTip != null) {
            // Casting the root needs it to be a LinearLayout, which is the return type of getRoot.
            return new ShareEmptyViewBinding((LinearLayout) rootView, tvTip);
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
