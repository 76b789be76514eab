/*
 * Gives typed access to each named view of the item_radio_love_mic_host layout, so code that fills
 * a host item uses fields instead of id lookups. inflate creates the view tree and delegates to
 * bind, and bind checks each required child in a fixed order before calling the constructor. The
 * first child that cannot be found ends bind with a NullPointerException naming its resource.
 * Compared with the boss bindings, this view set has tvChoice and a TextView tvHostIcon, and has
 * no default border image, no charm container and no boss icon.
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

public final class ItemRadioLoveMicHostBinding implements ViewBinding {
  /**
   * Root of the inflated item; when built by bind it is the same object as micRl.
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
  public final LinearLayout llMicAlias;

  @NonNull
  public final RadioSiteLottieView lottieDynamicHeadFrame;

  @NonNull
  public final LottieAnimationView lottieRadioLight;

  /**
   * Never found by id: bind fills it with the root view cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout micRl;

  @NonNull
  public final FrameLayout miclistHead;

  @NonNull
  public final AnCrownView nicknameLayout;

  /**
   * Required view; bind fails with its resource name if the layout has no tv_choice child.
   */
  @NonNull
  public final TextView tvChoice;

  @NonNull
  public final TextView tvHostIcon;

  @NonNull
  public final TextView tvMicAlias;

  @NonNull
  public final TextView tvMicCharm;

  /**
   * Keeps whatever views it is given; only bind verifies that each one exists in the tree before
   * calling here.
   */
  public ItemRadioLoveMicHostBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioSiteLottieView circleView, @NonNull HFImageView ivMicHead,
      @NonNull ImageView ivMicMute, @NonNull ImageView ivMicSexBg,
      @NonNull HFImageView ivUserPicBorder, @NonNull LinearLayout llMicAlias,
      @NonNull RadioSiteLottieView lottieDynamicHeadFrame,
      @NonNull LottieAnimationView lottieRadioLight, @NonNull RelativeLayout micRl,
      @NonNull FrameLayout miclistHead, @NonNull AnCrownView nicknameLayout,
      @NonNull TextView tvChoice, @NonNull TextView tvHostIcon, @NonNull TextView tvMicAlias,
      @NonNull TextView tvMicCharm) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.ivMicHead = ivMicHead;
    this.ivMicMute = ivMicMute;
    this.ivMicSexBg = ivMicSexBg;
    this.ivUserPicBorder = ivUserPicBorder;
    this.llMicAlias = llMicAlias;
    this.lottieDynamicHeadFrame = lottieDynamicHeadFrame;
    this.lottieRadioLight = lottieRadioLight;
    this.micRl = micRl;
    this.miclistHead = miclistHead;
    this.nicknameLayout = nicknameLayout;
    this.tvChoice = tvChoice;
    this.tvHostIcon = tvHostIcon;
    this.tvMicAlias = tvMicAlias;
    this.tvMicCharm = tvMicCharm;
  }

  /**
   * Lets generic ViewBinding code get the top view, the RelativeLayout stored in rootView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is created without container layout params.
   */
  @NonNull
  public static ItemRadioLoveMicHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioLoveMicHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater never attaches, and attaching is done
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_radio_love_mic_host, parent, false);
    // parent must not be null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioLoveMicHostBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it at the id that failed.
    int id;
    // The labeled block lets every failed check share the single throw placed after it.
    missingId: {
      id = R.id.circle_view;
      // findChildViewById searches only below rootView, so it cannot find the root; the root is
      // handled separately as micRl.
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

      // Cast instead of a lookup; a top view that is not a RelativeLayout throws
      // ClassCastException here before later ids are checked.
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

      // Every lookup has succeeded by this point; the root is cast once more for the rootView
      // argument.
      return new ItemRadioLoveMicHostBinding((RelativeLayout) rootView, circleView, ivMicHead,
          ivMicMute, ivMicSexBg, ivUserPicBorder, llMicAlias, lottieDynamicHeadFrame, lottieRadioLight,
          micRl, miclistHead, nicknameLayout, tvChoice, tvHostIcon, tvMicAlias, tvMicCharm);
    }
    // Lookup order decides the report: if both tv_choice and tv_host_icon were absent, tv_choice
    // is looked up first, so id holds R.id.tv_choice and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
