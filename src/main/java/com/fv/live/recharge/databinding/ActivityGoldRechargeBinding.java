/*
 * Builds the view holder for the activity_gold_recharge layout. It inflates the layout, or accepts
 * a root that is already inflated, then looks up seventeen child views by ID and keeps them in
 * final fields next to the root. Both inflate overloads finish in bind, which fills the fields in
 * one fixed order. bind either returns a complete holder or throws, so a returned instance never
 * carries a null field. The class keeps no other state; each field is a direct reference to a live
 * view in the tree rooted at rootView.
 */
package com.fv.live.recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.recharge.R;
import com.hf.baselib.widget.CustomTitleBarView;

public final class ActivityGoldRechargeBinding implements ViewBinding {
  /**
   * The root of the layout. bind casts whatever root it receives to ConstraintLayout, so the
   * layout's top element must be that class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout aliPayIv;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llMyBill;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as a plain View, so bind accepts any view class that carries the status_bar ID.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCoinBalance;

  @NonNull
  public final TextView tvMyBill;

  @NonNull
  public final TextView tvMyCoinLabel;

  @NonNull
  public final TextView tvRechargeType;

  @NonNull
  public final TextView tvSureEquityExchange;

  /**
   * CustomTitleBarView comes from another module. If the view under view_title_bar is a different
   * class, the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomTitleBarView viewTitleBar;

  @NonNull
  public final RelativeLayout wxPayIv;

  public ActivityGoldRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout aliPayIv, @NonNull ImageView ivAgreement, @NonNull ImageView ivAli,
      @NonNull ImageView ivWechat, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llMyBill, @NonNull RecyclerView recyclerView, @NonNull View statusBar,
      @NonNull TextView tvAgreement, @NonNull TextView tvBalance,
      @NonNull TextView tvCoinBalance, @NonNull TextView tvMyBill,
      @NonNull TextView tvMyCoinLabel, @NonNull TextView tvRechargeType,
      @NonNull TextView tvSureEquityExchange, @NonNull CustomTitleBarView viewTitleBar,
      @NonNull RelativeLayout wxPayIv) {
    this.rootView = rootView;
    this.aliPayIv = aliPayIv;
    this.ivAgreement = ivAgreement;
    this.ivAli = ivAli;
    this.ivWechat = ivWechat;
    this.llAgreement = llAgreement;
    this.llMyBill = llMyBill;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.tvAgreement = tvAgreement;
    this.tvBalance = tvBalance;
    this.tvCoinBalance = tvCoinBalance;
    this.tvMyBill = tvMyBill;
    this.tvMyCoinLabel = tvMyCoinLabel;
    this.tvRechargeType = tvRechargeType;
    this.tvSureEquityExchange = tvSureEquityExchange;
    this.viewTitleBar = viewTitleBar;
    this.wxPayIv = wxPayIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call, suitable for setContentView or for adding to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityGoldRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not resolved against any
    // container. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root,
    // which bind needs; with true it would return the parent instead. The parent only supplies
    // layout parameters here.
    View root = inflater.inflate(R.layout.activity_gold_recharge, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldRechargeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the throw below, with id
    // still holding the ID that was not found.
    missingId: {
      id = R.id.aliPayIv;
      RelativeLayout aliPayIv = ViewBindings.findChildViewById(rootView, id);
      if (aliPayIv == null) {
        break missingId;
      }

      id = R.id.iv_agreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.iv_ali;
      ImageView ivAli = ViewBindings.findChildViewById(rootView, id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_my_bill;
      LinearLayout llMyBill = ViewBindings.findChildViewById(rootView, id);
      if (llMyBill == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_coin_balance;
      TextView tvCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBalance == null) {
        break missingId;
      }

      id = R.id.tv_my_bill;
      TextView tvMyBill = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBill == null) {
        break missingId;
      }

      id = R.id.tv_my_coin_label;
      TextView tvMyCoinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoinLabel == null) {
        break missingId;
      }

      id = R.id.tv_recharge_type;
      TextView tvRechargeType = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeType == null) {
        break missingId;
      }

      id = R.id.tv_sure_equity_exchange;
      TextView tvSureEquityExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvSureEquityExchange == null) {
        break missingId;
      }

      id = R.id.view_title_bar;
      CustomTitleBarView viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      id = R.id.wxPayIv;
      RelativeLayout wxPayIv = ViewBindings.findChildViewById(rootView, id);
      if (wxPayIv == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast throws a ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityGoldRechargeBinding((ConstraintLayout) rootView, aliPayIv, ivAgreement,
          ivAli, ivWechat, llAgreement, llMyBill, recyclerView, statusBar, tvAgreement, tvBalance,
          tvCoinBalance, tvMyBill, tvMyCoinLabel, tvRechargeType, tvSureEquityExchange,
          viewTitleBar, wxPayIv);
    }
    // Example: if aliPayIv and iv_agreement are found but iv_ali is not, id holds R.id.iv_ali. The
    // message then ends with the full resource name, written as package:id/iv_ali.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
