/*
 * Holds typed references to the views of the item_chat_friend layout, whose root is a
 * SwipeMenuLayout. Either inflate overload builds the layout and hands its root to bind. bind can
 * also take a view inflated elsewhere; it looks up each required child by id, then casts the root
 * and builds the binding. The fields are final and set once in the constructor, so each binding
 * stays tied to one view tree.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.msg.R;
import com.hf.imageload.HFImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemChatFriendBinding implements ViewBinding {
  /**
   * Same object as swipeMenuLayout below, because bind passes the root for both parameters;
   * getRoot returns this one.
   */
  @NonNull
  public final SwipeMenuLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout lldelete;

  @NonNull
  public final TextView rcConversationContent;

  @NonNull
  public final TextView rcConversationDate;

  @NonNull
  public final ImageView rcConversationNoDisturb;

  @NonNull
  public final HFImageView rcConversationPortrait;

  @NonNull
  public final ImageView rcConversationReadReceipt;

  @NonNull
  public final TextView rcConversationTitle;

  @NonNull
  public final RelativeLayout rcConversationUnread;

  @NonNull
  public final ImageView rcConversationUnreadBg;

  @NonNull
  public final TextView rcConversationUnreadCount;

  /**
   * Gives the root under its layout id name; bind never looks it up by id, it only casts rootView
   * to fill it.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  /**
   * Stores the given views without any checks; only bind makes sure that none of them is missing,
   * so building a binding directly skips that check.
   */
  public ItemChatFriendBinding(@NonNull SwipeMenuLayout rootView, @NonNull View divider,
      @NonNull LinearLayout llContent, @NonNull LinearLayout lldelete,
      @NonNull TextView rcConversationContent, @NonNull TextView rcConversationDate,
      @NonNull ImageView rcConversationNoDisturb, @NonNull HFImageView rcConversationPortrait,
      @NonNull ImageView rcConversationReadReceipt, @NonNull TextView rcConversationTitle,
      @NonNull RelativeLayout rcConversationUnread, @NonNull ImageView rcConversationUnreadBg,
      @NonNull TextView rcConversationUnreadCount, @NonNull SwipeMenuLayout swipeMenuLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.llContent = llContent;
    this.lldelete = lldelete;
    this.rcConversationContent = rcConversationContent;
    this.rcConversationDate = rcConversationDate;
    this.rcConversationNoDisturb = rcConversationNoDisturb;
    this.rcConversationPortrait = rcConversationPortrait;
    this.rcConversationReadReceipt = rcConversationReadReceipt;
    this.rcConversationTitle = rcConversationTitle;
    this.rcConversationUnread = rcConversationUnread;
    this.rcConversationUnreadBg = rcConversationUnreadBg;
    this.rcConversationUnreadCount = rcConversationUnreadCount;
    this.swipeMenuLayout = swipeMenuLayout;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    // The SwipeMenuLayout return type lets callers use swipe methods on the root without casting.
    return rootView;
  }

  @NonNull
  public static ItemChatFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root of the XML have no container to
    // build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false, so the inflater can use parent to build
    // layout params. Adding to the parent is done by hand below and only when asked, which means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as for a view inflated elsewhere, so a layout without the expected ids
    // fails here.
    return bind(root);
  }

  @NonNull
  public static ItemChatFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each lookup sets id first and breaks out on null, so after the block id names the first
    // missing view in this order. For example, if divider is found but ll_content is not, id stays
    // R.id.ll_content and the ten later lookups never run.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.lldelete;
      LinearLayout lldelete = ViewBindings.findChildViewById(rootView, id);
      if (lldelete == null) {
        break missingId;
      }

      id = R.id.rc_conversation_content;
      TextView rcConversationContent = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationContent == null) {
        break missingId;
      }

      id = R.id.rc_conversation_date;
      TextView rcConversationDate = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationDate == null) {
        break missingId;
      }

      id = R.id.rc_conversation_no_disturb;
      ImageView rcConversationNoDisturb = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationNoDisturb == null) {
        break missingId;
      }

      id = R.id.rc_conversation_portrait;
      HFImageView rcConversationPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationPortrait == null) {
        break missingId;
      }

      id = R.id.rc_conversation_read_receipt;
      ImageView rcConversationReadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationReadReceipt == null) {
        break missingId;
      }

      id = R.id.rc_conversation_title;
      TextView rcConversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationTitle == null) {
        break missingId;
      }

      id = R.id.rc_conversation_unread;
      RelativeLayout rcConversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationUnread == null) {
        break missingId;
      }

      id = R.id.rc_conversation_unread_bg;
      ImageView rcConversationUnreadBg = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationUnreadBg == null) {
        break missingId;
      }

      id = R.id.rc_conversation_unread_count;
      TextView rcConversationUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationUnreadCount == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a SwipeMenuLayout throws
      // ClassCastException here instead of the missing-view error.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      // All twelve children were checked non-null above, so every constructor argument is non-null
      // when bind is the caller.
      return new ItemChatFriendBinding((SwipeMenuLayout) rootView, divider, llContent, lldelete,
          rcConversationContent, rcConversationDate, rcConversationNoDisturb, rcConversationPortrait,
          rcConversationReadReceipt, rcConversationTitle, rcConversationUnread,
          rcConversationUnreadBg, rcConversationUnreadCount, swipeMenuLayout);
    }
    // Reached only by a break. getResourceName turns the id into its package:type/entry name, for
    // example one ending in id/ll_content, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
