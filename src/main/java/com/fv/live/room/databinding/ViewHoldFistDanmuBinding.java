/*
 * Gives typed access to the view_hold_fist_danmu layout through final fields for its
 * ConstraintLayout root and five required children. Both inflate overloads end in bind, which
 * looks each child up by id and builds the binding only when all five are found. If any child is
 * missing, bind throws a NullPointerException that names the first missing id.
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

public final class ViewHoldFistDanmuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final HFImageView ivAvatar;

  @NonNull
  public final HFImageView ivIconFist;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final DraweeTextView tvName;

  @NonNull
  public final View viewBg;

  public ViewHoldFistDanmuBinding(@NonNull ConstraintLayout root, @NonNull HFImageView ivAvatar,
      @NonNull HFImageView ivIconFist, @NonNull TextView tvContent,
      @NonNull DraweeTextView tvName, @NonNull View viewBg) {
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.ivIconFist = ivIconFist;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewHoldFistDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHoldFistDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent still supplies
    // layout params while attaching is left to addView. A true flag with a null parent reaches
    // parent.addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.view_hold_fist_danmu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHoldFistDanmuBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if iv_avatar and iv_icon_fist exist but tv_content does not, the block exits with
    // id equal to R.id.tv_content.
    missingId: {
      id = R.id.iv_avatar;
      HFImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_icon_fist;
      HFImageView ivIconFist = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFist == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      DraweeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewHoldFistDanmuBinding((ConstraintLayout) rootView, ivAvatar, ivIconFist,
          tvContent, tvName, viewBg);
    }
    // getResourceName turns the int id into its "package:id/name" form, so the message names the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
