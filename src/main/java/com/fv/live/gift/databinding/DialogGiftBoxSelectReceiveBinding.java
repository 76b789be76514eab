/*
 * Holds typed references to the root of the dialog_gift_box_select_receive layout and six required
 * views inside it. inflate builds the tree from the layout and then calls bind, so both entry
 * points go through the same lookup. bind searches for each child id in a fixed order and builds
 * the holder only if all six exist. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing one.
 */
package com.fv.live.gift.databinding;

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

import com.fv.live.gift.R;

/**
 * <p>Generated from the {@code com.fv.live.gift:dialog_gift_box_select_receive.xml} layout file.
 * This class contains direct references to all views that have an ID. We also provide a
 * {@code getRoot()} method, which directly returns your {@code ConstraintLayout}.
 */
@SuppressWarnings({"unused", "UnusedVariable"})
public final class DialogGiftBoxSelectReceiveBinding implements ViewBinding {
  // Root of the layout, stored as the ConstraintLayout bind cast it to.
  @NonNull
  public final ConstraintLayout rootView;

  // A ConstraintLayout separate from the root, found by its own id rather than taken from the
  // root.
  @NonNull
  public final ConstraintLayout groupBottom;

  @NonNull
  public final ImageView ivAllCheck;

  @NonNull
  public final RecyclerView rvReceive;

  @NonNull
  public final TextView tvCheckStr;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  // Stores the seven views directly; none of them is looked up or validated here.
  public DialogGiftBoxSelectReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupBottom, @NonNull ImageView ivAllCheck,
      @NonNull RecyclerView rvReceive, @NonNull TextView tvCheckStr, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupBottom = groupBottom;
    this.ivAllCheck = ivAllCheck;
    this.rvReceive = rvReceive;
    this.tvCheckStr = tvCheckStr;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftBoxSelectReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftBoxSelectReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is the layout's own root. When attachToParent is
    // true, the code attaches it with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gift_box_select_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftBoxSelectReceiveBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the failure path can name it.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing, group_bottom is reported
      // before any later one.
      id = R.id.group_bottom;
      // findChildViewById searches the root's descendants. A null result sends control to the
      // exception below instead of storing a null field.
      ConstraintLayout groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.iv_all_check;
      ImageView ivAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAllCheck == null) {
        break missingId;
      }

      id = R.id.rv_receive;
      RecyclerView rvReceive = ViewBindings.findChildViewById(rootView, id);
      if (rvReceive == null) {
        break missingId;
      }

      id = R.id.tv_check_str;
      TextView tvCheckStr = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStr == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all six lookups have passed; a different
      // root type throws ClassCastException here.
      return new DialogGiftBoxSelectReceiveBinding((ConstraintLayout) rootView, groupBottom,
          ivAllCheck, rvReceive, tvCheckStr, tvOk, tvTitle);
    }
    // Converts the last assigned id into its resource name and throws with it, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
