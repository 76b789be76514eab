/*
 * Binds fragment_connect_seat, a layout whose only exposed view is its FrameLayout root, which is
 * also returned as flConnectRoot. No child lookups occur, so bind fails only on a null root or one
 * that is not a FrameLayout.
 */
package com.fv.live.connectseat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fv.live.connectseat.R;

public final class FragmentConnectSeatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flConnectRoot;

  public FragmentConnectSeatBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flConnectRoot) {
    this.rootView = rootView;
    this.flConnectRoot = flConnectRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_connect_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectSeatBinding bind(@NonNull View rootView) {
    // Explicit guard, since the @NonNull annotation is not enforced at runtime; a null root fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself, cast; the same object as rootView.
    FrameLayout flConnectRoot = (FrameLayout) rootView;

    return new FragmentConnectSeatBinding((FrameLayout) rootView, flConnectRoot);
  }
}
