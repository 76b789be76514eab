/*
 * Gives typed access to the eight required children of the dialog_invite_enter_room layout under a
 * FrameLayout root. inflate builds the tree and delegates to bind, which checks all eight ids in a
 * fixed order. bind stops at the first id it cannot find and throws with that id's resource name.
 * Only when every lookup succeeds does it call the constructor, and the resulting object is
 * immutable.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

/**
 * Fields are public and final, so callers read views straight from them and cannot reassign them
 * after bind.
 */
public final class DialogInviteEnterRoomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HFImageView ivIcon;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvQualityTag;

  /**
   * Parameter order matches the lookup order in bind. Swapping two same-typed arguments, such as
   * two TextViews, would still compile but bind the wrong views.
   */
  public DialogInviteEnterRoomBinding(@NonNull FrameLayout rootView, @NonNull HFImageView ivIcon,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llInfo, @NonNull TextView tvAccept,
      @NonNull TextView tvAlias, @NonNull TextView tvCity, @NonNull TextView tvDisagree,
      @NonNull TextView tvQualityTag) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llButtons = llButtons;
    this.llInfo = llInfo;
    this.tvAccept = tvAccept;
    this.tvAlias = tvAlias;
    this.tvCity = tvCity;
    this.tvDisagree = tvDisagree;
    this.tvQualityTag = tvQualityTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteEnterRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteEnterRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind expects.
    // With true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_invite_enter_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteEnterRoomBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Worst case: a tree holding seven of the eight ids but missing tv_quality_tag passes seven
    // lookups and breaks only at the last, leaving id set to R.id.tv_quality_tag.
    missingId: {
      id = R.id.iv_icon;
      HFImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_alias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_quality_tag;
      TextView tvQualityTag = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityTag == null) {
        break missingId;
      }

      // Reached only when all eight locals are non-null; the FrameLayout cast throws
      // ClassCastException if the root has another type.
      return new DialogInviteEnterRoomBinding((FrameLayout) rootView, ivIcon, llButtons, llInfo,
          tvAccept, tvAlias, tvCity, tvDisagree, tvQualityTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
