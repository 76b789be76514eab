/*
 * Holds typed references to the nine views of the activity_video_wall layout and to its
 * ConstraintLayout root, so callers reach them without doing their own lookups. Callers either
 * call inflate, which builds the layout and hands the new tree to bind, or call bind on a tree
 * that is already inflated. bind looks up each child by ID and stops at the first one that is
 * absent. Every field is final and set once in the constructor, so a binding stays tied to one
 * view tree for its whole life.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class ActivityVideoWallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout card1;

  @NonNull
  public final FrameLayout card2;

  @NonNull
  public final FrameLayout card3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final HFImageView ivPoster1;

  @NonNull
  public final HFImageView ivPoster2;

  @NonNull
  public final HFImageView ivPoster3;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llChangeWall;

  public ActivityVideoWallBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout card1,
      @NonNull FrameLayout card2, @NonNull FrameLayout card3, @NonNull ImageView ivClose,
      @NonNull HFImageView ivPoster1, @NonNull HFImageView ivPoster2,
      @NonNull HFImageView ivPoster3, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout llChangeWall) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.ivClose = ivClose;
    this.ivPoster1 = ivPoster1;
    this.ivPoster2 = ivPoster2;
    this.ivPoster3 = ivPoster3;
    this.ivRefresh = ivRefresh;
    this.llChangeWall = llChangeWall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params come from the XML alone and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the call returns the
    // layout's own root rather than the parent, and bind is given the right view. A given parent
    // is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_video_wall, parent, false);
    // A true flag needs a non-null parent, because the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoWallBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the last ID tried, so the message names the absent view. For example, if card2 is missing,
    // id is R.id.card2 when the break happens, even though card1 was found.
    missingId: {
      id = R.id.card1;
      // findChildViewById searches below the root, not the root itself, so each of these IDs must
      // sit on a descendant.
      FrameLayout card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      FrameLayout card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      FrameLayout card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_poster1;
      HFImageView ivPoster1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster1 == null) {
        break missingId;
      }

      id = R.id.iv_poster2;
      HFImageView ivPoster2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster2 == null) {
        break missingId;
      }

      id = R.id.iv_poster3;
      HFImageView ivPoster3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster3 == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_change_wall;
      LinearLayout llChangeWall = ViewBindings.findChildViewById(rootView, id);
      if (llChangeWall == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityVideoWallBinding((ConstraintLayout) rootView, card1, card2, card3, ivClose,
          ivPoster1, ivPoster2, ivPoster3, ivRefresh, llChangeWall);
    }
    // getResourceName gives the full package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
