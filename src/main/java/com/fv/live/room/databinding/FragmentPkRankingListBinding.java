/*
 * Holds typed references to the views of the fragment_pk_ranking_list layout, a ConstraintLayout
 * root with six required children. inflate builds the tree and hands its root to bind; bind can
 * also be called on a tree inflated elsewhere. bind looks up each child in a fixed order and
 * either passes them all to the constructor or throws for the first one that is missing.
 */
package com.fv.live.room.databinding;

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

import com.fv.live.room.R;

public final class FragmentPkRankingListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting, so the bound view must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDayRank;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvWeekRank;

  public FragmentPkRankingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csEmpty, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDayRank,
      @NonNull TextView tvEmptyText, @NonNull TextView tvWeekRank) {
    this.rootView = rootView;
    this.csEmpty = csEmpty;
    this.ivEmpty = ivEmpty;
    this.recyclerView = recyclerView;
    this.tvDayRank = tvDayRank;
    this.tvEmptyText = tvEmptyText;
    this.tvWeekRank = tvWeekRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's own root is returned; the parent is passed only
    // so its layout attributes resolve against it.
    View root = inflater.inflate(R.layout.fragment_pk_ranking_list, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkRankingListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // A failed lookup breaks to the throw with id left at the failing id. For example, if
    // tv_day_rank is absent, cs_empty, iv_empty and recyclerView are found, the message names
    // tv_day_rank, and tv_empty_text and tv_week_rank are never looked up.
    missingId: {
      id = R.id.cs_empty;
      ConstraintLayout csEmpty = ViewBindings.findChildViewById(rootView, id);
      if (csEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_day_rank;
      TextView tvDayRank = ViewBindings.findChildViewById(rootView, id);
      if (tvDayRank == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_week_rank;
      TextView tvWeekRank = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekRank == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentPkRankingListBinding((ConstraintLayout) rootView, csEmpty, ivEmpty,
          recyclerView, tvDayRank, tvEmptyText, tvWeekRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
