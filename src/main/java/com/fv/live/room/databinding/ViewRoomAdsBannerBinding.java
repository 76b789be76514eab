/*
 * Binds the view_room_ads_banner layout: a LinearLayout root holding a MyCusBanner and a
 * CircleIndicator. Both inflate overloads hand the new tree to bind. bind returns a binding only
 * if both children are found, and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.baselib.widget.MyCusBanner;
import com.youth.banner.indicator.CircleIndicator;

public final class ViewRoomAdsBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MyCusBanner banner;

  @NonNull
  public final CircleIndicator bannerPointIndicator;

  /**
   * Stores the three references without null checks; only bind checks that both children exist.
   */
  public ViewRoomAdsBannerBinding(@NonNull LinearLayout root, @NonNull MyCusBanner banner,
      @NonNull CircleIndicator bannerPointIndicator) {
    this.root = root;
    this.banner = banner;
    this.bannerPointIndicator = bannerPointIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewRoomAdsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomAdsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the parent only shapes layout params, then attaches through addView
    // when asked. A null parent combined with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.view_room_ads_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomAdsBannerBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    // The banner is checked before the indicator, so if both are missing, the error names banner.
    missingId: {
      id = R.id.banner;
      MyCusBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_point_indicator;
      CircleIndicator bannerPointIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerPointIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ViewRoomAdsBannerBinding((LinearLayout) rootView, banner, bannerPointIndicator);
    }
    // id holds either R.id.banner or R.id.banner_point_indicator here, depending on which lookup
    // broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
