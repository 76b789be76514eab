/*
 * Binds the item_gift_wall_prop layout: a ConstraintLayout root with one required child, the
 * HFImageView at iv_gift. inflate builds the tree and passes its root to bind, which returns the
 * binding or throws naming the missing id.
 */
package com.fv.live.infocard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.infocard.R;
import com.hf.imageload.HFImageView;

public final class ItemGiftWallPropBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView ivGift;

  public ItemGiftWallPropBinding(@NonNull ConstraintLayout rootView, @NonNull HFImageView ivGift) {
    this.rootView = rootView;
    this.ivGift = ivGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftWallPropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftWallPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout's own root, which bind casts.
    // parent only supplies LayoutParams, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_wall_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftWallPropBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_gift;
      HFImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; a different type
      // throws ClassCastException instead of the missing-view error.
      return new ItemGiftWallPropBinding((ConstraintLayout) rootView, ivGift);
    }
    // With iv_gift as the only lookup, the resource name reported here always ends with
    // id/iv_gift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
