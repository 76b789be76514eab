/*
 * Binds the item_shudong_radio layout, whose root is a single RadioButton with no child views to
 * resolve. inflate creates the button and bind wraps it.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fv.live.shudong.R;

/**
 * 书洞单选按钮 item_shudong_radio.xml 的 ViewBinding。
 */
public final class ItemShudongRadioBinding implements ViewBinding {
    @NonNull
    public final RadioButton rootView;

    public ItemShudongRadioBinding(@NonNull RadioButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShudongRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShudongRadioBinding inflate(@NonNull LayoutInflater inflater,
                                                  @androidx.annotation.Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // parent, if given, only provides layout params; it must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_shudong_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShudongRadioBinding bind(@NonNull View rootView) {
        // This explicit check runs even though the parameter is marked @NonNull, so a null root
        // fails with the message "rootView" rather than on the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a RadioButton; any other view throws ClassCastException here.
        return new ItemShudongRadioBinding((RadioButton) rootView);
    }
}
