/*
 * Holds the views of a dialog layout: a root LinearLayout with containers for candidates and
 * preview pages, a horizontal scroller, and close and confirm controls. bind looks up the five
 * required child views in order and builds the holder, or throws naming the first missing ID. The
 * inflate overloads create the tree and delegate to bind.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;

public final class DialogShudongBackgroundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout candidates;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout previewPages;

  /**
   * previewScroller and previewPages are found as separate views; bind does not check whether one
   * contains the other.
   */
  @NonNull
  public final HorizontalScrollView previewScroller;

  public DialogShudongBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout candidates, @NonNull ImageView close, @NonNull TextView confirm,
      @NonNull LinearLayout previewPages, @NonNull HorizontalScrollView previewScroller) {
    this.rootView = rootView;
    this.candidates = candidates;
    this.close = close;
    this.confirm = confirm;
    this.previewPages = previewPages;
    this.previewScroller = previewScroller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShudongBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it without a
   * check.
   */
  @NonNull
  public static DialogShudongBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root layout params; attaching happens
    // afterwards by hand.
    View root = inflater.inflate(R.layout.dialog_shudong_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShudongBackgroundBinding bind(@NonNull View rootView) {
    // id keeps the last ID searched, so after a break it names the missing view, e.g. confirm when
    // candidates and close were both found.
    int id;
    missingId: {
      id = R.ViewIds.candidates;
      LinearLayout candidates = ViewBindings.findChildViewById(rootView, id);
      if (candidates == null) {
        break missingId;
      }

      id = R.ViewIds.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.ViewIds.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.ViewIds.previewPages;
      LinearLayout previewPages = ViewBindings.findChildViewById(rootView, id);
      if (previewPages == null) {
        break missingId;
      }

      id = R.ViewIds.previewScroller;
      HorizontalScrollView previewScroller = ViewBindings.findChildViewById(rootView, id);
      if (previewScroller == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogShudongBackgroundBinding((LinearLayout) rootView, candidates, close, confirm,
          previewPages, previewScroller);
    }
    // Converts the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
