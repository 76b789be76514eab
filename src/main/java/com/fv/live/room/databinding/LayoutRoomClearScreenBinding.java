/*
 * Binds the clear-screen layout, which holds a clear-exit image, an exit image and a gift image.
 * inflate builds the layout and passes the root to bind. bind finds the three images by ID and
 * then builds the holder. The root is exposed twice, through getRoot and through rootClearCl.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class LayoutRoomClearScreenBinding implements ViewBinding {
    public final ConstraintLayout room_clear_screen_root;

    @NonNull
    public final ImageView imageRoomClearExit;

    @NonNull
    public final ImageView imageRoomExit;

    @NonNull
    public final ImageView imageRoomGift;

    /**
     * Holds the same object as room_clear_screen_root, not a separate child. Changes made through
     * either field act on the whole layout.
     */
    @NonNull
    public final ConstraintLayout rootClearCl;

    @NonNull
    public static LayoutRoomClearScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The root is inflated against the parent only for its layout params. It is attached through
     * addView when attachToParent is true, and that needs a non-null viewGroup.
     */
    @NonNull
    public static LayoutRoomClearScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_room_clear_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.room_clear_screen_root;
    }

    public LayoutRoomClearScreenBinding(ConstraintLayout rootView, ImageView imageRoomClearExit, ImageView imageRoomExit, ImageView imageRoomGift, ConstraintLayout rootClearCl) {
        this.room_clear_screen_root = rootView;
        this.imageRoomClearExit = imageRoomClearExit;
        this.imageRoomExit = imageRoomExit;
        this.imageRoomGift = imageRoomGift;
        this.rootClearCl = rootClearCl;
    }

    /**
     * Lookups run clear exit, exit, gift. For example, with image_room_gift absent, id holds that
     * ID and the exception names it. No lookup backs rootClearCl, so a root that is not a
     * ConstraintLayout passes all three checks and then fails with ClassCastException.
     */
    @NonNull
    public static LayoutRoomClearScreenBinding bind(@NonNull View view) {
        // holds the ID being looked up, reported if that view is missing
        int id = R.id.image_room_clear_exit;
        ImageView imageRoomClearExit = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageRoomClearExit != null) {
            id = R.id.image_room_exit;
            ImageView imageRoomExit = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageRoomExit != null) {
                id = R.id.image_room_gift;
                ImageView imageRoomGift = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageRoomGift != null) {
                    // the root layout is also bound as rootClearCl
                    ConstraintLayout rootClearCl = (ConstraintLayout) view;
                    return new LayoutRoomClearScreenBinding(rootClearCl, imageRoomClearExit, imageRoomExit, imageRoomGift, rootClearCl);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
