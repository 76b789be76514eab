/*
 * Binds the activity_wallpaper_home layout, whose root is a LinearLayout holding a fragment
 * container, a status bar view and a custom title bar. The inflate overloads inflate the layout
 * and pass the root to bind. bind looks up the three ids in order and builds the binding only if
 * every one is found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fv.live.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.wallpaper.R;
import com.hf.baselib.widget.CustomTitleBarView;

public final class ActivityWallpaperHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final View statusBar;

  @NonNull
  public final CustomTitleBarView titlebar;

  public ActivityWallpaperHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentLayout, @NonNull View statusBar,
      @NonNull CustomTitleBarView titlebar) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.statusBar = statusBar;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent. The parent, if
    // any, only influences layout params until the addView call below attaches the root, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallpaper_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to the exception below.
    int id;
    missingId:
    {
      // Checked first, so a layout missing both fragment_layout and titlebar reports
      // fragment_layout.
      id = R.ViewIds.fragment_layout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout here, not the ConstraintLayout that the other bindings
      // expect, or the cast fails.
      return new ActivityWallpaperHomeBinding((LinearLayout) rootView, fragmentLayout, statusBar,
          titlebar);
    }
    // id is whichever of the three lookups came back null last; its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
