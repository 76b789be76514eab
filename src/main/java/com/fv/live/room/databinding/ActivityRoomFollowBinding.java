/*
 * Binds the room follow layout to typed fields: a ConstraintLayout with a close ImageView, a
 * RecyclerView and a background View. inflate loads R.layout.activity_room_follow and passes its
 * root to bind. bind finds the three children by id and creates the holder only when none is
 * missing.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class ActivityRoomFollowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvRoomFollow;

  @NonNull
  public final View viewRoomFollowBg;

  public ActivityRoomFollowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvRoomFollow, @NonNull View viewRoomFollowBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvRoomFollow = rvRoomFollow;
    this.viewRoomFollowBg = viewRoomFollowBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens manually below. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_room_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomFollowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // For example, with iv_close and rv_room_follow present but view_room_follow_bg absent, id
    // holds R.id.view_room_follow_bg at the break, and that name is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_room_follow;
      RecyclerView rvRoomFollow = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomFollow == null) {
        break missingId;
      }

      id = R.id.view_room_follow_bg;
      // Looked up as a plain View, so any view type carrying this id is accepted.
      View viewRoomFollowBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomFollowBg == null) {
        break missingId;
      }

      return new ActivityRoomFollowBinding((ConstraintLayout) rootView, ivClose, rvRoomFollow,
          viewRoomFollowBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
