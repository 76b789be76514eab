/*
 * Holds typed references to the views of the room control bottom layout. inflate builds
 * R.layout.fragment_room_control_bottom and passes its root to bind. bind resolves fourteen
 * children by ID in a fixed order and hands them to the constructor, which only stores them in
 * final fields. A missing ID stops the lookup at that point and throws a NullPointerException
 * naming the resource.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.JHRoomAdsBanner;
import com.hf.imageload.HFImageView;

public final class FragmentRoomControlBottomBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; it is the view passed to bind, cast to
   * RelativeLayout.
   */
  public final RelativeLayout root;

  @NonNull
  public final JHRoomAdsBanner bottomFiveBanner;

  @NonNull
  public final JHRoomAdsBanner bottomSixBanner;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final FrameLayout flPrivateMsg;

  @NonNull
  public final FrameLayout flQuickGift;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivMore;

  /**
   * Declared as a TextView despite its prefix, so text setters apply here and image setters do
   * not.
   */
  @NonNull
  public final TextView ivMsg;

  @NonNull
  public final ConstraintLayout ivMsgContainer;

  @NonNull
  public final HFImageView ivPrivateMsg;

  @NonNull
  public final HFImageView ivQuickGift;

  @NonNull
  public final RelativeLayout rlMenuDown;

  @NonNull
  public final TextView tvPrivateMsgUnreadCount;

  @NonNull
  public final TextView tvQuickGiftCount;

  @NonNull
  public static FragmentRoomControlBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomControlBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root; a non-null parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.fragment_room_control_bottom, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Plain field assignment with no validation; bind is the path that guarantees every argument is
   * non-null. Both banners, the three ImageViews and the three TextViews share types, so swapped
   * arguments would compile unnoticed.
   */
  public FragmentRoomControlBottomBinding(RelativeLayout root, JHRoomAdsBanner bottomFiveBanner,
      JHRoomAdsBanner bottomSixBanner, FrameLayout flMore, FrameLayout flPrivateMsg,
      FrameLayout flQuickGift, ImageView ivGift, ImageView ivMore, TextView ivMsg,
      ConstraintLayout ivMsgContainer, HFImageView ivPrivateMsg, HFImageView ivQuickGift,
      RelativeLayout rlMenuDown, TextView tvPrivateMsgUnreadCount, TextView tvQuickGiftCount) {
    this.root = root;
    this.bottomFiveBanner = bottomFiveBanner;
    this.bottomSixBanner = bottomSixBanner;
    this.flMore = flMore;
    this.flPrivateMsg = flPrivateMsg;
    this.flQuickGift = flQuickGift;
    this.ivGift = ivGift;
    this.ivMore = ivMore;
    this.ivMsg = ivMsg;
    this.ivMsgContainer = ivMsgContainer;
    this.ivPrivateMsg = ivPrivateMsg;
    this.ivQuickGift = ivQuickGift;
    this.rlMenuDown = rlMenuDown;
    this.tvPrivateMsgUnreadCount = tvPrivateMsgUnreadCount;
    this.tvQuickGiftCount = tvQuickGiftCount;
  }

  /**
   * rootView must be a RelativeLayout carrying all fourteen IDs; a different root type throws
   * ClassCastException at the final cast.
   */
  @NonNull
  public static FragmentRoomControlBottomBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the first missing view in
    // the order below.
    int id;
    // Any null lookup breaks out of this labeled block to the error path; falling through to the
    // return means all views were found.
    missingId: {
      id = R.id.bottom_five_banner;
      // The result type follows this local, so a view of another class under this ID raises a
      // ClassCastException rather than a null.
      JHRoomAdsBanner bottomFiveBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomFiveBanner == null) {
        break missingId;
      }

      id = R.id.bottom_six_banner;
      JHRoomAdsBanner bottomSixBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomSixBanner == null) {
        break missingId;
      }

      id = R.id.fl_more;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.fl_private_msg;
      FrameLayout flPrivateMsg = ViewBindings.findChildViewById(rootView, id);
      if (flPrivateMsg == null) {
        break missingId;
      }

      id = R.id.fl_quick_gift;
      FrameLayout flQuickGift = ViewBindings.findChildViewById(rootView, id);
      if (flQuickGift == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      TextView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_msg_container;
      ConstraintLayout ivMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgContainer == null) {
        break missingId;
      }

      id = R.id.iv_private_msg;
      HFImageView ivPrivateMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateMsg == null) {
        break missingId;
      }

      id = R.id.iv_quick_gift;
      HFImageView ivQuickGift = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickGift == null) {
        break missingId;
      }

      id = R.id.rl_menu_down;
      RelativeLayout rlMenuDown = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuDown == null) {
        break missingId;
      }

      id = R.id.tv_private_msg_unread_count;
      TextView tvPrivateMsgUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateMsgUnreadCount == null) {
        break missingId;
      }

      id = R.id.tv_quick_gift_count;
      TextView tvQuickGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickGiftCount == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout is the only check on the root's type.
      return new FragmentRoomControlBottomBinding((RelativeLayout) rootView, bottomFiveBanner,
          bottomSixBanner, flMore, flPrivateMsg, flQuickGift, ivGift, ivMore, ivMsg, ivMsgContainer,
          ivPrivateMsg, ivQuickGift, rlMenuDown, tvPrivateMsgUnreadCount, tvQuickGiftCount);
    }
    // For example, if iv_more is missing while all earlier views exist, id still holds
    // R.id.iv_more, and getResourceName yields its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, so no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
