/*
 * Gives typed access to the scene_permanent_element layout: four HFImageView children and two
 * TextView children under a ConstraintLayout root. inflate creates the tree and forwards its root
 * to bind. bind resolves every child by id in a fixed order and builds the binding only when all
 * six are present. Otherwise it throws a NullPointerException carrying the resource name of the
 * first child it could not find.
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

public final class ScenePermanentElementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView avatar1;

  @NonNull
  public final HFImageView avatar2;

  @NonNull
  public final HFImageView ivBgImg;

  @NonNull
  public final HFImageView ivGift;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  public ScenePermanentElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView avatar1, @NonNull HFImageView avatar2, @NonNull HFImageView ivBgImg,
      @NonNull HFImageView ivGift, @NonNull TextView tvContent1, @NonNull TextView tvContent2) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.ivBgImg = ivBgImg;
    this.ivGift = ivGift;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScenePermanentElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScenePermanentElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root itself, so bind receives the layout root; a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.scene_permanent_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScenePermanentElementBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the lookup that failed.
    int id;
    // Lookups run in field order: avatar1, avatar2, iv_bg_img, iv_gift, tv_content1, tv_content2.
    // For example, if only tv_content1 and tv_content2 are absent, the break happens at
    // tv_content1 and tv_content2 is never searched, so the error names tv_content1.
    missingId: {
      id = R.id.avatar1;
      HFImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      HFImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.iv_bg_img;
      HFImageView ivBgImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImg == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      HFImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException after
      // all six lookups have succeeded.
      return new ScenePermanentElementBinding((ConstraintLayout) rootView, avatar1, avatar2,
          ivBgImg, ivGift, tvContent1, tvContent2);
    }
    // Reached only by a break. id holds the failed lookup, and its resource name completes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
