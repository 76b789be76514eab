/*
 * Binds the views of the activity_anchor_equity_exchange layout to typed public final fields.
 * Either inflate overload builds the tree from the layout resource without attaching, adds it to
 * the parent only on request, and passes the root to bind. bind looks up each required child by
 * id, stops at the first one absent and throws with its resource name; otherwise it hands every
 * view to the constructor, which only stores them. getRoot returns the top ConstraintLayout.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.baselib.widget.CustomTitleBarView;
import com.hf.usercenter.R;

public final class ActivityAnchorEquityExchangeBinding implements ViewBinding {
  /**
   * Always the view given to bind, cast to ConstraintLayout; a different root type throws
   * ClassCastException when bind builds the object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvAgreementText;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCoinBalance;

  @NonNull
  public final TextView tvCoinBalanceStr;

  @NonNull
  public final TextView tvEquityExchangeAccount;

  @NonNull
  public final TextView tvExchangeDesc;

  @NonNull
  public final TextView tvSureEquityExchange;

  @NonNull
  public final View viewContent;

  @NonNull
  public final CustomTitleBarView viewTitleBar;

  /**
   * Stores references only; bind is the sole path shown that guarantees none of them is null.
   */
  public ActivityAnchorEquityExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View statusBar, @NonNull TextView tvAgreementText,
      @NonNull TextView tvBalance, @NonNull TextView tvCoinBalance,
      @NonNull TextView tvCoinBalanceStr, @NonNull TextView tvEquityExchangeAccount,
      @NonNull TextView tvExchangeDesc, @NonNull TextView tvSureEquityExchange,
      @NonNull View viewContent, @NonNull CustomTitleBarView viewTitleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.tvAgreementText = tvAgreementText;
    this.tvBalance = tvBalance;
    this.tvCoinBalance = tvCoinBalance;
    this.tvCoinBalanceStr = tvCoinBalanceStr;
    this.tvEquityExchangeAccount = tvEquityExchangeAccount;
    this.tvExchangeDesc = tvExchangeDesc;
    this.tvSureEquityExchange = tvSureEquityExchange;
    this.viewContent = viewContent;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnchorEquityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnchorEquityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; when attachToParent is true it must not
    // be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_anchor_equity_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnchorEquityExchangeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // Each lookup sets id first, so a failed one leaves id at that view's id; if tv_balance is
      // absent, the message names tv_balance even when later views are absent as well. A view that
      // exists with the wrong type throws ClassCastException on assignment instead.
      id = R.ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_agreement_text;
      TextView tvAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.ViewIds.tv_coin_balance;
      TextView tvCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBalance == null) {
        break missingId;
      }

      id = R.ViewIds.tv_coin_balance_str;
      TextView tvCoinBalanceStr = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBalanceStr == null) {
        break missingId;
      }

      id = R.ViewIds.tv_equity_exchange_account;
      TextView tvEquityExchangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityExchangeAccount == null) {
        break missingId;
      }

      id = R.ViewIds.tv_exchange_desc;
      TextView tvExchangeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sure_equity_exchange;
      TextView tvSureEquityExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvSureEquityExchange == null) {
        break missingId;
      }

      id = R.ViewIds.view_content;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.ViewIds.view_title_bar;
      CustomTitleBarView viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; several share the TextView type,
      // so a swap would still compile but bind the wrong views.
      return new ActivityAnchorEquityExchangeBinding((ConstraintLayout) rootView, recyclerView,
          statusBar, tvAgreementText, tvBalance, tvCoinBalance, tvCoinBalanceStr,
          tvEquityExchangeAccount, tvExchangeDesc, tvSureEquityExchange, viewContent, viewTitleBar);
    }
    // Reached only through a break; the resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
