/*
 * Binds the item_home_curated_empty layout, which has no child views with IDs, so the binding
 * holds only its LinearLayout root. inflate builds the tree and bind wraps its root after a null
 * check and a cast.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fv.live.room.R;

public final class ItemHomeCuratedEmptyBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ItemHomeCuratedEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCuratedEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCuratedEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_curated_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCuratedEmptyBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView, so null is caught here explicitly, and the message names
    // the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LinearLayout.
    return new ItemHomeCuratedEmptyBinding((LinearLayout) rootView);
  }
}
