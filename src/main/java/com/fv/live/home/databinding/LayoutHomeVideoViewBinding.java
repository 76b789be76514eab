/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent. That parent
 * becomes the binding's root, and a single FrameLayout child serves as the video container.
 * inflate attaches first and then binds the parent, so the parent must be non-null.
 */
package com.fv.live.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.home.R;

public final class LayoutHomeVideoViewBinding implements ViewBinding {
  public final View rootView;

  @NonNull
  public final FrameLayout flVideoView;

  public LayoutHomeVideoViewBinding(View rootView, FrameLayout flVideoView) {
    this.rootView = rootView;
    this.flVideoView = flVideoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked up front because the inflated views are added into it and it becomes
    // the binding's root, so there is nothing to bind without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the views to parent. bind then
    // searches parent, so flVideoView is found among parent's descendants.
    inflater.inflate(R.layout.layout_home_video_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutHomeVideoViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.ViewIds.fl_video_view;
      FrameLayout flVideoView = ViewBindings.findChildViewById(rootView, id);
      if (flVideoView == null) {
        break missingId;
      }

      return new LayoutHomeVideoViewBinding(rootView, flVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
