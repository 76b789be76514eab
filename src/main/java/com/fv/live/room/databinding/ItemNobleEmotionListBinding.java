/*
 * Binds the noble emotion list item, a ConstraintLayout root holding an emotion image, a lock
 * image, a name text and a pressed-state background view, to typed final fields. It follows the
 * same flow as the interactive emotion item binding, with one extra child, ivNobleLock, checked
 * second. Both inflate overloads finish in bind, which resolves the four children in order and
 * throws naming the first missing id.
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

public final class ItemNobleEmotionListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView ivEmotion;

  /**
   * A plain ImageView, unlike ivEmotion, which is an HFImageView.
   */
  @NonNull
  public final ImageView ivNobleLock;

  @NonNull
  public final TextView tvEmotionName;

  /**
   * Typed as plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View vEmotionPressedBackground;

  public ItemNobleEmotionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView ivEmotion, @NonNull ImageView ivNobleLock,
      @NonNull TextView tvEmotionName, @NonNull View vEmotionPressedBackground) {
    this.rootView = rootView;
    this.ivEmotion = ivEmotion;
    this.ivNobleLock = ivNobleLock;
    this.tvEmotionName = tvEmotionName;
    this.vEmotionPressedBackground = vEmotionPressedBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNobleEmotionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNobleEmotionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root for bind to cast. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_noble_emotion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNobleEmotionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_emotion;
      HFImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotion == null) {
        break missingId;
      }

      // Checked after iv_emotion. If both are absent, the message names iv_emotion.
      id = R.id.iv_noble_lock;
      ImageView ivNobleLock = ViewBindings.findChildViewById(rootView, id);
      if (ivNobleLock == null) {
        break missingId;
      }

      id = R.id.tv_emotion_name;
      TextView tvEmotionName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionName == null) {
        break missingId;
      }

      id = R.id.v_emotion_pressed_background;
      View vEmotionPressedBackground = ViewBindings.findChildViewById(rootView, id);
      if (vEmotionPressedBackground == null) {
        break missingId;
      }

      // The root is cast after all four lookups, so a root of another type throws
      // ClassCastException here.
      return new ItemNobleEmotionListBinding((ConstraintLayout) rootView, ivEmotion, ivNobleLock,
          tvEmotionName, vEmotionPressedBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
