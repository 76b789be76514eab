/*
 * Binds a LinearLayout-rooted layout to seven descendant views and keeps each in a final field: a
 * CustomTitleBarView, an ImageView, a RelativeLayout and four TextViews. The inflate overloads
 * load the layout and pass its root to bind, which resolves the ids in a fixed order. It builds
 * the binding only once every id is found. A missing id ends the lookups at once with a
 * NullPointerException that names it.
 */
package com.fv.live.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.settings.R;
import com.hf.baselib.widget.CustomTitleBarView;

public final class ActivityUploadlogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView logUploadTips;

  @NonNull
  public final RelativeLayout riqi;

  @NonNull
  public final CustomTitleBarView titlebar;

  @NonNull
  public final TextView tvLiveBroadcastingConvention;

  @NonNull
  public final TextView tvUploadLog;

  public ActivityUploadlogBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull ImageView ivArrow, @NonNull TextView logUploadTips, @NonNull RelativeLayout riqi,
      @NonNull CustomTitleBarView titlebar, @NonNull TextView tvLiveBroadcastingConvention,
      @NonNull TextView tvUploadLog) {
    this.rootView = rootView;
    this.date = date;
    this.ivArrow = ivArrow;
    this.logUploadTips = logUploadTips;
    this.riqi = riqi;
    this.titlebar = titlebar;
    this.tvLiveBroadcastingConvention = tvLiveBroadcastingConvention;
    this.tvUploadLog = tvUploadLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type rather than the plain View that the interface method declares.
    return rootView;
  }

  @NonNull
  public static ActivityUploadlogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Parent, when present, only shapes layout params, and
    // addView below attaches the root instead.
    View root = inflater.inflate(R.layout.activity_uploadlog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadlogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.log_upload_tips;
      TextView logUploadTips = ViewBindings.findChildViewById(rootView, id);
      if (logUploadTips == null) {
        break missingId;
      }

      id = R.id.riqi;
      RelativeLayout riqi = ViewBindings.findChildViewById(rootView, id);
      if (riqi == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CustomTitleBarView titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_live_broadcasting_convention;
      TextView tvLiveBroadcastingConvention = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveBroadcastingConvention == null) {
        break missingId;
      }

      id = R.id.tv_upload_log;
      TextView tvUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadLog == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned a view. The cast assumes the root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityUploadlogBinding((LinearLayout) rootView, date, ivArrow, logUploadTips,
          riqi, titlebar, tvLiveBroadcastingConvention, tvUploadLog);
    }
    // id still holds whichever lookup broke out, so a layout lacking both titlebar and
    // tv_upload_log reports titlebar, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
