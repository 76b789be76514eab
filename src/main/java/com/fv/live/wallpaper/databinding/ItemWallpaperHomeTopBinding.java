/*
 * Gives typed access to the views of one item in the wallpaper home top list: a cover image and a
 * title inside a ConstraintLayout root. The inflate methods inflate the item and pass the tree to
 * bind, which can also wrap a view supplied by a list adapter. bind takes the root itself as the
 * content container and then requires the two children. If either child is missing, bind throws
 * with that child's resource name.
 */
package com.fv.live.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.wallpaper.R;
import com.hf.imageload.HFImageView;

public final class ItemWallpaperHomeTopBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Points to the root view itself; rootView and this field are the same object.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final HFImageView ivCover;

    @NonNull
    public final TextView tvTitle;

    public ItemWallpaperHomeTopBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull HFImageView ivCover,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWallpaperHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWallpaperHomeTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the item root is returned; the parent only contributes
        // layout params. A null parent with attachToParent true throws a NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.item_wallpaper_home_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWallpaperHomeTopBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast first, before the lookups, so a root of another type throws a
            // ClassCastException ahead of any missing-child check.
            ConstraintLayout clContent = (ConstraintLayout) rootView;

            // Each lookup overwrites id, so after a failed lookup id names the view that could not
            // be found; a missing iv_cover leaves id equal to R.id.iv_cover.
            id = R.id.iv_cover;
            HFImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemWallpaperHomeTopBinding((ConstraintLayout) rootView, clContent, ivCover,
                    tvTitle);
        }
        // Converts the failed id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
