/*
 * Binds a gift-layer item layout rooted in a RelativeLayout: a sender avatar, sender and gift name
 * texts, a gift-number image, two gift images, a number image, a LinearLayout and a FrameLayout.
 * inflate loads the layout, optionally adds it to the parent, and passes the root to bind, which
 * looks up each required child by id in a fixed order and throws NullPointerException naming the
 * first one missing. itemLayerContent is not looked up: it is the root itself, so it and rootView
 * are the same object.
 */
package com.fv.live.giftanim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.giftanim.R;
import com.hf.imageload.HFImageView;

public final class ItemLayerViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final HFImageView itemFromAvatar;

    @NonNull
    public final TextView itemFromName;

    @NonNull
    public final TextView itemGiftName;

    @NonNull
    public final ImageView itemIvGiftNum;

    /**
     * Holds the same object as rootView, since bind takes it from the root rather than from a
     * child lookup.
     */
    @NonNull
    public final RelativeLayout itemLayerContent;

    @NonNull
    public final HFImageView itemLayerGift;

    @NonNull
    public final HFImageView itemLayerGift1;

    @NonNull
    public final HFImageView itemLayerNum;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final FrameLayout rlGiftLayer;

    public ItemLayerViewBinding(@NonNull RelativeLayout rootView, @NonNull HFImageView itemFromAvatar,
                                @NonNull TextView itemFromName, @NonNull TextView itemGiftName, @NonNull ImageView itemIvGiftNum,
                                @NonNull RelativeLayout itemLayerContent, @NonNull HFImageView itemLayerGift,
                                @NonNull HFImageView itemLayerGift1, @NonNull HFImageView itemLayerNum,
                                @NonNull LinearLayout llContent, @NonNull FrameLayout rlGiftLayer) {
        this.rootView = rootView;
        this.itemFromAvatar = itemFromAvatar;
        this.itemFromName = itemFromName;
        this.itemGiftName = itemGiftName;
        this.itemIvGiftNum = itemIvGiftNum;
        this.itemLayerContent = itemLayerContent;
        this.itemLayerGift = itemLayerGift;
        this.itemLayerGift1 = itemLayerGift1;
        this.itemLayerNum = itemLayerNum;
        this.llContent = llContent;
        this.rlGiftLayer = rlGiftLayer;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the inflated root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent the root gets layout params generated by that parent even though
        // it is not attached yet.
        View root = inflater.inflate(R.layout.item_layer_view, parent, false);
        if (attachToParent) {
            // Attaching is done by hand here, so attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayerViewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id set to that view's id, so
        // the throw below names it.
        missingId:
        {
            // Lookups run in this order, so when several views are missing only the first one
            // reached is reported.
            id = R.ViewIds.item_from_avatar;
            HFImageView itemFromAvatar = ViewBindings.findChildViewById(rootView, id);
            if (itemFromAvatar == null) {
                break missingId;
            }

            id = R.ViewIds.item_from_name;
            TextView itemFromName = ViewBindings.findChildViewById(rootView, id);
            if (itemFromName == null) {
                break missingId;
            }

            id = R.ViewIds.item_gift_name;
            TextView itemGiftName = ViewBindings.findChildViewById(rootView, id);
            if (itemGiftName == null) {
                break missingId;
            }

            id = R.ViewIds.item_iv_gift_num;
            ImageView itemIvGiftNum = ViewBindings.findChildViewById(rootView, id);
            if (itemIvGiftNum == null) {
                break missingId;
            }

            // Taken from the root by cast, not searched; this throws ClassCastException if the
            // root is not a RelativeLayout, before the later lookups run.
            RelativeLayout itemLayerContent = (RelativeLayout) rootView;

            id = R.ViewIds.item_layer_gift;
            HFImageView itemLayerGift = ViewBindings.findChildViewById(rootView, id);
            if (itemLayerGift == null) {
                break missingId;
            }

            id = R.ViewIds.item_layer_gift1;
            HFImageView itemLayerGift1 = ViewBindings.findChildViewById(rootView, id);
            if (itemLayerGift1 == null) {
                break missingId;
            }

            id = R.ViewIds.item_layer_num;
            HFImageView itemLayerNum = ViewBindings.findChildViewById(rootView, id);
            if (itemLayerNum == null) {
                break missingId;
            }

            id = R.ViewIds.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.ViewIds.rl_gift_layer;
            FrameLayout rlGiftLayer = ViewBindings.findChildViewById(rootView, id);
            if (rlGiftLayer == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded.
            return new ItemLayerViewBinding((RelativeLayout) rootView, itemFromAvatar, itemFromName, itemGiftName,
                    itemIvGiftNum, itemLayerContent, itemLayerGift, itemLayerGift1, itemLayerNum,
                    llContent, rlGiftLayer);
        }
        // getResourceName gives the full package:type/entry name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
