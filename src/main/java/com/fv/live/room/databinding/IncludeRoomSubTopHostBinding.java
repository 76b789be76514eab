/*
 * Binds a layout whose only named view is its root ConstraintLayout, exposed as both itemView and
 * ivHostLayout. bind does no id lookups; it only rejects a null root and casts it.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fv.live.room.R;

public final class IncludeRoomSubTopHostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ConstraintLayout ivHostLayout;

  public IncludeRoomSubTopHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ivHostLayout) {
    this.itemView = rootView;
    this.ivHostLayout = ivHostLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return itemView;
  }

  @NonNull
  public static IncludeRoomSubTopHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRoomSubTopHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_room_sub_top_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRoomSubTopHostBinding bind(@NonNull View rootView) {
    // This explicit null check is needed because no lookup runs that would otherwise report a
    // missing view. The message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the root is not a ConstraintLayout. The same object
    // is stored in both fields.
    ConstraintLayout ivHostLayout = (ConstraintLayout) rootView;

    return new IncludeRoomSubTopHostBinding((ConstraintLayout) rootView, ivHostLayout);
  }
}
