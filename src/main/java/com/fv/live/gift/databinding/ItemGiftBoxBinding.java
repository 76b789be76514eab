/*
 * Binds the item_gift_box layout to typed references for seven required descendants. inflate
 * builds the tree and defers to bind. bind checks the descendants in a fixed order, and the first
 * one absent ends binding with a NullPointerException carrying its resource name. The root is cast
 * to ConstraintLayout only once every lookup has succeeded.
 */
package com.fv.live.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.gift.R;
import com.hf.baselib.widget.NoTouchRecyclerView;
import com.hf.imageload.HFImageView;

public final class ItemGiftBoxBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HFImageView ivGiftPic;

  /**
   * bind requires the view under rv_gift_label to be a NoTouchRecyclerView. findChildViewById
   * casts without checking, so another type throws ClassCastException during binding.
   */
  @NonNull
  public final NoTouchRecyclerView rvGiftLabel;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvStockGiftExtm;

  @NonNull
  public final TextView tvStockGiftNum;

  /**
   * viewGiftBoxBg is held as a plain View, so any view type under view_gift_box_bg satisfies bind.
   */
  @NonNull
  public final View viewGiftBoxBg;

  @NonNull
  public static ItemGiftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and parent only supplies layout parameters. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_gift_box, parent, false);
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

  public ItemGiftBoxBinding(ConstraintLayout rootLayout, HFImageView ivGiftPic,
      NoTouchRecyclerView rvGiftLabel, TextView tvGiftName, TextView tvGiftPrice,
      TextView tvStockGiftExtm, TextView tvStockGiftNum, View viewGiftBoxBg) {
    this.rootLayout = rootLayout;
    this.ivGiftPic = ivGiftPic;
    this.rvGiftLabel = rvGiftLabel;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
    this.tvStockGiftExtm = tvStockGiftExtm;
    this.tvStockGiftNum = tvStockGiftNum;
    this.viewGiftBoxBg = viewGiftBoxBg;
  }

  @NonNull
  public static ItemGiftBoxBinding bind(@NonNull View view) {
    // id is reassigned before each lookup, so at a break it names the failing child.
    int id;
    missingId:
    {
      // Lookups run from iv_gift_pic to view_gift_box_bg. When several are missing, only the
      // earliest in this order is reported.
      id = R.id.iv_gift_pic;
      HFImageView ivGiftPic = ViewBindings.findChildViewById(view, id);
      if (ivGiftPic == null) {
        break missingId;
      }

      id = R.id.rv_gift_label;
      NoTouchRecyclerView rvGiftLabel = ViewBindings.findChildViewById(view, id);
      if (rvGiftLabel == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(view, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = ViewBindings.findChildViewById(view, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_gift_extm;
      TextView tvStockGiftExtm = ViewBindings.findChildViewById(view, id);
      if (tvStockGiftExtm == null) {
        break missingId;
      }

      id = R.id.tv_stock_gift_num;
      TextView tvStockGiftNum = ViewBindings.findChildViewById(view, id);
      if (tvStockGiftNum == null) {
        break missingId;
      }

      id = R.id.view_gift_box_bg;
      View viewGiftBoxBg = ViewBindings.findChildViewById(view, id);
      if (viewGiftBoxBg == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all children are found.
      return new ItemGiftBoxBinding((ConstraintLayout) view, ivGiftPic, rvGiftLabel, tvGiftName,
          tvGiftPrice, tvStockGiftExtm, tvStockGiftNum, viewGiftBoxBg);
    }
    // Example: if tv_gift_price is absent, id is R.id.tv_gift_price at the break, and the message
    // ends with its package:id/tv_gift_price name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
