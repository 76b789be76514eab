/*
 * Wraps the scene_whole_msg layout, exposing two image loaders, an arrow ImageView and two
 * TextViews under a ConstraintLayout root. inflate creates the tree and hands its root to bind.
 * bind looks up the five children by id in declaration order and constructs the binding only if
 * all are found. When one is missing, it throws a NullPointerException whose message carries the
 * resource name of that first missing id.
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
import com.hf.imageload.HFImageView;

public final class SceneWholeMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView ivBgImg;

  @NonNull
  public final HFImageView ivGift;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGiftContent;

  public SceneWholeMsgBinding(@NonNull ConstraintLayout rootView, @NonNull HFImageView ivBgImg,
      @NonNull HFImageView ivGift, @NonNull ImageView ivRightArrow, @NonNull TextView tvContent,
      @NonNull TextView tvGiftContent) {
    this.rootView = rootView;
    this.ivBgImg = ivBgImg;
    this.ivGift = ivGift;
    this.ivRightArrow = ivRightArrow;
    this.tvContent = tvContent;
    this.tvGiftContent = tvGiftContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneWholeMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneWholeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand, so bind works on the layout root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.scene_whole_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneWholeMsgBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the lookup that failed.
    int id;
    // Each step records its id before searching, and a null result breaks straight to the error
    // path. For example, a layout lacking iv_right_arrow fails after iv_bg_img and iv_gift are
    // found, and tv_content and tv_gift_content are never looked up.
    missingId: {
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

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gift_content;
      TextView tvGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftContent == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise a ClassCastException is thrown.
      return new SceneWholeMsgBinding((ConstraintLayout) rootView, ivBgImg, ivGift, ivRightArrow,
          tvContent, tvGiftContent);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
