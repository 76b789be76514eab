/*
 * Holds typed references to the children of the gift box banner layout, so callers reach them
 * without repeated lookups. Instances come only from bind, either called on an existing view or
 * through the inflate overloads, which build the layout and pass its root to bind. bind checks all
 * eight required children in field order before constructing anything, so a binding never holds a
 * missing view. The root has to be a ConstraintLayout because bind casts it.
 */
package com.fv.live.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.gift.R;
import com.fv.live.webview.view.JHCommonWebView;
import com.hf.imageload.HFImageView;

public final class ViewGiftBoxBannerBinding implements ViewBinding {
  /**
   * Same instance that getRoot returns, so adding it to a hierarchy brings every bound child with
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView boxBannerLayout;

  @NonNull
  public final Group groupGiftBannerText;

  @NonNull
  public final HFImageView hfGiftBannerAd;

  @NonNull
  public final HFImageView hfGiftBannerIcon;

  @NonNull
  public final TextView tvGiftBanner;

  @NonNull
  public final TextView tvGiftInfo;

  @NonNull
  public final TextView tvProxyGiftSend;

  @NonNull
  public final JHCommonWebView webviewBanner;

  public ViewGiftBoxBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView boxBannerLayout, @NonNull Group groupGiftBannerText,
      @NonNull HFImageView hfGiftBannerAd, @NonNull HFImageView hfGiftBannerIcon,
      @NonNull TextView tvGiftBanner, @NonNull TextView tvGiftInfo,
      @NonNull TextView tvProxyGiftSend, @NonNull JHCommonWebView webviewBanner) {
    this.rootView = rootView;
    this.boxBannerLayout = boxBannerLayout;
    this.groupGiftBannerText = groupGiftBannerText;
    this.hfGiftBannerAd = hfGiftBannerAd;
    this.hfGiftBannerIcon = hfGiftBannerIcon;
    this.tvGiftBanner = tvGiftBanner;
    this.tvGiftInfo = tvGiftInfo;
    this.tvProxyGiftSend = tvProxyGiftSend;
    this.webviewBanner = webviewBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftBoxBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftBoxBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false because inflating with attach true would return parent rather than
    // the new view, and bind needs the new view; parent still supplies layout params, and addView
    // below attaches only on request.
    View root = inflater.inflate(R.layout.view_gift_box_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftBoxBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return; id still holds the ID
    // tried last, which is the missing one.
    missingId: {
      id = R.id.box_banner_layout;
      HFImageView boxBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxBannerLayout == null) {
        break missingId;
      }

      id = R.id.group_gift_banner_text;
      Group groupGiftBannerText = ViewBindings.findChildViewById(rootView, id);
      if (groupGiftBannerText == null) {
        break missingId;
      }

      id = R.id.hf_gift_banner_Ad;
      HFImageView hfGiftBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (hfGiftBannerAd == null) {
        break missingId;
      }

      id = R.id.hf_gift_banner_icon;
      HFImageView hfGiftBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (hfGiftBannerIcon == null) {
        break missingId;
      }

      id = R.id.tv_gift_banner;
      TextView tvGiftBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftBanner == null) {
        break missingId;
      }

      id = R.id.tv_gift_info;
      TextView tvGiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftInfo == null) {
        break missingId;
      }

      id = R.id.tv_proxy_gift_send;
      TextView tvProxyGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (tvProxyGiftSend == null) {
        break missingId;
      }

      id = R.id.webview_banner;
      JHCommonWebView webviewBanner = ViewBindings.findChildViewById(rootView, id);
      if (webviewBanner == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewGiftBoxBannerBinding((ConstraintLayout) rootView, boxBannerLayout,
          groupGiftBannerText, hfGiftBannerAd, hfGiftBannerIcon, tvGiftBanner, tvGiftInfo,
          tvProxyGiftSend, webviewBanner);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if the first
    // five lookups pass and the sixth fails, id is still R.id.tv_gift_info and the message names
    // tv_gift_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
