/*
 * Binds the item_setting_poster layout: a RelativeLayout root with an HFImageView and an ImageView
 * exposed as final fields. inflate creates the view tree and hands it to bind, which looks up
 * image_view and then iv_flag. It either returns the holder or throws a NullPointerException
 * naming the first missing id.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class ItemSettingPosterBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final HFImageView imageView;

    @NonNull
    public final ImageView ivFlag;

    public ItemSettingPosterBinding(@NonNull RelativeLayout rootView, @NonNull HFImageView imageView,
                                    @NonNull ImageView ivFlag) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.ivFlag = ivFlag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingPosterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingPosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params suited to that
        // parent without adding it. The explicit addView follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_setting_poster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingPosterBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it identifies the absent view. If
        // only iv_flag is missing, image_view passes and the message names iv_flag.
        missingId: {
            id = R.id.image_view;
            HFImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_flag;
            ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            return new ItemSettingPosterBinding((RelativeLayout) rootView, imageView, ivFlag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
