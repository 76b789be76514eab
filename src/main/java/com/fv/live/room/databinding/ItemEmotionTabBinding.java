/*
 * Binds the item_emotion_tab layout, a FrameLayout root holding a nested FrameLayout and an
 * HFImageView. inflate creates the tree and defers to bind, which looks up fl_tab and then
 * iv_expression under the root. It stops at the first one missing and reports its resource name in
 * a NullPointerException.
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

public final class ItemEmotionTabBinding implements ViewBinding {
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final HFImageView ivExpression;

  public ItemEmotionTabBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flTab,
      @NonNull HFImageView ivExpression) {
    this.rootView = rootView;
    this.flTab = flTab;
    this.ivExpression = ivExpression;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmotionTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmotionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, because the root is added to it directly.
    View root = inflater.inflate(R.layout.item_emotion_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmotionTabBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so for a tree lacking both views the error names
    // fl_tab, the first one checked.
    missingId: {
      id = R.id.fl_tab;
      FrameLayout flTab = ViewBindings.findChildViewById(rootView, id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.iv_expression;
      HFImageView ivExpression = ViewBindings.findChildViewById(rootView, id);
      if (ivExpression == null) {
        break missingId;
      }

      // The root cast expects a FrameLayout; any other root type raises ClassCastException.
      return new ItemEmotionTabBinding((FrameLayout) rootView, flTab, ivExpression);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
