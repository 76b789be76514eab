/*
 * Binds the interactive emotion list item, a ConstraintLayout root with an emotion image, its name
 * text and a pressed-state background view, to typed final fields. Inflation through either
 * inflate overload ends in bind, which resolves the three children by id in a fixed order. If any
 * lookup returns null, bind throws naming the first absent id, so a returned binding always holds
 * all three views.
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

public final class ItemInteractiveEmotionListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView ivEmotion;

  @NonNull
  public final TextView tvEmotionName;

  /**
   * Typed as plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View vEmotionPressedBackground;

  public ItemInteractiveEmotionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView ivEmotion, @NonNull TextView tvEmotionName,
      @NonNull View vEmotionPressedBackground) {
    this.rootView = rootView;
    this.ivEmotion = ivEmotion;
    this.tvEmotionName = tvEmotionName;
    this.vEmotionPressedBackground = vEmotionPressedBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveEmotionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ItemInteractiveEmotionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root itself, which bind then casts. Passing
    // parent still gives the root layout params that suit it.
    View root = inflater.inflate(R.layout.item_interactive_emotion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveEmotionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_emotion;
      HFImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotion == null) {
        break missingId;
      }

      id = R.id.tv_emotion_name;
      TextView tvEmotionName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionName == null) {
        break missingId;
      }

      // Checked last. If both this view and tv_emotion_name are absent, the message names
      // tv_emotion_name.
      id = R.id.v_emotion_pressed_background;
      View vEmotionPressedBackground = ViewBindings.findChildViewById(rootView, id);
      if (vEmotionPressedBackground == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass, so a different root type
      // throws ClassCastException here.
      return new ItemInteractiveEmotionListBinding((ConstraintLayout) rootView, ivEmotion,
          tvEmotionName, vEmotionPressedBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
