/*
 * Binds the item_hf_rong_emoji layout, whose whole content is one HFImageView. That view serves as
 * both the root and the emotion image. No child lookup happens, so bind only checks for null and
 * casts.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fv.live.msg.R;
import com.hf.imageload.HFImageView;

public final class ItemHfRongEmojiBinding implements ViewBinding {
  @NonNull
  public final HFImageView rootView;

  @NonNull
  public final HFImageView ivEmotion;

  public ItemHfRongEmojiBinding(@NonNull HFImageView rootView, @NonNull HFImageView ivEmotion) {
    this.rootView = rootView;
    this.ivEmotion = ivEmotion;
  }

  @Override
  @NonNull
  public HFImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHfRongEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHfRongEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hf_rong_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHfRongEmojiBinding bind(@NonNull View rootView) {
    // There is no id lookup here that could report a missing view, so a null root is caught
    // explicitly and throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the emotion image.
    HFImageView ivEmotion = (HFImageView) rootView;

    // rootView and ivEmotion end up as the same object, and a root of any other type throws
    // ClassCastException.
    return new ItemHfRongEmojiBinding((HFImageView) rootView, ivEmotion);
  }
}
