/*
 * Binds the fragment_radio_pk_accept layout to typed fields for the anchor avatar, the name and
 * rid texts, and the agree, refuse and background texts. Either inflate overload builds the layout
 * and passes its root to bind. bind finds all six children in a fixed order, stops at the first
 * one that is missing, and otherwise returns an instance holding the root and every child.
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
import com.hf.imageload.HFImageView;

public final class FragmentRadioPkAcceptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView ivHeadAnchor;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvNameAnchor;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvRidAnchor;

  public FragmentRadioPkAcceptBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView ivHeadAnchor, @NonNull TextView tvAgree, @NonNull TextView tvBg,
      @NonNull TextView tvNameAnchor, @NonNull TextView tvRefuse, @NonNull TextView tvRidAnchor) {
    this.rootView = rootView;
    this.ivHeadAnchor = ivHeadAnchor;
    this.tvAgree = tvAgree;
    this.tvBg = tvBg;
    this.tvNameAnchor = tvNameAnchor;
    this.tvRefuse = tvRefuse;
    this.tvRidAnchor = tvRidAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioPkAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioPkAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned root as the
    // layout's own root rather than the parent. Passing parent still lets its layout params apply.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_radio_pk_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioPkAcceptBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. For example, if iv_head_anchor is found but tv_agree is not, id is left as
    // R.id.tv_agree and the last four views are never looked up.
    missingId: {
      id = R.id.iv_head_anchor;
      HFImageView ivHeadAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadAnchor == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_name_anchor;
      TextView tvNameAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAnchor == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_rid_anchor;
      TextView tvRidAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvRidAnchor == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with ClassCastException.
      return new FragmentRadioPkAcceptBinding((ConstraintLayout) rootView, ivHeadAnchor, tvAgree,
          tvBg, tvNameAnchor, tvRefuse, tvRidAnchor);
    }
    // getResourceName turns the numeric id into a readable "package:id/name" string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
