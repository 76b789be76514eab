/*
 * Keeps references to the views of one gift-wall item: a category image, a gift image and a text,
 * all under a ConstraintLayout root. inflate creates the layout and passes its root to bind. bind
 * requires all three children in order and builds the binding only when each is found. The first
 * absent child ends the search and is reported by resource name in a NullPointerException.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.imageload.HFImageView;
import com.hf.usercenter.R;

public final class ItemUserInfoGiftWallBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Both image fields are HFImageView, the image loading view from the imageload module, not plain
   * ImageView.
   */
  @NonNull
  public final HFImageView ivCategory;

  @NonNull
  public final HFImageView ivGift;

  @NonNull
  public final TextView tvLightInfo;

  public ItemUserInfoGiftWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView ivCategory, @NonNull HFImageView ivGift, @NonNull TextView tvLightInfo) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.ivGift = ivGift;
    this.tvLightInfo = tvLightInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies layout params; attaching is done separately below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_info_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoGiftWallBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the message after the block can name the one that failed.
    missingId: {
      // If both images are missing, only iv_category is reported, because the block exits at the
      // first null.
      id = R.ViewIds.iv_category;
      HFImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.ViewIds.iv_gift;
      HFImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.ViewIds.tv_light_info;
      TextView tvLightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLightInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemUserInfoGiftWallBinding((ConstraintLayout) rootView, ivCategory, ivGift,
          tvLightInfo);
    }
    // getResourceName converts the ID into its "package:type/entry" name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
