/*
 * Gives typed access to the views of the item_radio_love_ai_v2 layout, whose root is a
 * RelativeLayout. inflate builds the tree and hands its root to bind, which finds each child by id
 * in declaration order and returns a complete binding or throws naming the first missing id.
 * Unlike the other child fields, micRl is not looked up: it is the root itself, so micRl and
 * rootView refer to the same object.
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

public final class ItemRadioLoveAiV2Binding implements ViewBinding {
  /**
   * Returned by getRoot and set by casting in bind, which requires the layout's root element to be
   * a RelativeLayout.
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
  public final ImageView ivMicNum;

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
   * Same object as rootView, so layout or visibility changes made through either field affect one
   * and the same view.
   */
  @NonNull
  public final RelativeLayout micRl;

  @NonNull
  public final FrameLayout miclistHead;

  @NonNull
  public final AnCrownView nicknameLayout;

  @NonNull
  public final TextView tvChoice;

  @NonNull
  public final TextView tvHostIcon;

  @NonNull
  public final TextView tvMicAlias;

  @NonNull
  public final TextView tvMicCharm;

  /**
   * Stores the arguments without checks; positions must match bind's call exactly, since several
   * parameters share a type and a swap would still compile.
   */
  public ItemRadioLoveAiV2Binding(@NonNull RelativeLayout rootView,
      @NonNull RadioSiteLottieView circleView, @NonNull HFImageView ivMicHead,
      @NonNull ImageView ivMicMute, @NonNull ImageView ivMicNum, @NonNull ImageView ivMicSexBg,
      @NonNull HFImageView ivUserPicBorder, @NonNull ImageView ivUserPicBorderDefault,
      @NonNull LinearLayout llMicAlias, @NonNull RadioSiteLottieView lottieDynamicHeadFrame,
      @NonNull LottieAnimationView lottieRadioLight, @NonNull LinearLayout micCharmContainer,
      @NonNull RelativeLayout micRl, @NonNull FrameLayout miclistHead,
      @NonNull AnCrownView nicknameLayout, @NonNull TextView tvChoice,
      @NonNull TextView tvHostIcon, @NonNull TextView tvMicAlias, @NonNull TextView tvMicCharm) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.ivMicHead = ivMicHead;
    this.ivMicMute = ivMicMute;
    this.ivMicNum = ivMicNum;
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
    this.tvChoice = tvChoice;
    this.tvHostIcon = tvHostIcon;
    this.tvMicAlias = tvMicAlias;
    this.tvMicCharm = tvMicCharm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML have no container to
   * resolve against and are dropped.
   */
  @NonNull
  public static ItemRadioLoveAiV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is then called on it
   * directly.
   */
  @NonNull
  public static ItemRadioLoveAiV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and is told not to attach, so it returns the
    // layout root itself; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_radio_love_ai_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioLoveAiV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // On any failed lookup the break leaves this block with id still set to the failing id,
    // skipping the remaining lookups and the return. For example, a missing nickname_layout stops
    // here with id equal to R.id.nickname_layout.
    missingId: {
      id = R.id.circle_view;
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

      id = R.id.iv_mic_num;
      ImageView ivMicNum = ViewBindings.findChildViewById(rootView, id);
      if (ivMicNum == null) {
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

      // Taken by cast rather than lookup, because findChildViewById searches only the root's
      // descendants and would not match the root itself. This cast throws ClassCastException if
      // the root is not a RelativeLayout, after the eleven lookups above have already succeeded.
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

      id = R.id.tv_choice;
      TextView tvChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice == null) {
        break missingId;
      }

      id = R.id.tv_host_icon;
      TextView tvHostIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvHostIcon == null) {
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

      // The same cast as for micRl, so by this point it cannot fail.
      return new ItemRadioLoveAiV2Binding((RelativeLayout) rootView, circleView, ivMicHead,
          ivMicMute, ivMicNum, ivMicSexBg, ivUserPicBorder, ivUserPicBorderDefault, llMicAlias,
          lottieDynamicHeadFrame, lottieRadioLight, micCharmContainer, micRl, miclistHead,
          nicknameLayout, tvChoice, tvHostIcon, tvMicAlias, tvMicCharm);
    }
    // Converts the numeric id into a readable resource name, so the error says which view the
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
