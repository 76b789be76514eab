/*
 * Binds the activity_splash layout to final fields: a countdown text view, a logo image, a
 * ViewStub, and the ConstraintLayout root exposed again as csRoot. The inflate overloads hand the
 * inflated root to bind. bind checks the three children in order and throws, naming the first one
 * missing, so a returned binding has every field set.
 */
package com.fv.live.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.ad.R;
import com.hf.imageload.HFImageView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView countDownTime;

  /**
   * Same object as rootView; bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout csRoot;

  @NonNull
  public final HFImageView ivLogo;

  /**
   * Holds the ViewStub itself. Once the stub is inflated it replaces itself in its parent with the
   * new view, so content is reached through the view that ViewStub.inflate returns, not through
   * this field.
   */
  @NonNull
  public final ViewStub roomVideoView;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView countDownTime, @NonNull ConstraintLayout csRoot,
      @NonNull HFImageView ivLogo, @NonNull ViewStub roomVideoView) {
    this.rootView = rootView;
    this.countDownTime = countDownTime;
    this.csRoot = csRoot;
    this.ivLogo = ivLogo;
    this.roomVideoView = roomVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.count_down_time;
      AppCompatTextView countDownTime = ViewBindings.findChildViewById(rootView, id);
      if (countDownTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. It never breaks, so id
      // still names count_down_time at this point.
      ConstraintLayout csRoot = (ConstraintLayout) rootView;

      id = R.id.iv_logo;
      HFImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // bind expects the stub still in place; after the stub has been inflated it is gone from the
      // tree, so binding at that point fails.
      id = R.id.roomVideoView;
      ViewStub roomVideoView = ViewBindings.findChildViewById(rootView, id);
      if (roomVideoView == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, countDownTime, csRoot, ivLogo,
          roomVideoView);
    }
    // Example: if count_down_time and iv_logo are found but roomVideoView is not, id holds
    // R.id.roomVideoView, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
