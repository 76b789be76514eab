/*
 * Gives typed access to the root ConstraintLayout and the two TextViews tvCustomer and tvRepay of
 * the dialog_recharge_fail layout. The one-argument inflate calls the three-argument inflate with
 * no parent. That method inflates the layout, attaches it if asked, and passes the view to bind.
 * bind looks up each child by id and calls the constructor only after both are found, so a binding
 * built through these factories has no null field.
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

public final class DialogRechargeFailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvRepay;

  public DialogRechargeFailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCustomer,
      @NonNull TextView tvRepay) {
    this.rootView = rootView;
    this.tvCustomer = tvCustomer;
    this.tvRepay = tvRepay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root rather than parent;
    // parent still supplies layout params, and attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.dialog_recharge_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeFailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view; if both
    // views are absent, the message names tv_customer only.
    missingId: {
      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_repay;
      TextView tvRepay = ViewBindings.findChildViewById(rootView, id);
      if (tvRepay == null) {
        break missingId;
      }

      return new DialogRechargeFailBinding((ConstraintLayout) rootView, tvCustomer, tvRepay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
