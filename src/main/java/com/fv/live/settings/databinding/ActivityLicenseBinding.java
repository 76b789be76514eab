/*
 * Holds typed references to the activity_license layout: a LinearLayout root, three RelativeLayout
 * children and a title bar. The inflate overloads inflate the layout and pass its root to bind,
 * which resolves each view by id and throws naming the first id that is missing.
 */
package com.fv.live.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.settings.R;
import com.hf.baselib.widget.CustomTitleBarView;

public final class ActivityLicenseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout license;

  @NonNull
  public final RelativeLayout neirong;

  @NonNull
  public final RelativeLayout privacy;

  @NonNull
  public final CustomTitleBarView titlebar;

  /**
   * Stores the views as given with no checks; bind is the path that guarantees none are null.
   */
  public ActivityLicenseBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout license,
      @NonNull RelativeLayout neirong, @NonNull RelativeLayout privacy,
      @NonNull CustomTitleBarView titlebar) {
    this.rootView = rootView;
    this.license = license;
    this.neirong = neirong;
    this.privacy = privacy;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params and attaches manually afterwards, because
    // inflating with attachToRoot true would return the parent rather than the layout root passed
    // to bind.
    View root = inflater.inflate(R.layout.activity_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicenseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order license, neirong, privacy, titlebar; when several views are absent,
    // only the first in this order is reported.
    missingId: {
      id = R.id.license;
      RelativeLayout license = ViewBindings.findChildViewById(rootView, id);
      if (license == null) {
        break missingId;
      }

      id = R.id.neirong;
      RelativeLayout neirong = ViewBindings.findChildViewById(rootView, id);
      if (neirong == null) {
        break missingId;
      }

      id = R.id.privacy;
      RelativeLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CustomTitleBarView titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise a ClassCastException is
      // thrown here.
      return new ActivityLicenseBinding((LinearLayout) rootView, license, neirong, privacy,
          titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
