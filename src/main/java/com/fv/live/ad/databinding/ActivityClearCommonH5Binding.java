/*
 * Holds typed references to an H5 page layout: a web view, back and refresh buttons, an error
 * image, layout and text, a loading view, a top spacer and an embedded title bar. inflate builds
 * the tree and hands its root to bind, which resolves children by ID in a fixed order. bind reuses
 * the root itself as the container and passes the included title bar to
 * ActWebviewTitleBinding.bind. A missing child ends with a NullPointerException naming its
 * resource.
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
import com.fv.live.webview.view.JHClearWebView;
import com.fv.live.webview.widget.JHH5CommonDialogContainer;
import com.hf.baselib.widget.PlayerLoadingView;

public final class ActivityClearCommonH5Binding implements ViewBinding {
  public final JHH5CommonDialogContainer rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnRefreshUrl;

  @NonNull
  public final JHClearWebView commonWebview;

  @NonNull
  public final JHH5CommonDialogContainer container;

  @NonNull
  public final ImageView ivH5Error;

  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final ActWebviewTitleBinding titlebarDefault;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final PlayerLoadingView viewLoading;

  @NonNull
  public final View viewTopPlace;

  /**
   * bind passes the same root object as both rootView and container, so these two fields always
   * refer to one view.
   */
  public ActivityClearCommonH5Binding(JHH5CommonDialogContainer rootView, Button btnBack,
      Button btnRefreshUrl, JHClearWebView commonWebview, JHH5CommonDialogContainer container,
      ImageView ivH5Error, ConstraintLayout layoutError, ActWebviewTitleBinding titlebarDefault,
      TextView tvDesc, PlayerLoadingView viewLoading, View viewTopPlace) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRefreshUrl = btnRefreshUrl;
    this.commonWebview = commonWebview;
    this.container = container;
    this.ivH5Error = ivH5Error;
    this.layoutError = layoutError;
    this.titlebarDefault = titlebarDefault;
    this.tvDesc = tvDesc;
    this.viewLoading = viewLoading;
    this.viewTopPlace = viewTopPlace;
  }

  @Override
  @NonNull
  public JHH5CommonDialogContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearCommonH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearCommonH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root that bind searches, not
    // parent; it is attached below only on request.
    View root = inflater.inflate(R.layout.activity_clear_common_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearCommonH5Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so when a check breaks out, the handler after this block
    // knows which child was not found.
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
      JHClearWebView commonWebview = ViewBindings.findChildViewById(rootView, id);
      if (commonWebview == null) {
        break missingId;
      }

      // The root doubles as the container, so no lookup or null check applies and id is left
      // unchanged; this cast throws ClassCastException if the root is another type.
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

      id = R.id.titlebar_default;
      // Only the root of the included title bar is found here, as a plain View; the next call
      // binds its children, and a miss inside it throws from ActWebviewTitleBinding.bind with that
      // child's name instead of reaching the handler below.
      View titlebarDefault = ViewBindings.findChildViewById(rootView, id);
      if (titlebarDefault == null) {
        break missingId;
      }
      ActWebviewTitleBinding binding_titlebarDefault = ActWebviewTitleBinding.bind(titlebarDefault);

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

      id = R.id.view_top_place;
      View viewTopPlace = ViewBindings.findChildViewById(rootView, id);
      if (viewTopPlace == null) {
        break missingId;
      }

      return new ActivityClearCommonH5Binding((JHH5CommonDialogContainer) rootView, btnBack,
          btnRefreshUrl, commonWebview, container, ivH5Error, layoutError, binding_titlebarDefault,
          tvDesc, viewLoading, viewTopPlace);
    }
    // Reached only by a break; if view_loading were absent, id would still equal R.id.view_loading
    // and the message would end with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
