/*
 * Binds layout_room_seat_select_view, a FrameLayout holding four views line_top, line_bottom,
 * line_left and line_right, to a holder with one field per view. The lines are typed as plain
 * View, so their lookups accept whatever view class the layout uses for them. Both inflate
 * overloads run bind, which checks the four ids in bottom, left, right, top order and throws
 * naming the first one absent.
 */
package com.fv.live.connectseat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.connectseat.R;

public final class LayoutRoomSeatSelectViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as View, so only View methods are available without a cast by the caller.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final View lineTop;

  public LayoutRoomSeatSelectViewBinding(@NonNull FrameLayout rootView,
      @NonNull View lineBottom, @NonNull View lineLeft, @NonNull View lineRight,
      @NonNull View lineTop) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.lineTop = lineTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomSeatSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are dropped and the caller must supply
    // LayoutParams when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomSeatSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_seat_select_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, as addView is called on it unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomSeatSelectViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // line_bottom is looked up first, so if it and line_top are both absent the message names
      // line_bottom.
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_left;
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root throws ClassCastException after the
      // four lookups succeed.
      return new LayoutRoomSeatSelectViewBinding((FrameLayout) rootView, lineBottom, lineLeft,
          lineRight, lineTop);
    }
    // The id left in the variable is the failing lookup's, which getResourceName resolves to a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
