/*
 * Binds the views of the PK refusal dialog layout to typed fields. inflate loads
 * dialog_common_pk_refuse and passes its root to bind. bind looks up each required child by ID and
 * returns a filled binding, or throws if a child is absent. Callers reach the views through the
 * public fields, and getRoot returns the root RelativeLayout.
 */
package com.fv.live.room.databinding;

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

import com.fv.live.room.R;

/**
 * PK拒绝弹窗
 */
public final class DialogCommonPkRefuseBinding implements ViewBinding {

    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public static DialogCommonPkRefuseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonPkRefuseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so the inflater uses it only to build
        // layout params. The view is attached by hand below, which means bind always receives the
        // layout's own root and not the parent.
        View root = inflater.inflate(R.layout.dialog_common_pk_refuse, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public DialogCommonPkRefuseBinding(RelativeLayout rootLayout,
                                LinearLayout llContent, RelativeLayout rootView, TextView title,
                                TextView tvCancel, TextView tvContent) {
        this.rootLayout = rootLayout;
        this.llContent = llContent;
        this.rootView = rootView;
        this.title = title;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
    }

    @NonNull
    public static DialogCommonPkRefuseBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching. Breaking out of this block on the
        // first null therefore leaves id set to the view that was not found. The lookups run in
        // the order ll_content, title, tv_cancel, tv_content.
        missingId: {
            id = R.id.ll_content;
            LinearLayout llContent = (LinearLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            // The inflated root must itself be a RelativeLayout; any other root type makes this
            // cast throw ClassCastException instead of the missing-view error.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new DialogCommonPkRefuseBinding(rootLayout, llContent,
                    rootLayout, title, tvCancel, tvContent);
        }
        // Example: if tv_cancel is absent, id still holds R.id.tv_cancel, and the message ends
        // with that ID's full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
