/*
 * View binding for the multi-PK progress layout. inflate builds the tree from
 * R.layout.view_multi_pk_progress and hands its root to bind, which finds the four children by id
 * and wraps them together with the root. Code holding an already inflated root can call bind
 * directly.
 */
package com.fv.live.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.fv.live.pk.widget.PKTimerView;
import com.hf.imageload.HFImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.pk.R;

/**
 * Typed references to the children of R.layout.view_multi_pk_progress. The root is a ConstraintLayout and all
 * 4 children are required.
 */
public final class ViewMultiPkProgressBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView hfPkAgain;

  @NonNull
  public final HFImageView hfPkClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PKTimerView viewPkTimer;

  /**
   * Only stores views that bind has already resolved; it does no lookup or checks of its own.
   */
  public ViewMultiPkProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView hfPkAgain,
      @NonNull HFImageView hfPkClose,
      @NonNull RecyclerView recyclerView,
      @NonNull PKTimerView viewPkTimer) {
    this.rootView = rootView;
    this.hfPkAgain = hfPkAgain;
    this.hfPkClose = hfPkClose;
    this.recyclerView = recyclerView;
    this.viewPkTimer = viewPkTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiPkProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiPkProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the view is added by hand below. If
    // attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.view_multi_pk_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiPkProgressBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return, and id still
    // holds the id tried last. For example, if hf_pk_again is found but hf_pk_close is not, the
    // exception names hf_pk_close.
    missingId: {
      id = R.id.hf_pk_again;
      HFImageView hfPkAgain = ViewBindings.findChildViewById(rootView, id);
      if (hfPkAgain == null) {
        break missingId;
      }

      id = R.id.hf_pk_close;
      HFImageView hfPkClose = ViewBindings.findChildViewById(rootView, id);
      if (hfPkClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_pk_timer;
      PKTimerView viewPkTimer = ViewBindings.findChildViewById(rootView, id);
      if (viewPkTimer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewMultiPkProgressBinding((ConstraintLayout) rootView, hfPkAgain, hfPkClose, recyclerView, viewPkTimer);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
