/*
 * Binds the item_system_private_msg layout, a LinearLayout root, to eight child views: two
 * HFImageViews, a LinearLayout bar, a RelativeLayout bottom area and four TextViews. The inflate
 * overloads build the tree and delegate to bind, which walks the children in declaration order and
 * stops at the first ID it cannot find. Its IDs cover all those bound by ItemSystemCardMsgBinding
 * and ItemSystemCustmMsgBinding, plus iv_icon.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.msg.R;
import com.hf.imageload.HFImageView;

public final class ItemSystemPrivateMsgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HFImageView image;

  @NonNull
  public final HFImageView ivIcon;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvSystem;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ItemSystemPrivateMsgBinding(@NonNull LinearLayout rootView, @NonNull HFImageView image,
      @NonNull HFImageView ivIcon, @NonNull LinearLayout llBar, @NonNull RelativeLayout llBottom,
      @NonNull TextView tvDetail, @NonNull TextView tvSystem, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.ivIcon = ivIcon;
    this.llBar = llBar;
    this.llBottom = llBottom;
    this.tvDetail = tvDetail;
    this.tvSystem = tvSystem;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemPrivateMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemPrivateMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. When a parent
    // is present, it only shapes the root's LayoutParams before the manual addView, which needs
    // that parent to be non-null.
    View root = inflater.inflate(R.layout.item_system_private_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemPrivateMsgBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its search, so a break leaves id at the view that was missing.
    // With eight lookups, a missing tvTitle is reported only after the other seven were found.
    missingId: {
      id = R.id.image;
      HFImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      HFImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_system;
      TextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all eight fields are non-null. The cast
      // requires the root element to be a LinearLayout.
      return new ItemSystemPrivateMsgBinding((LinearLayout) rootView, image, ivIcon, llBar, llBottom,
          tvDetail, tvSystem, tvTime, tvTitle);
    }
    // getResourceName converts the saved id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
