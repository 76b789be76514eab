/*
 * Wraps the activity_half layout, whose only bound view is its LinearLayout root. No child views
 * are looked up, so bind succeeds for any non-null LinearLayout.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fv.live.msg.R;

public final class ActivityHalfBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityHalfBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHalfBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, because no child lookup
    // touches it. The cast below still throws ClassCastException for a root that is not a
    // LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityHalfBinding((LinearLayout) rootView);
  }
}
