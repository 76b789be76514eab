/*
 * Gives typed access to the item_recharge_select_dialog layout: a FrameLayout root and, inside it,
 * three TextViews and a RelativeLayout. Creation runs from inflate to bind to the constructor.
 * Unlike ItemRechargeSelectBinding, itemRl here is found by id rather than taken from the root, so
 * bind checks four ids in order and throws at the first one missing.
 */
package com.fv.live.recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.recharge.R;

public final class ItemRechargeSelectDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView coninTv;

  @NonNull
  public final TextView customizeTv;

  /**
   * Looked up by R.id.itemRl inside the root, unlike the same-named field of
   * ItemRechargeSelectBinding, which is the root itself.
   */
  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final TextView moneyTv;

  public ItemRechargeSelectDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView coninTv,
      @NonNull TextView customizeTv, @NonNull RelativeLayout itemRl, @NonNull TextView moneyTv) {
    this.rootView = rootView;
    this.coninTv = coninTv;
    this.customizeTv = customizeTv;
    this.itemRl = itemRl;
    this.moneyTv = moneyTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is returned as is, so bind always receives the layout root; parent only
    // lends layout params unless attachToParent adds the view to it.
    View root = inflater.inflate(R.layout.item_recharge_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coninTv;
      TextView coninTv = ViewBindings.findChildViewById(rootView, id);
      if (coninTv == null) {
        break missingId;
      }

      id = R.id.customizeTv;
      TextView customizeTv = ViewBindings.findChildViewById(rootView, id);
      if (customizeTv == null) {
        break missingId;
      }

      // A RelativeLayout is expected here; a view of another type under this id makes the
      // assignment throw ClassCastException rather than break to the missing-id message.
      id = R.id.itemRl;
      RelativeLayout itemRl = ViewBindings.findChildViewById(rootView, id);
      if (itemRl == null) {
        break missingId;
      }

      id = R.id.moneyTv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemRechargeSelectDialogBinding((FrameLayout) rootView, coninTv, customizeTv,
          itemRl, moneyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
