/*
 * Binds the video view layout, whose root and single required child are both FrameLayouts. inflate
 * builds the tree from R.layout.layout_room_video_view and passes it to bind, which looks up
 * fl_video_view and throws when it is absent.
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

public final class LayoutRoomVideoViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flVideoView;

  public LayoutRoomVideoViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flVideoView) {
    this.rootView = rootView;
    this.flVideoView = flVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout params suit parent, then adds the root only if
    // asked. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.layout_room_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomVideoViewBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block. The null check throws at once with the
    // resource name of fl_video_view.
    int id = R.id.fl_video_view;
    FrameLayout flVideoView = ViewBindings.findChildViewById(rootView, id);
    if (flVideoView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutRoomVideoViewBinding((FrameLayout) rootView, flVideoView);
  }
}
