/*
 * Holds typed references to the views of the view_mine_page_head layout, so callers can reach them
 * without repeated id lookups. An instance comes either from inflate, which builds that layout and
 * then hands its root to bind, or from calling bind directly on a view already inflated from it.
 * bind resolves each required child by id in a fixed order and throws as soon as one is absent,
 * naming that id. A binding that is returned therefore has every field set. Fields are assigned
 * once in the constructor and never change.
 */
package com.fv.live.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.mine.R;
import com.hf.imageload.HFImageView;

public final class ViewMinePageHeadBinding implements ViewBinding {
  /**
   * The layout's top-level ConstraintLayout, also returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once, so each
   * of these three Groups shows or hides a whole set of header views together.
   */
  @NonNull
  public final Group groupMineInfo;

  @NonNull
  public final Group groupMineNoLogin;

  @NonNull
  public final Group groupMineOnekeyLogin;

  @NonNull
  public final ImageView ivMineGender;

  @NonNull
  public final HFImageView ivMineHeadAvatar;

  /**
   * This is the same object as root: bind assigns the root view to it rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout ivMineHeadLive;

  @NonNull
  public final HFImageView ivMineHeadUserRank;

  @NonNull
  public final TextView tvMineFastLogin;

  @NonNull
  public final TextView tvMineHeadUserRank;

  @NonNull
  public final TextView tvMineNoLogin;

  @NonNull
  public final TextView tvMineOnekeyLogin;

  @NonNull
  public final TextView tvMineOtherLogin;

  @NonNull
  public final TextView tvMineProfileHome;

  @NonNull
  public final TextView tvMineRoomNumber;

  @NonNull
  public final TextView tvMineSecurityNum;

  @NonNull
  public final TextView tvMineSecurityNumTip;

  @NonNull
  public final TextView tvMineUsername;

  public ViewMinePageHeadBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupMineInfo,
      @NonNull Group groupMineNoLogin, @NonNull Group groupMineOnekeyLogin,
      @NonNull ImageView ivMineGender, @NonNull HFImageView ivMineHeadAvatar,
      @NonNull ConstraintLayout ivMineHeadLive, @NonNull HFImageView ivMineHeadUserRank,
      @NonNull TextView tvMineFastLogin, @NonNull TextView tvMineHeadUserRank,
      @NonNull TextView tvMineNoLogin, @NonNull TextView tvMineOnekeyLogin,
      @NonNull TextView tvMineOtherLogin, @NonNull TextView tvMineProfileHome,
      @NonNull TextView tvMineRoomNumber, @NonNull TextView tvMineSecurityNum,
      @NonNull TextView tvMineSecurityNumTip, @NonNull TextView tvMineUsername) {
    this.root = rootView;
    this.groupMineInfo = groupMineInfo;
    this.groupMineNoLogin = groupMineNoLogin;
    this.groupMineOnekeyLogin = groupMineOnekeyLogin;
    this.ivMineGender = ivMineGender;
    this.ivMineHeadAvatar = ivMineHeadAvatar;
    this.ivMineHeadLive = ivMineHeadLive;
    this.ivMineHeadUserRank = ivMineHeadUserRank;
    this.tvMineFastLogin = tvMineFastLogin;
    this.tvMineHeadUserRank = tvMineHeadUserRank;
    this.tvMineNoLogin = tvMineNoLogin;
    this.tvMineOnekeyLogin = tvMineOnekeyLogin;
    this.tvMineOtherLogin = tvMineOtherLogin;
    this.tvMineProfileHome = tvMineProfileHome;
    this.tvMineRoomNumber = tvMineRoomNumber;
    this.tvMineSecurityNum = tvMineSecurityNum;
    this.tvMineSecurityNumTip = tvMineSecurityNumTip;
    this.tvMineUsername = tvMineUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewMinePageHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout_* attributes of the XML root have no parent to be
    // resolved against, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMinePageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards. LayoutInflater would return the parent
    // instead of the layout root if attach were true. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_mine_page_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout inflated from this layout; the casts below throw
   * ClassCastException for any other view type.
   */
  @NonNull
  public static ViewMinePageHeadBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return. Control then falls
    // through to the exception with id still holding the id that just failed.
    missingId: {
      id = R.id.group_mine_info;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, which is why the root's own view is not looked up this way.
      Group groupMineInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupMineInfo == null) {
        break missingId;
      }

      id = R.id.group_mine_no_login;
      Group groupMineNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupMineNoLogin == null) {
        break missingId;
      }

      id = R.id.group_mine_onekey_login;
      Group groupMineOnekeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupMineOnekeyLogin == null) {
        break missingId;
      }

      id = R.id.iv_mine_gender;
      ImageView ivMineGender = ViewBindings.findChildViewById(rootView, id);
      if (ivMineGender == null) {
        break missingId;
      }

      id = R.id.iv_mine_head_avatar;
      HFImageView ivMineHeadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHeadAvatar == null) {
        break missingId;
      }

      // No lookup and no update of id happen here, so a failure later on still reports the id of
      // the view that was actually missing.
      ConstraintLayout ivMineHeadLive = (ConstraintLayout) rootView;

      id = R.id.iv_mine_head_user_rank;
      HFImageView ivMineHeadUserRank = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHeadUserRank == null) {
        break missingId;
      }

      id = R.id.tv_mine_fast_login;
      TextView tvMineFastLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFastLogin == null) {
        break missingId;
      }

      id = R.id.tv_mine_head_user_rank;
      TextView tvMineHeadUserRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMineHeadUserRank == null) {
        break missingId;
      }

      id = R.id.tv_mine_no_login;
      TextView tvMineNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvMineNoLogin == null) {
        break missingId;
      }

      id = R.id.tv_mine_onekey_login;
      TextView tvMineOnekeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvMineOnekeyLogin == null) {
        break missingId;
      }

      id = R.id.tv_mine_other_login;
      TextView tvMineOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvMineOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_mine_profile_home;
      TextView tvMineProfileHome = ViewBindings.findChildViewById(rootView, id);
      if (tvMineProfileHome == null) {
        break missingId;
      }

      id = R.id.tv_mine_room_number;
      TextView tvMineRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMineRoomNumber == null) {
        break missingId;
      }

      id = R.id.tv_mine_security_num;
      TextView tvMineSecurityNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSecurityNum == null) {
        break missingId;
      }

      id = R.id.tv_mine_security_num_tip;
      TextView tvMineSecurityNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSecurityNumTip == null) {
        break missingId;
      }

      id = R.id.tv_mine_username;
      TextView tvMineUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvMineUsername == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new ViewMinePageHeadBinding((ConstraintLayout) rootView, groupMineInfo,
          groupMineNoLogin, groupMineOnekeyLogin, ivMineGender, ivMineHeadAvatar, ivMineHeadLive,
          ivMineHeadUserRank, tvMineFastLogin, tvMineHeadUserRank, tvMineNoLogin, tvMineOnekeyLogin,
          tvMineOtherLogin, tvMineProfileHome, tvMineRoomNumber, tvMineSecurityNum,
          tvMineSecurityNumTip, tvMineUsername);
    }
    // For example, if the tv_mine_username view is absent, id was last set to
    // R.id.tv_mine_username, so the message names that resource in its full package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(String.valueOf("Missing required view with ID: ").concat(missingId));
  }
}
