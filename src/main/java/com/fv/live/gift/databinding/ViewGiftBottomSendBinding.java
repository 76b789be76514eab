/*
 * Binds the fourteen child views of the view_gift_bottom_send layout, plus its ConstraintLayout
 * root, to final fields. Callers get an instance through inflate, which creates the view tree and
 * passes its root on, or through bind on a root inflated elsewhere. bind resolves every view by id
 * in the same order as the constructor parameters and builds the binding only after all of them
 * are found. The first missing view ends the search with a NullPointerException naming its id.
 */
package com.fv.live.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.gift.R;
import com.hf.imageload.HFImageView;

public final class ViewGiftBottomSendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view the layout lists as
   * its members.
   */
  @NonNull
  public final Group groupGiftSendView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final HFImageView ivSelectSect;

  @NonNull
  public final HFImageView ivSelectSect2;

  @NonNull
  public final HFImageView ivSelectSect3;

  @NonNull
  public final LinearLayout llAnonyous;

  @NonNull
  public final LinearLayout llAppoint;

  @NonNull
  public final TextView tvAnonymous;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvGiftSend;

  @NonNull
  public final TextView tvGiftSendNum;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvSenName;

  @NonNull
  public final View viewSendBg;

  /**
   * Parameter order must match the argument order in bind. Several neighbouring parameters share a
   * type, so a swap would still compile.
   */
  public ViewGiftBottomSendBinding(@NonNull ConstraintLayout root,
      @NonNull Group groupGiftSendView, @NonNull ImageView img,
      @NonNull HFImageView ivSelectSect, @NonNull HFImageView ivSelectSect2,
      @NonNull HFImageView ivSelectSect3, @NonNull LinearLayout llAnonyous,
      @NonNull LinearLayout llAppoint, @NonNull TextView tvAnonymous, @NonNull TextView tvCoin,
      @NonNull TextView tvGiftSend, @NonNull TextView tvGiftSendNum, @NonNull TextView tvRecharge,
      @NonNull TextView tvSenName, @NonNull View viewSendBg) {
    this.root = root;
    this.groupGiftSendView = groupGiftSendView;
    this.img = img;
    this.ivSelectSect = ivSelectSect;
    this.ivSelectSect2 = ivSelectSect2;
    this.ivSelectSect3 = ivSelectSect3;
    this.llAnonyous = llAnonyous;
    this.llAppoint = llAppoint;
    this.tvAnonymous = tvAnonymous;
    this.tvCoin = tvCoin;
    this.tvGiftSend = tvGiftSend;
    this.tvGiftSendNum = tvGiftSendNum;
    this.tvRecharge = tvRecharge;
    this.tvSenName = tvSenName;
    this.viewSendBg = viewSendBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewGiftBottomSendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftBottomSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only shapes the root's layout params. The addView below
    // attaches it and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_gift_bottom_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftBottomSendBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves the failing id in it. For example,
    // if tv_coin is missing, the eight lookups before it succeed, the ninth breaks with id equal
    // to R.id.tv_coin, and the five after it are skipped.
    missingId: {
      id = R.id.group_gift_send_view;
      Group groupGiftSendView = ViewBindings.findChildViewById(rootView, id);
      if (groupGiftSendView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_select_sect;
      HFImageView ivSelectSect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSect == null) {
        break missingId;
      }

      id = R.id.iv_select_sect2;
      HFImageView ivSelectSect2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSect2 == null) {
        break missingId;
      }

      id = R.id.iv_select_sect3;
      HFImageView ivSelectSect3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSect3 == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake case ids around it, and is matched exactly as
      // written.
      id = R.id.llAnonyous;
      LinearLayout llAnonyous = ViewBindings.findChildViewById(rootView, id);
      if (llAnonyous == null) {
        break missingId;
      }

      id = R.id.ll_appoint;
      LinearLayout llAppoint = ViewBindings.findChildViewById(rootView, id);
      if (llAppoint == null) {
        break missingId;
      }

      id = R.id.tv_anonymous;
      TextView tvAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (tvAnonymous == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_gift_send;
      TextView tvGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSend == null) {
        break missingId;
      }

      id = R.id.tv_gift_send_num;
      TextView tvGiftSendNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSendNum == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_sen_name;
      TextView tvSenName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenName == null) {
        break missingId;
      }

      id = R.id.view_send_bg;
      View viewSendBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSendBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewGiftBottomSendBinding((ConstraintLayout) rootView, groupGiftSendView, img,
          ivSelectSect, ivSelectSect2, ivSelectSect3, llAnonyous, llAppoint, tvAnonymous, tvCoin,
          tvGiftSend, tvGiftSendNum, tvRecharge, tvSenName, viewSendBg);
    }
    // Reached only after a break; the resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
