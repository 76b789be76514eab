/*
 * Gives typed access to the views of one item in the create-image list: a cover image and a close
 * icon inside a ConstraintLayout root. The inflate methods create the tree and call bind, which is
 * also used directly on a recycled or pre-inflated item view. bind treats the root itself as the
 * content container and then looks up the two required children. If either child is missing, it
 * throws with that child's resource name.
 */
package com.fv.live.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.wallpaper.R;
import com.hf.imageload.HFImageView;

public final class ItemCreateImageBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The same object as rootView; bind casts the root once for this field and again for rootView.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final HFImageView ivCover;

    public ItemCreateImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose,
            @NonNull HFImageView ivCover) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the item root; with a parent it still gets
        // layout params from that parent. A true attachToParent with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_create_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCreateImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The content container is the root itself, so no id lookup is done for it. This cast
            // runs before any child lookup, so a root that is not a ConstraintLayout throws a
            // ClassCastException before any missing-child error.
            ConstraintLayout clContent = (ConstraintLayout) rootView;

            // From here id tracks each lookup; if iv_close is absent, the break leaves id equal to
            // R.id.iv_close.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            HFImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            return new ItemCreateImageBinding((ConstraintLayout) rootView, clContent, ivClose,
                    ivCover);
        }
        // Names the failed id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
