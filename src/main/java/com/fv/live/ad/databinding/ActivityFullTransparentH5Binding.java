/*
 * Binds the activity_full_transparent_h5 layout to final fields: back and refresh buttons, the web
 * view, the error image, panel and text, and the loading view. Unlike the common H5 binding it has
 * no title bar or top placeholder. Instances come from bind, called directly or through the
 * inflate overloads. bind checks seven children in order and throws, naming the first one missing,
 * so every field of a returned binding is set.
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

public final class ActivityFullTransparentH5Binding implements ViewBinding {
  @NonNull
  public final JHH5CommonDialogContainer rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnRefreshUrl;

  @NonNull
  public final JHCommonWebView commonWebview;

  /**
   * Refers to the same object as rootView; bind takes it from the root by cast, not by an id
   * lookup.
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

  public ActivityFullTransparentH5Binding(@NonNull JHH5CommonDialogContainer rootView,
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
  public static ActivityFullTransparentH5Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and layout attributes on the layout's root are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullTransparentH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the optional addView below does that instead and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_full_transparent_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullTransparentH5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that was not found.
    int id;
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

      // The cast throws ClassCastException if the root is not this container type. It never
      // breaks, so id keeps the previous lookup's value here.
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

      id = R.id.view_loading;
      PlayerLoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container, so both fields share one
      // instance.
      return new ActivityFullTransparentH5Binding((JHH5CommonDialogContainer) rootView, btnBack,
          btnRefreshUrl, commonWebview, container, ivH5Error, layoutError, tvDesc, viewLoading);
    }
    // Example: if the first three lookups succeed but iv_h5_error is absent, id holds
    // R.id.iv_h5_error, and the message ends with its resource name, such as
    // package:id/iv_h5_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
