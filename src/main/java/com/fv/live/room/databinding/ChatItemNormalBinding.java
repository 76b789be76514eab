/*
 * Binds the chat_item_normal layout, whose RelativeLayout root holds one DraweeTextView. inflate
 * creates the tree and hands it to bind. bind only needs that text view to be found and throws,
 * naming its ID, when it is not. The root is exposed both as rootView and as rlRoot.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.baselib.widget.DraweeTextView;

public final class ChatItemNormalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DraweeTextView phoneRoomChatItemTv;

  /**
   * This is the same object as rootView; bind fills both fields from the root view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  public ChatItemNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull DraweeTextView phoneRoomChatItemTv, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.phoneRoomChatItemTv = phoneRoomChatItemTv;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the layout root is returned; a true attach flag then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.phone_room_chat_item_tv;
      DraweeTextView phoneRoomChatItemTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneRoomChatItemTv == null) {
        break missingId;
      }

      // findChildViewById never matches the root view, so rlRoot is taken by casting the root
      // rather than by lookup. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new ChatItemNormalBinding((RelativeLayout) rootView, phoneRoomChatItemTv, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
