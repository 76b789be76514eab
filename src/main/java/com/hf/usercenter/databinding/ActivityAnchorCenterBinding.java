/*
 * Binds the views of the activity_anchor_center layout to typed public final fields, so callers
 * reach each child without their own id lookups. Either inflate overload builds the view tree from
 * the layout resource and hands its root to bind. bind finds each required child by id and passes
 * them, with the root, to the constructor, which only stores them. Callers that already hold an
 * inflated tree can skip inflate and call bind directly. The object keeps no state beyond these
 * references, and getRoot returns the top LinearLayout.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.baselib.widget.CustomTitleBarView;
import com.hf.usercenter.R;

public final class ActivityAnchorCenterBinding implements ViewBinding {
  /**
   * The layout's top element; bind casts the view it is given to LinearLayout, so this is always
   * the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLiveReward;

  @NonNull
  public final ScrollView container;

  /**
   * Only the reference is held here; any adapter or layout manager for this list has to be set by
   * the code that owns the binding.
   */
  @NonNull
  public final RecyclerView recyclerviewReward;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvAddFans;

  @NonNull
  public final TextView tvAddFansStr;

  @NonNull
  public final TextView tvAudienceNum;

  @NonNull
  public final TextView tvAudienceNumStr;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvGoldenBeanBalance;

  @NonNull
  public final TextView tvGoldenBeanBalanceStr;

  @NonNull
  public final TextView tvHarvestGold;

  @NonNull
  public final TextView tvHarvestGoldStr;

  @NonNull
  public final TextView tvIncomeDay;

  @NonNull
  public final TextView tvIncomeDayStr;

  @NonNull
  public final TextView tvIncomeMonth;

  @NonNull
  public final TextView tvIncomeMonthStr;

  @NonNull
  public final TextView tvIncomeTotal;

  @NonNull
  public final TextView tvIncomeTotalStr;

  @NonNull
  public final TextView tvLiveDataMore;

  @NonNull
  public final TextView tvLiveDuration;

  @NonNull
  public final TextView tvLiveDurationStr;

  @NonNull
  public final TextView tvLiveSetting;

  @NonNull
  public final TextView tvLiveTheme;

  @NonNull
  public final TextView tvMineSign;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRewardMore;

  @NonNull
  public final TextView tvRoomManager;

  @NonNull
  public final TextView tvTodayLiveData;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final View view;

  @NonNull
  public final View viewAddFans;

  @NonNull
  public final View viewAudienceNum;

  @NonNull
  public final View viewHarvestGold;

  @NonNull
  public final View viewLiveDuration;

  @NonNull
  public final CustomTitleBarView viewTitleBar;

  public ActivityAnchorCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLiveReward, @NonNull ScrollView container,
      @NonNull RecyclerView recyclerviewReward, @NonNull View statusBar, @NonNull TextView tvAddFans,
      @NonNull TextView tvAddFansStr, @NonNull TextView tvAudienceNum,
      @NonNull TextView tvAudienceNumStr, @NonNull TextView tvExchange,
      @NonNull TextView tvGoldenBeanBalance, @NonNull TextView tvGoldenBeanBalanceStr,
      @NonNull TextView tvHarvestGold, @NonNull TextView tvHarvestGoldStr,
      @NonNull TextView tvIncomeDay, @NonNull TextView tvIncomeDayStr,
      @NonNull TextView tvIncomeMonth, @NonNull TextView tvIncomeMonthStr,
      @NonNull TextView tvIncomeTotal, @NonNull TextView tvIncomeTotalStr,
      @NonNull TextView tvLiveDataMore, @NonNull TextView tvLiveDuration,
      @NonNull TextView tvLiveDurationStr, @NonNull TextView tvLiveSetting,
      @NonNull TextView tvLiveTheme, @NonNull TextView tvMineSign, @NonNull TextView tvReward,
      @NonNull TextView tvRewardMore, @NonNull TextView tvRoomManager,
      @NonNull TextView tvTodayLiveData, @NonNull TextView tvWithdraw, @NonNull View view,
      @NonNull View viewAddFans, @NonNull View viewAudienceNum, @NonNull View viewHarvestGold,
      @NonNull View viewLiveDuration, @NonNull CustomTitleBarView viewTitleBar) {
    // Plain field assignments in parameter order; a new view in the layout needs a field, a
    // parameter here, an assignment here and a matching lookup and argument in bind.
    this.rootView = rootView;
    this.clLiveReward = clLiveReward;
    this.container = container;
    this.recyclerviewReward = recyclerviewReward;
    this.statusBar = statusBar;
    this.tvAddFans = tvAddFans;
    this.tvAddFansStr = tvAddFansStr;
    this.tvAudienceNum = tvAudienceNum;
    this.tvAudienceNumStr = tvAudienceNumStr;
    this.tvExchange = tvExchange;
    this.tvGoldenBeanBalance = tvGoldenBeanBalance;
    this.tvGoldenBeanBalanceStr = tvGoldenBeanBalanceStr;
    this.tvHarvestGold = tvHarvestGold;
    this.tvHarvestGoldStr = tvHarvestGoldStr;
    this.tvIncomeDay = tvIncomeDay;
    this.tvIncomeDayStr = tvIncomeDayStr;
    this.tvIncomeMonth = tvIncomeMonth;
    this.tvIncomeMonthStr = tvIncomeMonthStr;
    this.tvIncomeTotal = tvIncomeTotal;
    this.tvIncomeTotalStr = tvIncomeTotalStr;
    this.tvLiveDataMore = tvLiveDataMore;
    this.tvLiveDuration = tvLiveDuration;
    this.tvLiveDurationStr = tvLiveDurationStr;
    this.tvLiveSetting = tvLiveSetting;
    this.tvLiveTheme = tvLiveTheme;
    this.tvMineSign = tvMineSign;
    this.tvReward = tvReward;
    this.tvRewardMore = tvRewardMore;
    this.tvRoomManager = tvRoomManager;
    this.tvTodayLiveData = tvTodayLiveData;
    this.tvWithdraw = tvWithdraw;
    this.view = view;
    this.viewAddFans = viewAddFans;
    this.viewAudienceNum = viewAudienceNum;
    this.viewHarvestGold = viewHarvestGold;
    this.viewLiveDuration = viewLiveDuration;
    this.viewTitleBar = viewTitleBar;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, narrowed to LinearLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityAnchorCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityAnchorCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach: passing parent still
    // lets the inflater build layout params for the root, and adding it by hand afterwards means
    // inflate returns the layout's own root rather than the parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_anchor_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so an attached root is already in the parent when
    // lookups start; a missing child then throws with the root left attached.
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a LinearLayout for the final cast, and all children
   * listed below must exist under it.
   */
  @NonNull
  public static ActivityAnchorCenterBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // The labeled block gives a single exit for every failed lookup: each break jumps to the code
    // after the block with id still holding the id that just failed.
    missingId: {
      // id is assigned before each lookup, so if, for example, cl_live_reward is present but
      // container is absent, the break leaves id equal to R.ViewIds.container and the message
      // names container, not a later missing view.
      id = R.ViewIds.cl_live_reward;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view that exists with this id but is not a ConstraintLayout throws ClassCastException here
      // instead of the missing-view error.
      ConstraintLayout clLiveReward = ViewBindings.findChildViewById(rootView, id);
      if (clLiveReward == null) {
        break missingId;
      }

      id = R.ViewIds.container;
      ScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Lookups run in field order; when several views are absent, only the first one in this
      // sequence is reported.
      id = R.ViewIds.recyclerview_reward;
      RecyclerView recyclerviewReward = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewReward == null) {
        break missingId;
      }

      id = R.ViewIds.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_add_fans;
      TextView tvAddFans = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFans == null) {
        break missingId;
      }

      id = R.ViewIds.tv_add_fans_str;
      TextView tvAddFansStr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFansStr == null) {
        break missingId;
      }

      id = R.ViewIds.tv_audience_num;
      TextView tvAudienceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAudienceNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_audience_num_str;
      TextView tvAudienceNumStr = ViewBindings.findChildViewById(rootView, id);
      if (tvAudienceNumStr == null) {
        break missingId;
      }

      id = R.ViewIds.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.ViewIds.tv_golden_bean_balance;
      TextView tvGoldenBeanBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldenBeanBalance == null) {
        break missingId;
      }

      id = R.ViewIds.tv_golden_bean_balance_str;
      TextView tvGoldenBeanBalanceStr = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldenBeanBalanceStr == null) {
        break missingId;
      }

      id = R.ViewIds.tv_harvest_gold;
      TextView tvHarvestGold = ViewBindings.findChildViewById(rootView, id);
      if (tvHarvestGold == null) {
        break missingId;
      }

      id = R.ViewIds.tv_harvest_gold_str;
      TextView tvHarvestGoldStr = ViewBindings.findChildViewById(rootView, id);
      if (tvHarvestGoldStr == null) {
        break missingId;
      }

      id = R.ViewIds.tv_income_day;
      TextView tvIncomeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeDay == null) {
        break missingId;
      }

      id = R.ViewIds.tv_income_day_str;
      TextView tvIncomeDayStr = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeDayStr == null) {
        break missingId;
      }

      id = R.ViewIds.tv_income_month;
      TextView tvIncomeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeMonth == null) {
        break missingId;
      }

      id = R.ViewIds.tv_income_month_str;
      TextView tvIncomeMonthStr = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeMonthStr == null) {
        break missingId;
      }

      id = R.ViewIds.tv_income_total;
      TextView tvIncomeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeTotal == null) {
        break missingId;
      }

      id = R.ViewIds.tv_income_total_str;
      TextView tvIncomeTotalStr = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeTotalStr == null) {
        break missingId;
      }

      id = R.ViewIds.tv_live_data_more;
      TextView tvLiveDataMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDataMore == null) {
        break missingId;
      }

      id = R.ViewIds.tv_live_duration;
      TextView tvLiveDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDuration == null) {
        break missingId;
      }

      id = R.ViewIds.tv_live_duration_str;
      TextView tvLiveDurationStr = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDurationStr == null) {
        break missingId;
      }

      id = R.ViewIds.tv_live_setting;
      TextView tvLiveSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSetting == null) {
        break missingId;
      }

      id = R.ViewIds.tv_live_theme;
      TextView tvLiveTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTheme == null) {
        break missingId;
      }

      id = R.ViewIds.tv_mine_sign;
      TextView tvMineSign = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSign == null) {
        break missingId;
      }

      id = R.ViewIds.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.ViewIds.tv_reward_more;
      TextView tvRewardMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardMore == null) {
        break missingId;
      }

      id = R.ViewIds.tv_room_manager;
      TextView tvRoomManager = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomManager == null) {
        break missingId;
      }

      id = R.ViewIds.tv_today_live_data;
      TextView tvTodayLiveData = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayLiveData == null) {
        break missingId;
      }

      id = R.ViewIds.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // The id resource named view is used as it stands; it has to be unique among the children,
      // or the lookup returns the first match.
      id = R.ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.ViewIds.view_add_fans;
      View viewAddFans = ViewBindings.findChildViewById(rootView, id);
      if (viewAddFans == null) {
        break missingId;
      }

      id = R.ViewIds.view_audience_num;
      View viewAudienceNum = ViewBindings.findChildViewById(rootView, id);
      if (viewAudienceNum == null) {
        break missingId;
      }

      id = R.ViewIds.view_harvest_gold;
      View viewHarvestGold = ViewBindings.findChildViewById(rootView, id);
      if (viewHarvestGold == null) {
        break missingId;
      }

      id = R.ViewIds.view_live_duration;
      View viewLiveDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveDuration == null) {
        break missingId;
      }

      // A CustomTitleBarView is needed here; a plain View with this id would fail the implicit
      // cast rather than count as missing.
      id = R.ViewIds.view_title_bar;
      CustomTitleBarView viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast of rootView throws
      // ClassCastException if the tree passed to bind does not have a LinearLayout at its top.
      return new ActivityAnchorCenterBinding((LinearLayout) rootView, clLiveReward, container,
          recyclerviewReward, statusBar, tvAddFans, tvAddFansStr, tvAudienceNum, tvAudienceNumStr,
          tvExchange, tvGoldenBeanBalance, tvGoldenBeanBalanceStr, tvHarvestGold, tvHarvestGoldStr,
          tvIncomeDay, tvIncomeDayStr, tvIncomeMonth, tvIncomeMonthStr, tvIncomeTotal,
          tvIncomeTotalStr, tvLiveDataMore, tvLiveDuration, tvLiveDurationStr, tvLiveSetting,
          tvLiveTheme, tvMineSign, tvReward, tvRewardMore, tvRoomManager, tvTodayLiveData,
          tvWithdraw, view, viewAddFans, viewAudienceNum, viewHarvestGold, viewLiveDuration,
          viewTitleBar);
    }
    // Turns the numeric id left by the failing lookup into its full resource name for the message;
    // getResourceName throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the view's name, so a layout that lost or renamed a required
    // view fails at bind time rather than later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
