/*
 * Binds the view_banner_extension layout: a FrameLayout root holding a JHCommonWebView and a close
 * ImageView. inflate builds the tree and hands its root to bind. bind looks up the web view and
 * then the close image by id, and constructs the binding only if both are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.webview.view.JHCommonWebView;

public final class ViewBannerExtensionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final JHCommonWebView extensionView;

  @NonNull
  public final ImageView ivClose;

  public ViewBannerExtensionBinding(@NonNull FrameLayout rootView,
      @NonNull JHCommonWebView extensionView, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.extensionView = extensionView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself, so bind receives the layout root; a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_banner_extension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerExtensionBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the lookup that failed.
    int id;
    // The web view is looked up first, so a layout missing both children reports extension_view
    // and iv_close is never searched.
    missingId: {
      id = R.id.extension_view;
      JHCommonWebView extensionView = ViewBindings.findChildViewById(rootView, id);
      if (extensionView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ViewBannerExtensionBinding((FrameLayout) rootView, extensionView, ivClose);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
