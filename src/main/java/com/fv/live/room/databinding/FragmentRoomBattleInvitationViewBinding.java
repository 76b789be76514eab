/*
 * Ties the views of the fragment_room_battle_invitation_view layout to typed final fields, so
 * callers reach them without repeated lookups. inflate builds the view tree from that layout and
 * hands its root to bind. bind resolves each required child id in a fixed order. It then either
 * constructs the binding or throws, naming the first id it could not find. The root must be a
 * RelativeLayout, and every other field is a child found by its id.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class FragmentRoomBattleInvitationViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, and the value getRoot returns; bind casts the view it is given to
   * this type.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references in
   * the layout, not just to one widget.
   */
  @NonNull
  public final Group groupBlackList;

  @NonNull
  public final ImageView ivClose;

  /**
   * The avatar fields are typed as HFImageView, so bind fails with a ClassCastException at
   * assignment if the layout declares another class under these ids.
   */
  @NonNull
  public final HFImageView ivInviteeUser1;

  @NonNull
  public final HFImageView ivInviteeUser2;

  @NonNull
  public final HFImageView ivInviterUser1;

  @NonNull
  public final HFImageView ivInviterUser2;

  /**
   * Declared as a plain ImageView despite its name, so it exposes no checked state of its own.
   */
  @NonNull
  public final ImageView radioBlacklist;

  @NonNull
  public final TextView tvBlacklist;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvInviteeTag;

  @NonNull
  public final TextView tvInviteeUserName1;

  @NonNull
  public final TextView tvInviteeUserName2;

  @NonNull
  public final TextView tvInviterTag;

  @NonNull
  public final TextView tvInviterUserName1;

  @NonNull
  public final TextView tvInviterUserName2;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views as they are, without checking them; only bind guarantees that every
   * argument is non-null and comes from the same tree.
   */
  public FragmentRoomBattleInvitationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Group groupBlackList, @NonNull ImageView ivClose,
      @NonNull HFImageView ivInviteeUser1, @NonNull HFImageView ivInviteeUser2,
      @NonNull HFImageView ivInviterUser1, @NonNull HFImageView ivInviterUser2,
      @NonNull ImageView radioBlacklist, @NonNull TextView tvBlacklist,
      @NonNull TextView tvContent, @NonNull TextView tvInvite, @NonNull TextView tvInviteeTag,
      @NonNull TextView tvInviteeUserName1, @NonNull TextView tvInviteeUserName2,
      @NonNull TextView tvInviterTag, @NonNull TextView tvInviterUserName1,
      @NonNull TextView tvInviterUserName2, @NonNull TextView tvSetting, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupBlackList = groupBlackList;
    this.ivClose = ivClose;
    this.ivInviteeUser1 = ivInviteeUser1;
    this.ivInviteeUser2 = ivInviteeUser2;
    this.ivInviterUser1 = ivInviterUser1;
    this.ivInviterUser2 = ivInviterUser2;
    this.radioBlacklist = radioBlacklist;
    this.tvBlacklist = tvBlacklist;
    this.tvContent = tvContent;
    this.tvInvite = tvInvite;
    this.tvInviteeTag = tvInviteeTag;
    this.tvInviteeUserName1 = tvInviteeUserName1;
    this.tvInviteeUserName2 = tvInviteeUserName2;
    this.tvInviterTag = tvInviterTag;
    this.tvInviterUserName1 = tvInviterUserName1;
    this.tvInviterUserName2 = tvInviterUserName2;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomBattleInvitationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomBattleInvitationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards. With a non-null parent the inflater
    // still gives the root matching layout params, and the returned view is the layout root itself
    // rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_room_battle_invitation_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // The lookups run after attaching, so a missing id throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRoomBattleInvitationViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so on any break id still holds the id that failed. For
    // example, if iv_close is absent, the block stops at the second step with id equal to
    // R.id.iv_close, and the later ids are never checked.
    missingId: {
      id = R.id.group_black_list;
      Group groupBlackList = ViewBindings.findChildViewById(rootView, id);
      if (groupBlackList == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_invitee_user1;
      HFImageView ivInviteeUser1 = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteeUser1 == null) {
        break missingId;
      }

      id = R.id.iv_invitee_user2;
      HFImageView ivInviteeUser2 = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteeUser2 == null) {
        break missingId;
      }

      id = R.id.iv_inviter_user1;
      HFImageView ivInviterUser1 = ViewBindings.findChildViewById(rootView, id);
      if (ivInviterUser1 == null) {
        break missingId;
      }

      id = R.id.iv_inviter_user2;
      HFImageView ivInviterUser2 = ViewBindings.findChildViewById(rootView, id);
      if (ivInviterUser2 == null) {
        break missingId;
      }

      id = R.id.radio_blacklist;
      ImageView radioBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (radioBlacklist == null) {
        break missingId;
      }

      id = R.id.tv_blacklist;
      TextView tvBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (tvBlacklist == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_invitee_tag;
      TextView tvInviteeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteeTag == null) {
        break missingId;
      }

      id = R.id.tv_invitee_user_name1;
      TextView tvInviteeUserName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteeUserName1 == null) {
        break missingId;
      }

      id = R.id.tv_invitee_user_name2;
      TextView tvInviteeUserName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteeUserName2 == null) {
        break missingId;
      }

      id = R.id.tv_inviter_tag;
      TextView tvInviterTag = ViewBindings.findChildViewById(rootView, id);
      if (tvInviterTag == null) {
        break missingId;
      }

      id = R.id.tv_inviter_user_name1;
      TextView tvInviterUserName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInviterUserName1 == null) {
        break missingId;
      }

      id = R.id.tv_inviter_user_name2;
      TextView tvInviterUserName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInviterUserName2 == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the root view is not a RelativeLayout.
      return new FragmentRoomBattleInvitationViewBinding((RelativeLayout) rootView, groupBlackList,
          ivClose, ivInviteeUser1, ivInviteeUser2, ivInviterUser1, ivInviterUser2, radioBlacklist,
          tvBlacklist, tvContent, tvInvite, tvInviteeTag, tvInviteeUserName1, tvInviteeUserName2,
          tvInviterTag, tvInviterUserName1, tvInviterUserName2, tvSetting, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry form for the message, and
    // itself throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
