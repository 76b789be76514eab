/*
 * Gives typed access to the views of the set-current-image dialog layout. The inflate overloads
 * inflate the layout and hand the tree to bind, and bind can also wrap a tree inflated elsewhere.
 * bind resolves seven required child ids in a fixed order and constructs the binding only after
 * all of them are found. If any id is missing it throws with that id's resource name.
 */
package com.fv.live.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.wallpaper.R;
import com.hf.imageload.HFImageView;

public final class DialogSetCurrentImageBinding implements ViewBinding {
    /**
     * The layout root; bind casts the root view to ConstraintLayout, and getRoot returns this
     * field.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final HFImageView hfPic;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final TextView tvSetCurrent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeStr;

    /**
     * Typed only as View, so callers get no widget-specific methods from it without a cast.
     */
    @NonNull
    public final View viewContent;

    @NonNull
    public final View viewDelete;

    public DialogSetCurrentImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull HFImageView hfPic, @NonNull ImageView imageClose,
            @NonNull TextView tvSetCurrent, @NonNull TextView tvTime, @NonNull TextView tvTimeStr,
            @NonNull View viewContent, @NonNull View viewDelete) {
        this.rootView = rootView;
        this.hfPic = hfPic;
        this.imageClose = imageClose;
        this.tvSetCurrent = tvSetCurrent;
        this.tvTime = tvTime;
        this.tvTimeStr = tvTimeStr;
        this.viewContent = viewContent;
        this.viewDelete = viewDelete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSetCurrentImageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not resolved, so the returned tree
        // has default layout params until something adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSetCurrentImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns the layout root itself; attaching is
        // done by hand below. With attachToParent true and a null parent, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_set_current_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSetCurrentImageBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the id that failed. For
        // example, a missing tv_time leaves id equal to R.id.tv_time, and the message names that
        // view rather than an earlier one that was found.
        missingId: {
            id = R.id.hf_pic;
            // findChildViewById searches the views beneath the root, not the root itself. The
            // result is cast to the declared type at assignment, so a view of another class under
            // this id causes a ClassCastException.
            HFImageView hfPic = ViewBindings.findChildViewById(rootView, id);
            if (hfPic == null) {
                break missingId;
            }

            id = R.id.image_close;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.tv_set_current;
            TextView tvSetCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvSetCurrent == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_str;
            TextView tvTimeStr = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeStr == null) {
                break missingId;
            }

            id = R.id.view_content;
            View viewContent = ViewBindings.findChildViewById(rootView, id);
            if (viewContent == null) {
                break missingId;
            }

            id = R.id.view_delete;
            View viewDelete = ViewBindings.findChildViewById(rootView, id);
            if (viewDelete == null) {
                break missingId;
            }

            // The cast comes after every lookup, so a missing view is reported before any
            // ClassCastException from a non-ConstraintLayout root.
            return new DialogSetCurrentImageBinding((ConstraintLayout) rootView, hfPic, imageClose,
                    tvSetCurrent, tvTime, tvTimeStr, viewContent, viewDelete);
        }
        // Builds the exception message from the resource name of the id left by the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
