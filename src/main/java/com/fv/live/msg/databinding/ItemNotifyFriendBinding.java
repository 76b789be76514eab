/*
 * Binds the item_notify_friend layout, whose root is a SwipeMenuLayout holding a head image and
 * four text views. inflate builds the layout and passes it to bind. bind looks up the five
 * children by id in a fixed order, then casts the root. The first child that is absent is named in
 * a NullPointerException.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.msg.R;
import com.hf.imageload.HFImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemNotifyFriendBinding implements ViewBinding {
  @NonNull
  public final SwipeMenuLayout rootView;

  @NonNull
  public final HFImageView head;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvRid;

  public ItemNotifyFriendBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull HFImageView head, @NonNull TextView tvBtn, @NonNull TextView tvName,
      @NonNull TextView tvRefuse, @NonNull TextView tvRid) {
    this.rootView = rootView;
    this.head = head;
    this.tvBtn = tvBtn;
    this.tvName = tvName;
    this.tvRefuse = tvRefuse;
    this.tvRid = tvRid;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotifyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotifyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only lends layout params. The view is added to it below if attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notify_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotifyFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // If head, tv_btn and tv_name are found but tv_refuse is not, id is left at R.id.tv_refuse and
    // tvRid is never searched.
    missingId: {
      id = R.id.head;
      HFImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      // Unlike the other ids in this file this one is camelCase, so the layout must declare it
      // with exactly this name.
      id = R.id.tvRid;
      TextView tvRid = ViewBindings.findChildViewById(rootView, id);
      if (tvRid == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a SwipeMenuLayout throws
      // ClassCastException.
      return new ItemNotifyFriendBinding((SwipeMenuLayout) rootView, head, tvBtn, tvName, tvRefuse,
          tvRid);
    }
    // Reached only through a break, and the message carries the resource name of the id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
