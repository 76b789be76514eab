/*
 * Binds the item_fast_gift_box layout to typed references. inflate builds the tree and always ends
 * in bind. bind looks up ten required descendants in a fixed order, uses the root itself as an
 * eleventh reference, and passes them all to the constructor. The first missing descendant aborts
 * binding with a NullPointerException naming its ID, so an instance from bind never has a null
 * view field.
 */
package com.fv.live.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.gift.R;
import com.hf.imageload.HFImageView;

public final class ItemFastGiftBoxBinding implements ViewBinding {
  /**
   * When built by bind, this is the same object as itemFastGiftBox, because both come from casting
   * the one root view.
   */
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView buttonAction;

  @NonNull
  public final TextView buttonBackpack;

  @NonNull
  public final HFImageView imageViewIcon;

  @NonNull
  public final HFImageView imageViewLock;

  /**
   * This is not a looked-up child: bind fills it with the root view itself, so anything set
   * through it applies to the whole item.
   */
  @NonNull
  public final ConstraintLayout itemFastGiftBox;

  @NonNull
  public final TextView itemGiftInventory;

  @NonNull
  public final RecyclerView itemGiftLabel;

  @NonNull
  public final ImageView itemGiftPrivilegeLock;

  @NonNull
  public final FrameLayout lockAndMaskContainer;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public static ItemFastGiftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastGiftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached, with parent used only for layout parameters. If
    // attachToParent is true and parent is null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_fast_gift_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public ItemFastGiftBoxBinding(ConstraintLayout rootLayout, TextView buttonAction,
      TextView buttonBackpack, HFImageView imageViewIcon, HFImageView imageViewLock,
      ConstraintLayout itemFastGiftBox, TextView itemGiftInventory, RecyclerView itemGiftLabel,
      ImageView itemGiftPrivilegeLock, FrameLayout lockAndMaskContainer, TextView textViewSubtitle,
      TextView textViewTitle) {
    this.rootLayout = rootLayout;
    this.buttonAction = buttonAction;
    this.buttonBackpack = buttonBackpack;
    this.imageViewIcon = imageViewIcon;
    this.imageViewLock = imageViewLock;
    this.itemFastGiftBox = itemFastGiftBox;
    this.itemGiftInventory = itemGiftInventory;
    this.itemGiftLabel = itemGiftLabel;
    this.itemGiftPrivilegeLock = itemGiftPrivilegeLock;
    this.lockAndMaskContainer = lockAndMaskContainer;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ItemFastGiftBoxBinding bind(@NonNull View view) {
    // id tracks the lookup in progress, so after a break it identifies the first descendant that
    // was not found.
    int id;
    missingId:
    {
      // The lookup order decides which ID gets reported when several are missing. Example: with
      // both buttonAction and textViewTitle absent, the block breaks at buttonAction and only that
      // ID appears in the message.
      id = R.id.buttonAction;
      TextView buttonAction = ViewBindings.findChildViewById(view, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.button_backpack;
      TextView buttonBackpack = ViewBindings.findChildViewById(view, id);
      if (buttonBackpack == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      // findChildViewById casts its result to the declared type without checking it. A view under
      // this ID that is not an HFImageView fails with ClassCastException here, not with the
      // missing-view error.
      HFImageView imageViewIcon = ViewBindings.findChildViewById(view, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.imageViewLock;
      HFImageView imageViewLock = ViewBindings.findChildViewById(view, id);
      if (imageViewLock == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because findChildViewById looks only
      // below the view it is given. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout itemFastGiftBox = (ConstraintLayout) view;

      id = R.id.item_gift_inventory;
      TextView itemGiftInventory = ViewBindings.findChildViewById(view, id);
      if (itemGiftInventory == null) {
        break missingId;
      }

      id = R.id.item_gift_label;
      RecyclerView itemGiftLabel = ViewBindings.findChildViewById(view, id);
      if (itemGiftLabel == null) {
        break missingId;
      }

      id = R.id.item_gift_privilege_lock;
      ImageView itemGiftPrivilegeLock = ViewBindings.findChildViewById(view, id);
      if (itemGiftPrivilegeLock == null) {
        break missingId;
      }

      id = R.id.lock_and_mask_container;
      FrameLayout lockAndMaskContainer = ViewBindings.findChildViewById(view, id);
      if (lockAndMaskContainer == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(view, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(view, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast a second time for rootLayout, so rootLayout and itemFastGiftBox refer to
      // one object.
      return new ItemFastGiftBoxBinding((ConstraintLayout) view, buttonAction, buttonBackpack,
          imageViewIcon, imageViewLock, itemFastGiftBox, itemGiftInventory, itemGiftLabel,
          itemGiftPrivilegeLock, lockAndMaskContainer, textViewSubtitle, textViewTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which forms the tail
    // of the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
