/*
 * Wraps a layout whose root view is itself a BannerExtensionView, so the binding exposes only that
 * root. inflate creates the view and passes it to bind, which looks up no children: it checks for
 * null and casts.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fv.live.room.R;
import com.fv.live.room.widget.BannerExtensionView;

public final class LayoutBannerExtensionViewBinding implements ViewBinding {
  @NonNull
  public final BannerExtensionView rootView;

  public LayoutBannerExtensionViewBinding(@NonNull BannerExtensionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BannerExtensionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerExtensionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no layout params until the
    // caller adds it with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerExtensionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner_extension_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerExtensionViewBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this check is the only guard. A null view stops here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new LayoutBannerExtensionViewBinding((BannerExtensionView) rootView);
  }
}
