/*
 * Binds the item_shudong_post_page layout: a FrameLayout root holding a ShuDongPagedTextView and
 * an HFImageView cover. Both inflate overloads inflate the layout and pass the result to bind,
 * which resolves both children by ID before constructing the binding, so a returned binding always
 * holds both.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;
import com.fv.live.shudong.widget.ShuDongPagedTextView;
import com.hf.imageload.HFImageView;

/**
 * 书洞 item_shudong_post_page.xml 的 ViewBinding。
 */
public final class ItemShudongPostPageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShuDongPagedTextView cardText;
    @NonNull
    public final HFImageView cover;

    public ItemShudongPostPageBinding(@NonNull FrameLayout rootView,
                                      @NonNull ShuDongPagedTextView cardText,
                                      @NonNull HFImageView cover) {
        this.rootView = rootView;
        this.cardText = cardText;
        this.cover = cover;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShudongPostPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShudongPostPageBinding inflate(@NonNull LayoutInflater inflater,
                                                     @androidx.annotation.Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attach stays false so the call returns the page root; parent, if given, only supplies
        // layout params. parent must be non-null when attachToParent is true, because addView is
        // then called on it.
        View root = inflater.inflate(R.layout.item_shudong_post_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShudongPostPageBinding bind(@NonNull View rootView) {
        // cardText is resolved before cover. If both are missing, the NullPointerException names
        // cardText's resource ID.
        int id;
        id = com.fv.live.shudong.R.ViewIds.cardText;
        // The cast needs the view at this ID to be a ShuDongPagedTextView, not just a TextView;
        // any other class throws ClassCastException here.
        ShuDongPagedTextView cardText = (ShuDongPagedTextView) ViewBindings.findChildViewById(rootView, id);
        if (cardText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.cover;
        HFImageView cover = (HFImageView) ViewBindings.findChildViewById(rootView, id);
        if (cover == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root must be a FrameLayout; the cast is the only check on it.
        return new ItemShudongPostPageBinding((FrameLayout) rootView, cardText, cover);
    }
}
