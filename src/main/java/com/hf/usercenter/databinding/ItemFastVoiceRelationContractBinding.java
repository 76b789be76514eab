/*
 * Binds the item_fast_voice_relation_contract layout: three HFImageViews, two ImageViews and four
 * TextViews under a ConstraintLayout root. inflate builds the tree and passes its root to bind.
 * bind finds all nine children by id in a fixed order and either returns a binding holding every
 * one or throws naming the first id it could not find. The constructor stores references without
 * checks, so the fields are only guaranteed non-null when the binding comes from bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.imageload.HFImageView;
import com.hf.usercenter.R;

public final class ItemFastVoiceRelationContractBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the incoming view to
   * ConstraintLayout to fill it.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView ivAvatar;

  @NonNull
  public final HFImageView ivAvatarFrame;

  @NonNull
  public final HFImageView ivCardBackground;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivStateBackground;

  @NonNull
  public final TextView tvAvatarLevel;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRelationType;

  /**
   * Plain assignment of the ten references; nothing here validates them, which bind does
   * beforehand.
   */
  public ItemFastVoiceRelationContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView ivAvatar, @NonNull HFImageView ivAvatarFrame,
      @NonNull HFImageView ivCardBackground, @NonNull ImageView ivLock,
      @NonNull ImageView ivStateBackground, @NonNull TextView tvAvatarLevel,
      @NonNull TextView tvDayNum, @NonNull TextView tvNickname, @NonNull TextView tvRelationType) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCardBackground = ivCardBackground;
    this.ivLock = ivLock;
    this.ivStateBackground = ivStateBackground;
    this.tvAvatarLevel = tvAvatarLevel;
    this.tvDayNum = tvDayNum;
    this.tvNickname = tvNickname;
    this.tvRelationType = tvRelationType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent and no attach, so the root keeps no container LayoutParams
   * until it is added somewhere.
   */
  @NonNull
  public static ItemFastVoiceRelationContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastVoiceRelationContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build matching LayoutParams yet
    // leaves the adding to the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fast_voice_relation_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A tree lacking, say, iv_lock and tv_nickname stops at iv_lock, the fourth lookup, because the
   * first three succeed and later ids are never examined.
   */
  @NonNull
  public static ItemFastVoiceRelationContractBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.ViewIds.iv_avatar;
      HFImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.iv_avatar_frame;
      HFImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.ViewIds.iv_card_background;
      HFImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBackground == null) {
        break missingId;
      }

      id = R.ViewIds.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.ViewIds.iv_state_background;
      ImageView ivStateBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivStateBackground == null) {
        break missingId;
      }

      id = R.ViewIds.tv_avatar_level;
      TextView tvAvatarLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarLevel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_day_num;
      TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.ViewIds.tv_relation_type;
      TextView tvRelationType = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationType == null) {
        break missingId;
      }

      // Reached only when all nine children were found; a root of any type other than
      // ConstraintLayout raises ClassCastException at this cast.
      return new ItemFastVoiceRelationContractBinding((ConstraintLayout) rootView, ivAvatar,
          ivAvatarFrame, ivCardBackground, ivLock, ivStateBackground, tvAvatarLevel, tvDayNum,
          tvNickname, tvRelationType);
    }
    // Converts the failing id to its resource name so the NullPointerException message names the
    // view, not its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
