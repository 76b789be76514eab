/*
 * Wraps the views of the R.layout.item_radio_love_mic_host_v2_legacy item layout in final, typed
 * fields so code filling the item can reach them directly. inflate creates the tree and delegates
 * to bind, and bind also accepts a root inflated by other code. bind walks a fixed list of child
 * IDs, stops at the first one that is absent and throws, and otherwise calls the constructor once
 * with all of them. The top-level view must be a RelativeLayout because it is cast to that type.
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

public final class ItemRadioLoveMicHostV2LegacyBinding implements ViewBinding {
  /**
   * Holds the very view also stored in micRl, because bind supplies the cast root for both
   * parameters.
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
   * The root view itself rather than a looked-up child, so it can never be missing once bind
   * reaches the cast.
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
   * Performs plain field assignment with no validation; bind is the route that ensures each
   * argument was actually found under the same root.
   */
  public ItemRadioLoveMicHostV2LegacyBinding(@NonNull RelativeLayout rootView,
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
   * Leaves the result unattached and without parent-derived layout parameters; adding it to a
   * container is up to the caller.
   */
  @NonNull
  public static ItemRadioLoveMicHostV2LegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done afterwards with addView instead of by the inflater. With attachToParent
   * true, a null parent leads to NullPointerException at addView, while parent may be null when it
   * is false.
   */
  @NonNull
  public static ItemRadioLoveMicHostV2LegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the inflated layout root, which
    // bind needs, instead of the parent; a non-null parent still shapes that root's layout
    // parameters.
    View root = inflater.inflate(R.layout.item_radio_love_mic_host_v2_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws: NullPointerException for the first child ID not
   * found, ClassCastException when the root is not a RelativeLayout.
   */
  @NonNull
  public static ItemRadioLoveMicHostV2LegacyBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Leaving this block by break skips the return, so control reaches the throw with id set to
    // the failing lookup. Example: if all IDs up to nickname_layout resolve but tv_choice does
    // not, id equals R.id.tv_choice and that name appears in the message.
    missingId: {
      id = R.id.circle_view;
      // ViewBindings.findChildViewById looks only below the root, through its children and their
      // subtrees, so the root's own ID would not be matched; the root is used directly for micRl.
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

      // No lookup is needed because the root is the passed-in view, and it cannot be null past the
      // lookups above. A top-level view of another type throws ClassCastException here. id keeps
      // R.id.mic_charm_container's value, which matters to nothing because the next lookup
      // reassigns it first.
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

      // Runs only when none of the lookups broke out. The root appears twice in the argument list,
      // as rootView and as micRl.
      return new ItemRadioLoveMicHostV2LegacyBinding((RelativeLayout) rootView, circleView,
          ivHatKing, ivMicHead, ivMicMute, ivMicNum, ivMicSexBg, ivMiniGame, ivUserPicBorder,
          ivUserPicBorderDefault, llMicAlias, lottieDynamicHeadFrame, lottieRadioLight,
          micCharmContainer, micRl, miclistHead, nicknameLayout, tvChoice, tvHostIcon, tvMicAlias,
          tvMicCharm);
    }
    // Turns the integer ID into its package:type/entry resource name, so the exception text names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
