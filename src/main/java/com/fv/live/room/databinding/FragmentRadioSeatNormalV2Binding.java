/*
 * Wraps a view tree in typed, final references to its required children, so callers reach each
 * child through a field rather than a runtime lookup. Either inflate method builds the tree from
 * layout fragment_radio_seat_normal_v2 and hands its root to bind. bind finds every child by id,
 * turns the two included layouts into their own binding objects, and passes everything to the
 * constructor. Any absent child makes bind throw before an instance is created, so a binding made
 * through this path holds no missing view.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.fragment.radio.ChatMsgRecyclerView;
import com.hf.baselib.widget.DraweeTextView;
import com.hf.imageload.HFImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every field is final
 * and assigned once in the constructor.
 */
public final class FragmentRadioSeatNormalV2Binding implements ViewBinding {
  /**
   * bind casts whatever view it receives to RelativeLayout, so a root of any other type fails
   * there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DraweeTextView bossMsg;

  @NonNull
  public final ConstraintLayout containerGrabHat;

  @NonNull
  public final DraweeTextView hostMsg;

  @NonNull
  public final View iconFateLeft;

  @NonNull
  public final View iconFateRight;

  @NonNull
  public final HFImageView ivHatKingLeft;

  @NonNull
  public final HFImageView ivHatKingRight;

  @NonNull
  public final HFImageView ivHatKingRightHatImg;

  @NonNull
  public final ImageView ivTeamFightLeftBg;

  @NonNull
  public final ImageView ivTeamFightRightBg;

  @NonNull
  public final LinearLayout llFateValueLeft;

  @NonNull
  public final LinearLayout llFateValueRight;

  /**
   * Holds the nested binding for the include with id mic_boss, not the View itself; that include's
   * children are reached through the nested binding's fields.
   */
  @NonNull
  public final ItemRadioLoveMicBossV2Binding micBoss;

  @NonNull
  public final FrameLayout micBossContainer;

  /**
   * Same arrangement as micBoss, for the mic_host include, built by
   * ItemRadioLoveMicHostV2Binding.bind.
   */
  @NonNull
  public final ItemRadioLoveMicHostV2Binding micHost;

  @NonNull
  public final FrameLayout micHostContainer;

  @NonNull
  public final FrameLayout middleContainer;

  /**
   * The view with id msg_recyclerview must be a ChatMsgRecyclerView or a subclass, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ChatMsgRecyclerView msgRecyclerview;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final FrameLayout relationLineOverlay;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final FrameLayout rvContainer;

  @NonNull
  public final LinearLayout rvContainerBg;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvFateValueLeft;

  @NonNull
  public final TextView tvFateValueRight;

  @NonNull
  public final LinearLayout tvPlayIntro;

  @NonNull
  public final View vCountDownHatIcon;

  @NonNull
  public final View vHatGameIntro;

  @NonNull
  public final View vHatKingFrameLeft;

  @NonNull
  public final View vHatKingFrameRight;

  @NonNull
  public final View vHatKingIcon;

  @NonNull
  public final View vHatThroneBg;

  @NonNull
  public final View vNoHatKingLeft;

  @NonNull
  public final View vNoHatKingRight;

  public FragmentRadioSeatNormalV2Binding(@NonNull RelativeLayout rootView,
      @NonNull DraweeTextView bossMsg, @NonNull ConstraintLayout containerGrabHat,
      @NonNull DraweeTextView hostMsg, @NonNull View iconFateLeft, @NonNull View iconFateRight,
      @NonNull HFImageView ivHatKingLeft, @NonNull HFImageView ivHatKingRight,
      @NonNull HFImageView ivHatKingRightHatImg, @NonNull ImageView ivTeamFightLeftBg,
      @NonNull ImageView ivTeamFightRightBg, @NonNull LinearLayout llFateValueLeft,
      @NonNull LinearLayout llFateValueRight, @NonNull ItemRadioLoveMicBossV2Binding micBoss,
      @NonNull FrameLayout micBossContainer, @NonNull ItemRadioLoveMicHostV2Binding micHost,
      @NonNull FrameLayout micHostContainer, @NonNull FrameLayout middleContainer,
      @NonNull ChatMsgRecyclerView msgRecyclerview, @NonNull RecyclerView recyclerview,
      @NonNull FrameLayout relationLineOverlay, @NonNull LinearLayout rootContainer,
      @NonNull FrameLayout rvContainer, @NonNull LinearLayout rvContainerBg,
      @NonNull TextView tvCountDown, @NonNull TextView tvFateValueLeft,
      @NonNull TextView tvFateValueRight, @NonNull LinearLayout tvPlayIntro,
      @NonNull View vCountDownHatIcon, @NonNull View vHatGameIntro,
      @NonNull View vHatKingFrameLeft, @NonNull View vHatKingFrameRight,
      @NonNull View vHatKingIcon, @NonNull View vHatThroneBg, @NonNull View vNoHatKingLeft,
      @NonNull View vNoHatKingRight) {
    this.rootView = rootView;
    this.bossMsg = bossMsg;
    this.containerGrabHat = containerGrabHat;
    this.hostMsg = hostMsg;
    this.iconFateLeft = iconFateLeft;
    this.iconFateRight = iconFateRight;
    this.ivHatKingLeft = ivHatKingLeft;
    this.ivHatKingRight = ivHatKingRight;
    this.ivHatKingRightHatImg = ivHatKingRightHatImg;
    this.ivTeamFightLeftBg = ivTeamFightLeftBg;
    this.ivTeamFightRightBg = ivTeamFightRightBg;
    this.llFateValueLeft = llFateValueLeft;
    this.llFateValueRight = llFateValueRight;
    this.micBoss = micBoss;
    this.micBossContainer = micBossContainer;
    this.micHost = micHost;
    this.micHostContainer = micHostContainer;
    this.middleContainer = middleContainer;
    this.msgRecyclerview = msgRecyclerview;
    this.recyclerview = recyclerview;
    this.relationLineOverlay = relationLineOverlay;
    this.rootContainer = rootContainer;
    this.rvContainer = rvContainer;
    this.rvContainerBg = rvContainerBg;
    this.tvCountDown = tvCountDown;
    this.tvFateValueLeft = tvFateValueLeft;
    this.tvFateValueRight = tvFateValueRight;
    this.tvPlayIntro = tvPlayIntro;
    this.vCountDownHatIcon = vCountDownHatIcon;
    this.vHatGameIntro = vHatGameIntro;
    this.vHatKingFrameLeft = vHatKingFrameLeft;
    this.vHatKingFrameRight = vHatKingFrameRight;
    this.vHatKingIcon = vHatKingIcon;
    this.vHatThroneBg = vHatThroneBg;
    this.vNoHatKingLeft = vNoHatKingLeft;
    this.vNoHatKingRight = vNoHatKingRight;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout; it returns the same object bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot build LayoutParams for the root, so the root element's
   * layout_ attributes from the XML are ignored.
   */
  @NonNull
  public static FragmentRadioSeatNormalV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioSeatNormalV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only to build the root's LayoutParams and
    // returns the layout root itself rather than parent; attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_radio_seat_normal_v2, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then needs a non-null parent; the view is added
      // before bind runs, so a missing child throws after the view is already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already-inflated tree; rootView must be a RelativeLayout and must hold each
   * looked-up id somewhere below it.
   */
  @NonNull
  public static FragmentRadioSeatNormalV2Binding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    // The labeled block gives one exit for every failed lookup; its only normal way out is the
    // return, so the code after it runs only on a miss.
    missingId: {
      // id is set before each lookup so it still names the view that was not found after a break;
      // for example, with boss_msg present and container_grab_hat and host_msg both absent, the
      // second check breaks with id equal to R.id.container_grab_hat and host_msg is never looked
      // up.
      id = R.id.boss_msg;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself; the result is cast to the declared type here, so an id on a view of another class
      // throws ClassCastException instead of breaking out.
      DraweeTextView bossMsg = ViewBindings.findChildViewById(rootView, id);
      if (bossMsg == null) {
        break missingId;
      }

      id = R.id.container_grab_hat;
      ConstraintLayout containerGrabHat = ViewBindings.findChildViewById(rootView, id);
      if (containerGrabHat == null) {
        break missingId;
      }

      id = R.id.host_msg;
      DraweeTextView hostMsg = ViewBindings.findChildViewById(rootView, id);
      if (hostMsg == null) {
        break missingId;
      }

      id = R.id.icon_fate_left;
      View iconFateLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconFateLeft == null) {
        break missingId;
      }

      id = R.id.icon_fate_right;
      View iconFateRight = ViewBindings.findChildViewById(rootView, id);
      if (iconFateRight == null) {
        break missingId;
      }

      id = R.id.iv_hat_king_left;
      HFImageView ivHatKingLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHatKingLeft == null) {
        break missingId;
      }

      id = R.id.iv_hat_king_right;
      HFImageView ivHatKingRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHatKingRight == null) {
        break missingId;
      }

      id = R.id.iv_hat_king_right_hat_img;
      HFImageView ivHatKingRightHatImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHatKingRightHatImg == null) {
        break missingId;
      }

      id = R.id.iv_team_fight_left_bg;
      ImageView ivTeamFightLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamFightLeftBg == null) {
        break missingId;
      }

      id = R.id.iv_team_fight_right_bg;
      ImageView ivTeamFightRightBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamFightRightBg == null) {
        break missingId;
      }

      id = R.id.ll_fate_value_left;
      LinearLayout llFateValueLeft = ViewBindings.findChildViewById(rootView, id);
      if (llFateValueLeft == null) {
        break missingId;
      }

      id = R.id.ll_fate_value_right;
      LinearLayout llFateValueRight = ViewBindings.findChildViewById(rootView, id);
      if (llFateValueRight == null) {
        break missingId;
      }

      id = R.id.mic_boss;
      View micBoss = ViewBindings.findChildViewById(rootView, id);
      if (micBoss == null) {
        break missingId;
      }
      // The include's root, found as a plain View, goes to the nested binding's bind to resolve
      // its own children; any exception that call throws propagates straight out of this method,
      // skipping the missingId exit below.
      ItemRadioLoveMicBossV2Binding binding_micBoss = ItemRadioLoveMicBossV2Binding.bind(micBoss);

      id = R.id.mic_boss_container;
      FrameLayout micBossContainer = ViewBindings.findChildViewById(rootView, id);
      if (micBossContainer == null) {
        break missingId;
      }

      id = R.id.mic_host;
      View micHost = ViewBindings.findChildViewById(rootView, id);
      if (micHost == null) {
        break missingId;
      }
      // Built only after mic_host is found, so a missing mic_host is reported by this method's own
      // exception rather than by the nested bind.
      ItemRadioLoveMicHostV2Binding binding_micHost = ItemRadioLoveMicHostV2Binding.bind(micHost);

      id = R.id.mic_host_container;
      FrameLayout micHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (micHostContainer == null) {
        break missingId;
      }

      id = R.id.middle_container;
      FrameLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.msg_recyclerview;
      ChatMsgRecyclerView msgRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (msgRecyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.relation_line_overlay;
      FrameLayout relationLineOverlay = ViewBindings.findChildViewById(rootView, id);
      if (relationLineOverlay == null) {
        break missingId;
      }

      id = R.id.root_container;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.rv_container;
      FrameLayout rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.rv_container_bg;
      LinearLayout rvContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerBg == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_fate_value_left;
      TextView tvFateValueLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFateValueLeft == null) {
        break missingId;
      }

      id = R.id.tv_fate_value_right;
      TextView tvFateValueRight = ViewBindings.findChildViewById(rootView, id);
      if (tvFateValueRight == null) {
        break missingId;
      }

      id = R.id.tv_play_intro;
      LinearLayout tvPlayIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayIntro == null) {
        break missingId;
      }

      id = R.id.v_count_down_hat_icon;
      View vCountDownHatIcon = ViewBindings.findChildViewById(rootView, id);
      if (vCountDownHatIcon == null) {
        break missingId;
      }

      id = R.id.v_hat_game_intro;
      View vHatGameIntro = ViewBindings.findChildViewById(rootView, id);
      if (vHatGameIntro == null) {
        break missingId;
      }

      id = R.id.v_hat_king_frame_left;
      View vHatKingFrameLeft = ViewBindings.findChildViewById(rootView, id);
      if (vHatKingFrameLeft == null) {
        break missingId;
      }

      id = R.id.v_hat_king_frame_right;
      View vHatKingFrameRight = ViewBindings.findChildViewById(rootView, id);
      if (vHatKingFrameRight == null) {
        break missingId;
      }

      id = R.id.v_hat_king_icon;
      View vHatKingIcon = ViewBindings.findChildViewById(rootView, id);
      if (vHatKingIcon == null) {
        break missingId;
      }

      id = R.id.v_hat_throne_bg;
      View vHatThroneBg = ViewBindings.findChildViewById(rootView, id);
      if (vHatThroneBg == null) {
        break missingId;
      }

      id = R.id.v_no_hat_king_left;
      View vNoHatKingLeft = ViewBindings.findChildViewById(rootView, id);
      if (vNoHatKingLeft == null) {
        break missingId;
      }

      id = R.id.v_no_hat_king_right;
      View vNoHatKingRight = ViewBindings.findChildViewById(rootView, id);
      if (vNoHatKingRight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the RelativeLayout cast comes last, so a wrong
      // root type is detected only after all children were found.
      return new FragmentRadioSeatNormalV2Binding((RelativeLayout) rootView, bossMsg,
          containerGrabHat, hostMsg, iconFateLeft, iconFateRight, ivHatKingLeft, ivHatKingRight,
          ivHatKingRightHatImg, ivTeamFightLeftBg, ivTeamFightRightBg, llFateValueLeft,
          llFateValueRight, binding_micBoss, micBossContainer, binding_micHost, micHostContainer,
          middleContainer, msgRecyclerview, recyclerview, relationLineOverlay, rootContainer,
          rvContainer, rvContainerBg, tvCountDown, tvFateValueLeft, tvFateValueRight, tvPlayIntro,
          vCountDownHatIcon, vHatGameIntro, vHatKingFrameLeft, vHatKingFrameRight, vHatKingIcon,
          vHatThroneBg, vNoHatKingLeft, vNoHatKingRight);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/entry name, for example one ending in id/tv_count_down when that is the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need not catch it, and it also escapes from
    // both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
