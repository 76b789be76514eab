/*
 * Binds the activity_half_screen_msg layout, exposing its ConstraintLayout root, the view with id
 * fl and the status bar view. inflate creates the layout and hands its root to bind. bind finds
 * both children or throws, naming the first one that is absent.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.msg.R;

public final class ActivityHalfScreenMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final View statusBar;

  public ActivityHalfScreenMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fl, @NonNull View statusBar) {
    this.rootView = rootView;
    this.fl = fl;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHalfScreenMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHalfScreenMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root itself, not parent, and
    // bind receives the right view. When attachToParent is true the root is added afterwards, and
    // a null parent then throws.
    View root = inflater.inflate(R.layout.activity_half_screen_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHalfScreenMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // fl is checked before status_bar, so if both are absent the message names fl.
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new ActivityHalfScreenMsgBinding((ConstraintLayout) rootView, fl, statusBar);
    }
    // id is the last value assigned before the break, which is the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
