/*
 * Gives typed access to the view_custom_title_bar layout, which has left and right image and text
 * slots around a title, plus a plain View named view. inflate builds the tree detached and
 * attaches it to parent only when asked. bind checks six children in a fixed order and then builds
 * the instance. The root ConstraintLayout is stored twice, as rootLayout and clTitle, so both
 * fields point to the same container.
 */
package com.hf.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.baselib.R;

public final class ViewCustomTitleBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is the same object as rootLayout, because bind passes the root for both parameters.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView titlebarIvLeft;

  @NonNull
  public final ImageView titlebarIvRight;

  @NonNull
  public final TextView titlebarTitle;

  @NonNull
  public final TextView titlebarTvLeft;

  @NonNull
  public final TextView titlebarTvRight;

  /**
   * It is typed only as View, so using any widget-specific method on it needs a cast.
   */
  @NonNull
  public final View view;

  public ViewCustomTitleBarBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView titlebarIvLeft,
      @NonNull ImageView titlebarIvRight, @NonNull TextView titlebarTitle,
      @NonNull TextView titlebarTvLeft, @NonNull TextView titlebarTvRight, @NonNull View view) {
    this.rootLayout = rootLayout;
    this.clTitle = clTitle;
    this.titlebarIvLeft = titlebarIvLeft;
    this.titlebarIvRight = titlebarIvRight;
    this.titlebarTitle = titlebarTitle;
    this.titlebarTvLeft = titlebarTvLeft;
    this.titlebarTvRight = titlebarTvRight;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewCustomTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; with attachToParent true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.view_custom_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the title container
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // The lookups run left image, right image, title, left text, right text, then view, and only
      // the first missing one is reported, so two absent IDs surface one at a time.
      id = R.id.titlebar_iv_left;
      ImageView titlebarIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (titlebarIvLeft == null) {
        break missingId;
      }

      id = R.id.titlebar_iv_right;
      ImageView titlebarIvRight = ViewBindings.findChildViewById(rootView, id);
      if (titlebarIvRight == null) {
        break missingId;
      }

      id = R.id.titlebar_title;
      TextView titlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTitle == null) {
        break missingId;
      }

      id = R.id.titlebar_tv_left;
      TextView titlebarTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTvLeft == null) {
        break missingId;
      }

      id = R.id.titlebar_tv_right;
      TextView titlebarTvRight = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTvRight == null) {
        break missingId;
      }

      // This lookup is untyped, so any view class with this ID passes the check.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ViewCustomTitleBarBinding((ConstraintLayout) rootView, rootView_, titlebarIvLeft,
          titlebarIvRight, titlebarTitle, titlebarTvLeft, titlebarTvRight, view);
    }
    // This is reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
