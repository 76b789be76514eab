/*
 * Binds the room watch layout, a single FrameLayout, to a two-field holder. inflate loads
 * R.layout.activity_room_watch and passes the root to bind. bind does no id lookup: the root view
 * itself becomes fragmentLayout.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fv.live.room.R;

public final class ActivityRoomWatchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  public ActivityRoomWatchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentLayout) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_room_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomWatchBinding bind(@NonNull View rootView) {
    // Checks for a null root despite the annotation and fails with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fragmentLayout and rootView end up as the same object, and a root that is not a FrameLayout
    // throws ClassCastException here.
    FrameLayout fragmentLayout = (FrameLayout) rootView;

    return new ActivityRoomWatchBinding((FrameLayout) rootView, fragmentLayout);
  }
}
