/*
 * Holds the views of a preview dialog whose root is a FrameLayout: a close button, a
 * page-indicator text and a ViewPager2. bind finds the three children in order and returns the
 * holder, or throws naming the first missing ID. The inflate overloads build the tree and call
 * bind.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fv.live.shudong.R;

public final class DialogShudongImagePreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView pageIndicator;

  /**
   * The pager is stored as found, with no adapter or page callback set here, so keeping
   * pageIndicator in step with it is left to the caller.
   */
  @NonNull
  public final ViewPager2 pager;

  public DialogShudongImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton close, @NonNull TextView pageIndicator, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.close = close;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShudongImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static DialogShudongImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shudong_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShudongImagePreviewBinding bind(@NonNull View rootView) {
    // After a break, id holds the ID whose lookup returned null, e.g. pager when close and
    // pageIndicator were both found.
    int id;
    missingId: {
      id = R.ViewIds.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.ViewIds.pageIndicator;
      TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, unlike the LinearLayout roots of the other dialog
      // bindings here.
      return new DialogShudongImagePreviewBinding((FrameLayout) rootView, close, pageIndicator,
          pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
