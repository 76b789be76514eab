/*
 * Binds the player loading layout, whose views are inflated straight into a caller-supplied
 * container instead of under a new root of their own. inflate adds the layout's contents to parent
 * and then binds parent itself, so getRoot returns that container. bind finds the icon and text
 * views by id and throws with the name of the first one missing.
 */
package com.hf.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.baselib.R;

/**
 * 播放loading
 */
public final class WidgetPlayerLoadingBinding implements ViewBinding {
    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvContent;

    public final View rootView;

    public WidgetPlayerLoadingBinding(
            @NonNull View rootView,
            @NonNull ImageView ivIcon,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetPlayerLoadingBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked even though the parameter is marked @NonNull, so a null parent fails with the
        // message "parent" before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater adds the inflated views to
        // parent as children.
        inflater.inflate(R.layout.widget_player_loading, parent);
        // Binds parent rather than the view inflate returned, so the stored rootView is the
        // caller's container.
        return WidgetPlayerLoadingBinding.bind(parent);
    }

    @NonNull
    public static WidgetPlayerLoadingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // rootView is stored as given, with no cast, so any View type can serve as the root
            // here.
            return new WidgetPlayerLoadingBinding(rootView, ivIcon, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
