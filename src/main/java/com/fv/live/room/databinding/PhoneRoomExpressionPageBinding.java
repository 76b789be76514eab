/*
 * Gives typed access to phone_room_expression_page, a RelativeLayout root that holds two recycler
 * views, a bottom bar with its divider, delete and line images, a group title text and a
 * FrameLayout. inflate always ends in bind, which may also be called on a root that is already
 * inflated. bind checks eight children by ID in a fixed order and throws a NullPointerException
 * with the resource name of the first one missing. rlExpressionPage is not looked up but is the
 * root itself.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class PhoneRoomExpressionPageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same object as rlExpressionPage.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final RecyclerView emoTabRecyclerView;

  /**
   * A separate view from emoTabRecyclerView; each has its own ID, emotionRecyclerView and
   * emoTabRecyclerView.
   */
  @NonNull
  public final RecyclerView emotionRecyclerView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Filled by casting the root, so it and rootView are the same view.
   */
  @NonNull
  public final RelativeLayout rlExpressionPage;

  @NonNull
  public final TextView tvEmotionGroupTitle;

  /**
   * Typed as a FrameLayout although the name starts with tv; bind looks it up with that type.
   */
  @NonNull
  public final FrameLayout tvNobleEmotionPrivilege;

  public PhoneRoomExpressionPageBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerBottom, @NonNull RecyclerView emoTabRecyclerView,
      @NonNull RecyclerView emotionRecyclerView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivLine, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlExpressionPage, @NonNull TextView tvEmotionGroupTitle,
      @NonNull FrameLayout tvNobleEmotionPrivilege) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.emoTabRecyclerView = emoTabRecyclerView;
    this.emotionRecyclerView = emotionRecyclerView;
    this.ivDelete = ivDelete;
    this.ivLine = ivLine;
    this.rlBottom = rlBottom;
    this.rlExpressionPage = rlExpressionPage;
    this.tvEmotionGroupTitle = tvEmotionGroupTitle;
    this.tvNobleEmotionPrivilege = tvNobleEmotionPrivilege;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneRoomExpressionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneRoomExpressionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here for the root's layout params only.
    View root = inflater.inflate(R.layout.phone_room_expression_page, parent, false);
    // With a true flag, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneRoomExpressionPageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this labeled block to the throw, leaving the failed ID in id.
    // For example, if iv_delete and rl_bottom are both absent, the message names iv_delete, since
    // it is checked first.
    missingId: {
      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.emoTabRecyclerView;
      RecyclerView emoTabRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emoTabRecyclerView == null) {
        break missingId;
      }

      id = R.id.emotionRecyclerView;
      RecyclerView emotionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emotionRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // No lookup, so id keeps rl_bottom until the next assignment; no break happens in between. A
      // root of another type throws ClassCastException here instead.
      RelativeLayout rlExpressionPage = (RelativeLayout) rootView;

      id = R.id.tv_emotion_group_title;
      TextView tvEmotionGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_noble_emotion_privilege;
      FrameLayout tvNobleEmotionPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvNobleEmotionPrivilege == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their views. The root is cast again for the root
      // field.
      return new PhoneRoomExpressionPageBinding((RelativeLayout) rootView, dividerBottom,
          emoTabRecyclerView, emotionRecyclerView, ivDelete, ivLine, rlBottom, rlExpressionPage,
          tvEmotionGroupTitle, tvNobleEmotionPrivilege);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
