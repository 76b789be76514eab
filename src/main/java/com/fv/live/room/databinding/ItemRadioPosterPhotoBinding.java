/*
 * Binds an inflated item_radio_poster_photo layout whose root is a MultiFrameHeightLayout,
 * exposing six child views as final fields. inflate creates the layout, optionally attaches it,
 * then calls bind. bind finds each child in order, casts the root and builds the binding, or
 * throws, naming the first absent id.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.MultiFrameHeightLayout;
import com.hf.imageload.HFImageView;

public final class ItemRadioPosterPhotoBinding implements ViewBinding {
    /**
     * Kept under its own layout type, so getRoot returns a MultiFrameHeightLayout without further
     * casting.
     */
    @NonNull
    public final MultiFrameHeightLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final HFImageView sdvPhoto;

    /*审核*/
    @NonNull
    public final TextView tvPosterAuditing;

    @NonNull
    public final TextView tvPosterSetAsPoster;

    @NonNull
    public final TextView tvPosterUsing;

    /**
     * Declared as plain View, so any view class carrying this id fulfils the lookup.
     */
    @NonNull
    public final View vAddIcon;

    public ItemRadioPosterPhotoBinding(@NonNull MultiFrameHeightLayout rootView, @NonNull ImageView ivDelete,
            @NonNull HFImageView sdvPhoto, @NonNull TextView tvPosterAuditing, @NonNull TextView tvPosterSetAsPoster,
            @NonNull TextView tvPosterUsing, @NonNull View vAddIcon) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.sdvPhoto = sdvPhoto;
        this.tvPosterAuditing = tvPosterAuditing;
        this.tvPosterSetAsPoster = tvPosterSetAsPoster;
        this.tvPosterUsing = tvPosterUsing;
        this.vAddIcon = vAddIcon;
    }

    @Override
    @NonNull
    public MultiFrameHeightLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRadioPosterPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root comes back detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRadioPosterPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only supplies layout params because attachToRoot is false; manual
        // attaching below needs a non-null parent.
        View root = inflater.inflate(R.layout.item_radio_poster_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRadioPosterPhotoBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its ID.
        int id;
        // Each lookup records its id before searching and breaks out on null. If sdv_photo is
        // missing, id holds R.id.sdv_photo when the block exits, and the error names that
        // resource.
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.sdv_photo;
            HFImageView sdvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (sdvPhoto == null) {
                break missingId;
            }

            id = R.id.tv_poster_auditing;
            TextView tvPosterAuditing = ViewBindings.findChildViewById(rootView, id);
            if (tvPosterAuditing == null) {
                break missingId;
            }

            id = R.id.tv_poster_set_as_poster;
            TextView tvPosterSetAsPoster = ViewBindings.findChildViewById(rootView, id);
            if (tvPosterSetAsPoster == null) {
                break missingId;
            }

            id = R.id.tv_poster_using;
            TextView tvPosterUsing = ViewBindings.findChildViewById(rootView, id);
            if (tvPosterUsing == null) {
                break missingId;
            }

            id = R.id.v_add_icon;
            View vAddIcon = ViewBindings.findChildViewById(rootView, id);
            if (vAddIcon == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; a root of another type throws
            // ClassCastException here.
            return new ItemRadioPosterPhotoBinding((MultiFrameHeightLayout) rootView, ivDelete, sdvPhoto,
                    tvPosterAuditing, tvPosterSetAsPoster, tvPosterUsing, vAddIcon);
        }
        // Resolves the recorded id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
