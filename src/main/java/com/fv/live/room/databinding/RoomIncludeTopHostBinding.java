/*
 * Binds the room top host include layout, a RelativeLayout root with eighteen looked-up children,
 * to typed final fields. The children include the module's own audience list view and the shared
 * DraweeTextView and MarqueeText widgets. Both inflate methods end in bind, which resolves the
 * child ids in a fixed order and builds the binding only when every one is found. The first
 * missing id stops the lookups with a NullPointerException naming it. The root is also passed as
 * rlInfoTop, so bind makes those two fields hold the same view. The binding holds only final
 * references, so after construction it has no other state to keep in step.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.NormalRoomAudienceListView;
import com.hf.baselib.widget.DraweeTextView;
import com.hf.baselib.widget.MarqueeText;
import com.hf.imageload.HFImageView;

public final class RoomIncludeTopHostBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind puts the same object into rlInfoTop.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout ctHostName;

  @NonNull
  public final HFImageView guardAvatar;

  @NonNull
  public final LinearLayout hostNameLayout;

  @NonNull
  public final LinearLayout hotOrGuardLayout;

  @NonNull
  public final TextView hotOrGuardNum;

  @NonNull
  public final HFImageView imageHotOrGuard;

  @NonNull
  public final HFImageView imgFans;

  @NonNull
  public final HFImageView ivHost;

  @NonNull
  public final ImageView ivTitleCloseRoom;

  @NonNull
  public final ConstraintLayout listContent;

  @NonNull
  public final NormalRoomAudienceListView mAudienceList;

  @NonNull
  public final ConstraintLayout rlInfoLeft;

  /**
   * Not a child lookup: bind passes the root itself here, so it aliases rootView.
   */
  @NonNull
  public final RelativeLayout rlInfoTop;

  @NonNull
  public final RelativeLayout sendGiftListLayout;

  @NonNull
  public final TextView titleAudienceNum;

  @NonNull
  public final TextView tvGuardAvatarBorder;

  @NonNull
  public final DraweeTextView tvHostName;

  @NonNull
  public final MarqueeText tvHostNameMarq;

  @NonNull
  public final TextView tvSpectatorNum;

  public RoomIncludeTopHostBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout ctHostName, @NonNull HFImageView guardAvatar,
      @NonNull LinearLayout hostNameLayout, @NonNull LinearLayout hotOrGuardLayout,
      @NonNull TextView hotOrGuardNum, @NonNull HFImageView imageHotOrGuard,
      @NonNull HFImageView imgFans, @NonNull HFImageView ivHost,
      @NonNull ImageView ivTitleCloseRoom, @NonNull ConstraintLayout listContent,
      @NonNull NormalRoomAudienceListView mAudienceList, @NonNull ConstraintLayout rlInfoLeft,
      @NonNull RelativeLayout rlInfoTop, @NonNull RelativeLayout sendGiftListLayout,
      @NonNull TextView titleAudienceNum, @NonNull TextView tvGuardAvatarBorder,
      @NonNull DraweeTextView tvHostName, @NonNull MarqueeText tvHostNameMarq,
      @NonNull TextView tvSpectatorNum) {
    this.rootView = rootView;
    this.ctHostName = ctHostName;
    this.guardAvatar = guardAvatar;
    this.hostNameLayout = hostNameLayout;
    this.hotOrGuardLayout = hotOrGuardLayout;
    this.hotOrGuardNum = hotOrGuardNum;
    this.imageHotOrGuard = imageHotOrGuard;
    this.imgFans = imgFans;
    this.ivHost = ivHost;
    this.ivTitleCloseRoom = ivTitleCloseRoom;
    this.listContent = listContent;
    this.mAudienceList = mAudienceList;
    this.rlInfoLeft = rlInfoLeft;
    this.rlInfoTop = rlInfoTop;
    this.sendGiftListLayout = sendGiftListLayout;
    this.titleAudienceNum = titleAudienceNum;
    this.tvGuardAvatarBorder = tvGuardAvatarBorder;
    this.tvHostName = tvHostName;
    this.tvHostNameMarq = tvHostNameMarq;
    this.tvSpectatorNum = tvSpectatorNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomIncludeTopHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root and supply its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomIncludeTopHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is done afterwards, so bind gets the layout root rather than the parent. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.room_include_top_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomIncludeTopHostBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Labelled block: a failed lookup breaks out with id still set to that view's id, and falling
    // through to the return means all eighteen lookups succeeded.
    missingId: {
      id = R.id.ct_host_name;
      ConstraintLayout ctHostName = ViewBindings.findChildViewById(rootView, id);
      if (ctHostName == null) {
        break missingId;
      }

      id = R.id.guard_avatar;
      HFImageView guardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (guardAvatar == null) {
        break missingId;
      }

      id = R.id.host_name_layout;
      LinearLayout hostNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostNameLayout == null) {
        break missingId;
      }

      id = R.id.hot_or_guard_layout;
      LinearLayout hotOrGuardLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotOrGuardLayout == null) {
        break missingId;
      }

      id = R.id.hot_or_guard_num;
      TextView hotOrGuardNum = ViewBindings.findChildViewById(rootView, id);
      if (hotOrGuardNum == null) {
        break missingId;
      }

      id = R.id.image_hot_or_guard;
      HFImageView imageHotOrGuard = ViewBindings.findChildViewById(rootView, id);
      if (imageHotOrGuard == null) {
        break missingId;
      }

      id = R.id.img_fans;
      HFImageView imgFans = ViewBindings.findChildViewById(rootView, id);
      if (imgFans == null) {
        break missingId;
      }

      id = R.id.iv_host;
      HFImageView ivHost = ViewBindings.findChildViewById(rootView, id);
      if (ivHost == null) {
        break missingId;
      }

      id = R.id.iv_title_close_room;
      ImageView ivTitleCloseRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleCloseRoom == null) {
        break missingId;
      }

      id = R.id.list_content;
      ConstraintLayout listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.mAudienceList;
      // The generic lookup's result is cast to the declared type on assignment. If this id belongs
      // to a view of another class, this line throws ClassCastException rather than the
      // missing-view NullPointerException.
      NormalRoomAudienceListView mAudienceList = ViewBindings.findChildViewById(rootView, id);
      if (mAudienceList == null) {
        break missingId;
      }

      id = R.id.rl_info_left;
      ConstraintLayout rlInfoLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoLeft == null) {
        break missingId;
      }

      // The root is cast here, after twelve lookups have succeeded. A non-RelativeLayout root
      // throws ClassCastException before send_gift_list_layout and the remaining five ids are
      // checked.
      RelativeLayout rootView2 = (RelativeLayout) rootView;
      id = R.id.send_gift_list_layout;
      RelativeLayout sendGiftListLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftListLayout == null) {
        break missingId;
      }

      id = R.id.title_audience_num;
      TextView titleAudienceNum = ViewBindings.findChildViewById(rootView, id);
      if (titleAudienceNum == null) {
        break missingId;
      }

      id = R.id.tv_guard_avatar_border;
      TextView tvGuardAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardAvatarBorder == null) {
        break missingId;
      }

      id = R.id.tv_host_name;
      DraweeTextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tv_host_name_marq;
      MarqueeText tvHostNameMarq = ViewBindings.findChildViewById(rootView, id);
      if (tvHostNameMarq == null) {
        break missingId;
      }

      id = R.id.tv_spectator_num;
      TextView tvSpectatorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSpectatorNum == null) {
        break missingId;
      }

      // Arguments are positional. rootView2 fills the rlInfoTop slot between rlInfoLeft and
      // sendGiftListLayout. Swapping same-typed arguments, such as the HFImageViews or the
      // TextViews, would compile but bind the wrong views.
      return new RoomIncludeTopHostBinding((RelativeLayout) rootView, ctHostName, guardAvatar,
          hostNameLayout, hotOrGuardLayout, hotOrGuardNum, imageHotOrGuard, imgFans, ivHost,
          ivTitleCloseRoom, listContent, mAudienceList, rlInfoLeft, rootView2, sendGiftListLayout,
          titleAudienceNum, tvGuardAvatarBorder, tvHostName, tvHostNameMarq, tvSpectatorNum);
    }
    // Example: if tv_host_name_marq is missing, the sixteen earlier lookups and the root cast have
    // succeeded, id equals R.id.tv_host_name_marq, and tv_spectator_num is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
