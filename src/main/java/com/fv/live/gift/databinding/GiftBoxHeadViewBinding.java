/*
 * Binds the gift_box_head_view layout to an object with typed references to its root and five
 * required child views. One further field, rlGiftboxHeader, is the root itself rather than a
 * separate child. Views come from inflate, which builds the tree and passes it on, or from a
 * direct call to bind. bind finds each child by id and either returns a fully populated instance
 * or throws naming the first missing id, so every field of a returned instance is non-null.
 */
package com.fv.live.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.gift.R;
import com.hf.imageload.HFImageView;

/**
 * <p>Generated from the {@code com.fv.live.gift:gift_box_head_view.xml} layout file. This class
 * contains direct references to all views that have an ID. We also provide a {@code getRoot()}
 * method, which directly returns your {@code ConstraintLayout}.
 */
@SuppressWarnings({"unused", "UnusedVariable"})
public final class GiftBoxHeadViewBinding implements ViewBinding {
  // Always the same object as rlGiftboxHeader when the instance comes from bind.
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView ivLevel;

  @NonNull
  public final ProgressBar pbLevel;

  @NonNull
  public final RelativeLayout rightTopRl;

  /**
   * Same view as the root.
   */
  @NonNull
  public final ConstraintLayout rlGiftboxHeader;

  @NonNull
  public final TextView tvDistanceNextUpgrade;

  @NonNull
  public final TextView tvLevelPrivilege;

  // Assigns all seven arguments without checks; bind passes the root for both rootView and
  // rlGiftboxHeader.
  public GiftBoxHeadViewBinding(@NonNull ConstraintLayout rootView, @NonNull HFImageView ivLevel,
      @NonNull ProgressBar pbLevel, @NonNull RelativeLayout rightTopRl,
      @NonNull ConstraintLayout rlGiftboxHeader, @NonNull TextView tvDistanceNextUpgrade,
      @NonNull TextView tvLevelPrivilege) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.pbLevel = pbLevel;
    this.rightTopRl = rightTopRl;
    this.rlGiftboxHeader = rlGiftboxHeader;
    this.tvDistanceNextUpgrade = tvDistanceNextUpgrade;
    this.tvLevelPrivilege = tvLevelPrivilege;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftBoxHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftBoxHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives this layout's root. When attachToParent is
    // true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.gift_box_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftBoxHeadViewBinding bind(@NonNull View rootView) {
    int id;
    // id records each lookup before it runs, and a null result breaks out of this block to the
    // throw below. Only success on all five lookups reaches the return.
    missingId: {
      id = R.id.iv_level;
      HFImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.pb_level;
      ProgressBar pbLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbLevel == null) {
        break missingId;
      }

      id = R.id.right_top_rl;
      RelativeLayout rightTopRl = ViewBindings.findChildViewById(rootView, id);
      if (rightTopRl == null) {
        break missingId;
      }

      // Taken from the root instead of being looked up. Because this cast sits between the
      // lookups, a root of another type throws ClassCastException only after iv_level, pb_level
      // and right_top_rl have been found, and before the two TextViews are checked.
      ConstraintLayout rlGiftboxHeader = (ConstraintLayout) rootView;
      id = R.id.tv_distance_next_upgrade;
      TextView tvDistanceNextUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceNextUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_level_privilege;
      TextView tvLevelPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelPrivilege == null) {
        break missingId;
      }

      // Passes the cast root twice, filling both rootView and rlGiftboxHeader.
      return new GiftBoxHeadViewBinding(rlGiftboxHeader, ivLevel, pbLevel, rightTopRl,
          rlGiftboxHeader, tvDistanceNextUpgrade, tvLevelPrivilege);
    }
    // Resolves the id that failed into its resource name, such as one ending in
    // id/tv_level_privilege when only the last lookup fails, and throws with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
