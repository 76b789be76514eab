/*
 * Binds the views of the activity_common_h5 layout to typed final fields. These cover the back and
 * refresh buttons, the web view, the error panel, the loading view, the top placeholder and a
 * nested title bar binding, so callers need no lookups of their own. Each instance comes from
 * bind, either directly on a root the caller already holds or through an inflate overload that
 * ends in bind. bind checks each required child in a fixed order and throws on the first one that
 * is absent, so every field of a returned binding is set.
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

public final class ActivityCommonH5Binding implements ViewBinding {
  /**
   * The layout's root; bind sets this field and container to the same instance, and getRoot
   * returns it.
   */
  @NonNull
  public final JHH5CommonDialogContainer rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnRefreshUrl;

  @NonNull
  public final JHCommonWebView commonWebview;

  @NonNull
  public final JHH5CommonDialogContainer container;

  @NonNull
  public final ImageView ivH5Error;

  @NonNull
  public final ConstraintLayout layoutError;

  /**
   * Holds a binding for the included title bar rather than the view itself; bind builds it from
   * the view found under titlebar_default.
   */
  @NonNull
  public final ActWebviewTitleBinding titlebarDefault;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final PlayerLoadingView viewLoading;

  @NonNull
  public final View viewTopPlace;

  public ActivityCommonH5Binding(@NonNull JHH5CommonDialogContainer rootView,
      @NonNull Button btnBack, @NonNull Button btnRefreshUrl,
      @NonNull JHCommonWebView commonWebview, @NonNull JHH5CommonDialogContainer container,
      @NonNull ImageView ivH5Error, @NonNull ConstraintLayout layoutError,
      @NonNull ActWebviewTitleBinding titlebarDefault, @NonNull TextView tvDesc,
      @NonNull PlayerLoadingView viewLoading, @NonNull View viewTopPlace) {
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
  public static ActivityCommonH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root from it, while false
    // leaves attaching to the step below. If attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException. The one-argument overload passes null, so layout
    // attributes on the layout's root are not applied against any parent.
    View root = inflater.inflate(R.layout.activity_common_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonH5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that was not found.
    int id;
    // id starts with no value, and Java still accepts reading it after the block because every
    // break comes right after an assignment to id.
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

      // This is a cast, not a lookup, so it throws ClassCastException if the layout's root is
      // another type. It cannot break out of the block, so id is not updated for it.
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
      View titlebarDefault = ViewBindings.findChildViewById(rootView, id);
      if (titlebarDefault == null) {
        break missingId;
      }
      // The nested binding is built only once its view is found; an exception from that bind
      // escapes before the remaining lookups run.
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

      return new ActivityCommonH5Binding((JHH5CommonDialogContainer) rootView, btnBack,
          btnRefreshUrl, commonWebview, container, ivH5Error, layoutError, binding_titlebarDefault,
          tvDesc, viewLoading, viewTopPlace);
    }
    // This point is reached only through a break, with id naming the missing view. Example: if
    // btn_back and btn_refresh_url are found but commonWebview is not, id still equals
    // R.id.commonWebview, and the message ends with its resource name, of the form
    // package:id/commonWebview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
