/*
 * Binds the activity_forbidden_in_room layout, whose root is a FrameLayout and which keeps no
 * child views. inflate creates the tree, and bind only wraps the root.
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

public final class ActivityForbiddenInRoomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityForbiddenInRoomBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForbiddenInRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForbiddenInRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The root is added after inflation when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_forbidden_in_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForbiddenInRoomBinding bind(@NonNull View rootView) {
    // The null check runs even though the parameter is marked @NonNull, because the annotation is
    // not enforced at run time. A root that is not a FrameLayout fails on the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityForbiddenInRoomBinding((FrameLayout) rootView);
  }
}
