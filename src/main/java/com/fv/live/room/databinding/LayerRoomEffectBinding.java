/*
 * Binds the layer_room_effect layout, a FrameLayout root holding six container layouts and two
 * ImageViews that callers reach through final fields. Two of the containers are
 * TouchThroughFrameLayout instances and the other four are plain FrameLayouts. inflate builds the
 * tree and passes it to bind, which resolves all eight children by id in a fixed order. It builds
 * the holder only when every child is present. A missing child aborts binding with a
 * NullPointerException naming its id, so any rename in the layout must be mirrored here.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.TouchThroughFrameLayout;

public final class LayerRoomEffectBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout flEffectGift;

    @NonNull
    public final FrameLayout flEffectSpecialGift;

    @NonNull
    public final FrameLayout flEnter;

    @NonNull
    public final FrameLayout flGuard;

    /**
     * This field is declared as TouchThroughFrameLayout, so the layout must use that class for
     * fl_mount_effect. Otherwise the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final TouchThroughFrameLayout flMountEffect;

    @NonNull
    public final TouchThroughFrameLayout flNobleOpeningEffect;

    /**
     * ivGiftClean and ivSpecialGiftClean are looked up last, so they are checked only after all
     * six containers have been found.
     */
    @NonNull
    public final ImageView ivGiftClean;

    @NonNull
    public final ImageView ivSpecialGiftClean;

    public LayerRoomEffectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flEffectGift,
                                  @NonNull FrameLayout flEffectSpecialGift, @NonNull FrameLayout flEnter,
                                  @NonNull FrameLayout flGuard, @NonNull TouchThroughFrameLayout flMountEffect,
                                  @NonNull TouchThroughFrameLayout flNobleOpeningEffect,
                                  @NonNull ImageView ivGiftClean, @NonNull ImageView ivSpecialGiftClean) {
        this.rootView = rootView;
        this.flEffectGift = flEffectGift;
        this.flEffectSpecialGift = flEffectSpecialGift;
        this.flEnter = flEnter;
        this.flGuard = flGuard;
        this.flMountEffect = flMountEffect;
        this.flNobleOpeningEffect = flNobleOpeningEffect;
        this.ivGiftClean = ivGiftClean;
        this.ivSpecialGiftClean = ivSpecialGiftClean;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayerRoomEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayerRoomEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Parent is used only for layout params. The explicit addView attaches the view and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layer_room_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayerRoomEffectBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break leaves id naming the failed view. For
        // instance, a missing fl_guard stops binding after fl_effect_gift, fl_effect_special_gift
        // and fl_enter are found, and the message names fl_guard.
        missingId: {
            id = R.id.fl_effect_gift;
            FrameLayout flEffectGift = ViewBindings.findChildViewById(rootView, id);
            if (flEffectGift == null) {
                break missingId;
            }

            id = R.id.fl_effect_special_gift;
            FrameLayout flEffectSpecialGift = ViewBindings.findChildViewById(rootView, id);
            if (flEffectSpecialGift == null) {
                break missingId;
            }

            id = R.id.fl_enter;
            FrameLayout flEnter = ViewBindings.findChildViewById(rootView, id);
            if (flEnter == null) {
                break missingId;
            }

            id = R.id.fl_guard;
            FrameLayout flGuard = ViewBindings.findChildViewById(rootView, id);
            if (flGuard == null) {
                break missingId;
            }

            id = R.id.fl_mount_effect;
            TouchThroughFrameLayout flMountEffect = ViewBindings.findChildViewById(rootView, id);
            if (flMountEffect == null) {
                break missingId;
            }

            id = R.id.fl_noble_opening_effect;
            TouchThroughFrameLayout flNobleOpeningEffect = ViewBindings.findChildViewById(rootView, id);
            if (flNobleOpeningEffect == null) {
                break missingId;
            }

            id = R.id.iv_gift_clean;
            ImageView ivGiftClean = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftClean == null) {
                break missingId;
            }

            id = R.id.iv_special_gift_clean;
            ImageView ivSpecialGiftClean = ViewBindings.findChildViewById(rootView, id);
            if (ivSpecialGiftClean == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root. Arguments follow the constructor's parameter
            // order, so swapping two FrameLayout arguments would still compile but bind the wrong
            // views.
            return new LayerRoomEffectBinding((FrameLayout) rootView, flEffectGift, flEffectSpecialGift, flEnter,
                    flGuard, flMountEffect, flNobleOpeningEffect, ivGiftClean, ivSpecialGiftClean);
        }
        // getResourceName turns the failing numeric id into package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
