/*
 * Builds the view holder for the activity_jh_recharge layout. It inflates the layout, or takes an
 * inflated root, then looks up twenty-six child views by ID and stores them beside the root in
 * final fields. Both inflate overloads call bind, which checks every view in a fixed order and
 * either returns a fully populated instance or throws a NullPointerException naming the first ID
 * it could not find. Several IDs also appear in the gold recharge layout, such as iv_ali,
 * aliPayIv, recyclerView and status_bar. Lookups only search inside the given root, so the shared
 * constants never cross layouts.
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
import com.hf.imageload.HFImageView;

public final class ActivityJhRechargeBinding implements ViewBinding {
  /**
   * The layout's root. bind casts its argument to ConstraintLayout, so the XML root element must
   * be that class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout aliPayIv;

  @NonNull
  public final TextView aliasTv;

  @NonNull
  public final TextView banlanceTv;

  /**
   * A FrameLayout reference. bind only checks that a view with this ID exists and that its class
   * matches, not what it contains.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Both csCoupon and csOpenMember are nested ConstraintLayouts found by ID under the root. Since
   * getRoot returns only rootView, the fields are the way to reach them.
   */
  @NonNull
  public final ConstraintLayout csCoupon;

  @NonNull
  public final ConstraintLayout csOpenMember;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivCusService;

  /**
   * HFImageView comes from an image-loading module. The view under this ID, and under
   * iv_member_icon, must be that class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final HFImageView ivEvent;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivMemberExpand;

  @NonNull
  public final HFImageView ivMemberIcon;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView protocalTv;

  /**
   * Declared as an ImageView, so the layout must use an image view for rechargeBtn, not a button
   * class.
   */
  @NonNull
  public final ImageView rechargeBtn;

  @NonNull
  public final RelativeLayout rechargeTypeRl;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as a plain View, so any view class with the status_bar ID passes the lookup.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final RelativeLayout titleBarLl;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponPrompt;

  @NonNull
  public final TextView tvMemberOriPrice;

  @NonNull
  public final TextView tvMemberPrice;

  @NonNull
  public final TextView tvMemberTips;

  @NonNull
  public final RelativeLayout wxPayIv;

  public ActivityJhRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout aliPayIv, @NonNull TextView aliasTv, @NonNull TextView banlanceTv,
      @NonNull FrameLayout container, @NonNull ConstraintLayout csCoupon,
      @NonNull ConstraintLayout csOpenMember, @NonNull ImageView ivAli,
      @NonNull ImageView ivCusService, @NonNull HFImageView ivEvent, @NonNull ImageView ivFinish,
      @NonNull ImageView ivMemberExpand, @NonNull HFImageView ivMemberIcon,
      @NonNull ImageView ivQuestion, @NonNull ImageView ivWechat, @NonNull TextView protocalTv,
      @NonNull ImageView rechargeBtn, @NonNull RelativeLayout rechargeTypeRl,
      @NonNull RecyclerView recyclerView, @NonNull View statusBar,
      @NonNull RelativeLayout titleBarLl, @NonNull TextView tvCoupon,
      @NonNull TextView tvCouponPrompt, @NonNull TextView tvMemberOriPrice,
      @NonNull TextView tvMemberPrice, @NonNull TextView tvMemberTips,
      @NonNull RelativeLayout wxPayIv) {
    this.rootView = rootView;
    this.aliPayIv = aliPayIv;
    this.aliasTv = aliasTv;
    this.banlanceTv = banlanceTv;
    this.container = container;
    this.csCoupon = csCoupon;
    this.csOpenMember = csOpenMember;
    this.ivAli = ivAli;
    this.ivCusService = ivCusService;
    this.ivEvent = ivEvent;
    this.ivFinish = ivFinish;
    this.ivMemberExpand = ivMemberExpand;
    this.ivMemberIcon = ivMemberIcon;
    this.ivQuestion = ivQuestion;
    this.ivWechat = ivWechat;
    this.protocalTv = protocalTv;
    this.rechargeBtn = rechargeBtn;
    this.rechargeTypeRl = rechargeTypeRl;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.titleBarLl = titleBarLl;
    this.tvCoupon = tvCoupon;
    this.tvCouponPrompt = tvCouponPrompt;
    this.tvMemberOriPrice = tvMemberOriPrice;
    this.tvMemberPrice = tvMemberPrice;
    this.tvMemberTips = tvMemberTips;
    this.wxPayIv = wxPayIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored ConstraintLayout, the same object on every call.
    return rootView;
  }

  @NonNull
  public static ActivityJhRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJhRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, so the result is the layout root that bind expects, not
    // the parent. Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_jh_recharge, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJhRechargeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Breaking out of this labeled block skips the constructor and lands at the error path. id
    // then holds the ID whose lookup returned null.
    missingId: {
      id = R.id.aliPayIv;
      RelativeLayout aliPayIv = ViewBindings.findChildViewById(rootView, id);
      if (aliPayIv == null) {
        break missingId;
      }

      id = R.id.aliasTv;
      TextView aliasTv = ViewBindings.findChildViewById(rootView, id);
      if (aliasTv == null) {
        break missingId;
      }

      id = R.id.banlanceTv;
      TextView banlanceTv = ViewBindings.findChildViewById(rootView, id);
      if (banlanceTv == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.csCoupon;
      ConstraintLayout csCoupon = ViewBindings.findChildViewById(rootView, id);
      if (csCoupon == null) {
        break missingId;
      }

      // From here on the IDs mix underscore and camel-case names; each constant must match the XML
      // exactly, or the lookup returns null and bind throws.
      id = R.id.cs_open_member;
      ConstraintLayout csOpenMember = ViewBindings.findChildViewById(rootView, id);
      if (csOpenMember == null) {
        break missingId;
      }

      id = R.id.iv_ali;
      ImageView ivAli = ViewBindings.findChildViewById(rootView, id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.iv_cus_service;
      ImageView ivCusService = ViewBindings.findChildViewById(rootView, id);
      if (ivCusService == null) {
        break missingId;
      }

      id = R.id.ivEvent;
      HFImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_member_expand;
      ImageView ivMemberExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberExpand == null) {
        break missingId;
      }

      id = R.id.iv_member_icon;
      HFImageView ivMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberIcon == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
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

      id = R.id.rechargeBtn;
      ImageView rechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBtn == null) {
        break missingId;
      }

      id = R.id.rechargeTypeRl;
      RelativeLayout rechargeTypeRl = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTypeRl == null) {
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

      id = R.id.titleBarLl;
      RelativeLayout titleBarLl = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLl == null) {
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

      id = R.id.tv_member_ori_price;
      TextView tvMemberOriPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberOriPrice == null) {
        break missingId;
      }

      id = R.id.tv_member_price;
      TextView tvMemberPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPrice == null) {
        break missingId;
      }

      id = R.id.tv_member_tips;
      TextView tvMemberTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTips == null) {
        break missingId;
      }

      id = R.id.wxPayIv;
      RelativeLayout wxPayIv = ViewBindings.findChildViewById(rootView, id);
      if (wxPayIv == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups found a view. A root that is not a
      // ConstraintLayout still fails here with a ClassCastException.
      return new ActivityJhRechargeBinding((ConstraintLayout) rootView, aliPayIv, aliasTv,
          banlanceTv, container, csCoupon, csOpenMember, ivAli, ivCusService, ivEvent, ivFinish,
          ivMemberExpand, ivMemberIcon, ivQuestion, ivWechat, protocalTv, rechargeBtn,
          rechargeTypeRl, recyclerView, statusBar, titleBarLl, tvCoupon, tvCouponPrompt,
          tvMemberOriPrice, tvMemberPrice, tvMemberTips, wxPayIv);
    }
    // Example: if every view through iv_finish is found but iv_member_expand is missing, id is
    // R.id.iv_member_expand. The message names that full resource, ending in id/iv_member_expand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
