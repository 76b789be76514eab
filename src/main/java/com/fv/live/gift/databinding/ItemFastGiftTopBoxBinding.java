/*
 * Binds the item_fast_gift_top_box layout to typed references for its seven required descendants
 * plus the root. Both inflate overloads end in bind, which checks each descendant in a fixed order
 * and stops at the first one missing with a NullPointerException naming that ID. Only when all are
 * present does it cast the root to ConstraintLayout and build the instance, which getRoot then
 * exposes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.gift.R;
import com.hf.imageload.HFImageView;

public final class ItemFastGiftTopBoxBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  /**
   * clParent is typed only as View, so layout-specific calls on it need a cast by the caller.
   */
  @NonNull
  public final View clParent;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final HFImageView imageViewIcon;

  @NonNull
  public final HFImageView imageViewLock;

  @NonNull
  public final FrameLayout lockAndMaskContainer;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public static ItemFastGiftTopBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastGiftTopBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached, and attaching happens only through addView when requested.
    // A true flag with a null parent throws a NullPointerException at that call.
    View root = inflater.inflate(R.layout.item_fast_gift_top_box, parent, false);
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

  public ItemFastGiftTopBoxBinding(ConstraintLayout rootLayout, View clParent,
      ImageView imageViewCheck, HFImageView imageViewIcon, HFImageView imageViewLock,
      FrameLayout lockAndMaskContainer, TextView textViewSubtitle, TextView textViewTitle) {
    this.rootLayout = rootLayout;
    this.clParent = clParent;
    this.imageViewCheck = imageViewCheck;
    this.imageViewIcon = imageViewIcon;
    this.imageViewLock = imageViewLock;
    this.lockAndMaskContainer = lockAndMaskContainer;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ItemFastGiftTopBoxBinding bind(@NonNull View view) {
    // After a break, id holds the ID whose lookup returned null, and that ID is what the error
    // message reports.
    int id;
    missingId:
    {
      // cl_parent is searched below the root, so it must be a descendant distinct from the
      // ConstraintLayout root held in rootLayout.
      id = R.id.cl_parent;
      View clParent = ViewBindings.findChildViewById(view, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.imageViewCheck;
      ImageView imageViewCheck = ViewBindings.findChildViewById(view, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      HFImageView imageViewIcon = ViewBindings.findChildViewById(view, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.imageViewLock;
      HFImageView imageViewLock = ViewBindings.findChildViewById(view, id);
      if (imageViewLock == null) {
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

      // The root is cast only after all seven lookups succeed. A root of another type therefore
      // throws ClassCastException instead of the missing-view error.
      return new ItemFastGiftTopBoxBinding((ConstraintLayout) view, clParent, imageViewCheck,
          imageViewIcon, imageViewLock, lockAndMaskContainer, textViewSubtitle, textViewTitle);
    }
    // Example: if only textViewTitle is missing, the other six lookups pass, id is
    // R.id.textViewTitle, and its resource name ends the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
