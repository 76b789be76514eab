/*
 * Binds the dialog_fast_voice_relation_detail layout, whose FrameLayout root holds eleven required
 * views: three ImageViews, two HFImageViews, a nested FrameLayout, a
 * FastVoiceRelationLevelProgressView and four TextViews. The three-argument inflate inflates the
 * layout without attaching, adds it to the parent if asked, and passes the root to bind. bind
 * looks the children up in a fixed order and throws at the first one that is absent. Otherwise it
 * hands all of them to the constructor, so every field of a returned instance is set and stays
 * fixed.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.imageload.HFImageView;
import com.hf.usercenter.R;
import com.hf.usercenter.widget.FastVoiceRelationLevelProgressView;

public final class DialogFastVoiceRelationDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLevelBadgeBackground;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final HFImageView ivOtherAvatar;

  @NonNull
  public final HFImageView ivOwnerAvatar;

  @NonNull
  public final FrameLayout layoutLevelBadge;

  @NonNull
  public final FastVoiceRelationLevelProgressView levelProgress;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvLevelBadge;

  @NonNull
  public final TextView tvRelationDays;

  @NonNull
  public final TextView tvRelationNames;

  /**
   * Takes the root and eleven children by position, in the same order bind finds them. Swapping
   * two arguments of the same type, such as the two HFImageViews, would still compile but bind the
   * wrong views, so keep this order in step with bind.
   */
  public DialogFastVoiceRelationDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivLevelBadgeBackground,
      @NonNull ImageView ivLevelIcon, @NonNull HFImageView ivOtherAvatar,
      @NonNull HFImageView ivOwnerAvatar, @NonNull FrameLayout layoutLevelBadge,
      @NonNull FastVoiceRelationLevelProgressView levelProgress, @NonNull TextView tvExp,
      @NonNull TextView tvLevelBadge, @NonNull TextView tvRelationDays,
      @NonNull TextView tvRelationNames) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivLevelBadgeBackground = ivLevelBadgeBackground;
    this.ivLevelIcon = ivLevelIcon;
    this.ivOtherAvatar = ivOtherAvatar;
    this.ivOwnerAvatar = ivOwnerAvatar;
    this.layoutLevelBadge = layoutLevelBadge;
    this.levelProgress = levelProgress;
    this.tvExp = tvExp;
    this.tvLevelBadge = tvLevelBadge;
    this.tvRelationDays = tvRelationDays;
    this.tvRelationNames = tvRelationNames;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFastVoiceRelationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFastVoiceRelationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets a non-null parent shape the root's
    // LayoutParams, yet returns the inflated root itself, which bind requires.
    View root = inflater.inflate(R.layout.dialog_fast_voice_relation_detail, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFastVoiceRelationDetailBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Eleven checks run in the order the fields are declared; the first failure breaks out with id
    // still set to that view's identifier.
    missingId: {
      id = R.ViewIds.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.ViewIds.iv_level_badge_background;
      ImageView ivLevelBadgeBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelBadgeBackground == null) {
        break missingId;
      }

      id = R.ViewIds.iv_level_icon;
      ImageView ivLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_other_avatar;
      HFImageView ivOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.iv_owner_avatar;
      HFImageView ivOwnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnerAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.layout_level_badge;
      FrameLayout layoutLevelBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevelBadge == null) {
        break missingId;
      }

      id = R.ViewIds.level_progress;
      // findChildViewById is generic, so if a view of another type sits under this id, the
      // implicit cast at this assignment throws ClassCastException rather than the missing-view
      // error.
      FastVoiceRelationLevelProgressView levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.ViewIds.tv_exp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.ViewIds.tv_level_badge;
      TextView tvLevelBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelBadge == null) {
        break missingId;
      }

      id = R.ViewIds.tv_relation_days;
      TextView tvRelationDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationDays == null) {
        break missingId;
      }

      id = R.ViewIds.tv_relation_names;
      TextView tvRelationNames = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationNames == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException unless
      // the root is a FrameLayout.
      return new DialogFastVoiceRelationDetailBinding((FrameLayout) rootView, ivBackground,
          ivLevelBadgeBackground, ivLevelIcon, ivOtherAvatar, ivOwnerAvatar, layoutLevelBadge,
          levelProgress, tvExp, tvLevelBadge, tvRelationDays, tvRelationNames);
    }
    // For example, if both tv_exp and tv_relation_days were absent, id would still hold tv_exp's
    // identifier, which is checked earlier. The message would then end with its full resource
    // name, of the form package:id/tv_exp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
