/*
 * Binds the quick speak item layout, a LinearLayout root wrapping a single DraweeTextView, to
 * typed final fields. Both inflate methods end in bind. bind needs only this one child, so it
 * checks it with a plain if instead of a labelled block.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.baselib.widget.DraweeTextView;

public final class RoomInputQuickSpeakItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final DraweeTextView roomSpeakItem;

  public RoomInputQuickSpeakItemBinding(@NonNull LinearLayout rootView,
      @NonNull DraweeTextView roomSpeakItem) {
    this.rootView = rootView;
    this.roomSpeakItem = roomSpeakItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomInputQuickSpeakItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomInputQuickSpeakItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is separate so bind always gets the item
    // root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.room_input_quick_speak_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomInputQuickSpeakItemBinding bind(@NonNull View rootView) {
    int id = R.id.room_speak_item;
    DraweeTextView roomSpeakItem = ViewBindings.findChildViewById(rootView, id);
    // When the child is absent, the message carries the full resource name of room_speak_item.
    if (roomSpeakItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the child exists. The root is cast to LinearLayout, so any other root type
    // throws ClassCastException here.
    return new RoomInputQuickSpeakItemBinding((LinearLayout) rootView, roomSpeakItem);
  }
}
