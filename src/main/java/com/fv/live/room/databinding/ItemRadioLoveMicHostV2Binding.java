/*
 * Gives typed access to the views of one inflated item layout, so callers can set images, text and
 * animations without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.item_radio_love_mic_host_v2 and passes it to bind, and bind can also be called on a
 * view inflated elsewhere. bind requires the root to be a RelativeLayout and every listed child ID
 * to be present, then hands all the views to the constructor. After that the fields never change.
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

public final class ItemRadioLoveMicHostV2Binding implements ViewBinding {
  /**
   * Same object as micRl: bind passes the cast root view for both constructor parameters, so
   * either field reaches the top-level RelativeLayout.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final RadioSiteLottieView circleView;

  @NonNull
  public final HFImageView ivHatKing;

  @NonNull
  public final HFImageView ivMicHead;

  @NonNull
  public final ImageView ivMicMute;

  @NonNull
  public final ImageView ivMicNum;

  @NonNull
  public final ImageView ivMicSexBg;

  @NonNull
  public final HFImageView ivMiniGame;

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
   * Unlike the other fields, this one is not found by ID; it is the root view itself, see bind.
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
   * Only stores the references and performs no lookups or checks, so the guarantee that each field
   * is non-null and comes from one view tree is provided by bind, which both inflate overloads go
   * through.
   */
  public ItemRadioLoveMicHostV2Binding(@NonNull RelativeLayout rootView,
      @NonNull RadioSiteLottieView circleView, @NonNull HFImageView ivHatKing,
      @NonNull HFImageView ivMicHead, @NonNull ImageView ivMicMute, @NonNull ImageView ivMicNum,
      @NonNull ImageView ivMicSexBg, @NonNull HFImageView ivMiniGame,
      @NonNull HFImageView ivUserPicBorder, @NonNull ImageView ivUserPicBorderDefault,
      @NonNull LinearLayout llMicAlias, @NonNull RadioSiteLottieView lottieDynamicHeadFrame,
      @NonNull LottieAnimationView lottieRadioLight, @NonNull LinearLayout micCharmContainer,
      @NonNull RelativeLayout micRl, @NonNull FrameLayout miclistHead,
      @NonNull AnCrownView nicknameLayout, @NonNull TextView tvChoice, @NonNull TextView tvHostIcon,
      @NonNull TextView tvMicAlias, @NonNull TextView tvMicCharm) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.ivHatKing = ivHatKing;
    this.ivMicHead = ivMicHead;
    this.ivMicMute = ivMicMute;
    this.ivMicNum = ivMicNum;
    this.ivMicSexBg = ivMicSexBg;
    this.ivMiniGame = ivMiniGame;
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
   * With no parent, the root's own layout attributes get no container to build layout parameters
   * from, and the view is returned detached for the caller to attach.
   */
  @NonNull
  public static ItemRadioLoveMicHostV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is handled by a separate addView call rather than by the inflater. When it is
   * true, parent must be non-null or addView throws NullPointerException; a null parent with false
   * is accepted.
   */
  @NonNull
  public static ItemRadioLoveMicHostV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, and that
    // root is the view bind must receive; parent still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.item_radio_love_mic_host_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first absent child, or with ClassCastException if
   * the root is not a RelativeLayout, so a mismatched layout is caught here rather than on first
   * field use.
   */
  @NonNull
  public static ItemRadioLoveMicHostV2Binding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Every break leaves id holding the ID that just failed and skips to the throw below. Example:
    // if circle_view is found but iv_hat_king is not, the block exits with id equal to
    // R.id.iv_hat_king, and the message names that entry.
    missingId: {
      id = R.id.circle_view;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, which is why the root is taken directly for micRl.
      RadioSiteLottieView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.iv_hat_king;
      HFImageView ivHatKing = ViewBindings.findChildViewById(rootView, id);
      if (ivHatKing == null) {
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

      id = R.id.iv_mini_game;
      HFImageView ivMiniGame = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniGame == null) {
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

      // The root gets no lookup or null check because it is the view passed in. This cast throws
      // ClassCastException if the layout's top-level view is some other type. id still holds
      // R.id.mic_charm_container here, but no break can happen before it is reassigned.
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

      // Reached only when every lookup above returned a view. The root is passed twice, once as
      // rootView and once as micRl.
      return new ItemRadioLoveMicHostV2Binding((RelativeLayout) rootView, circleView, ivHatKing,
          ivMicHead, ivMicMute, ivMicNum, ivMicSexBg, ivMiniGame, ivUserPicBorder,
          ivUserPicBorderDefault, llMicAlias, lottieDynamicHeadFrame, lottieRadioLight,
          micCharmContainer, micRl, miclistHead, nicknameLayout, tvChoice, tvHostIcon, tvMicAlias,
          tvMicCharm);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the
    // missing view by name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
