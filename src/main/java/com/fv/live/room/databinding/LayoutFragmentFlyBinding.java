/*
 * Binds layout_fragment_fly: a FrameLayout root and one FragmentContainerView found below it by
 * id. Either inflate overload passes the new root to bind. bind returns the binding, or throws
 * naming fragment_fly_container if that view is absent.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class LayoutFragmentFlyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The androidx view that hosts fragments; fragments added to it would target its id,
   * fragment_fly_container.
   */
  @NonNull
  public final FragmentContainerView fragmentFlyContainer;

  public LayoutFragmentFlyBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentFlyContainer) {
    this.rootView = rootView;
    this.fragmentFlyContainer = fragmentFlyContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentFlyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentFlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the FrameLayout root rather than the
    // parent, and attaching happens next only on request.
    View root = inflater.inflate(R.layout.layout_fragment_fly, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentFlyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // The only id tried, so a failure can only name fragment_fly_container.
      id = R.id.fragment_fly_container;
      FragmentContainerView fragmentFlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFlyContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new LayoutFragmentFlyBinding((FrameLayout) rootView, fragmentFlyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
