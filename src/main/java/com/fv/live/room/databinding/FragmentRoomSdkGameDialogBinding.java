/*
 * Binds the views of the fragment_room_sdk_game_dialog layout, with a ConstraintLayout root, to
 * three typed final fields. The inflate overloads inflate the layout and pass its root to bind.
 * bind resolves each id in order, throws at the first missing one, and otherwise builds the
 * binding.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class FragmentRoomSdkGameDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGameContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBackRoom;

  public FragmentRoomSdkGameDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flGameContainer, @NonNull ImageView ivBack,
      @NonNull TextView tvBackRoom) {
    this.rootView = rootView;
    this.flGameContainer = flGameContainer;
    this.ivBack = ivBack;
    this.tvBackRoom = tvBackRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomSdkGameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomSdkGameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate does not attach, so it returns the layout root that bind needs; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(com.fv.live.room.R.layout.fragment_room_sdk_game_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomSdkGameDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the view that could not be found.
    missingId: {
      id = R.id.fl_game_container;
      // Searches below rootView, and a view with this id that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout flGameContainer = ViewBindings.findChildViewById(rootView, id);
      if (flGameContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_back_room;
      TextView tvBackRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvBackRoom == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException only at this point, after
      // all three lookups have passed.
      return new FragmentRoomSdkGameDialogBinding((ConstraintLayout) rootView, flGameContainer,
          ivBack, tvBackRoom);
    }
    // Example: if tv_back_room is absent, fl_game_container and iv_back are found, id holds
    // R.id.tv_back_room, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
