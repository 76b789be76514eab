/*
 * Binds the user home page layout, a ConstraintLayout root with twenty-two required children, to
 * final public fields, among them an AppBarLayout with a CollapsingToolbarLayout, a
 * MagicIndicator, a ViewPager2 and a UserHomePageHeadView. inflate creates the tree from
 * R.layout.activity_user_home_page and passes its root to bind. bind looks up each child by id in
 * the same order as the fields. A single missing child makes the whole bind fail with a
 * NullPointerException naming that id, so a partly filled binding is never returned.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hf.usercenter.R;
import com.hf.usercenter.weight.UserHomePageHeadView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityUserHomePageBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout because bind casts the view it is given to that type; getRoot
   * returns this same reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout backTopContent;

  @NonNull
  public final ConstraintLayout clBottomAction;

  /**
   * Typed as plain View, so bind accepts any view class under cl_title, and callers must cast for
   * anything beyond View methods.
   */
  @NonNull
  public final View clTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBar;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final ImageView ivTopMore;

  @NonNull
  public final ImageView ivTopShare;

  @NonNull
  public final LinearLayout leftTopContent;

  @NonNull
  public final TextView tvFollowNo;

  @NonNull
  public final TextView tvFollowYes;

  @NonNull
  public final TextView tvRelationRules;

  @NonNull
  public final TextView userNameTitle;

  /**
   * A TextView, so the view with id view_chat must be a TextView or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView viewChat;

  /**
   * Must be a ConstraintLayout in the layout, because bind assigns the lookup result to that type.
   */
  @NonNull
  public final ConstraintLayout viewFollow;

  @NonNull
  public final UserHomePageHeadView viewHomePageHead;

  @NonNull
  public final FrameLayout viewSendDynamics;

  @NonNull
  public final FrameLayout viewSendShudong;

  @NonNull
  public final FrameLayout viewSendWallpaper;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Stores the twenty-three references as given, root first, in the same order bind passes them;
   * it performs no checks, so the non-null guarantee comes from bind.
   */
  public ActivityUserHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout backTopContent,
      @NonNull ConstraintLayout clBottomAction, @NonNull View clTitle,
      @NonNull CollapsingToolbarLayout collapsingToolBar, @NonNull MagicIndicator indicator,
      @NonNull ImageView ivEdit, @NonNull ImageView ivTopBack, @NonNull ImageView ivTopMore,
      @NonNull ImageView ivTopShare, @NonNull LinearLayout leftTopContent,
      @NonNull TextView tvFollowNo, @NonNull TextView tvFollowYes,
      @NonNull TextView tvRelationRules, @NonNull TextView userNameTitle, @NonNull TextView viewChat,
      @NonNull ConstraintLayout viewFollow, @NonNull UserHomePageHeadView viewHomePageHead,
      @NonNull FrameLayout viewSendDynamics, @NonNull FrameLayout viewSendShudong,
      @NonNull FrameLayout viewSendWallpaper, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backTopContent = backTopContent;
    this.clBottomAction = clBottomAction;
    this.clTitle = clTitle;
    this.collapsingToolBar = collapsingToolBar;
    this.indicator = indicator;
    this.ivEdit = ivEdit;
    this.ivTopBack = ivTopBack;
    this.ivTopMore = ivTopMore;
    this.ivTopShare = ivTopShare;
    this.leftTopContent = leftTopContent;
    this.tvFollowNo = tvFollowNo;
    this.tvFollowYes = tvFollowYes;
    this.tvRelationRules = tvRelationRules;
    this.userNameTitle = userNameTitle;
    this.viewChat = viewChat;
    this.viewFollow = viewFollow;
    this.viewHomePageHead = viewHomePageHead;
    this.viewSendDynamics = viewSendDynamics;
    this.viewSendShudong = viewSendShudong;
    this.viewSendWallpaper = viewSendWallpaper;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; a null parent means the root's layout attributes
    // get no container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself, which bind
    // needs to search and cast; parent, if given, only supplies layout params at this point.
    View root = inflater.inflate(R.layout.activity_user_home_page, parent, false);
    if (attachToParent) {
      // Attaches after inflation when asked; parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserHomePageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup so that at each break it holds exactly the id that
      // failed; with app_bar_layout present but back_top_content absent, id holds
      // back_top_content's value when the block is left.
      id = R.ViewIds.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.ViewIds.back_top_content;
      LinearLayout backTopContent = ViewBindings.findChildViewById(rootView, id);
      if (backTopContent == null) {
        break missingId;
      }

      id = R.ViewIds.cl_bottom_action;
      ConstraintLayout clBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (clBottomAction == null) {
        break missingId;
      }

      id = R.ViewIds.cl_title;
      View clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.ViewIds.collapsing_tool_bar;
      CollapsingToolbarLayout collapsingToolBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolBar == null) {
        break missingId;
      }

      id = R.ViewIds.indicator;
      // The lookup only finds the MagicIndicator by id and casts it; bind does not configure it.
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.ViewIds.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.ViewIds.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.ViewIds.iv_top_more;
      ImageView ivTopMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMore == null) {
        break missingId;
      }

      id = R.ViewIds.iv_top_share;
      ImageView ivTopShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTopShare == null) {
        break missingId;
      }

      id = R.ViewIds.left_top_content;
      LinearLayout leftTopContent = ViewBindings.findChildViewById(rootView, id);
      if (leftTopContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_follow_no;
      TextView tvFollowNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_follow_yes;
      TextView tvFollowYes = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowYes == null) {
        break missingId;
      }

      id = R.ViewIds.tv_relation_rules;
      TextView tvRelationRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationRules == null) {
        break missingId;
      }

      id = R.ViewIds.user_name_title;
      TextView userNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (userNameTitle == null) {
        break missingId;
      }

      id = R.ViewIds.view_chat;
      TextView viewChat = ViewBindings.findChildViewById(rootView, id);
      if (viewChat == null) {
        break missingId;
      }

      id = R.ViewIds.view_follow;
      ConstraintLayout viewFollow = ViewBindings.findChildViewById(rootView, id);
      if (viewFollow == null) {
        break missingId;
      }

      id = R.ViewIds.view_home_page_head;
      // A different class under view_home_page_head fails with ClassCastException here, not with
      // the missing-view error.
      UserHomePageHeadView viewHomePageHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHomePageHead == null) {
        break missingId;
      }

      id = R.ViewIds.view_send_dynamics;
      FrameLayout viewSendDynamics = ViewBindings.findChildViewById(rootView, id);
      if (viewSendDynamics == null) {
        break missingId;
      }

      id = R.ViewIds.view_send_shudong;
      FrameLayout viewSendShudong = ViewBindings.findChildViewById(rootView, id);
      if (viewSendShudong == null) {
        break missingId;
      }

      id = R.ViewIds.view_send_wallpaper;
      FrameLayout viewSendWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (viewSendWallpaper == null) {
        break missingId;
      }

      id = R.ViewIds.vp_content;
      // Last of the twenty-two lookups; once it succeeds every local is non-null and the binding
      // can be built.
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new ActivityUserHomePageBinding((ConstraintLayout) rootView, appBarLayout,
          backTopContent, clBottomAction, clTitle, collapsingToolBar, indicator, ivEdit, ivTopBack,
          ivTopMore, ivTopShare, leftTopContent, tvFollowNo, tvFollowYes, tvRelationRules,
          userNameTitle, viewChat, viewFollow, viewHomePageHead, viewSendDynamics, viewSendShudong,
          viewSendWallpaper, vpContent);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name for the
    // message, and the label and this local can share the name missingId because Java keeps labels
    // in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
