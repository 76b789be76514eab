/*
 * Holds typed references to the header views of item_anchor_center_head so callers need no
 * findViewById of their own. Either inflate overload builds the layout and hands the root to bind,
 * which looks up seventeen child views by id and passes them with the root to the constructor. The
 * constructor only stores references, so every field is set once and is final. A layout missing
 * any listed id makes bind throw instead of producing a partly filled binding. getRoot gives back
 * the ConstraintLayout root for adding to a screen or list.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.imageload.HFImageView;
import com.hf.usercenter.R;

public final class ItemAnchorCenterHeadBinding implements ViewBinding {
  /**
   * The inflated layout's root, kept as a ConstraintLayout because bind casts the view it receives
   * to that type; it is the same object getRoot returns.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csAnchorCenterLucre;

  @NonNull
  public final ConstraintLayout csAnchorLevel;

  @NonNull
  public final HFImageView hfAnchorCenterUserRank;

  @NonNull
  public final HFImageView hfAnchorCenterUserRankSteps;

  @NonNull
  public final HFImageView itemIvAnchorHead;

  @NonNull
  public final ImageView itemIvStartLive;

  @NonNull
  public final TextView itemTvAnchorNickname;

  @NonNull
  public final TextView itemTvAnchorRoomNum;

  @NonNull
  public final ImageView ivAnchorLevel;

  @NonNull
  public final ImageView ivAnchorSignLabel;

  @NonNull
  public final LinearLayout llAccountLevelAndCoin6;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLucre;

  @NonNull
  public final TextView tvNextLevelLeftPrompt;

  @NonNull
  public final TextView tvNextLevelRightPrompt;

  @NonNull
  public final TextView tvToNextLevelCoin;

  @NonNull
  public final TextView tvWealthCount;

  /**
   * Stores each view as given with no checks; bind is the path that verifies every reference was
   * found before calling this, so code calling the constructor directly must supply the views
   * itself.
   */
  public ItemAnchorCenterHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csAnchorCenterLucre, @NonNull ConstraintLayout csAnchorLevel,
      @NonNull HFImageView hfAnchorCenterUserRank,
      @NonNull HFImageView hfAnchorCenterUserRankSteps, @NonNull HFImageView itemIvAnchorHead,
      @NonNull ImageView itemIvStartLive, @NonNull TextView itemTvAnchorNickname,
      @NonNull TextView itemTvAnchorRoomNum, @NonNull ImageView ivAnchorLevel,
      @NonNull ImageView ivAnchorSignLabel, @NonNull LinearLayout llAccountLevelAndCoin6,
      @NonNull TextView tvLevel, @NonNull TextView tvLucre,
      @NonNull TextView tvNextLevelLeftPrompt, @NonNull TextView tvNextLevelRightPrompt,
      @NonNull TextView tvToNextLevelCoin, @NonNull TextView tvWealthCount) {
    this.rootView = rootView;
    this.csAnchorCenterLucre = csAnchorCenterLucre;
    this.csAnchorLevel = csAnchorLevel;
    this.hfAnchorCenterUserRank = hfAnchorCenterUserRank;
    this.hfAnchorCenterUserRankSteps = hfAnchorCenterUserRankSteps;
    this.itemIvAnchorHead = itemIvAnchorHead;
    this.itemIvStartLive = itemIvStartLive;
    this.itemTvAnchorNickname = itemTvAnchorNickname;
    this.itemTvAnchorRoomNum = itemTvAnchorRoomNum;
    this.ivAnchorLevel = ivAnchorLevel;
    this.ivAnchorSignLabel = ivAnchorSignLabel;
    this.llAccountLevelAndCoin6 = llAccountLevelAndCoin6;
    this.tvLevel = tvLevel;
    this.tvLucre = tvLucre;
    this.tvNextLevelLeftPrompt = tvNextLevelLeftPrompt;
    this.tvNextLevelRightPrompt = tvNextLevelRightPrompt;
    this.tvToNextLevelCoin = tvToNextLevelCoin;
    this.tvWealthCount = tvWealthCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no LayoutParams from a container; use
   * the three-argument overload when the views go into a known parent.
   */
  @NonNull
  public static ItemAnchorCenterHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorCenterHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build LayoutParams for that
    // parent, while the view is added, if at all, only by the next step; when attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_anchor_center_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to an already inflated view tree. The lookups run in declaration order, so the error
   * names the first id absent from the tree even when several are missing; for example, a tree
   * lacking both tv_level and tv_lucre reports tv_level.
   */
  @NonNull
  public static ItemAnchorCenterHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Labelled block: any break jumps past the return to the error code below with id still
    // holding the lookup that failed, so id must be assigned before each findChildViewById.
    missingId: {
      id = R.ViewIds.cs_anchor_center_lucre;
      ConstraintLayout csAnchorCenterLucre = ViewBindings.findChildViewById(rootView, id);
      if (csAnchorCenterLucre == null) {
        break missingId;
      }

      id = R.ViewIds.cs_anchor_level;
      ConstraintLayout csAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (csAnchorLevel == null) {
        break missingId;
      }

      id = R.ViewIds.hf_anchor_center_user_rank;
      HFImageView hfAnchorCenterUserRank = ViewBindings.findChildViewById(rootView, id);
      if (hfAnchorCenterUserRank == null) {
        break missingId;
      }

      id = R.ViewIds.hf__anchor_center_user_rank_steps;
      HFImageView hfAnchorCenterUserRankSteps = ViewBindings.findChildViewById(rootView, id);
      if (hfAnchorCenterUserRankSteps == null) {
        break missingId;
      }

      id = R.ViewIds.item_iv_anchor_head;
      HFImageView itemIvAnchorHead = ViewBindings.findChildViewById(rootView, id);
      if (itemIvAnchorHead == null) {
        break missingId;
      }

      id = R.ViewIds.item_iv_start_live;
      ImageView itemIvStartLive = ViewBindings.findChildViewById(rootView, id);
      if (itemIvStartLive == null) {
        break missingId;
      }

      id = R.ViewIds.item_tv_anchor_nickname;
      TextView itemTvAnchorNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemTvAnchorNickname == null) {
        break missingId;
      }

      id = R.ViewIds.item_tv_anchor_room_num;
      TextView itemTvAnchorRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (itemTvAnchorRoomNum == null) {
        break missingId;
      }

      id = R.ViewIds.iv_anchor_level;
      ImageView ivAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorLevel == null) {
        break missingId;
      }

      id = R.ViewIds.iv_anchor_sign_label;
      ImageView ivAnchorSignLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorSignLabel == null) {
        break missingId;
      }

      id = R.ViewIds.ll_account_level_and_coin6;
      LinearLayout llAccountLevelAndCoin6 = ViewBindings.findChildViewById(rootView, id);
      if (llAccountLevelAndCoin6 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_lucre;
      TextView tvLucre = ViewBindings.findChildViewById(rootView, id);
      if (tvLucre == null) {
        break missingId;
      }

      id = R.ViewIds.tv_next_level_left_prompt;
      TextView tvNextLevelLeftPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevelLeftPrompt == null) {
        break missingId;
      }

      id = R.ViewIds.tv_next_level_right_prompt;
      TextView tvNextLevelRightPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevelRightPrompt == null) {
        break missingId;
      }

      id = R.ViewIds.tv_to_next_level_coin;
      TextView tvToNextLevelCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvToNextLevelCoin == null) {
        break missingId;
      }

      id = R.ViewIds.tv_wealth_count;
      TextView tvWealthCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthCount == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast assumes the root of the tree
      // is a ConstraintLayout, and any other root type raises ClassCastException here.
      return new ItemAnchorCenterHeadBinding((ConstraintLayout) rootView, csAnchorCenterLucre,
          csAnchorLevel, hfAnchorCenterUserRank, hfAnchorCenterUserRankSteps, itemIvAnchorHead,
          itemIvStartLive, itemTvAnchorNickname, itemTvAnchorRoomNum, ivAnchorLevel,
          ivAnchorSignLabel, llAccountLevelAndCoin6, tvLevel, tvLucre, tvNextLevelLeftPrompt,
          tvNextLevelRightPrompt, tvToNextLevelCoin, tvWealthCount);
    }
    // Turns the numeric id into its full resource name for the message, so a missing view is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
