/*
 * Gives typed, final access to the twenty-one child views of the activity_mine_info layout and to
 * its ConstraintLayout root. A caller runs inflate, which builds the layout and forwards its root
 * to bind, or calls bind on a root it already holds. bind looks the ids up one by one in
 * declaration order, keeping the current id in a local so the first failed lookup can be reported
 * by name. Only when all twenty-one succeed does it construct the binding, which keeps just these
 * references, shares the views with the hierarchy and has no mutable state.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.imageload.HFImageView;
import com.hf.usercenter.R;

public final class ActivityMineInfoBinding implements ViewBinding {
  /**
   * Set by bind from the view it received, cast to ConstraintLayout rather than looked up, so
   * getRoot returns that same object.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgUserAvatar;

  @NonNull
  public final ImageView imageCamera;

  @NonNull
  public final HFImageView imagePic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final HFImageView ivUserAvatar;

  @NonNull
  public final RecyclerView rvBgwall;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvMineAddress;

  @NonNull
  public final TextView tvMineBirthday;

  @NonNull
  public final TextView tvMineGender;

  @NonNull
  public final TextView tvMineInfoTip;

  @NonNull
  public final TextView tvMineNickname;

  @NonNull
  public final TextView tvMineNicknameTip;

  @NonNull
  public final TextView tvMineSign;

  @NonNull
  public final TextView tvUpdateCover;

  @NonNull
  public final View viewMineAddress;

  @NonNull
  public final View viewMineBirthday;

  @NonNull
  public final View viewMineGender;

  @NonNull
  public final View viewMineNickname;

  @NonNull
  public final View viewMineSign;

  @NonNull
  public final View viewUpdateCover;

  /**
   * Takes the views positionally in field order. Many share the type View or TextView, so swapping
   * two of them still compiles; direct callers must match the order bind uses.
   */
  public ActivityMineInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View bgUserAvatar,
      @NonNull ImageView imageCamera, @NonNull HFImageView imagePic, @NonNull ImageView ivBack,
      @NonNull HFImageView ivUserAvatar, @NonNull RecyclerView rvBgwall, @NonNull View statusBar,
      @NonNull TextView tvMineAddress, @NonNull TextView tvMineBirthday,
      @NonNull TextView tvMineGender, @NonNull TextView tvMineInfoTip,
      @NonNull TextView tvMineNickname, @NonNull TextView tvMineNicknameTip,
      @NonNull TextView tvMineSign, @NonNull TextView tvUpdateCover, @NonNull View viewMineAddress,
      @NonNull View viewMineBirthday, @NonNull View viewMineGender, @NonNull View viewMineNickname,
      @NonNull View viewMineSign, @NonNull View viewUpdateCover) {
    this.rootView = rootView;
    this.bgUserAvatar = bgUserAvatar;
    this.imageCamera = imageCamera;
    this.imagePic = imagePic;
    this.ivBack = ivBack;
    this.ivUserAvatar = ivUserAvatar;
    this.rvBgwall = rvBgwall;
    this.statusBar = statusBar;
    this.tvMineAddress = tvMineAddress;
    this.tvMineBirthday = tvMineBirthday;
    this.tvMineGender = tvMineGender;
    this.tvMineInfoTip = tvMineInfoTip;
    this.tvMineNickname = tvMineNickname;
    this.tvMineNicknameTip = tvMineNicknameTip;
    this.tvMineSign = tvMineSign;
    this.tvUpdateCover = tvUpdateCover;
    this.viewMineAddress = viewMineAddress;
    this.viewMineBirthday = viewMineBirthday;
    this.viewMineGender = viewMineGender;
    this.viewMineNickname = viewMineNickname;
    this.viewMineSign = viewMineSign;
    this.viewUpdateCover = viewUpdateCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: equivalent to inflate(inflater, null, false), leaving the
    // caller to place getRoot() into a window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives layout params fitted to that
    // parent while still returning this layout's root. With attachToParent true, a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.activity_mine_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineInfoBinding bind(@NonNull View rootView) {
    // After a break, this holds the id whose lookup returned null, because each step assigns it
    // just before searching.
    int id;
    missingId: {
      id = R.id.bg_user_avatar;
      // Declared as plain View, so any view class under bg_user_avatar passes. Typed locals such
      // as the HFImageView and RecyclerView ones below throw ClassCastException on a class
      // mismatch instead of being reported missing.
      View bgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bgUserAvatar == null) {
        break missingId;
      }

      id = R.id.image_camera;
      ImageView imageCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageCamera == null) {
        break missingId;
      }

      id = R.id.image_pic;
      HFImageView imagePic = ViewBindings.findChildViewById(rootView, id);
      if (imagePic == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      HFImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.rv_bgwall;
      RecyclerView rvBgwall = ViewBindings.findChildViewById(rootView, id);
      if (rvBgwall == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_mine_address;
      TextView tvMineAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMineAddress == null) {
        break missingId;
      }

      id = R.id.tv_mine_birthday;
      TextView tvMineBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvMineBirthday == null) {
        break missingId;
      }

      id = R.id.tv_mine_gender;
      TextView tvMineGender = ViewBindings.findChildViewById(rootView, id);
      if (tvMineGender == null) {
        break missingId;
      }

      id = R.id.tv_mine_info_tip;
      TextView tvMineInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMineInfoTip == null) {
        break missingId;
      }

      id = R.id.tv_mine_nickname;
      TextView tvMineNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvMineNickname == null) {
        break missingId;
      }

      id = R.id.tv_mine_nickname_tip;
      TextView tvMineNicknameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMineNicknameTip == null) {
        break missingId;
      }

      id = R.id.tv_mine_sign;
      TextView tvMineSign = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSign == null) {
        break missingId;
      }

      // If a layout lacked both tv_update_cover and view_update_cover, bind would stop here after
      // fourteen successful lookups and report only tv_update_cover; view_update_cover would never
      // be searched.
      id = R.id.tv_update_cover;
      TextView tvUpdateCover = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCover == null) {
        break missingId;
      }

      id = R.id.view_mine_address;
      View viewMineAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewMineAddress == null) {
        break missingId;
      }

      id = R.id.view_mine_birthday;
      View viewMineBirthday = ViewBindings.findChildViewById(rootView, id);
      if (viewMineBirthday == null) {
        break missingId;
      }

      id = R.id.view_mine_gender;
      View viewMineGender = ViewBindings.findChildViewById(rootView, id);
      if (viewMineGender == null) {
        break missingId;
      }

      id = R.id.view_mine_nickname;
      View viewMineNickname = ViewBindings.findChildViewById(rootView, id);
      if (viewMineNickname == null) {
        break missingId;
      }

      id = R.id.view_mine_sign;
      View viewMineSign = ViewBindings.findChildViewById(rootView, id);
      if (viewMineSign == null) {
        break missingId;
      }

      id = R.id.view_update_cover;
      View viewUpdateCover = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdateCover == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The cast of rootView comes
      // last, so a root that is not a ConstraintLayout still throws ClassCastException here.
      return new ActivityMineInfoBinding((ConstraintLayout) rootView, bgUserAvatar, imageCamera,
          imagePic, ivBack, ivUserAvatar, rvBgwall, statusBar, tvMineAddress, tvMineBirthday,
          tvMineGender, tvMineInfoTip, tvMineNickname, tvMineNicknameTip, tvMineSign, tvUpdateCover,
          viewMineAddress, viewMineBirthday, viewMineGender, viewMineNickname, viewMineSign,
          viewUpdateCover);
    }
    // getResourceName turns the integer id into a "package:type/entry" string, such as
    // "<package>:id/tv_update_cover" in the case above, so the message names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
