/*
 * Binds the runway_view_layout tree, whose two child sections are wrapped in their own binding
 * objects rather than exposed as plain views. inflate produces the tree and hands its root to
 * bind. bind finds each section view by id and passes it to that section's bind, so callers reach
 * the inner views through customRunwayViewLayout and ordinaryRunwayViewLayout. If a section view
 * is absent, bind throws a NullPointerException naming that id.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class RunwayViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomRunwayViewLayoutBinding customRunwayViewLayout;

  @NonNull
  public final OrdinaryRunwayViewLayoutBinding ordinaryRunwayViewLayout;

  public RunwayViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRunwayViewLayoutBinding customRunwayViewLayout,
      @NonNull OrdinaryRunwayViewLayoutBinding ordinaryRunwayViewLayout) {
    this.rootView = rootView;
    this.customRunwayViewLayout = customRunwayViewLayout;
    this.ordinaryRunwayViewLayout = ordinaryRunwayViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunwayViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunwayViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so bind gets the layout root rather than
    // the parent; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.runway_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunwayViewLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the lookup that failed.
    int id;
    // The custom section is looked up and bound before the ordinary one is searched, so when both
    // are missing the error names custom_runway_view_layout.
    missingId: {
      id = R.id.custom_runway_view_layout;
      View customRunwayViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (customRunwayViewLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged.
      CustomRunwayViewLayoutBinding binding_customRunwayViewLayout = CustomRunwayViewLayoutBinding.bind(customRunwayViewLayout);

      id = R.id.ordinary_runway_view_layout;
      View ordinaryRunwayViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordinaryRunwayViewLayout == null) {
        break missingId;
      }
      OrdinaryRunwayViewLayoutBinding binding_ordinaryRunwayViewLayout = OrdinaryRunwayViewLayoutBinding.bind(ordinaryRunwayViewLayout);

      // The cast requires the root to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown.
      return new RunwayViewLayoutBinding((ConstraintLayout) rootView,
          binding_customRunwayViewLayout, binding_ordinaryRunwayViewLayout);
    }
    // Reached only through a break, with id still holding the section lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
