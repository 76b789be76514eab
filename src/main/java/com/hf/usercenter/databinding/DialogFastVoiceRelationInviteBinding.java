/*
 * Binds the invitation dialog layout to typed fields. inflate builds the view tree from its layout
 * resource and hands the root to bind. bind looks up each of the seventeen required child views by
 * id and passes them, with the root cast to FrameLayout, into the constructor. Callers either
 * inflate fresh views or call bind on a root they already hold, and both paths end in bind, so the
 * same missing-view check applies. The fields hold the very view objects of the tree, so changes
 * made through them show in the dialog directly.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.imageload.HFImageView;
import com.hf.usercenter.R;

/**
 * 用于被邀请者收到邀请后的弹窗
 */
public final class DialogFastVoiceRelationInviteBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. bind obtains it by casting the view it
   * was given, so the layout's outermost element must be a FrameLayout.
   */
  @NonNull
  public final android.widget.FrameLayout rootView;

  /**
   * 接受邀请按钮
   */
  @NonNull
  public final ImageView btnAcceptInvite;

  /**
   * 拒绝邀请按钮/文字
   */
  @NonNull
  public final TextView btnRejectInvite;

  /**
   * 邀请卡片背景图片
   */
  @NonNull
  public final ImageView inviteCardBackground;

  /**
   * 邀请内容区域
   */
  @NonNull
  public final android.widget.FrameLayout inviteContent;

  /**
   * 被邀请人头像边框
   */
  @NonNull
  public final android.widget.FrameLayout inviteeAvatarBorder;

  /**
   * 邀请人头像边框
   */
  @NonNull
  public final android.widget.FrameLayout inviterAvatarBorder;

  /**
   * 底部图片
   */
  @NonNull
  public final ImageView ivInviteBottom;

  /**
   * 邀请标题图片
   */
  @NonNull
  public final ImageView ivInviteTitle;

  /**
   * 顶部图片
   */
  @NonNull
  public final ImageView ivInviteTop;

  /**
   * 被邀请人头像
   */
  @NonNull
  public final HFImageView ivInviteeAvatar;

  /**
   * 邀请人头像
   */
  @NonNull
  public final HFImageView ivInviterAvatar;

  /**
   * 关系类型图标
   */
  @NonNull
  public final ImageView ivRelationType;

  /**
   * 加载进度指示器
   */
  @NonNull
  public final ProgressBar progressLoading;

  /**
   * 邀请描述文字
   */
  @NonNull
  public final TextView tvInviteDescription;

  /**
   * 被邀请人姓名
   */
  @NonNull
  public final TextView tvInviteeName;

  /**
   * 邀请人姓名
   */
  @NonNull
  public final TextView tvInviterName;

  /**
   * 操作结果显示
   */
  @NonNull
  public final TextView tvResult;

  public DialogFastVoiceRelationInviteBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull ImageView btnAcceptInvite, @NonNull TextView btnRejectInvite,
      @NonNull ImageView inviteCardBackground, @NonNull android.widget.FrameLayout inviteContent,
      @NonNull android.widget.FrameLayout inviteeAvatarBorder,
      @NonNull android.widget.FrameLayout inviterAvatarBorder, @NonNull ImageView ivInviteBottom,
      @NonNull ImageView ivInviteTitle, @NonNull ImageView ivInviteTop,
      @NonNull HFImageView ivInviteeAvatar, @NonNull HFImageView ivInviterAvatar,
      @NonNull ImageView ivRelationType, @NonNull ProgressBar progressLoading,
      @NonNull TextView tvInviteDescription, @NonNull TextView tvInviteeName,
      @NonNull TextView tvInviterName, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnAcceptInvite = btnAcceptInvite;
    this.btnRejectInvite = btnRejectInvite;
    this.inviteCardBackground = inviteCardBackground;
    this.inviteContent = inviteContent;
    this.inviteeAvatarBorder = inviteeAvatarBorder;
    this.inviterAvatarBorder = inviterAvatarBorder;
    this.ivInviteBottom = ivInviteBottom;
    this.ivInviteTitle = ivInviteTitle;
    this.ivInviteTop = ivInviteTop;
    this.ivInviteeAvatar = ivInviteeAvatar;
    this.ivInviterAvatar = ivInviterAvatar;
    this.ivRelationType = ivRelationType;
    this.progressLoading = progressLoading;
    this.tvInviteDescription = tvInviteDescription;
    this.tvInviteeName = tvInviteeName;
    this.tvInviterName = tvInviterName;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    // This is the view a dialog or parent should display; every child field sits in its subtree.
    return rootView;
  }

  @NonNull
  public static DialogFastVoiceRelationInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching. Without a parent, the inflater has nothing to
    // build layout params from, so the root's own layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFastVoiceRelationInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so that the inflater
    // returns the layout's own root rather than the parent. The parent only supplies layout params
    // here, and the view is added by hand below.
    View root = inflater.inflate(R.layout.dialog_fast_voice_relation_invite, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFastVoiceRelationInviteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so the first absent id decides the message. For example, if
    // btn_reject_invite and tv_result are both absent, the error names btn_reject_invite.
    missingId: {
      id = R.ViewIds.btn_accept_invite;
      // findChildViewById searches only the root's descendants, so a matching id on the root
      // itself does not count. If the root is not a ViewGroup, the lookup returns null and this
      // first check already fails.
      ImageView btnAcceptInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptInvite == null) {
        break missingId;
      }

      id = R.ViewIds.btn_reject_invite;
      TextView btnRejectInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectInvite == null) {
        break missingId;
      }

      id = R.ViewIds.invite_card_background;
      ImageView inviteCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (inviteCardBackground == null) {
        break missingId;
      }

      id = R.ViewIds.invite_content;
      android.widget.FrameLayout inviteContent = ViewBindings.findChildViewById(rootView, id);
      if (inviteContent == null) {
        break missingId;
      }

      id = R.ViewIds.invitee_avatar_border;
      android.widget.FrameLayout inviteeAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (inviteeAvatarBorder == null) {
        break missingId;
      }

      id = R.ViewIds.inviter_avatar_border;
      android.widget.FrameLayout inviterAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (inviterAvatarBorder == null) {
        break missingId;
      }

      id = R.ViewIds.iv_invite_bottom;
      ImageView ivInviteBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteBottom == null) {
        break missingId;
      }

      id = R.ViewIds.iv_invite_title;
      ImageView ivInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteTitle == null) {
        break missingId;
      }

      id = R.ViewIds.iv_invite_top;
      ImageView ivInviteTop = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteTop == null) {
        break missingId;
      }

      id = R.ViewIds.iv_invitee_avatar;
      // Both avatars must be HFImageView in the layout. The generic lookup is cast to the declared
      // type, so a plain ImageView with this id fails with ClassCastException here rather than
      // with the missing-view message.
      HFImageView ivInviteeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteeAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.iv_inviter_avatar;
      HFImageView ivInviterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivInviterAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.iv_relation_type;
      ImageView ivRelationType = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationType == null) {
        break missingId;
      }

      id = R.ViewIds.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.ViewIds.tv_invite_description;
      TextView tvInviteDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteDescription == null) {
        break missingId;
      }

      id = R.ViewIds.tv_invitee_name;
      TextView tvInviteeName = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteeName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_inviter_name;
      TextView tvInviterName = ViewBindings.findChildViewById(rootView, id);
      if (tvInviterName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The root cast happens only after every child is found. A root that is not a FrameLayout
      // therefore fails with ClassCastException, not with the missing-view message.
      return new DialogFastVoiceRelationInviteBinding((android.widget.FrameLayout) rootView,
          btnAcceptInvite, btnRejectInvite, inviteCardBackground, inviteContent, inviteeAvatarBorder,
          inviterAvatarBorder, ivInviteBottom, ivInviteTitle, ivInviteTop, ivInviteeAvatar,
          ivInviterAvatar, ivRelationType, progressLoading, tvInviteDescription, tvInviteeName,
          tvInviterName, tvResult);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message shows the layout id, such as id/tv_result, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
