/*
 * Binding for the layout with the two team choices. inflate creates the view from
 * R.layout.view_pk_select_team and passes it to bind. bind resolves tv_blue and tv_red and returns
 * them with the root.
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
 * Typed references to the children of R.layout.view_pk_select_team. The root is a ConstraintLayout and all
 * 2 children are required.
 */
public final class ViewPkSelectTeamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBlue;

  @NonNull
  public final TextView tvRed;

  /**
   * Takes views already found by bind and only assigns them.
   */
  public ViewPkSelectTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBlue,
      @NonNull TextView tvRed) {
    this.rootView = rootView;
    this.tvBlue = tvBlue;
    this.tvRed = tvRed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPkSelectTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPkSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here with addView, not by the inflater. A true flag therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_pk_select_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPkSelectTeamBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // The break sends control to the throw, with id left on the lookup that failed. If tv_blue is
    // present and tv_red is missing, the error names tv_red.
    missingId: {
      id = R.id.tv_blue;
      TextView tvBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast fails.
      return new ViewPkSelectTeamBinding((ConstraintLayout) rootView, tvBlue, tvRed);
    }
    // The exception message carries the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
