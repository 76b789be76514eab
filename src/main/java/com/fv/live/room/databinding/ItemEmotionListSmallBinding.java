/*
 * Binds the item_emotion_list_small layout, whose root is itself an HFImageView, so rootView and
 * ivEmotionSmall refer to the same object. No child lookup takes place: bind only checks for null
 * and casts the root.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class ItemEmotionListSmallBinding implements ViewBinding {
  public final HFImageView rootView;

  @NonNull
  public final HFImageView ivEmotionSmall;

  public ItemEmotionListSmallBinding(@NonNull HFImageView rootView,
      @NonNull HFImageView ivEmotionSmall) {
    this.rootView = rootView;
    this.ivEmotionSmall = ivEmotionSmall;
  }

  @Override
  @NonNull
  public HFImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmotionListSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmotionListSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emotion_list_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmotionListSmallBinding bind(@NonNull View rootView) {
    // With no lookup on rootView, nothing else would fail first on null, so this check names the
    // argument directly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an HFImageView; the cast on the next line
    // repeats the same check on the same object.
    HFImageView ivEmotionSmall = (HFImageView) rootView;

    return new ItemEmotionListSmallBinding((HFImageView) rootView, ivEmotionSmall);
  }
}
