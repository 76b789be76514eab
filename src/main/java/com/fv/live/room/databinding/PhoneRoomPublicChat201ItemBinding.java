/*
 * Wraps a chat-item layout whose root is a FrameLayout, giving typed access to the root, a
 * DraweeTextView and a RelativeLayout. Both inflate overloads end in bind. bind resolves each
 * child by ID and either returns a complete binding or throws, naming the first ID it could not
 * find.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.baselib.widget.DraweeTextView;

public final class PhoneRoomPublicChat201ItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root into this field and does not search
   * for it.
   */
  @NonNull
  public final FrameLayout lvPublicChat201;

  @NonNull
  public final DraweeTextView phoneRoomChatItemTv;

  @NonNull
  public final RelativeLayout rlRoot;

  public PhoneRoomPublicChat201ItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout lvPublicChat201, @NonNull DraweeTextView phoneRoomChatItemTv,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.lvPublicChat201 = lvPublicChat201;
    this.phoneRoomChatItemTv = phoneRoomChatItemTv;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneRoomPublicChat201ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneRoomPublicChat201ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params. The addView
    // call below does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.phone_room_public_chat_201_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneRoomPublicChat201ItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break out of the labeled block, it still names the
    // child that was missing.
    int id;
    missingId: {
      FrameLayout lvPublicChat201 = (FrameLayout) rootView;

      id = R.id.phone_room_chat_item_tv;
      DraweeTextView phoneRoomChatItemTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneRoomChatItemTv == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      return new PhoneRoomPublicChat201ItemBinding((FrameLayout) rootView, lvPublicChat201,
          phoneRoomChatItemTv, rlRoot);
    }
    // This line runs only after a break. getResourceName turns the failed ID into its qualified
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
