/*
 * Binds the activity_picture_view layout, whose root is a LinearLayout, to fields for its status
 * bar view, title bar and ViewPager2. inflate loads the layout and hands it to bind, which
 * resolves the three children by id in order and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hf.baselib.widget.CustomTitleBarView;
import com.hf.usercenter.R;

public final class ActivityPictureViewBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  public final LinearLayout rootView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final CustomTitleBarView titlebar;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityPictureViewBinding(@NonNull LinearLayout rootView, @NonNull View statusBar,
      @NonNull CustomTitleBarView titlebar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.titlebar = titlebar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root, not parent, reaches bind. Attachment follows
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_picture_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureViewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup's id when a break exits the block. So if status_bar and titlebar
    // resolve but viewPager does not, the message names viewPager.
    missingId: {
      id = R.ViewIds.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.ViewIds.titlebar;
      CustomTitleBarView titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.ViewIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPictureViewBinding((LinearLayout) rootView, statusBar, titlebar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
