/*
 * Gives typed access to the item_recharge_select layout: four TextViews plus its ConstraintLayout
 * root, which is exposed twice, as rootView and as itemRl. Creation runs from inflate to bind to
 * the constructor. bind checks the four TextView ids in the order coninTv, customizeTv, moneyTv,
 * tv_gold and throws at the first one that is absent.
 */
package com.fv.live.recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.recharge.R;

public final class ItemRechargeSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView coninTv;

  @NonNull
  public final TextView customizeTv;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemRl;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView tvGold;

  public ItemRechargeSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coninTv,
      @NonNull TextView customizeTv, @NonNull ConstraintLayout itemRl, @NonNull TextView moneyTv,
      @NonNull TextView tvGold) {
    this.rootView = rootView;
    this.coninTv = coninTv;
    this.customizeTv = customizeTv;
    this.itemRl = itemRl;
    this.moneyTv = moneyTv;
    this.tvGold = tvGold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching, when asked, goes through addView, so the item
    // view itself is what gets bound.
    View root = inflater.inflate(R.layout.item_recharge_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeSelectBinding bind(@NonNull View rootView) {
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

      // No lookup happens for itemRl, so it has no failure path and id still holds
      // R.id.customizeTv at this point; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout itemRl = (ConstraintLayout) rootView;

      id = R.id.moneyTv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      return new ItemRechargeSelectBinding((ConstraintLayout) rootView, coninTv, customizeTv,
          itemRl, moneyTv, tvGold);
    }
    // id holds whichever of coninTv, customizeTv, moneyTv or tv_gold was checked last, which is
    // the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
