/*
 * Holds typed references to the TextViews tv_left, tv_right and tv_top inside the RelativeLayout
 * root of item_video_layout_stroke_view_left. Its fields match
 * ItemVideoLayoutStrokeViewRightBinding, but each class inflates its own layout resource. Both
 * inflate overloads run bind, which checks every child before the holder is built.
 */
package com.fv.live.connectseat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.connectseat.R;

public final class ItemVideoLayoutStrokeViewLeftBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTop;

  public ItemVideoLayoutStrokeViewLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLayoutStrokeViewLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's own layout_* attributes are ignored, so callers placing the view
    // later must set its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLayoutStrokeViewLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the manual addView below then runs before bind, so a bind
    // failure leaves the root already added to the parent.
    View root = inflater.inflate(R.layout.item_video_layout_stroke_view_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLayoutStrokeViewLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Casting to RelativeLayout limits bind to roots of that type; any other root throws
      // ClassCastException once all three lookups pass.
      return new ItemVideoLayoutStrokeViewLeftBinding((RelativeLayout) rootView, tvLeft, tvRight,
          tvTop);
    }
    // Lookups run left, right, top, so with tv_right and tv_top both missing the message names
    // tv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
