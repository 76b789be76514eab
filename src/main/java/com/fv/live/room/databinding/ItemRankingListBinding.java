/*
 * Gives typed access to one inflated list row layout: a ConstraintLayout root and five required
 * children kept in final fields. Inflating through either overload ends in bind. bind finds each
 * child by id in a fixed order and constructs the binding only when none is missing. Otherwise it
 * throws a NullPointerException naming the first absent id. Each instance wraps only its own view
 * tree.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.baselib.widget.DraweeTextView;
import com.hf.imageload.HFImageView;

public final class ItemRankingListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind sets it by casting the view it receives, so it is the caller's own
   * root, not a copy.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView ivIcon;

  @NonNull
  public final HFImageView ivWealthRank;

  @NonNull
  public final TextView tvContributeValue;

  @NonNull
  public final DraweeTextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Performs no checks. Only bind ensures that the views come from one tree and that none is null.
   */
  public ItemRankingListBinding(@NonNull ConstraintLayout rootView, @NonNull HFImageView ivIcon,
      @NonNull HFImageView ivWealthRank, @NonNull TextView tvContributeValue,
      @NonNull DraweeTextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivWealthRank = ivWealthRank;
    this.tvContributeValue = tvContributeValue;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because attachToRoot is false.
    // Attaching happens in the step below.
    View root = inflater.inflate(R.layout.item_ranking_list, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out to the throw below, leaving id set to the failing id. For
    // example, a layout with no iv_wealth_rank stops at the second lookup and reports that id,
    // even if tv_name is also missing.
    missingId: {
      id = R.id.iv_icon;
      // Only views below rootView are searched; the root itself is not compared with these ids.
      HFImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_wealth_rank;
      HFImageView ivWealthRank = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthRank == null) {
        break missingId;
      }

      id = R.id.tv_contribute_value;
      TextView tvContributeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContributeValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      DraweeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast happens after all five lookups. A root of another type with every child present
      // ends in ClassCastException, not in the exception below.
      return new ItemRankingListBinding((ConstraintLayout) rootView, ivIcon, ivWealthRank,
          tvContributeValue, tvName, tvNumber);
    }
    // The resource name, in package:id/entry form, makes the message readable, where the raw int
    // would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
