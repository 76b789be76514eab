/*
 * Binds the second banner layout variant, which has four required children: a Group, an icon
 * image, a text view and a web view. inflate creates the view tree, attaches it only on request,
 * and hands its root to bind. bind resolves each child in order and throws on the first one that
 * is absent. Unlike the first banner binding, it requires no background image, ad image, info text
 * or proxy send text, so a layout with only these four IDs binds here.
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

public final class ViewGiftBoxV2BannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that sets visibility for the views it references; bind still
   * requires it to exist as a child under its own ID.
   */
  @NonNull
  public final Group groupGiftBannerText;

  @NonNull
  public final HFImageView hfGiftBannerIcon;

  @NonNull
  public final TextView tvGiftBanner;

  @NonNull
  public final JHCommonWebView webviewBanner;

  public ViewGiftBoxV2BannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupGiftBannerText, @NonNull HFImageView hfGiftBannerIcon,
      @NonNull TextView tvGiftBanner, @NonNull JHCommonWebView webviewBanner) {
    this.rootView = rootView;
    this.groupGiftBannerText = groupGiftBannerText;
    this.hfGiftBannerIcon = hfGiftBannerIcon;
    this.tvGiftBanner = tvGiftBanner;
    this.webviewBanner = webviewBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftBoxV2BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftBoxV2BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here, and attaching is left to addView so the returned root
    // is the inflated view itself.
    View root = inflater.inflate(R.layout.view_gift_box_v2_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftBoxV2BannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The four lookups share one failure exit: each break leaves id on the child that was not
    // found.
    missingId: {
      id = R.id.group_gift_banner_text;
      Group groupGiftBannerText = ViewBindings.findChildViewById(rootView, id);
      if (groupGiftBannerText == null) {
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

      id = R.id.webview_banner;
      JHCommonWebView webviewBanner = ViewBindings.findChildViewById(rootView, id);
      if (webviewBanner == null) {
        break missingId;
      }

      // Built only once all four children were found; a root that is not a ConstraintLayout fails
      // this cast.
      return new ViewGiftBoxV2BannerBinding((ConstraintLayout) rootView, groupGiftBannerText,
          hfGiftBannerIcon, tvGiftBanner, webviewBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
