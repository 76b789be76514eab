/*
 * Gives typed access to the views of one tag row in the wallpaper-creation form: an editable text
 * field and a remove icon inside a ConstraintLayout root. The inflate methods inflate the row and
 * delegate to bind, which also serves views inflated elsewhere. bind uses the root directly as the
 * content container and looks up the two children in order. It throws with the missing child's
 * resource name if either is absent.
 */
package com.fv.live.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.wallpaper.R;

public final class ItemCreateWallpaperTagBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Refers to the root view itself, not to a separate child; it and rootView are one object.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView imageRemove;

    /**
     * Despite the tv prefix this is an EditText, and the lookup in bind casts to EditText. A plain
     * TextView under this id would cause a ClassCastException.
     */
    @NonNull
    public final EditText tvTitle;

    public ItemCreateWallpaperTagBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ImageView imageRemove,
            @NonNull EditText tvTitle) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.imageRemove = imageRemove;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateWallpaperTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateWallpaperTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the row root is returned and bound; adding it to
        // the parent is left to the check below. If attachToParent is true, parent must not be
        // null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_create_wallpaper_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCreateWallpaperTagBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast happens before the child lookups, so a non-ConstraintLayout root fails with
            // a ClassCastException before any missing-view check.
            ConstraintLayout clContent = (ConstraintLayout) rootView;

            id = R.id.image_remove;
            ImageView imageRemove = ViewBindings.findChildViewById(rootView, id);
            if (imageRemove == null) {
                break missingId;
            }

            // id is overwritten before each lookup; if image_remove was found but tv_title is
            // absent, id equals R.id.tv_title when the block is left.
            id = R.id.tv_title;
            EditText tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemCreateWallpaperTagBinding((ConstraintLayout) rootView, clContent,
                    imageRemove, tvTitle);
        }
        // Looks up the name of the failed id so the exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
