/*
 * Gives typed access to one inflated header layout: a ConstraintLayout root and five required
 * children, including a MyCusBanner and a HorizontalRecyclerview, held in final fields. Both
 * inflate overloads finish in bind. bind finds each child by id in a fixed order and builds the
 * binding only when every one is present. A missing child stops bind with a NullPointerException
 * that names its id. The binding keeps references to the views only and creates no adapters or
 * listeners.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.baselib.widget.HorizontalRecyclerview;
import com.hf.baselib.widget.MyCusBanner;

public final class ItemRoomFollowHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind sets it from the view it was handed, after a cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyCusBanner bannerRoomFollow;

  @NonNull
  public final HorizontalRecyclerview hrvMyFollow;

  @NonNull
  public final ImageView ivQuickCheckRoom;

  @NonNull
  public final TextView tvFollowRecommendTitle;

  @NonNull
  public final TextView tvMyFollow;

  /**
   * Stores whatever it is given. Only bind checks that the five children exist and come from the
   * same root.
   */
  public ItemRoomFollowHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyCusBanner bannerRoomFollow, @NonNull HorizontalRecyclerview hrvMyFollow,
      @NonNull ImageView ivQuickCheckRoom, @NonNull TextView tvFollowRecommendTitle,
      @NonNull TextView tvMyFollow) {
    this.rootView = rootView;
    this.bannerRoomFollow = bannerRoomFollow;
    this.hrvMyFollow = hrvMyFollow;
    this.ivQuickCheckRoom = ivQuickCheckRoom;
    this.tvFollowRecommendTitle = tvFollowRecommendTitle;
    this.tvMyFollow = tvMyFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomFollowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomFollowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent contributes only layout params. The view is attached,
    // if at all, in the next step.
    View root = inflater.inflate(R.layout.item_room_follow_header, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomFollowHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out to the throw, with id holding the failing id. banner_room_follow
    // is checked first, so it is the one reported whenever it is absent, even if others are
    // missing too.
    missingId: {
      id = R.id.banner_room_follow;
      // The search covers the root's descendants only, so the root view itself is never returned
      // for this id.
      MyCusBanner bannerRoomFollow = ViewBindings.findChildViewById(rootView, id);
      if (bannerRoomFollow == null) {
        break missingId;
      }

      id = R.id.hrv_my_follow;
      HorizontalRecyclerview hrvMyFollow = ViewBindings.findChildViewById(rootView, id);
      if (hrvMyFollow == null) {
        break missingId;
      }

      id = R.id.iv_quick_check_room;
      ImageView ivQuickCheckRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickCheckRoom == null) {
        break missingId;
      }

      id = R.id.tv_follow_recommend_title;
      TextView tvFollowRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_follow;
      TextView tvMyFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFollow == null) {
        break missingId;
      }

      // Casting only after all lookups means a root that is not a ConstraintLayout but has every
      // child present fails here with ClassCastException.
      return new ItemRoomFollowHeaderBinding((ConstraintLayout) rootView, bannerRoomFollow,
          hrvMyFollow, ivQuickCheckRoom, tvFollowRecommendTitle, tvMyFollow);
    }
    // The id is turned into its package:id/entry resource name, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
