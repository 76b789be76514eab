/*
 * Binds one row of the options dialog, a LinearLayout holding an icon ImageView and a title
 * TextView. inflate creates the row from rc_dialog_msg_options_item and calls bind, which looks up
 * both children in order and wraps them together with the root, throwing if either is absent.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.msg.R;

public final class RcDialogMsgOptionsItemBinding implements ViewBinding {
    @NonNull
    public final ImageView ivIcon;
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;

    public RcDialogMsgOptionsItemBinding(LinearLayout rootView, ImageView ivIcon, TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static RcDialogMsgOptionsItemBinding bind(@NonNull View view) {
        // i holds the id currently being looked up, so a failed lookup names that view. For
        // example, if iv_icon is found but tv_title is not, i becomes the tv_title id and the
        // message reports tv_title.
        int i = R.id.iv_icon;
        ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, i);
        if (ivIcon != null) {
            int i2 = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, i2);
            if (tvTitle != null) {
                return new RcDialogMsgOptionsItemBinding((LinearLayout) view, ivIcon, tvTitle);
            }
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RcDialogMsgOptionsItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RcDialogMsgOptionsItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true the row is added to viewGroup only after inflation, so viewGroup must be
        // non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.rc_dialog_msg_options_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
