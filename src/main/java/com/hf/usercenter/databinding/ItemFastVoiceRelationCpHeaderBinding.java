/*
 * Gives typed access to the views of the item_fast_voice_relation_cp_header layout: a FrameLayout
 * root plus fifteen required child views. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up every child by id and then either builds the binding through the
 * constructor or throws, naming the first id it could not find. Every field is final and set once,
 * so a binding stays tied to the single tree it was built from, and each inflate call yields a
 * new, separate binding.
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

public final class ItemFastVoiceRelationCpHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind fills it by casting the view it is given
   * to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * cpRelationCard and cpRelationEmptyCard are both required by bind, so the layout must keep both
   * in the tree. This class sets no visibility on either of them.
   */
  @NonNull
  public final FrameLayout cpRelationCard;

  @NonNull
  public final FrameLayout cpRelationEmptyCard;

  @NonNull
  public final ImageView ivCpBoundGradient;

  @NonNull
  public final HFImageView ivCpBoundOwnerAvatar;

  @NonNull
  public final HFImageView ivCpCardBackground;

  @NonNull
  public final ImageView ivCpDecoration;

  @NonNull
  public final ImageView ivCpEmptyGradient;

  @NonNull
  public final HFImageView ivCpOtherAvatar;

  @NonNull
  public final ImageView ivCpOtherEmpty;

  @NonNull
  public final HFImageView ivCpOwnerAvatar;

  @NonNull
  public final ImageView ivCpWallTopDecoration;

  @NonNull
  public final TextView tvCpBoundOwnerName;

  @NonNull
  public final TextView tvCpDays;

  @NonNull
  public final TextView tvCpOtherName;

  @NonNull
  public final TextView tvCpOwnerName;

  /**
   * Stores references only and does no lookups or checks. A caller that builds a binding directly
   * must supply views from one tree; bind is the path that ensures this.
   */
  public ItemFastVoiceRelationCpHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cpRelationCard, @NonNull FrameLayout cpRelationEmptyCard,
      @NonNull ImageView ivCpBoundGradient, @NonNull HFImageView ivCpBoundOwnerAvatar,
      @NonNull HFImageView ivCpCardBackground, @NonNull ImageView ivCpDecoration,
      @NonNull ImageView ivCpEmptyGradient, @NonNull HFImageView ivCpOtherAvatar,
      @NonNull ImageView ivCpOtherEmpty, @NonNull HFImageView ivCpOwnerAvatar,
      @NonNull ImageView ivCpWallTopDecoration, @NonNull TextView tvCpBoundOwnerName,
      @NonNull TextView tvCpDays, @NonNull TextView tvCpOtherName, @NonNull TextView tvCpOwnerName) {
    this.rootView = rootView;
    this.cpRelationCard = cpRelationCard;
    this.cpRelationEmptyCard = cpRelationEmptyCard;
    this.ivCpBoundGradient = ivCpBoundGradient;
    this.ivCpBoundOwnerAvatar = ivCpBoundOwnerAvatar;
    this.ivCpCardBackground = ivCpCardBackground;
    this.ivCpDecoration = ivCpDecoration;
    this.ivCpEmptyGradient = ivCpEmptyGradient;
    this.ivCpOtherAvatar = ivCpOtherAvatar;
    this.ivCpOtherEmpty = ivCpOtherEmpty;
    this.ivCpOwnerAvatar = ivCpOwnerAvatar;
    this.ivCpWallTopDecoration = ivCpWallTopDecoration;
    this.tvCpBoundOwnerName = tvCpBoundOwnerName;
    this.tvCpDays = tvCpDays;
    this.tvCpOtherName = tvCpOtherName;
    this.tvCpOwnerName = tvCpOwnerName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ItemFastVoiceRelationCpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastVoiceRelationCpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the inflated root instead of parent. Attaching is then done by hand
    // below, and only when asked.
    View root = inflater.inflate(R.layout.item_fast_voice_relation_cp_header, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastVoiceRelationCpHeaderBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. The return is reached
    // only when all fifteen lookups succeed.
    missingId: {
      id = R.ViewIds.cp_relation_card;
      // findChildViewById searches below rootView for a view with this id and returns null when
      // none matches. The result is assigned to the declared view type without a type check here.
      FrameLayout cpRelationCard = ViewBindings.findChildViewById(rootView, id);
      if (cpRelationCard == null) {
        break missingId;
      }

      id = R.ViewIds.cp_relation_empty_card;
      FrameLayout cpRelationEmptyCard = ViewBindings.findChildViewById(rootView, id);
      if (cpRelationEmptyCard == null) {
        break missingId;
      }

      id = R.ViewIds.iv_cp_bound_gradient;
      ImageView ivCpBoundGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivCpBoundGradient == null) {
        break missingId;
      }

      id = R.ViewIds.iv_cp_bound_owner_avatar;
      HFImageView ivCpBoundOwnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCpBoundOwnerAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.iv_cp_card_background;
      HFImageView ivCpCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCpCardBackground == null) {
        break missingId;
      }

      id = R.ViewIds.iv_cp_decoration;
      ImageView ivCpDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivCpDecoration == null) {
        break missingId;
      }

      id = R.ViewIds.iv_cp_empty_gradient;
      ImageView ivCpEmptyGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivCpEmptyGradient == null) {
        break missingId;
      }

      id = R.ViewIds.iv_cp_other_avatar;
      HFImageView ivCpOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCpOtherAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.iv_cp_other_empty;
      ImageView ivCpOtherEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivCpOtherEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.iv_cp_owner_avatar;
      HFImageView ivCpOwnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCpOwnerAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.iv_cp_wall_top_decoration;
      ImageView ivCpWallTopDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivCpWallTopDecoration == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cp_bound_owner_name;
      TextView tvCpBoundOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCpBoundOwnerName == null) {
        break missingId;
      }

      // For example, if the layout lacks tv_cp_days, the twelve lookups before it succeed and the
      // break leaves id equal to R.ViewIds.tv_cp_days. The views already found are then dropped.
      id = R.ViewIds.tv_cp_days;
      TextView tvCpDays = ViewBindings.findChildViewById(rootView, id);
      if (tvCpDays == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cp_other_name;
      TextView tvCpOtherName = ViewBindings.findChildViewById(rootView, id);
      if (tvCpOtherName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cp_owner_name;
      TextView tvCpOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCpOwnerName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top view is not a FrameLayout
      // fails here with ClassCastException.
      return new ItemFastVoiceRelationCpHeaderBinding((FrameLayout) rootView, cpRelationCard,
          cpRelationEmptyCard, ivCpBoundGradient, ivCpBoundOwnerAvatar, ivCpCardBackground,
          ivCpDecoration, ivCpEmptyGradient, ivCpOtherAvatar, ivCpOtherEmpty, ivCpOwnerAvatar,
          ivCpWallTopDecoration, tvCpBoundOwnerName, tvCpDays, tvCpOtherName, tvCpOwnerName);
    }
    // getResourceName turns the int id back into its resource name for the message. It can itself
    // throw Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
