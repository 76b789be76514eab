/*
 * Binds the short video list layout, whose only bound view is its ConstraintLayout root, to a
 * two-field holder. inflate loads R.layout.activity_short_video_list and hands the root to bind.
 * bind uses that root as fragmentLayout without searching for any child by id.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fv.live.room.R;

public final class ActivityShortVideoListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentLayout;

  public ActivityShortVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentLayout) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_short_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoListBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the argument, before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens: fragmentLayout is the root itself, so a root of any other type than
    // ConstraintLayout throws ClassCastException.
    ConstraintLayout fragmentLayout = (ConstraintLayout) rootView;

    return new ActivityShortVideoListBinding((ConstraintLayout) rootView, fragmentLayout);
  }
}
