/*
 * Binds the horizontal number selection layout, whose ConstraintLayout root holds a single
 * HorizontalRecyclerview. inflate creates the view tree and passes its root to bind, which throws
 * if that one child is missing.
 */
package com.fv.live.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.gift.R;
import com.hf.baselib.widget.HorizontalRecyclerview;

public final class ViewGiftHorizontalNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only bound child; bind fails unless a view with ID rv_horizontal_number_select sits below
   * the root.
   */
  @NonNull
  public final HorizontalRecyclerview rvHorizontalNumberSelect;

  public ViewGiftHorizontalNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalRecyclerview rvHorizontalNumberSelect) {
    this.rootView = rootView;
    this.rvHorizontalNumberSelect = rvHorizontalNumberSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftHorizontalNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftHorizontalNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns this layout's own root rather than parent, which
    // bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_gift_horizontal_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftHorizontalNumberBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported by its ID.
    int id;
    // With one child there is one failure case, and id then names rv_horizontal_number_select in
    // the exception.
    missingId: {
      id = R.id.rv_horizontal_number_select;
      HorizontalRecyclerview rvHorizontalNumberSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontalNumberSelect == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewGiftHorizontalNumberBinding((ConstraintLayout) rootView,
          rvHorizontalNumberSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
