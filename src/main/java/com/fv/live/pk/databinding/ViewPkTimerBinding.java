/*
 * Binds the PK timer layout to typed fields: both inflate overloads create the view tree and pass
 * it to bind, which finds the single TextView by id and wraps it with the root. bind casts the
 * given view to ConstraintLayout, so passing a root of another type throws ClassCastException. The
 * labelled block lets a failed lookup jump to one error path that reports the absent id.
 */
package com.fv.live.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.pk.R;

/**
 * Typed references to the children of R.layout.view_pk_timer. The root is a ConstraintLayout and all
 * 1 children are required.
 */
public final class ViewPkTimerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPkTimer;

  public ViewPkTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPkTimer) {
    this.rootView = rootView;
    this.tvPkTimer = tvPkTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPkTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPkTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the layout's own root; attaching afterwards by
    // hand keeps bind working on that root rather than on the parent.
    View root = inflater.inflate(R.layout.view_pk_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPkTimerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_pk_timer;
      TextView tvPkTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvPkTimer == null) {
        break missingId;
      }

      return new ViewPkTimerBinding((ConstraintLayout) rootView, tvPkTimer);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
