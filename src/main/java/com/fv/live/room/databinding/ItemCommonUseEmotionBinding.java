/*
 * Binds the item_common_use_emotion layout, a FrameLayout root holding an HFImageView and an
 * ImageView named ivNobleLockSmall. The root is exposed both as rootView and as flEmotionSmall.
 * inflate builds the tree, and bind resolves the two child ids in order. A binding is returned
 * only when both child views exist.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class ItemCommonUseEmotionBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root, not from an id lookup.
   */
  @NonNull
  public final FrameLayout flEmotionSmall;

  @NonNull
  public final HFImageView ivEmotionSmall;

  @NonNull
  public final ImageView ivNobleLockSmall;

  public ItemCommonUseEmotionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flEmotionSmall, @NonNull HFImageView ivEmotionSmall,
      @NonNull ImageView ivNobleLockSmall) {
    this.rootView = rootView;
    this.flEmotionSmall = flEmotionSmall;
    this.ivEmotionSmall = ivEmotionSmall;
    this.ivNobleLockSmall = ivNobleLockSmall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonUseEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated unattached and added to parent afterwards so that bind receives the item root. A null
   * parent with attachToParent true throws a NullPointerException.
   */
  @NonNull
  public static ItemCommonUseEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_use_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonUseEmotionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before id is ever set.
      FrameLayout flEmotionSmall = (FrameLayout) rootView;

      id = R.id.iv_emotion_small;
      HFImageView ivEmotionSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotionSmall == null) {
        break missingId;
      }

      id = R.id.iv_noble_lock_small;
      ImageView ivNobleLockSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivNobleLockSmall == null) {
        break missingId;
      }

      return new ItemCommonUseEmotionBinding((FrameLayout) rootView, flEmotionSmall,
          ivEmotionSmall, ivNobleLockSmall);
    }
    // Example: with iv_emotion_small present and iv_noble_lock_small absent, id holds
    // R.id.iv_noble_lock_small and the message ends in :id/iv_noble_lock_small.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
