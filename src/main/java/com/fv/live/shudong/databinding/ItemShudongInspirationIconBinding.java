/*
 * Binds the item_shudong_inspiration_icon layout, whose root is itself an HFImageView with no
 * children to look up, so the binding holds that single reference and getRoot returns it.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fv.live.shudong.R;
import com.hf.imageload.HFImageView;

public final class ItemShudongInspirationIconBinding implements ViewBinding {
  @NonNull
  public final HFImageView rootView;

  public ItemShudongInspirationIconBinding(@NonNull HFImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HFImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShudongInspirationIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShudongInspirationIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shudong_inspiration_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShudongInspirationIconBinding bind(@NonNull View rootView) {
    // With no children to resolve, this null test and the cast below are the only checks, and the
    // cast throws ClassCastException if the layout root is not an HFImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemShudongInspirationIconBinding((HFImageView) rootView);
  }
}
