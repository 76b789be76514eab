/*
 * Gives typed access to thirteen views of the recharge_dialog_fragment layout under a FrameLayout
 * root: six TextViews, three ImageViews, two RelativeLayouts, a ConstraintLayout and a
 * RecyclerView. inflate creates the view tree, and bind resolves all thirteen ids one after
 * another before it calls the constructor, so a binding from the factories has no null field.
 * Callers reach the views through the public final fields, and getRoot hands back the FrameLayout
 * that was passed to bind.
 */
package com.fv.live.recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.recharge.R;

public final class RechargeDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout aliPayIv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final ConstraintLayout csCoupon;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView protocalTv;

  @NonNull
  public final TextView rechargeIv;

  /**
   * bind only finds this view; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponPrompt;

  @NonNull
  public final TextView tvRechargeType;

  @NonNull
  public final RelativeLayout wxPayIv;

  /**
   * Assigns the root and the thirteen views in parameter order, with no null or type checks;
   * several parameters share a type, so a swapped argument would still compile and bind a field to
   * the wrong view.
   */
  public RechargeDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout aliPayIv, @NonNull TextView balanceTv,
      @NonNull ConstraintLayout csCoupon, @NonNull ImageView ivAgreement, @NonNull ImageView ivAli,
      @NonNull ImageView ivWechat, @NonNull TextView protocalTv, @NonNull TextView rechargeIv,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCoupon,
      @NonNull TextView tvCouponPrompt, @NonNull TextView tvRechargeType,
      @NonNull RelativeLayout wxPayIv) {
    this.rootView = rootView;
    this.aliPayIv = aliPayIv;
    this.balanceTv = balanceTv;
    this.csCoupon = csCoupon;
    this.ivAgreement = ivAgreement;
    this.ivAli = ivAli;
    this.ivWechat = ivWechat;
    this.protocalTv = protocalTv;
    this.rechargeIv = rechargeIv;
    this.recyclerView = recyclerView;
    this.tvCoupon = tvCoupon;
    this.tvCouponPrompt = tvCouponPrompt;
    this.tvRechargeType = tvRechargeType;
    this.wxPayIv = wxPayIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; parent only lends layout
    // params, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.recharge_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in a fixed order from aliPayIv to wxPayIv, and id is reassigned before every
    // lookup so that after a break it names the first missing view. For example, a layout lacking
    // both iv_wechat and tvCoupon fails with the name of iv_wechat, and later views are never
    // searched.
    missingId: {
      id = R.id.aliPayIv;
      RelativeLayout aliPayIv = ViewBindings.findChildViewById(rootView, id);
      if (aliPayIv == null) {
        break missingId;
      }

      id = R.id.balanceTv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.csCoupon;
      ConstraintLayout csCoupon = ViewBindings.findChildViewById(rootView, id);
      if (csCoupon == null) {
        break missingId;
      }

      id = R.id.ivAgreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      // Ids here mix camelCase and snake_case (iv_ali, iv_wechat, tv_recharge_type), while each
      // field uses the camelCase form.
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

      id = R.id.protocalTv;
      TextView protocalTv = ViewBindings.findChildViewById(rootView, id);
      if (protocalTv == null) {
        break missingId;
      }

      id = R.id.rechargeIv;
      TextView rechargeIv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeIv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Typed lookup: if the view under R.id.recyclerView is not a RecyclerView, the assignment
      // throws ClassCastException instead of reaching the missing-id message.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponPrompt;
      TextView tvCouponPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrompt == null) {
        break missingId;
      }

      id = R.id.tv_recharge_type;
      TextView tvRechargeType = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeType == null) {
        break missingId;
      }

      id = R.id.wxPayIv;
      RelativeLayout wxPayIv = ViewBindings.findChildViewById(rootView, id);
      if (wxPayIv == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, and the views are passed in the constructor's
      // parameter order.
      return new RechargeDialogFragmentBinding((FrameLayout) rootView, aliPayIv, balanceTv, csCoupon,
          ivAgreement, ivAli, ivWechat, protocalTv, rechargeIv, recyclerView, tvCoupon,
          tvCouponPrompt, tvRechargeType, wxPayIv);
    }
    // The message is the fixed prefix followed by the package-qualified name that getResourceName
    // returns, for example one ending in id/tvCoupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
