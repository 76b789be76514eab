/*
 * Holds direct references to the views of the item_radio_love_mic_boss_v2_legacy layout, so code
 * that fills the item reaches each view through a field. Control runs from either inflate overload
 * into bind, which looks up each child id in turn and calls the constructor only after all of them
 * resolve. A missing child stops bind at once with a NullPointerException carrying that child's
 * resource name. The views and lookup order match the item_radio_love_mic_boss_v2 binding; only
 * the inflated layout resource differs.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fv.live.room.R;
import com.fv.live.room.widget.RadioSiteLottieView;
import com.hf.baselib.widget.AnCrownView;
import com.hf.imageload.HFImageView;

public final class ItemRadioLoveMicBossV2LegacyBinding implements ViewBinding {
  /**
   * Top of the view tree; bind passes the same root for both this field and micRl.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RadioSiteLottieView circleView;

  @NonNull
  public final HFImageView ivMicHead;

  @NonNull
  public final ImageView ivMicMute;

  @NonNull
  public final ImageView ivMicSexBg;

  @NonNull
  public final HFImageView ivUserPicBorder;

  @NonNull
  public final ImageView ivUserPicBorderDefault;

  @NonNull
  public final LinearLayout llMicAlias;

  @NonNull
  public final RadioSiteLottieView lottieDynamicHeadFrame;

  @NonNull
  public final LottieAnimationView lottieRadioLight;

  @NonNull
  public final LinearLayout micCharmContainer;

  /**
   * Filled from the root view by cast rather than by id lookup, so it always equals rootView when
   * built through bind.
   */
  @NonNull
  public final RelativeLayout micRl;

  @NonNull
  public final FrameLayout miclistHead;

  @NonNull
  public final AnCrownView nicknameLayout;

  @NonNull
  public final ImageView tvBossIcon;

  @NonNull
  public final TextView tvMicAlias;

  @NonNull
  public final TextView tvMicCharm;

  /**
   * Assigns the views as given, with no null or type checks of its own; callers other than bind
   * must supply views from one tree themselves.
   */
  public ItemRadioLoveMicBossV2LegacyBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioSiteLottieView circleView, @NonNull HFImageView ivMicHead,
      @NonNull ImageView ivMicMute, @NonNull ImageView ivMicSexBg,
      @NonNull HFImageView ivUserPicBorder, @NonNull ImageView ivUserPicBorderDefault,
      @NonNull LinearLayout llMicAlias, @NonNull RadioSiteLottieView lottieDynamicHeadFrame,
      @NonNull LottieAnimationView lottieRadioLight, @NonNull LinearLayout micCharmContainer,
      @NonNull RelativeLayout micRl, @NonNull FrameLayout miclistHead,
      @NonNull AnCrownView nicknameLayout, @NonNull ImageView tvBossIcon,
      @NonNull TextView tvMicAlias, @NonNull TextView tvMicCharm) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.ivMicHead = ivMicHead;
    this.ivMicMute = ivMicMute;
    this.ivMicSexBg = ivMicSexBg;
    this.ivUserPicBorder = ivUserPicBorder;
    this.ivUserPicBorderDefault = ivUserPicBorderDefault;
    this.llMicAlias = llMicAlias;
    this.lottieDynamicHeadFrame = lottieDynamicHeadFrame;
    this.lottieRadioLight = lottieRadioLight;
    this.micCharmContainer = micCharmContainer;
    this.micRl = micRl;
    this.miclistHead = miclistHead;
    this.nicknameLayout = nicknameLayout;
    this.tvBossIcon = tvBossIcon;
    this.tvMicAlias = tvMicAlias;
    this.tvMicCharm = tvMicCharm;
  }

  /**
   * The ViewBinding contract: returns the stored root, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so any layout params declared on the root in the layout cannot be turned
   * into real params until the view is added somewhere.
   */
  @NonNull
  public static ItemRadioLoveMicBossV2LegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioLoveMicBossV2LegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, even when a parent is given; the parent is passed only
    // so the root gets matching layout params.
    View root = inflater.inflate(R.layout.item_radio_love_mic_boss_v2_legacy, parent, false);
    // Attaching happens here instead; a null parent with attachToParent true fails on the addView
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioLoveMicBossV2LegacyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path knows which view was not found.
    int id;
    // Any break below skips the constructor call and falls through to the throw after the block.
    missingId: {
      id = R.id.circle_view;
      // Looks in the descendants of rootView; the root's own id is not matched, so each required
      // view must sit below it.
      RadioSiteLottieView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.iv_mic_head;
      HFImageView ivMicHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMicHead == null) {
        break missingId;
      }

      id = R.id.iv_mic_mute;
      ImageView ivMicMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMicMute == null) {
        break missingId;
      }

      id = R.id.iv_mic_sex_bg;
      ImageView ivMicSexBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMicSexBg == null) {
        break missingId;
      }

      id = R.id.iv_user_pic_border;
      HFImageView ivUserPicBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPicBorder == null) {
        break missingId;
      }

      id = R.id.iv_user_pic_border_default;
      ImageView ivUserPicBorderDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPicBorderDefault == null) {
        break missingId;
      }

      id = R.id.ll_mic_alias;
      LinearLayout llMicAlias = ViewBindings.findChildViewById(rootView, id);
      if (llMicAlias == null) {
        break missingId;
      }

      id = R.id.lottie_dynamic_head_frame;
      RadioSiteLottieView lottieDynamicHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (lottieDynamicHeadFrame == null) {
        break missingId;
      }

      id = R.id.lottie_radio_light;
      LottieAnimationView lottieRadioLight = ViewBindings.findChildViewById(rootView, id);
      if (lottieRadioLight == null) {
        break missingId;
      }

      id = R.id.mic_charm_container;
      LinearLayout micCharmContainer = ViewBindings.findChildViewById(rootView, id);
      if (micCharmContainer == null) {
        break missingId;
      }

      // No lookup here: the root itself is the RelativeLayout, and a root of another type raises
      // ClassCastException rather than the missing-view error.
      RelativeLayout micRl = (RelativeLayout) rootView;

      id = R.id.miclist_head;
      FrameLayout miclistHead = ViewBindings.findChildViewById(rootView, id);
      if (miclistHead == null) {
        break missingId;
      }

      id = R.id.nickname_layout;
      AnCrownView nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.tv_boss_icon;
      ImageView tvBossIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvBossIcon == null) {
        break missingId;
      }

      id = R.id.tv_mic_alias;
      TextView tvMicAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvMicAlias == null) {
        break missingId;
      }

      id = R.id.tv_mic_charm;
      TextView tvMicCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvMicCharm == null) {
        break missingId;
      }

      // Only reached when every lookup above found its view, so every argument is non-null.
      return new ItemRadioLoveMicBossV2LegacyBinding((RelativeLayout) rootView, circleView,
          ivMicHead, ivMicMute, ivMicSexBg, ivUserPicBorder, ivUserPicBorderDefault, llMicAlias,
          lottieDynamicHeadFrame, lottieRadioLight, micCharmContainer, micRl, miclistHead,
          nicknameLayout, tvBossIcon, tvMicAlias, tvMicCharm);
    }
    // getResourceName turns the numeric id into a readable name; for example, if nickname_layout
    // is the first view absent, every earlier lookup succeeds, id stays at R.id.nickname_layout,
    // and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
