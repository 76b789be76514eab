/*
 * Gives typed access to the views of the upload-image loading dialog layout: a cover image, a
 * progress bar and its text, plus a nested content container. The inflate methods create the view
 * tree and delegate to bind, which collects seven required children in a fixed order. The binding
 * is created only after every one of those children is found. Otherwise bind throws an exception
 * naming the missing id. The layout root is kept in both root and rootView, which refer to one
 * object.
 */
package com.fv.live.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.wallpaper.R;
import com.hf.imageload.HFImageView;

public final class DialogUploadImageLoadingBinding implements ViewBinding {
    /**
     * Same ConstraintLayout as rootView; bind passes the cast root for both, and getRoot returns
     * this field.
     */
    public final ConstraintLayout root;

    @NonNull
    public final HFImageView hfCover;

    @NonNull
    public final ImageView imageView;

    /**
     * Unlike the similarly named field in the download dialog binding, this is a ConstraintLayout
     * found by id beneath the root, not a LinearLayout, and not the root itself.
     */
    @NonNull
    public final ConstraintLayout llContent;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvContinueCreate;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvProgress;

    public DialogUploadImageLoadingBinding(@NonNull ConstraintLayout root,
            @NonNull HFImageView hfCover, @NonNull ImageView imageView,
            @NonNull ConstraintLayout llContent, @NonNull ProgressBar progressBar,
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvContinueCreate, @NonNull TextView tvOne,
            @NonNull TextView tvProgress) {
        this.root = root;
        this.hfCover = hfCover;
        this.imageView = imageView;
        this.llContent = llContent;
        this.progressBar = progressBar;
        this.rootView = rootView;
        this.tvContinueCreate = tvContinueCreate;
        this.tvOne = tvOne;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogUploadImageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree; without a parent the root's layout_ attributes are not turned
        // into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUploadImageLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the call return the layout root instead of the parent.
        // That keeps bind working on the right view whether or not the tree is added below. A true
        // attachToParent with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_upload_image_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUploadImageLoadingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is left early on the first failed lookup, and id then holds exactly
        // that id. For example, if progressBar is missing, hf_cover, image_view and ll_content
        // were found but id equals R.id.progressBar when the error code runs.
        missingId: {
            id = R.id.hf_cover;
            HFImageView hfCover = ViewBindings.findChildViewById(rootView, id);
            if (hfCover == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ll_content;
            ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            // This id is camel-cased, unlike the others in this layout, so it must match the
            // layout file exactly as written.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_continue_create;
            TextView tvContinueCreate = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueCreate == null) {
                break missingId;
            }

            id = R.id.tv_one;
            TextView tvOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // Runs only after all seven views are found. The root is cast twice and passed for
            // both root and rootView, and a root that is not a ConstraintLayout throws a
            // ClassCastException here.
            return new DialogUploadImageLoadingBinding((ConstraintLayout) rootView, hfCover,
                    imageView, llContent, progressBar, (ConstraintLayout) rootView,
                    tvContinueCreate, tvOne, tvProgress);
        }
        // Resolves the failed id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
