/*
 * Binds the gift box rank layout, a ConstraintLayout holding two images, a progress bar and two
 * text views, to typed fields. inflate builds the layout and passes its root to bind. bind finds
 * each child by ID and constructs the binding only if all five exist; otherwise it throws, naming
 * the first one that is absent.
 */
package com.fv.live.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.gift.R;
import com.hf.imageload.HFImageView;

public final class ViewGiftBoxRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView ivRank;

  @NonNull
  public final HFImageView ivRankSteps;

  /**
   * Declared as ProgressBar, so a subclass under pb_rank also binds, but a view of an unrelated
   * type under that ID makes bind throw ClassCastException at its lookup.
   */
  @NonNull
  public final ProgressBar pbRank;

  @NonNull
  public final TextView tvRankBreak;

  @NonNull
  public final TextView tvRankTip;

  public ViewGiftBoxRankBinding(@NonNull ConstraintLayout rootView, @NonNull HFImageView ivRank,
      @NonNull HFImageView ivRankSteps, @NonNull ProgressBar pbRank,
      @NonNull TextView tvRankBreak, @NonNull TextView tvRankTip) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.ivRankSteps = ivRankSteps;
    this.pbRank = pbRank;
    this.tvRankBreak = tvRankBreak;
    this.tvRankTip = tvRankTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftBoxRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftBoxRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attach stays false, so the binding's root is the
    // inflated view in both cases, not the parent.
    View root = inflater.inflate(R.layout.view_gift_box_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftBoxRankBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order: iv_rank, iv_rank_steps, pb_rank, tv_rank_break, tv_rank_tip. If
    // iv_rank_steps is absent, the later three are never searched and id stays at iv_rank_steps
    // for the message below.
    missingId: {
      id = R.id.iv_rank;
      HFImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_rank_steps;
      HFImageView ivRankSteps = ViewBindings.findChildViewById(rootView, id);
      if (ivRankSteps == null) {
        break missingId;
      }

      id = R.id.pb_rank;
      ProgressBar pbRank = ViewBindings.findChildViewById(rootView, id);
      if (pbRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_break;
      TextView tvRankBreak = ViewBindings.findChildViewById(rootView, id);
      if (tvRankBreak == null) {
        break missingId;
      }

      id = R.id.tv_rank_tip;
      TextView tvRankTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTip == null) {
        break missingId;
      }

      return new ViewGiftBoxRankBinding((ConstraintLayout) rootView, ivRank, ivRankSteps, pbRank,
          tvRankBreak, tvRankTip);
    }
    // Resolved only on the failure path, so a successful bind never pays for the resource name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
