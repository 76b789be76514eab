/*
 * Binds the views of the fragment_room_info_dialog layout to typed final fields under a
 * FrameLayout root, which is exposed through getRoot. Both inflate overloads inflate the layout
 * and then pass its root to bind, and bind can also take a root that was inflated elsewhere. bind
 * looks up twelve required ids one after another and stops at the first one that is absent,
 * throwing with that id's resource name. Otherwise it gives every view it found to the
 * constructor.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class FragmentRoomInfoDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCopyId;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final HFImageView ivOwnerAvatar;

  @NonNull
  public final HFImageView ivRoomCover;

  @NonNull
  public final LinearLayout llFollowArea;

  @NonNull
  public final LinearLayout llOwnerInfo;

  @NonNull
  public final TextView tvAnnouncement;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvOwnerId;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Stores the views as given without checking them; only bind ties each argument to a lookup
   * under the same root.
   */
  public FragmentRoomInfoDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivCopyId, @NonNull ImageView ivHeaderBg,
      @NonNull HFImageView ivOwnerAvatar, @NonNull HFImageView ivRoomCover,
      @NonNull LinearLayout llFollowArea, @NonNull LinearLayout llOwnerInfo,
      @NonNull TextView tvAnnouncement, @NonNull TextView tvFollow, @NonNull TextView tvOwnerId,
      @NonNull TextView tvOwnerName, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCopyId = ivCopyId;
    this.ivHeaderBg = ivHeaderBg;
    this.ivOwnerAvatar = ivOwnerAvatar;
    this.ivRoomCover = ivRoomCover;
    this.llFollowArea = llFollowArea;
    this.llOwnerInfo = llOwnerInfo;
    this.tvAnnouncement = tvAnnouncement;
    this.tvFollow = tvFollow;
    this.tvOwnerId = tvOwnerId;
    this.tvOwnerName = tvOwnerName;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached, and its layout params are not taken
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's root rather than
    // parent; when attaching, the root is added below after parent has supplied its layout params.
    View root = inflater.inflate(com.fv.live.room.R.layout.fragment_room_info_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // Writing id before each lookup lets a break leave id pointing at the missing view, which the
    // code after the block reports.
    missingId: {
      id = R.id.iv_close;
      // A null result means no view below rootView carries the id; a view with the id but of
      // another class fails on the cast with ClassCastException instead.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_copy_id;
      ImageView ivCopyId = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyId == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_owner_avatar;
      // The avatar and room cover are looked up as HFImageView, so the layout must use that class
      // for both ids.
      HFImageView ivOwnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnerAvatar == null) {
        break missingId;
      }

      id = R.id.iv_room_cover;
      HFImageView ivRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomCover == null) {
        break missingId;
      }

      id = R.id.ll_follow_area;
      LinearLayout llFollowArea = ViewBindings.findChildViewById(rootView, id);
      if (llFollowArea == null) {
        break missingId;
      }

      id = R.id.ll_owner_info;
      LinearLayout llOwnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOwnerInfo == null) {
        break missingId;
      }

      id = R.id.tv_announcement;
      TextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_owner_id;
      TextView tvOwnerId = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerId == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when all ids were found.
      return new FragmentRoomInfoDialogBinding((FrameLayout) rootView, ivClose, ivCopyId,
          ivHeaderBg, ivOwnerAvatar, ivRoomCover, llFollowArea, llOwnerInfo, tvAnnouncement,
          tvFollow, tvOwnerId, tvOwnerName, tvRoomName);
    }
    // Example: if tv_follow is absent, the eight lookups before it pass, id holds R.id.tv_follow,
    // and getResourceName turns it into the package:id/tv_follow form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
