/*
 * Wraps a layout that is inflated directly into a supplied parent and holds a single frame
 * container found by ID. inflate attaches the layout's children to parent and binds parent as the
 * root, so getRoot returns the caller's own view group.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.usercenter.R;

public final class LayoutLoginVideoViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout flVideoView;

  public LayoutLoginVideoViewBinding(@NonNull View rootView,
      @NonNull FrameLayout flVideoView) {
    this.rootView = rootView;
    this.flVideoView = flVideoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload always attaches to parent, which is why it has no attachToParent flag and
    // parent must be non-null.
    inflater.inflate(R.layout.layout_login_video_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLoginVideoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_video_view;
      FrameLayout flVideoView = ViewBindings.findChildViewById(rootView, id);
      if (flVideoView == null) {
        break missingId;
      }

      return new LayoutLoginVideoViewBinding(rootView, flVideoView);
    }
    // Reached only when fl_video_view is not found among rootView's children; getResourceName
    // turns the numeric ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
