/*
 * Binds the speak fly scene layout, a ConstraintLayout with a head image, a name label and a
 * content view of type DraweeTextView. inflate builds the tree from
 * R.layout.layout_speak_fly_scene and passes it to bind. bind resolves the three children by id in
 * that order and either returns a populated instance or throws, naming the first missing id.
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

public final class LayoutSpeakFlySceneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView ivHead;

  /**
   * Typed as DraweeTextView, so the layout element with id tv_content must be that class or a
   * subclass. Otherwise the assignment in bind fails with a cast error.
   */
  @NonNull
  public final DraweeTextView tvContent;

  @NonNull
  public final TextView tvName;

  public LayoutSpeakFlySceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView ivHead, @NonNull DraweeTextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeakFlySceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeakFlySceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_speak_fly_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeakFlySceneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A break leaves id on the failed lookup. When iv_head and tv_name are both absent, iv_head is
    // the one reported, because it is checked first.
    missingId: {
      id = R.id.iv_head;
      HFImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      DraweeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutSpeakFlySceneBinding((ConstraintLayout) rootView, ivHead, tvContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
