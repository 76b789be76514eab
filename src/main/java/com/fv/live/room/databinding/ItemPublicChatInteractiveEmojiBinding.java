/*
 * Gives typed access to the views of one item_public_chat_interactive_emoji layout: the emoji
 * image, the bubble around it, the sender's avatar and avatar frame, a header text and an inner
 * constraint layout. inflate creates the layout without attaching it, attaches it afterwards only
 * on request, and then passes it to bind. bind resolves each id in order and throws on the first
 * one it cannot find, so any returned instance has all its fields set.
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

public final class ItemPublicChatInteractiveEmojiBinding implements ViewBinding {
  /**
   * The layout's root FrameLayout; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HFImageView ivInteractiveEmoji;

  @NonNull
  public final HFImageView ivPublicChatAvatar;

  /**
   * Filled from the root view itself rather than by id lookup, so this field and rootView refer to
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout lvPublicChat;

  @NonNull
  public final DraweeTextView phoneRoomChatHeaderTv;

  @NonNull
  public final AvatarFrameView publicChatAvatarFrame;

  @NonNull
  public final FrameLayout publicChatInteractiveEmojiBubble;

  @NonNull
  public final ConstraintLayout rlRoot;

  public ItemPublicChatInteractiveEmojiBinding(@NonNull FrameLayout rootView,
      @NonNull HFImageView ivInteractiveEmoji, @NonNull HFImageView ivPublicChatAvatar,
      @NonNull FrameLayout lvPublicChat, @NonNull DraweeTextView phoneRoomChatHeaderTv,
      @NonNull AvatarFrameView publicChatAvatarFrame,
      @NonNull FrameLayout publicChatInteractiveEmojiBubble, @NonNull ConstraintLayout rlRoot) {
    this.rootView = rootView;
    this.ivInteractiveEmoji = ivInteractiveEmoji;
    this.ivPublicChatAvatar = ivPublicChatAvatar;
    this.lvPublicChat = lvPublicChat;
    this.phoneRoomChatHeaderTv = phoneRoomChatHeaderTv;
    this.publicChatAvatarFrame = publicChatAvatarFrame;
    this.publicChatInteractiveEmojiBubble = publicChatInteractiveEmojiBubble;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicChatInteractiveEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicChatInteractiveEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the inflated root, and parent only provides layout params;
    // adding the view to parent is done on the next lines.
    View root = inflater.inflate(R.layout.item_public_chat_interactive_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicChatInteractiveEmojiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id into id, and a failed lookup breaks out of this block, so
    // the code after the block always reports the id whose lookup failed.
    missingId: {
      id = R.id.iv_interactive_emoji;
      HFImageView ivInteractiveEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivInteractiveEmoji == null) {
        break missingId;
      }

      id = R.id.iv_public_chat_avatar;
      HFImageView ivPublicChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPublicChatAvatar == null) {
        break missingId;
      }

      // Reuses the root without a lookup, and leaves id as it was; a root of any other type makes
      // this cast throw ClassCastException.
      FrameLayout lvPublicChat = (FrameLayout) rootView;

      id = R.id.phone_room_chat_header_tv;
      DraweeTextView phoneRoomChatHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneRoomChatHeaderTv == null) {
        break missingId;
      }

      id = R.id.public_chat_avatar_frame;
      AvatarFrameView publicChatAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (publicChatAvatarFrame == null) {
        break missingId;
      }

      // The avatar frame is checked before this bubble, so if both are missing, the error names
      // public_chat_avatar_frame.
      id = R.id.public_chat_interactive_emoji_bubble;
      FrameLayout publicChatInteractiveEmojiBubble = ViewBindings.findChildViewById(rootView, id);
      if (publicChatInteractiveEmojiBubble == null) {
        break missingId;
      }

      id = R.id.rl_root;
      ConstraintLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      return new ItemPublicChatInteractiveEmojiBinding((FrameLayout) rootView, ivInteractiveEmoji,
          ivPublicChatAvatar, lvPublicChat, phoneRoomChatHeaderTv, publicChatAvatarFrame,
          publicChatInteractiveEmojiBubble, rlRoot);
    }
    // getResourceName turns the int id into a readable package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
