/*
 * Holds typed references to the views of the room_screen_chat_page layout, so callers reach them
 * without repeated id lookups. inflate builds the view tree from the layout and passes its root to
 * bind. bind looks up each required child by id and constructs the binding, and callers that
 * already have the tree can call bind directly. If any required child is missing, bind throws a
 * NullPointerException naming its resource id, so a layout that drops or renames an id fails at
 * bind time rather than on first use.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.ChatRecyclerView;
import com.fv.live.room.widget.FastSpeakView;
import com.fv.live.room.widget.NewNewsAlertView;

public final class RoomScreenChatPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FastSpeakView fsSpeakView;

  @NonNull
  public final ImageView ivQuickSpeakClose;

  @NonNull
  public final LinearLayout llQuickSpeakWrapper;

  /**
   * Refers to the same object as rootView: bind takes it from the root itself rather than from an
   * id lookup.
   */
  @NonNull
  public final FrameLayout llRootLayout;

  @NonNull
  public final ChatRecyclerView lvPublicChat;

  @NonNull
  public final NewNewsAlertView newNewsAlert;

  /**
   * Refers to the stub itself, not to the layout it inflates; inflating a ViewStub swaps it out of
   * the tree, and this field keeps pointing at the stub afterwards.
   */
  @NonNull
  public final ViewStub stubBackHalfGame;

  public RoomScreenChatPageBinding(@NonNull FrameLayout rootView,
      @NonNull FastSpeakView fsSpeakView, @NonNull ImageView ivQuickSpeakClose,
      @NonNull LinearLayout llQuickSpeakWrapper, @NonNull FrameLayout llRootLayout,
      @NonNull ChatRecyclerView lvPublicChat, @NonNull NewNewsAlertView newNewsAlert,
      @NonNull ViewStub stubBackHalfGame) {
    this.rootView = rootView;
    this.fsSpeakView = fsSpeakView;
    this.ivQuickSpeakClose = ivQuickSpeakClose;
    this.llQuickSpeakWrapper = llQuickSpeakWrapper;
    this.llRootLayout = llRootLayout;
    this.lvPublicChat = lvPublicChat;
    this.newNewsAlert = newNewsAlert;
    this.stubBackHalfGame = stubBackHalfGame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomScreenChatPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root is left detached and any layout params
    // declared on its root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomScreenChatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attaching happens separately below,
    // so bind always receives the layout root; with attach set to true the inflater would return
    // the parent instead.
    View root = inflater.inflate(R.layout.room_screen_chat_page, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomScreenChatPageBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the lookup that failed.
    int id;
    // Each lookup stores its id before searching, and the first failed lookup breaks out of this
    // block, skipping the constructor. For example, if fs_speak_view is found but
    // iv_quick_speak_close is not, id still holds iv_quick_speak_close at the break, and that is
    // the name reported.
    missingId: {
      id = R.id.fs_speak_view;
      FastSpeakView fsSpeakView = ViewBindings.findChildViewById(rootView, id);
      if (fsSpeakView == null) {
        break missingId;
      }

      id = R.id.iv_quick_speak_close;
      ImageView ivQuickSpeakClose = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickSpeakClose == null) {
        break missingId;
      }

      id = R.id.ll_quick_speak_wrapper;
      LinearLayout llQuickSpeakWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llQuickSpeakWrapper == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so no missing-view check covers it; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout llRootLayout = (FrameLayout) rootView;

      id = R.id.lv_public_chat;
      ChatRecyclerView lvPublicChat = ViewBindings.findChildViewById(rootView, id);
      if (lvPublicChat == null) {
        break missingId;
      }

      id = R.id.new_news_alert;
      NewNewsAlertView newNewsAlert = ViewBindings.findChildViewById(rootView, id);
      if (newNewsAlert == null) {
        break missingId;
      }

      id = R.id.stub_back_half_game;
      ViewStub stubBackHalfGame = ViewBindings.findChildViewById(rootView, id);
      if (stubBackHalfGame == null) {
        break missingId;
      }

      return new RoomScreenChatPageBinding((FrameLayout) rootView, fsSpeakView, ivQuickSpeakClose,
          llQuickSpeakWrapper, llRootLayout, lvPublicChat, newNewsAlert, stubBackHalfGame);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
