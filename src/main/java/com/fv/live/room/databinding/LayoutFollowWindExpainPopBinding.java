/*
 * Binds layout_follow_wind_expain_pop, whose ConstraintLayout root is exposed twice: as rootView
 * and as clFollowWindPop. inflate creates the tree and passes the root to bind. bind takes
 * clFollowWindPop from the cast root, looks up one text view below it, and either builds the
 * binding or throws, naming that text view's id.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class LayoutFollowWindExpainPopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind assigns it from the root by a cast, not a lookup, so it can
   * never be the reason bind fails.
   */
  @NonNull
  public final ConstraintLayout clFollowWindPop;

  @NonNull
  public final TextView tvFollowWindLevelRemind;

  public LayoutFollowWindExpainPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFollowWindPop, @NonNull TextView tvFollowWindLevelRemind) {
    this.rootView = rootView;
    this.clFollowWindPop = clFollowWindPop;
    this.tvFollowWindLevelRemind = tvFollowWindLevelRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFollowWindExpainPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFollowWindExpainPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the pop layout's root, not the parent;
    // attaching is done below only when asked.
    View root = inflater.inflate(R.layout.layout_follow_wind_expain_pop, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFollowWindExpainPopBinding bind(@NonNull View rootView) {
    // The root view itself is the clFollowWindPop container.
    ConstraintLayout clFollowWindPop = (ConstraintLayout) rootView;
    int id;
    // Only one lookup is inside the block, so when it is left, id is always
    // R.id.tv_follow_wind_level_remind.
    missingId: {
      id = R.id.tv_follow_wind_level_remind;
      TextView tvFollowWindLevelRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowWindLevelRemind == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts act on one object, so the two fields refer
      // to the same view.
      return new LayoutFollowWindExpainPopBinding((ConstraintLayout) rootView, clFollowWindPop,
          tvFollowWindLevelRemind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
