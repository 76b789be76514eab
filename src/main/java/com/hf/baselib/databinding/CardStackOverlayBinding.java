/*
 * Binds the card_stack_overlay layout: a FrameLayout root holding five FrameLayout children with
 * ids bottom_overlay, cs_white_bottom, left_overlay, right_overlay and top_overlay. inflate builds
 * the tree and passes its root to bind, which finds each child by id in that order and stores them
 * as final fields. An absent child stops the lookup at that point and raises an exception naming
 * its id, so a returned binding always has all five views.
 */
package com.hf.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.baselib.R;

public final class CardStackOverlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomOverlay;

  @NonNull
  public final FrameLayout csWhiteBottom;

  @NonNull
  public final FrameLayout leftOverlay;

  @NonNull
  public final FrameLayout rightOverlay;

  @NonNull
  public final FrameLayout topOverlay;

  public CardStackOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomOverlay, @NonNull FrameLayout csWhiteBottom,
      @NonNull FrameLayout leftOverlay, @NonNull FrameLayout rightOverlay,
      @NonNull FrameLayout topOverlay) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.csWhiteBottom = csWhiteBottom;
    this.leftOverlay = leftOverlay;
    this.rightOverlay = rightOverlay;
    this.topOverlay = topOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStackOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStackOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the new root rather than the parent, which is
    // the view bind must receive; addView below then performs the attachment when requested.
    View root = inflater.inflate(R.layout.card_stack_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStackOverlayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // findChildViewById searches beneath rootView, so each overlay may sit at any depth under
      // the root, not just as a direct child.
      id = R.id.bottom_overlay;
      FrameLayout bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.cs_white_bottom;
      FrameLayout csWhiteBottom = ViewBindings.findChildViewById(rootView, id);
      if (csWhiteBottom == null) {
        break missingId;
      }

      id = R.id.left_overlay;
      FrameLayout leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      FrameLayout rightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.top_overlay;
      FrameLayout topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      return new CardStackOverlayBinding((FrameLayout) rootView, bottomOverlay, csWhiteBottom,
          leftOverlay, rightOverlay, topOverlay);
    }
    // Runs only after a break; id is whatever the failing lookup last assigned, for example
    // left_overlay when bottom_overlay and cs_white_bottom were found but left_overlay was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
