/*
 * Binds layout_fragment_effects, a FrameLayout root with a FragmentContainerView found below it by
 * id. inflate creates the tree and passes its root to bind. bind looks up that single container
 * and either builds the binding or throws, naming fragment_effects_container.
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

public final class LayoutFragmentEffectsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * FragmentContainerView is the androidx view that hosts fragments. Code placing fragments into
   * it would refer to its id, fragment_effects_container.
   */
  @NonNull
  public final FragmentContainerView fragmentEffectsContainer;

  public LayoutFragmentEffectsBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentEffectsContainer) {
    this.rootView = rootView;
    this.fragmentEffectsContainer = fragmentEffectsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the FrameLayout root is returned unattached and without layout params from its
    // XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the FrameLayout root itself comes back for bind, not the
    // parent.
    View root = inflater.inflate(R.layout.layout_fragment_effects, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentEffectsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // The only lookup in the block, so a failure always reports this id.
      id = R.id.fragment_effects_container;
      FragmentContainerView fragmentEffectsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEffectsContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new LayoutFragmentEffectsBinding((FrameLayout) rootView, fragmentEffectsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
