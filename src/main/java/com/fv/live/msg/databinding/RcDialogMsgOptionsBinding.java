/*
 * Binds the options dialog layout, a LinearLayout root with one required child LinearLayout found
 * by the options_container id. inflate builds the view from rc_dialog_msg_options and passes it to
 * bind, which resolves the child or throws, and getRoot then returns the inflated root.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.msg.R;

public final class RcDialogMsgOptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout optionsContainer;
    public final LinearLayout rootView;

    public RcDialogMsgOptionsBinding(LinearLayout rootView, LinearLayout optionsContainer) {
        this.rootView = rootView;
        this.optionsContainer = optionsContainer;
    }

    @NonNull
    public static RcDialogMsgOptionsBinding bind(@NonNull View view) {
        int i = R.id.options_container;
        // The lookup searches the given view's descendants, so bind also works on a view inflated
        // elsewhere as long as it contains this id.
        LinearLayout optionsContainer = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (optionsContainer != null) {
            return new RcDialogMsgOptionsBinding((LinearLayout) view, optionsContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RcDialogMsgOptionsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RcDialogMsgOptionsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so its layout parameters apply, and attaching happens
        // separately, so passing true for z with a null parent would throw on addView.
        View inflate = layoutInflater.inflate(R.layout.rc_dialog_msg_options, viewGroup, false);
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
