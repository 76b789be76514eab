/*
 * Binds the radio room start layout to typed fields: a ConstraintLayout root holding a title
 * EditText, a close ImageView and three TextViews. Both inflate overloads inflate
 * R.layout.activity_radio_room_start and pass the root to bind. bind can also be called on a root
 * that was inflated elsewhere. It looks up each child by id and builds the holder only when all
 * five are found, and getRoot returns the top layout.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class ActivityRadioRoomStartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etRoomTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvInMultiRoom;

  @NonNull
  public final TextView tvStartRoom;

  @NonNull
  public final TextView tvTitleTips;

  public ActivityRadioRoomStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRoomTitle, @NonNull ImageView ivClose, @NonNull TextView tvInMultiRoom,
      @NonNull TextView tvStartRoom, @NonNull TextView tvTitleTips) {
    this.rootView = rootView;
    this.etRoomTitle = etRoomTitle;
    this.ivClose = ivClose;
    this.tvInMultiRoom = tvInMultiRoom;
    this.tvStartRoom = tvStartRoom;
    this.tvTitleTips = tvTitleTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadioRoomStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller places it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadioRoomStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching happens by hand below. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_radio_room_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadioRoomStartBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so at a break it holds the view that was absent. For
    // example, if et_room_title is found but iv_close is not, the message ends with a name of the
    // form package:id/iv_close.
    missingId: {
      id = R.id.et_room_title;
      EditText etRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (etRoomTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_in_multi_room;
      TextView tvInMultiRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvInMultiRoom == null) {
        break missingId;
      }

      id = R.id.tv_start_room;
      TextView tvStartRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRoom == null) {
        break missingId;
      }

      id = R.id.tv_title_tips;
      TextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ActivityRadioRoomStartBinding((ConstraintLayout) rootView, etRoomTitle, ivClose,
          tvInMultiRoom, tvStartRoom, tvTitleTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
