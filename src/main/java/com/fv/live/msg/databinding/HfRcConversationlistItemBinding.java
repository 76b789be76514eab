/*
 * Holds typed references to the views of the hf_rc_conversationlist_item layout, whose root is a
 * SwipeMenuLayout. Callers either use one of the two inflate overloads, which both end in bind, or
 * pass an already inflated root straight to bind. bind looks up twelve child ids in a fixed order.
 * It then either builds the holder with every reference set or throws on the first id it cannot
 * find, so a returned instance never carries a missing view. Every field is final and is set once
 * in the constructor.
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
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class HfRcConversationlistItemBinding implements ViewBinding {
  /**
   * Root of the inflated row, returned by getRoot; it is the same object as swipeMenuLayout.
   */
  @NonNull
  public final SwipeMenuLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llConversation;

  @NonNull
  public final LinearLayout lldelete;

  @NonNull
  public final TextView rcConversationContent;

  @NonNull
  public final TextView rcConversationDate;

  @NonNull
  public final ImageView rcConversationNoDisturb;

  @NonNull
  public final ImageView rcConversationPortrait;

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

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  /**
   * Stores the references exactly as given and checks none of them; only the bind path guarantees
   * that each one is non-null.
   */
  public HfRcConversationlistItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull View divider, @NonNull LinearLayout llConversation, @NonNull LinearLayout lldelete,
      @NonNull TextView rcConversationContent, @NonNull TextView rcConversationDate,
      @NonNull ImageView rcConversationNoDisturb, @NonNull ImageView rcConversationPortrait,
      @NonNull ImageView rcConversationReadReceipt, @NonNull TextView rcConversationTitle,
      @NonNull RelativeLayout rcConversationUnread, @NonNull ImageView rcConversationUnreadBg,
      @NonNull TextView rcConversationUnreadCount, @NonNull SwipeMenuLayout swipeMenuLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.llConversation = llConversation;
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
    return rootView;
  }

  @NonNull
  public static HfRcConversationlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so bind receives the layout's own root
   * rather than the parent. A non-null parent still supplies layout params for that root. Passing
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static HfRcConversationlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hf_rc_conversationlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the SwipeMenuLayout root of this layout. A root of another type passes the id checks
   * and then throws ClassCastException at the casts below.
   */
  @NonNull
  public static HfRcConversationlistItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      // findChildViewById searches the views below rootView, not rootView itself, so an id placed
      // on the root would count as missing.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_conversation;
      LinearLayout llConversation = ViewBindings.findChildViewById(rootView, id);
      if (llConversation == null) {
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
      ImageView rcConversationPortrait = ViewBindings.findChildViewById(rootView, id);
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

      // This field is the root cast a second time rather than a child looked up by id, so it can
      // never be the missing view.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      return new HfRcConversationlistItemBinding((SwipeMenuLayout) rootView, divider, llConversation,
          lldelete, rcConversationContent, rcConversationDate, rcConversationNoDisturb,
          rcConversationPortrait, rcConversationReadReceipt, rcConversationTitle,
          rcConversationUnread, rcConversationUnreadBg, rcConversationUnreadCount,
          swipeMenuLayout);
    }
    // Reached only through a break, so id still holds the id that failed. For example, if both
    // lldelete and rc_conversation_date are absent, the message names lldelete, because the checks
    // stop at the first failure. getResourceName yields a name of the form package:id/lldelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
