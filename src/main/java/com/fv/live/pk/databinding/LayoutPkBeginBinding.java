/*
 * Gives callers typed references to the views of the layout_pk_begin layout, with a FrameLayout at
 * its root. Either inflate overload creates the layout and passes the root to bind. bind finds six
 * required children, a ConstraintLayout, two HFImageViews and three ImageViews, and builds the
 * binding only if none is missing. A failed lookup ends in an exception instead of a null field.
 */
package com.fv.live.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.pk.R;
import com.hf.imageload.HFImageView;

public final class LayoutPkBeginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout flFriendPkBegin;

  @NonNull
  public final ImageView ivMultiPkBegin;

  @NonNull
  public final HFImageView ivUserLeftIcon;

  @NonNull
  public final ImageView ivUserLeftIconBg;

  @NonNull
  public final HFImageView ivUserRightIcon;

  @NonNull
  public final ImageView ivUserRightIconBg;

  /**
   * Left and right views come in same-typed pairs, so swapping the left and right arguments
   * compiles without complaint yet mirrors the layout for every caller.
   */
  public LayoutPkBeginBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout flFriendPkBegin, @NonNull ImageView ivMultiPkBegin,
      @NonNull HFImageView ivUserLeftIcon, @NonNull ImageView ivUserLeftIconBg,
      @NonNull HFImageView ivUserRightIcon, @NonNull ImageView ivUserRightIconBg) {
    this.rootView = rootView;
    this.flFriendPkBegin = flFriendPkBegin;
    this.ivMultiPkBegin = ivMultiPkBegin;
    this.ivUserLeftIcon = ivUserLeftIcon;
    this.ivUserLeftIconBg = ivUserLeftIconBg;
    this.ivUserRightIcon = ivUserRightIcon;
    this.ivUserRightIconBg = ivUserRightIconBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkBeginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkBeginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pk_begin, parent, false);
    // addView without an index places root after any existing children of parent, so in a
    // FrameLayout it is drawn on top of them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkBeginBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // Example trace: with fl_friend_pk_begin and iv_multi_pk_begin present but iv_user_left_icon
    // absent, the third lookup returns null, the break skips the remaining three, and id still
    // holds R.id.iv_user_left_icon for the message.
    missingId: {
      id = R.id.fl_friend_pk_begin;
      ConstraintLayout flFriendPkBegin = ViewBindings.findChildViewById(rootView, id);
      if (flFriendPkBegin == null) {
        break missingId;
      }

      id = R.id.iv_multi_pk_begin;
      ImageView ivMultiPkBegin = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiPkBegin == null) {
        break missingId;
      }

      id = R.id.iv_user_left_icon;
      HFImageView ivUserLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_left_icon_bg;
      ImageView ivUserLeftIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLeftIconBg == null) {
        break missingId;
      }

      id = R.id.iv_user_right_icon;
      HFImageView ivUserRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_right_icon_bg;
      ImageView ivUserRightIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserRightIconBg == null) {
        break missingId;
      }

      // The root cast to FrameLayout is checked only after every child lookup has succeeded, so a
      // wrong root type surfaces as ClassCastException, not as a missing-view error.
      return new LayoutPkBeginBinding((FrameLayout) rootView, flFriendPkBegin, ivMultiPkBegin,
          ivUserLeftIcon, ivUserLeftIconBg, ivUserRightIcon, ivUserRightIconBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that expects to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
