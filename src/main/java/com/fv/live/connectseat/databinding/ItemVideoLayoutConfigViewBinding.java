/*
 * Binds item_video_layout_config_view, whose entire layout is a single HFImageView exposed as the
 * root. bind performs no lookups: it rejects null and casts the given view.
 */
package com.fv.live.connectseat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fv.live.connectseat.R;
import com.hf.imageload.HFImageView;

public final class ItemVideoLayoutConfigViewBinding implements ViewBinding {
  @NonNull
  public final HFImageView rootView;

  public ItemVideoLayoutConfigViewBinding(@NonNull HFImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HFImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLayoutConfigViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLayoutConfigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind receives the HFImageView itself. With attachToParent true
    // the view is then added to the parent, which must not be null.
    View root = inflater.inflate(R.layout.item_video_layout_config_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLayoutConfigViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new ItemVideoLayoutConfigViewBinding((HFImageView) rootView);
  }
}
