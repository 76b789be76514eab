/*
 * Keeps typed references to the views of the item_sms_login_user layout: its root, a line view, a
 * select image, a user image and a name text. inflate builds the layout and hands its root to
 * bind. bind checks each required child in a fixed order and either builds the binding or throws
 * with the resource name of the first child it did not find.
 */
package com.hf.usercenter.databinding;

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

import com.hf.imageload.HFImageView;
import com.hf.usercenter.R;

public final class ItemSmsLoginUserBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clroot;

  @NonNull
  public final View imgLine;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final HFImageView ivUser;

  @NonNull
  public final TextView tvUserName;

  public ItemSmsLoginUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clroot, @NonNull View imgLine, @NonNull ImageView ivSelect,
      @NonNull HFImageView ivUser, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clroot = clroot;
    this.imgLine = imgLine;
    this.ivSelect = ivSelect;
    this.ivUser = ivUser;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmsLoginUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmsLoginUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent while returning
    // the item root itself. attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_sms_login_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmsLoginUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is used as clroot, so it needs no lookup and can never be the reported
      // missing ID. The cast fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clroot = (ConstraintLayout) rootView;

      // Lookups run in this order. If both imgLine and iv_user are absent, the exception names
      // imgLine, because the block exits at the first null.
      id = R.ViewIds.imgLine;
      View imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.ViewIds.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.ViewIds.iv_user;
      HFImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.ViewIds.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemSmsLoginUserBinding((ConstraintLayout) rootView, clroot, imgLine, ivSelect,
          ivUser, tvUserName);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
