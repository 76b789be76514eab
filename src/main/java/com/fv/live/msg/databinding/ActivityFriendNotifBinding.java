/*
 * Binds the activity_friend_notif layout: a ConstraintLayout root holding a RecyclerView, a status
 * bar view and a nested title bar binding. inflate builds the layout and passes the root to bind.
 * bind looks up the three required children in order and throws on the first that is missing, so a
 * returned instance has every field set.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.msg.R;

public final class ActivityFriendNotifBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MsgTitleBarBinding titlebarDefault;

  public ActivityFriendNotifBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View statusBar,
      @NonNull MsgTitleBarBinding titlebarDefault) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.titlebarDefault = titlebarDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendNotifBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. When attachToParent is true the root is added
    // by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_friend_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendNotifBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titlebar_default;
      View titlebarDefault = ViewBindings.findChildViewById(rootView, id);
      if (titlebarDefault == null) {
        break missingId;
      }
      // Wrapping happens only after the recycler view and status bar were found, so a missing
      // earlier child is reported before the title bar is inspected.
      MsgTitleBarBinding binding_titlebarDefault = MsgTitleBarBinding.bind(titlebarDefault);

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityFriendNotifBinding((ConstraintLayout) rootView, recyclerView, statusBar,
          binding_titlebarDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
