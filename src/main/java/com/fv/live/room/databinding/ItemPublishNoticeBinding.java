/*
 * Binds the item_publish_notice layout, a LinearLayout root holding a notice image and a notice
 * text. inflate creates the layout and hands it to bind, which finds both children by id and
 * throws NullPointerException naming the first one that is missing.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class ItemPublishNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoticeHot;

  @NonNull
  public final TextView tvNotice;

  public ItemPublishNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoticeHot,
      @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.ivNoticeHot = ivNoticeHot;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the returned view is the item's own root, which bind
    // expects.
    View root = inflater.inflate(R.layout.item_publish_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishNoticeBinding bind(@NonNull View rootView) {
    int id;
    // iv_notice_hot is checked before tv_notice, so when both are missing, the message names
    // iv_notice_hot.
    missingId: {
      id = R.id.iv_notice_hot;
      ImageView ivNoticeHot = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeHot == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ItemPublishNoticeBinding((LinearLayout) rootView, ivNoticeHot, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
