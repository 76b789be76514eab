/*
 * Holds typed references to the views of the view_mine_page_center layout so callers can use them
 * without looking each one up by ID. A binding comes from inflate, which inflates the layout and
 * hands the root to bind, or from bind directly on a view tree that already exists. bind looks up
 * 36 child views in a fixed order, builds the binding only when every one is found, and otherwise
 * throws, naming the first ID it could not find. Each reference is final and set once in the
 * constructor, so a binding stays tied to the single view tree it was built from.
 */
package com.fv.live.mine.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.mine.R;
import com.fv.live.mine.widget.MineStatTextView;
import com.hf.baselib.widget.BannerHorizontalIndicator;
import com.hf.baselib.widget.MyCusBanner;

public final class ViewMinePageCenterBinding implements ViewBinding {
  /**
   * The layout's root view, which getRoot returns; bind casts the view it is given to LinearLayout
   * to fill this field.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as MyCusBanner because bind assigns the result of the generic findChildViewById straight
   * to this type, so the view under banner_arc_gift in the layout must be this class or a
   * subclass, or binding throws ClassCastException.
   */
  @NonNull
  public final MyCusBanner bannerArcGift;

  @NonNull
  public final ConstraintLayout clActivityBanner;

  /**
   * Declared as LinearLayout, not ConstraintLayout, so callers get only the LinearLayout API here
   * whatever the field name suggests.
   */
  @NonNull
  public final LinearLayout clMineService;

  @NonNull
  public final ConstraintLayout clSign;

  @NonNull
  public final ConstraintLayout clUserInfo;

  /**
   * Typed as FrameLayout; a caller that casts it to another layout class fails at runtime.
   */
  @NonNull
  public final FrameLayout clUserPrivilege;

  @NonNull
  public final View dividerMineAnchorRecruit;

  @NonNull
  public final View dividerMineGuild;

  /**
   * Declared as a plain TextView, so text can be set on it directly, unlike the ConstraintLayout
   * and LinearLayout group fields around it.
   */
  @NonNull
  public final TextView groupMineAnchorCenter;

  @NonNull
  public final LinearLayout groupMineAnchorInviteReward;

  @NonNull
  public final TextView groupMineAnchorRecruit;

  @NonNull
  public final ConstraintLayout groupMineDynamics;

  @NonNull
  public final ConstraintLayout groupMineFans;

  @NonNull
  public final ConstraintLayout groupMineFollow;

  @NonNull
  public final TextView groupMineGuildInfo;

  @NonNull
  public final ConstraintLayout groupMineManager;

  @NonNull
  public final LinearLayout groupMineMyFootstep;

  @NonNull
  public final LinearLayout groupMineMyLevel;

  @NonNull
  public final LinearLayout groupMineMyNoble;

  @NonNull
  public final LinearLayout groupMineMyOutfit;

  @NonNull
  public final LinearLayout groupMineMyProps;

  @NonNull
  public final LinearLayout groupMineMyWallet;

  /**
   * Held only as View, so callers can change visibility, listeners and layout on it but need a
   * cast for anything more specific.
   */
  @NonNull
  public final View groupMineNobleGuide;

  /**
   * Also held only as View, like groupMineNobleGuide.
   */
  @NonNull
  public final View groupMinePropMall;

  @NonNull
  public final ImageView ivMineNobleGuideBanner;

  @NonNull
  public final ImageView ivSignRemind;

  /**
   * The RecyclerView is only bound here; whoever uses this binding must set its layout manager and
   * adapter before it shows any rows.
   */
  @NonNull
  public final RecyclerView recyclerviewSign;

  /**
   * One of four MineStatTextView fields, with tvMineFans, tvMineFollow and tvMineManager; the
   * layout must declare that class for each of them to pass bind.
   */
  @NonNull
  public final MineStatTextView tvDynamicsNum;

  @NonNull
  public final TextView tvMineAllBanner;

  @NonNull
  public final MineStatTextView tvMineFans;

  @NonNull
  public final MineStatTextView tvMineFollow;

  @NonNull
  public final MineStatTextView tvMineManager;

  @NonNull
  public final TextView tvMineTaskCenter;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignRemind;

  /**
   * Typed as BannerHorizontalIndicator and looked up under R.id.verticalIndicator, the one
   * camel-case ID this binding uses.
   */
  @NonNull
  public final BannerHorizontalIndicator verticalIndicator;

  /**
   * Stores each view as given and checks nothing; bind is the path that proves every argument is
   * non-null before calling this constructor.
   */
  public ViewMinePageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull MyCusBanner bannerArcGift, @NonNull ConstraintLayout clActivityBanner,
      @NonNull LinearLayout clMineService, @NonNull ConstraintLayout clSign,
      @NonNull ConstraintLayout clUserInfo, @NonNull FrameLayout clUserPrivilege,
      @NonNull View dividerMineAnchorRecruit, @NonNull View dividerMineGuild,
      @NonNull TextView groupMineAnchorCenter, @NonNull LinearLayout groupMineAnchorInviteReward,
      @NonNull TextView groupMineAnchorRecruit, @NonNull ConstraintLayout groupMineDynamics,
      @NonNull ConstraintLayout groupMineFans, @NonNull ConstraintLayout groupMineFollow,
      @NonNull TextView groupMineGuildInfo, @NonNull ConstraintLayout groupMineManager,
      @NonNull LinearLayout groupMineMyFootstep, @NonNull LinearLayout groupMineMyLevel,
      @NonNull LinearLayout groupMineMyNoble, @NonNull LinearLayout groupMineMyOutfit,
      @NonNull LinearLayout groupMineMyProps, @NonNull LinearLayout groupMineMyWallet,
      @NonNull View groupMineNobleGuide, @NonNull View groupMinePropMall,
      @NonNull ImageView ivMineNobleGuideBanner, @NonNull ImageView ivSignRemind,
      @NonNull RecyclerView recyclerviewSign, @NonNull MineStatTextView tvDynamicsNum,
      @NonNull TextView tvMineAllBanner, @NonNull MineStatTextView tvMineFans,
      @NonNull MineStatTextView tvMineFollow, @NonNull MineStatTextView tvMineManager,
      @NonNull TextView tvMineTaskCenter, @NonNull TextView tvSign, @NonNull TextView tvSignRemind,
      @NonNull BannerHorizontalIndicator verticalIndicator) {
    // Assigned once here and never changed, so a binding can't be pointed at views from another
    // inflation.
    this.rootView = rootView;
    this.bannerArcGift = bannerArcGift;
    this.clActivityBanner = clActivityBanner;
    this.clMineService = clMineService;
    this.clSign = clSign;
    this.clUserInfo = clUserInfo;
    this.clUserPrivilege = clUserPrivilege;
    this.dividerMineAnchorRecruit = dividerMineAnchorRecruit;
    this.dividerMineGuild = dividerMineGuild;
    this.groupMineAnchorCenter = groupMineAnchorCenter;
    this.groupMineAnchorInviteReward = groupMineAnchorInviteReward;
    this.groupMineAnchorRecruit = groupMineAnchorRecruit;
    this.groupMineDynamics = groupMineDynamics;
    this.groupMineFans = groupMineFans;
    this.groupMineFollow = groupMineFollow;
    this.groupMineGuildInfo = groupMineGuildInfo;
    this.groupMineManager = groupMineManager;
    this.groupMineMyFootstep = groupMineMyFootstep;
    this.groupMineMyLevel = groupMineMyLevel;
    this.groupMineMyNoble = groupMineMyNoble;
    this.groupMineMyOutfit = groupMineMyOutfit;
    this.groupMineMyProps = groupMineMyProps;
    this.groupMineMyWallet = groupMineMyWallet;
    this.groupMineNobleGuide = groupMineNobleGuide;
    this.groupMinePropMall = groupMinePropMall;
    this.ivMineNobleGuideBanner = ivMineNobleGuideBanner;
    this.ivSignRemind = ivSignRemind;
    this.recyclerviewSign = recyclerviewSign;
    this.tvDynamicsNum = tvDynamicsNum;
    this.tvMineAllBanner = tvMineAllBanner;
    this.tvMineFans = tvMineFans;
    this.tvMineFollow = tvMineFollow;
    this.tvMineManager = tvMineManager;
    this.tvMineTaskCenter = tvMineTaskCenter;
    this.tvSign = tvSign;
    this.tvSignRemind = tvSignRemind;
    this.verticalIndicator = verticalIndicator;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, typed as LinearLayout rather than
   * View so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must add it to a container later.
   */
  @NonNull
  public static ViewMinePageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the code calls parent.addView
   * itself and a null parent throws NullPointerException.
   */
  @NonNull
  public static ViewMinePageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted: the inflater then returns
    // the layout's own root and not the parent, and parent, if given, still supplies layout params
    // for that root.
    View root = inflater.inflate(R.layout.view_mine_page_center, parent, false);
    // Attaching here, after inflation, is what lets bind receive the layout root below; attaching
    // inside inflate would have returned the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing one of the required IDs makes this call throw, and with attachToParent true
    // the root has already been added to parent when that happens.
    return bind(root);
  }

  /**
   * Searches only under rootView: findChildViewById looks through its children and their
   * descendants, never rootView itself, so each required view must sit inside the root and not be
   * it.
   */
  @NonNull
  public static ViewMinePageCenterBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so when the block is left early it still holds the ID
    // that failed.
    int id;
    // Any break out of this labeled block skips the return and goes to the exception below; only a
    // full run with all 36 lookups succeeding reaches the constructor.
    missingId: {
      // Lookups run in constructor-argument order, and the first miss stops the search, so only
      // one missing ID is ever reported even if several are absent.
      id = R.id.banner_arc_gift;
      // The type is inferred from the variable, so a view found under this ID but of another class
      // fails here with ClassCastException and not with the missing-view error.
      MyCusBanner bannerArcGift = ViewBindings.findChildViewById(rootView, id);
      // A null here means no descendant of rootView has this ID; the break leaves id set to
      // R.id.banner_arc_gift for the error message.
      if (bannerArcGift == null) {
        break missingId;
      }

      id = R.id.cl_activity_banner;
      ConstraintLayout clActivityBanner = ViewBindings.findChildViewById(rootView, id);
      if (clActivityBanner == null) {
        break missingId;
      }

      id = R.id.cl_mine_service;
      LinearLayout clMineService = ViewBindings.findChildViewById(rootView, id);
      if (clMineService == null) {
        break missingId;
      }

      // Example: if cl_sign is absent, the three lookups before it succeed, this fourth one
      // returns null, and the exception names cl_sign without checking the 32 IDs after it.
      id = R.id.cl_sign;
      ConstraintLayout clSign = ViewBindings.findChildViewById(rootView, id);
      if (clSign == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.cl_user_privilege;
      FrameLayout clUserPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (clUserPrivilege == null) {
        break missingId;
      }

      id = R.id.divider_mine_anchor_recruit;
      View dividerMineAnchorRecruit = ViewBindings.findChildViewById(rootView, id);
      if (dividerMineAnchorRecruit == null) {
        break missingId;
      }

      id = R.id.divider_mine_guild;
      View dividerMineGuild = ViewBindings.findChildViewById(rootView, id);
      if (dividerMineGuild == null) {
        break missingId;
      }

      id = R.id.group_mine_anchor_center;
      TextView groupMineAnchorCenter = ViewBindings.findChildViewById(rootView, id);
      if (groupMineAnchorCenter == null) {
        break missingId;
      }

      id = R.id.group_mine_anchor_invite_reward;
      LinearLayout groupMineAnchorInviteReward = ViewBindings.findChildViewById(rootView, id);
      if (groupMineAnchorInviteReward == null) {
        break missingId;
      }

      id = R.id.group_mine_anchor_recruit;
      TextView groupMineAnchorRecruit = ViewBindings.findChildViewById(rootView, id);
      if (groupMineAnchorRecruit == null) {
        break missingId;
      }

      id = R.id.group_mine_dynamics;
      ConstraintLayout groupMineDynamics = ViewBindings.findChildViewById(rootView, id);
      if (groupMineDynamics == null) {
        break missingId;
      }

      id = R.id.group_mine_fans;
      ConstraintLayout groupMineFans = ViewBindings.findChildViewById(rootView, id);
      if (groupMineFans == null) {
        break missingId;
      }

      id = R.id.group_mine_follow;
      ConstraintLayout groupMineFollow = ViewBindings.findChildViewById(rootView, id);
      if (groupMineFollow == null) {
        break missingId;
      }

      id = R.id.group_mine_guild_info;
      TextView groupMineGuildInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupMineGuildInfo == null) {
        break missingId;
      }

      id = R.id.group_mine_manager;
      ConstraintLayout groupMineManager = ViewBindings.findChildViewById(rootView, id);
      if (groupMineManager == null) {
        break missingId;
      }

      id = R.id.group_mine_my_footstep;
      LinearLayout groupMineMyFootstep = ViewBindings.findChildViewById(rootView, id);
      if (groupMineMyFootstep == null) {
        break missingId;
      }

      id = R.id.group_mine_my_level;
      LinearLayout groupMineMyLevel = ViewBindings.findChildViewById(rootView, id);
      if (groupMineMyLevel == null) {
        break missingId;
      }

      id = R.id.group_mine_my_noble;
      LinearLayout groupMineMyNoble = ViewBindings.findChildViewById(rootView, id);
      if (groupMineMyNoble == null) {
        break missingId;
      }

      id = R.id.group_mine_my_outfit;
      LinearLayout groupMineMyOutfit = ViewBindings.findChildViewById(rootView, id);
      if (groupMineMyOutfit == null) {
        break missingId;
      }

      id = R.id.group_mine_my_props;
      LinearLayout groupMineMyProps = ViewBindings.findChildViewById(rootView, id);
      if (groupMineMyProps == null) {
        break missingId;
      }

      id = R.id.group_mine_my_wallet;
      LinearLayout groupMineMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (groupMineMyWallet == null) {
        break missingId;
      }

      id = R.id.group_mine_noble_guide;
      View groupMineNobleGuide = ViewBindings.findChildViewById(rootView, id);
      if (groupMineNobleGuide == null) {
        break missingId;
      }

      id = R.id.group_mine_prop_mall;
      View groupMinePropMall = ViewBindings.findChildViewById(rootView, id);
      if (groupMinePropMall == null) {
        break missingId;
      }

      id = R.id.iv_mine_noble_guide_banner;
      ImageView ivMineNobleGuideBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivMineNobleGuideBanner == null) {
        break missingId;
      }

      id = R.id.iv_sign_remind;
      ImageView ivSignRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivSignRemind == null) {
        break missingId;
      }

      // Only checked for presence; bind leaves the RecyclerView's adapter and layout manager
      // untouched.
      id = R.id.recyclerview_sign;
      RecyclerView recyclerviewSign = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSign == null) {
        break missingId;
      }

      // From here on, four of the lookups must yield MineStatTextView; a plain TextView under one
      // of these IDs makes binding throw.
      id = R.id.tv_dynamics_num;
      MineStatTextView tvDynamicsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicsNum == null) {
        break missingId;
      }

      id = R.id.tv_mine_all_banner;
      TextView tvMineAllBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvMineAllBanner == null) {
        break missingId;
      }

      id = R.id.tv_mine_fans;
      MineStatTextView tvMineFans = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFans == null) {
        break missingId;
      }

      id = R.id.tv_mine_follow;
      MineStatTextView tvMineFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFollow == null) {
        break missingId;
      }

      id = R.id.tv_mine_manager;
      MineStatTextView tvMineManager = ViewBindings.findChildViewById(rootView, id);
      if (tvMineManager == null) {
        break missingId;
      }

      id = R.id.tv_mine_task_center;
      TextView tvMineTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvMineTaskCenter == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_remind;
      TextView tvSignRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvSignRemind == null) {
        break missingId;
      }

      // Last lookup; once this passes, all 36 references are known to be non-null and the
      // constructor call cannot receive a null.
      id = R.id.verticalIndicator;
      BannerHorizontalIndicator verticalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (verticalIndicator == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new ViewMinePageCenterBinding((LinearLayout) rootView, bannerArcGift,
          clActivityBanner, clMineService, clSign, clUserInfo, clUserPrivilege,
          dividerMineAnchorRecruit, dividerMineGuild, groupMineAnchorCenter,
          groupMineAnchorInviteReward, groupMineAnchorRecruit, groupMineDynamics, groupMineFans,
          groupMineFollow, groupMineGuildInfo, groupMineManager, groupMineMyFootstep,
          groupMineMyLevel, groupMineMyNoble, groupMineMyOutfit, groupMineMyProps,
          groupMineMyWallet, groupMineNobleGuide, groupMinePropMall, ivMineNobleGuideBanner,
          ivSignRemind, recyclerviewSign, tvDynamicsNum, tvMineAllBanner, tvMineFans, tvMineFollow,
          tvMineManager, tvMineTaskCenter, tvSign, tvSignRemind, verticalIndicator);
    }
    // getResourceName gives the full name of the ID that failed, in package:type/entry form, so
    // the message names the layout ID and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout that lacks a required view fails at binding time,
    // with the missing ID named, and not later at first use of that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
