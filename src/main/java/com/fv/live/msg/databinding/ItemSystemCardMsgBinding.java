/*
 * Binds the item_system_card_msg layout, whose root is a LinearLayout, to final fields for an
 * image, a bottom RelativeLayout and three text views. Callers use either inflate overload, or
 * wrap an existing tree with bind. bind resolves the five children by ID in a fixed order. It
 * either returns a fully populated binding or throws NullPointerException with the name of the
 * first absent ID.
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

public final class ItemSystemCardMsgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HFImageView image;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvSystem;

  @NonNull
  public final TextView tvTime;

  public ItemSystemCardMsgBinding(@NonNull LinearLayout rootView, @NonNull HFImageView image,
      @NonNull RelativeLayout llBottom, @NonNull TextView tvDetail, @NonNull TextView tvSystem,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.image = image;
    this.llBottom = llBottom;
    this.tvDetail = tvDetail;
    this.tvSystem = tvSystem;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemCardMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemCardMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens by hand so the returned
    // binding wraps the layout root, not the parent, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_system_card_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemCardMsgBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that, on break, it identifies exactly the view that
    // was not found. For example, a layout lacking tv_detail stops there with id equal to
    // R.id.tv_detail, and tv_system and tv_time are never searched.
    missingId: {
      id = R.id.image;
      HFImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      // Casting to LinearLayout requires the layout's root element to be a LinearLayout; any other
      // root type throws ClassCastException.
      return new ItemSystemCardMsgBinding((LinearLayout) rootView, image, llBottom, tvDetail,
          tvSystem, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
