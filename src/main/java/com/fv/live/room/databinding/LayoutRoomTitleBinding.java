/*
 * Binds the room title layout to typed fields. Both inflate overloads build the view tree from
 * R.layout.layout_room_title and hand it to bind. bind looks up eleven required children by id and
 * stores them, with the root, in final fields. Because every path ends in bind, a tree that lacks
 * any of these ids fails the same way whether it was inflated here or passed in by the caller. An
 * instance keeps no state beyond these view references.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.NormalRoomAudienceListView;
import com.hf.imageload.HFImageView;

public final class LayoutRoomTitleBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind gets it by casting the view it is given, so that
   * view must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleCloseRoom;

  @NonNull
  public final HFImageView ivTitleFans;

  @NonNull
  public final ImageView ivTitleFollow;

  @NonNull
  public final HFImageView ivUserIcon;

  /**
   * Typed as the custom NormalRoomAudienceListView. The layout element with id send_gift_list must
   * be that class or a subclass, or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final NormalRoomAudienceListView sendGiftList;

  @NonNull
  public final TextView titleAudienceNum;

  @NonNull
  public final TextView tvAnchorRid;

  @NonNull
  public final TextView tvTitleAnchorName;

  @NonNull
  public final TextView tvTitleFollow;

  @NonNull
  public final View viewTitle;

  @NonNull
  public final View viewTitleFollow;

  /**
   * Stores the views as passed, with no checks of its own. bind is the path that makes sure none
   * is null before calling it.
   */
  public LayoutRoomTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitleCloseRoom, @NonNull HFImageView ivTitleFans,
      @NonNull ImageView ivTitleFollow, @NonNull HFImageView ivUserIcon,
      @NonNull NormalRoomAudienceListView sendGiftList, @NonNull TextView titleAudienceNum,
      @NonNull TextView tvAnchorRid, @NonNull TextView tvTitleAnchorName,
      @NonNull TextView tvTitleFollow, @NonNull View viewTitle, @NonNull View viewTitleFollow) {
    this.rootView = rootView;
    this.ivTitleCloseRoom = ivTitleCloseRoom;
    this.ivTitleFans = ivTitleFans;
    this.ivTitleFollow = ivTitleFollow;
    this.ivUserIcon = ivUserIcon;
    this.sendGiftList = sendGiftList;
    this.titleAudienceNum = titleAudienceNum;
    this.tvAnchorRid = tvAnchorRid;
    this.tvTitleAnchorName = tvTitleAnchorName;
    this.tvTitleFollow = tvTitleFollow;
    this.viewTitle = viewTitle;
    this.viewTitleFollow = viewTitleFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static LayoutRoomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachToRoot false, so the root's layout params are built for
   * that parent, then adds it only when attachToParent is set. In that case parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static LayoutRoomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the order of the fields and throws on the first one not found, so when
   * several are missing only the earliest is named. For example, a tree lacking both iv_user_icon
   * and tv_title_follow stops at the fourth lookup and reports iv_user_icon.
   */
  @NonNull
  public static LayoutRoomTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed.
      id = R.id.iv_title_close_room;
      ImageView ivTitleCloseRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleCloseRoom == null) {
        break missingId;
      }

      id = R.id.iv_title_fans;
      HFImageView ivTitleFans = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleFans == null) {
        break missingId;
      }

      id = R.id.iv_title_follow;
      ImageView ivTitleFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleFollow == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      HFImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.send_gift_list;
      NormalRoomAudienceListView sendGiftList = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftList == null) {
        break missingId;
      }

      id = R.id.title_audience_num;
      TextView titleAudienceNum = ViewBindings.findChildViewById(rootView, id);
      if (titleAudienceNum == null) {
        break missingId;
      }

      id = R.id.tv_anchor_rid;
      TextView tvAnchorRid = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorRid == null) {
        break missingId;
      }

      id = R.id.tv_title_anchor_name;
      TextView tvTitleAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_title_follow;
      TextView tvTitleFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFollow == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.view_title_follow;
      View viewTitleFollow = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleFollow == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LayoutRoomTitleBinding((ConstraintLayout) rootView, ivTitleCloseRoom, ivTitleFans,
          ivTitleFollow, ivUserIcon, sendGiftList, titleAudienceNum, tvAnchorRid, tvTitleAnchorName,
          tvTitleFollow, viewTitle, viewTitleFollow);
    }
    // Turns the numeric id into its resource name so the exception message says which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
