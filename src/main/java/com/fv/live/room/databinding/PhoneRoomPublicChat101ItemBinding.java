/*
 * Gives typed access to phone_room_public_chat_101_item. Its FrameLayout root holds an avatar
 * image, an avatar frame view, a header text and an item text, plus an inner ConstraintLayout.
 * inflate inflates the resource, attaches it only when asked, and passes it to bind. bind checks
 * five children by ID and throws a NullPointerException naming the first one missing. lvPublicChat
 * is the root itself, while rlRoot is a child found by its own ID.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.baselib.widget.DraweeTextView;
import com.hf.baselib.widget.avatar.AvatarFrameView;
import com.hf.imageload.HFImageView;

public final class PhoneRoomPublicChat101ItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind also stores the same object in lvPublicChat.
   */
  public final FrameLayout rootView;

  @NonNull
  public final HFImageView ivPublicChatAvatar;

  /**
   * Filled by casting the root, not by a child lookup, so it is the same view as rootView.
   */
  @NonNull
  public final FrameLayout lvPublicChat;

  @NonNull
  public final DraweeTextView phoneRoomChatHeaderTv;

  @NonNull
  public final DraweeTextView phoneRoomChatItemTv;

  @NonNull
  public final AvatarFrameView publicChatAvatarFrame;

  /**
   * Despite its name, this is not the layout root but a child ConstraintLayout found through the
   * rl_root ID.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  public PhoneRoomPublicChat101ItemBinding(@NonNull FrameLayout rootView,
      @NonNull HFImageView ivPublicChatAvatar, @NonNull FrameLayout lvPublicChat,
      @NonNull DraweeTextView phoneRoomChatHeaderTv, @NonNull DraweeTextView phoneRoomChatItemTv,
      @NonNull AvatarFrameView publicChatAvatarFrame, @NonNull ConstraintLayout rlRoot) {
    this.rootView = rootView;
    this.ivPublicChatAvatar = ivPublicChatAvatar;
    this.lvPublicChat = lvPublicChat;
    this.phoneRoomChatHeaderTv = phoneRoomChatHeaderTv;
    this.phoneRoomChatItemTv = phoneRoomChatItemTv;
    this.publicChatAvatarFrame = publicChatAvatarFrame;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneRoomPublicChat101ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneRoomPublicChat101ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.phone_room_public_chat_101_item, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneRoomPublicChat101ItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A null lookup breaks here to the throw, with id holding the ID that failed. The order sets
    // which ID is reported when several are absent: iv_public_chat_avatar comes first and rl_root
    // last.
    missingId: {
      id = R.id.iv_public_chat_avatar;
      HFImageView ivPublicChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPublicChatAvatar == null) {
        break missingId;
      }

      // No lookup, so id keeps iv_public_chat_avatar until the next assignment; no break can
      // happen in between. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout lvPublicChat = (FrameLayout) rootView;

      id = R.id.phone_room_chat_header_tv;
      DraweeTextView phoneRoomChatHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneRoomChatHeaderTv == null) {
        break missingId;
      }

      id = R.id.phone_room_chat_item_tv;
      DraweeTextView phoneRoomChatItemTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneRoomChatItemTv == null) {
        break missingId;
      }

      id = R.id.public_chat_avatar_frame;
      AvatarFrameView publicChatAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (publicChatAvatarFrame == null) {
        break missingId;
      }

      id = R.id.rl_root;
      ConstraintLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the root field.
      return new PhoneRoomPublicChat101ItemBinding((FrameLayout) rootView, ivPublicChatAvatar,
          lvPublicChat, phoneRoomChatHeaderTv, phoneRoomChatItemTv, publicChatAvatarFrame, rlRoot);
    }
    // Turns the failed ID into its full resource name, such as package:id/rl_root, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
