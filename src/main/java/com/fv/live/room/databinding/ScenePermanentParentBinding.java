/*
 * Binds the scene_permanent_parent layout, which has one required child, the iv_bg_img image,
 * under a FrameLayout root. inflate creates the tree and passes its root to bind, which finds that
 * child or throws a NullPointerException naming its id.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class ScenePermanentParentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HFImageView ivBgImg;

  public ScenePermanentParentBinding(@NonNull FrameLayout rootView, @NonNull HFImageView ivBgImg) {
    this.rootView = rootView;
    this.ivBgImg = ivBgImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScenePermanentParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScenePermanentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scene_permanent_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScenePermanentParentBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed, and the failure is reported right here.
    int id = R.id.iv_bg_img;
    HFImageView ivBgImg = ViewBindings.findChildViewById(rootView, id);
    if (ivBgImg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new ScenePermanentParentBinding((FrameLayout) rootView, ivBgImg);
  }
}
