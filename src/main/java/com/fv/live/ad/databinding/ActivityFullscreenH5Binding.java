/*
 * Binds the activity_fullscreen_h5 layout to final fields: back and refresh buttons, the web view,
 * the error image, panel and text, and the loading view. These are the same fields and lookup
 * order as the full transparent H5 binding, but it inflates a different layout. bind does the work
 * for both inflate overloads and for callers holding a root. It throws on the first of its seven
 * required children that is missing.
 */
package com.fv.live.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.ad.R;
import com.fv.live.webview.view.JHCommonWebView;
import com.fv.live.webview.widget.JHH5CommonDialogContainer;
import com.hf.baselib.widget.PlayerLoadingView;

public final class ActivityFullscreenH5Binding implements ViewBinding {
  @NonNull
  public final JHH5CommonDialogContainer rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnRefreshUrl;

  @NonNull
  public final JHCommonWebView commonWebview;

  /**
   * Same instance as rootView; it is taken by casting the root, so the layout's root must be this
   * container type.
   */
  @NonNull
  public final JHH5CommonDialogContainer container;

  @NonNull
  public final ImageView ivH5Error;

  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final PlayerLoadingView viewLoading;

  public ActivityFullscreenH5Binding(@NonNull JHH5CommonDialogContainer rootView,
      @NonNull Button btnBack, @NonNull Button btnRefreshUrl,
      @NonNull JHCommonWebView commonWebview, @NonNull JHH5CommonDialogContainer container,
      @NonNull ImageView ivH5Error, @NonNull ConstraintLayout layoutError,
      @NonNull TextView tvDesc, @NonNull PlayerLoadingView viewLoading) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRefreshUrl = btnRefreshUrl;
    this.commonWebview = commonWebview;
    this.container = container;
    this.ivH5Error = ivH5Error;
    this.layoutError = layoutError;
    this.tvDesc = tvDesc;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public JHH5CommonDialogContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenH5Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no view is attached and the root's layout attributes get no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done only by the addView below. That call throws a
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_fullscreen_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenH5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that was not found.
    int id;
    // id is left unassigned here; Java allows reading it after the block because each break
    // follows an assignment to id.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_refresh_url;
      Button btnRefreshUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshUrl == null) {
        break missingId;
      }

      id = R.id.commonWebview;
      JHCommonWebView commonWebview = ViewBindings.findChildViewById(rootView, id);
      if (commonWebview == null) {
        break missingId;
      }

      // A cast rather than a lookup: it can throw ClassCastException but never breaks, so no id is
      // set for it.
      JHH5CommonDialogContainer container = (JHH5CommonDialogContainer) rootView;

      id = R.id.iv_h5_error;
      ImageView ivH5Error = ViewBindings.findChildViewById(rootView, id);
      if (ivH5Error == null) {
        break missingId;
      }

      id = R.id.layout_error;
      ConstraintLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The last check; once it passes, all seven children exist and the constructor call below
      // cannot fail on a missing view.
      id = R.id.view_loading;
      PlayerLoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      return new ActivityFullscreenH5Binding((JHH5CommonDialogContainer) rootView, btnBack,
          btnRefreshUrl, commonWebview, container, ivH5Error, layoutError, tvDesc, viewLoading);
    }
    // Example: with everything through tv_desc found but view_loading absent, id holds
    // R.id.view_loading, and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
