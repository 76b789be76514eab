/*
 * Holds typed references to the views of one inflated item_public_chat_alchemy_battle_record
 * layout: avatar image and frame, header text, record bubble, record image and an inner constraint
 * layout. The inflate overloads create the layout and then hand it to bind, and bind can also take
 * a view that was inflated elsewhere. bind looks the ids up in a fixed order and either returns an
 * instance with every field filled or throws an exception naming the first id it could not find.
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

public final class ItemPublicChatAlchemyBattleRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as lvPublicChat, because bind passes the cast root
   * for both.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HFImageView ivAlchemyBattleRecord;

  @NonNull
  public final HFImageView ivPublicChatAvatar;

  /**
   * Not found by id: bind stores the layout root itself here, so this always equals rootView.
   */
  @NonNull
  public final FrameLayout lvPublicChat;

  @NonNull
  public final DraweeTextView phoneRoomChatHeaderTv;

  @NonNull
  public final FrameLayout publicChatAlchemyBattleRecordBubble;

  @NonNull
  public final AvatarFrameView publicChatAvatarFrame;

  @NonNull
  public final ConstraintLayout rlRoot;

  public ItemPublicChatAlchemyBattleRecordBinding(@NonNull FrameLayout rootView,
      @NonNull HFImageView ivAlchemyBattleRecord, @NonNull HFImageView ivPublicChatAvatar,
      @NonNull FrameLayout lvPublicChat, @NonNull DraweeTextView phoneRoomChatHeaderTv,
      @NonNull FrameLayout publicChatAlchemyBattleRecordBubble,
      @NonNull AvatarFrameView publicChatAvatarFrame, @NonNull ConstraintLayout rlRoot) {
    this.rootView = rootView;
    this.ivAlchemyBattleRecord = ivAlchemyBattleRecord;
    this.ivPublicChatAvatar = ivPublicChatAvatar;
    this.lvPublicChat = lvPublicChat;
    this.phoneRoomChatHeaderTv = phoneRoomChatHeaderTv;
    this.publicChatAlchemyBattleRecordBubble = publicChatAlchemyBattleRecordBubble;
    this.publicChatAvatarFrame = publicChatAvatarFrame;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicChatAlchemyBattleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root get no container to turn them
    // into layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicChatAlchemyBattleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout root rather than the
    // parent, while parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_public_chat_alchemy_battle_record, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so bind still receives the item's own root view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicChatAlchemyBattleRecordBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being looked up, so a break out of this labeled
    // block leaves the first missing id for the error message below.
    missingId: {
      id = R.id.iv_alchemy_battle_record;
      HFImageView ivAlchemyBattleRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivAlchemyBattleRecord == null) {
        break missingId;
      }

      id = R.id.iv_public_chat_avatar;
      HFImageView ivPublicChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPublicChatAvatar == null) {
        break missingId;
      }

      // This cast neither looks anything up nor changes id, and it throws ClassCastException if
      // the layout root is not a FrameLayout.
      FrameLayout lvPublicChat = (FrameLayout) rootView;

      id = R.id.phone_room_chat_header_tv;
      DraweeTextView phoneRoomChatHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneRoomChatHeaderTv == null) {
        break missingId;
      }

      id = R.id.public_chat_alchemy_battle_record_bubble;
      FrameLayout publicChatAlchemyBattleRecordBubble = ViewBindings.findChildViewById(rootView, id);
      if (publicChatAlchemyBattleRecordBubble == null) {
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

      return new ItemPublicChatAlchemyBattleRecordBinding((FrameLayout) rootView,
          ivAlchemyBattleRecord, ivPublicChatAvatar, lvPublicChat, phoneRoomChatHeaderTv,
          publicChatAlchemyBattleRecordBubble, publicChatAvatarFrame, rlRoot);
    }
    // Example: if iv_public_chat_avatar is absent, the block exits with id equal to
    // R.id.iv_public_chat_avatar, and the message ends in that id's full resource name, of the
    // form package:id/iv_public_chat_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
