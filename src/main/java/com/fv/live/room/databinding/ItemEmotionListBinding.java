/*
 * Wraps the item_emotion_list layout, a FrameLayout root holding one HFImageView, and exposes that
 * image view as a field. Both inflate overloads build the tree and end in bind, which finds the
 * child by ID under the root and throws when it is missing.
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

public final class ItemEmotionListBinding implements ViewBinding {
  public final FrameLayout rootView;

  @NonNull
  public final HFImageView ivEmotion;

  public ItemEmotionListBinding(@NonNull FrameLayout rootView, @NonNull HFImageView ivEmotion) {
    this.rootView = rootView;
    this.ivEmotion = ivEmotion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmotionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmotionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching happens next and requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_emotion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmotionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_emotion;
      HFImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotion == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ItemEmotionListBinding((FrameLayout) rootView, ivEmotion);
    }
    // Reached only through the break, with id still R.id.iv_emotion; getResourceName turns it into
    // a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
