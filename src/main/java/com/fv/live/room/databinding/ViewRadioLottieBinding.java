/*
 * Binds the view_radio_lottie layout: a FrameLayout root holding one LottieAnimationView. Both
 * inflate overloads lead to bind, which returns a binding if that child exists and otherwise
 * throws a NullPointerException naming its id.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fv.live.room.R;

public final class ViewRadioLottieBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottieRadioDynamicHeadFrame;

  /**
   * Stores both references without checks; bind is the path that ensures the animation view
   * exists.
   */
  public ViewRadioLottieBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottieRadioDynamicHeadFrame) {
    this.rootView = rootView;
    this.lottieRadioDynamicHeadFrame = lottieRadioDynamicHeadFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadioLottieBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRadioLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the parent only supplies layout params; addView attaches when asked.
    // A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_radio_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadioLottieBinding bind(@NonNull View rootView) {
    // Look up the required child; leave the block if it is missing.
    int id;
    // With a single child, any break means lottie_radio_dynamic_head_frame was not found.
    missingId: {
      id = R.id.lottie_radio_dynamic_head_frame;
      LottieAnimationView lottieRadioDynamicHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (lottieRadioDynamicHeadFrame == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ViewRadioLottieBinding((FrameLayout) rootView, lottieRadioDynamicHeadFrame);
    }
    // The message always names lottie_radio_dynamic_head_frame, because it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
