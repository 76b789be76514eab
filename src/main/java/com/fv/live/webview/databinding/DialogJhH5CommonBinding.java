/*
 * Wraps the dialog_jh_h5_common layout: the inflate methods create the view tree, and bind looks
 * up each required child by ID and keeps them as public final fields. The dialog code can then
 * reach the back and refresh buttons, the web view, the error panel and the loading view without
 * repeated lookups. Both inflate overloads end in bind, so every instance has all its views
 * present. A missing view stops construction with a NullPointerException that names the missing
 * ID.
 */
package com.fv.live.webview.databinding;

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

import com.fv.live.webview.R;
import com.fv.live.webview.view.JHCommonWebView;
import com.fv.live.webview.widget.JHH5CommonDialogContainer;
import com.hf.baselib.widget.PlayerLoadingView;

public final class DialogJhH5CommonBinding implements ViewBinding {
  @NonNull
  private final JHH5CommonDialogContainer rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnRefreshUrl;

  @NonNull
  public final JHCommonWebView commonWebview;

  /**
   * Holds the same object as rootView, because bind takes the container from the root cast rather
   * than from an ID lookup.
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

  private DialogJhH5CommonBinding(@NonNull JHH5CommonDialogContainer rootView,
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
  public static DialogJhH5CommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJhH5CommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching. That way the returned View is the
    // layout root and not parent, while parent still supplies the layout params. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_jh_h5_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJhH5CommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first ID not found.
    // Checks run in field order: if both btn_back and tv_desc are missing, the message names
    // btn_back.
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

      id = R.id.common_webview;
      JHCommonWebView commonWebview = ViewBindings.findChildViewById(rootView, id);
      if (commonWebview == null) {
        break missingId;
      }

      // The root itself is the container. A root of any other type throws ClassCastException here
      // instead of the missing-view exception.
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

      return new DialogJhH5CommonBinding((JHH5CommonDialogContainer) rootView, btnBack,
          btnRefreshUrl, commonWebview, container, ivH5Error, layoutError, tvDesc, viewLoading);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message can name
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
