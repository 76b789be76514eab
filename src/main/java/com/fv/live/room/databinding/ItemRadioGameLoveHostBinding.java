/*
 * Binds one item_radio_game_love_host layout, a ConstraintLayout with fifteen typed child
 * references: avatar image and border, two RadioSiteLottieView animations, a LottieAnimationView,
 * mute and sex-background icons, a crown-style nickname view, alias, charm, host and choice texts,
 * and the FrameLayout around the head. inflate creates the layout, attaches it to the parent only
 * on request, and then calls bind. bind looks up the ids one after another and stops at the first
 * that cannot be found. It either returns an instance with every field filled or throws an
 * exception naming that id.
 */
package com.fv.live.room.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.fv.live.room.R;
import com.fv.live.room.widget.RadioSiteLottieView;
import com.hf.baselib.widget.AnCrownView;
import com.hf.imageload.HFImageView;

public final class ItemRadioGameLoveHostBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same view in micRl.
   */
  @NonNull
  public final ConstraintLayout rootView;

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
   * Not resolved by id: it is the layout root cast to ConstraintLayout, so micRl == rootView for
   * every instance bind creates.
   */
  @NonNull
  public final ConstraintLayout micRl;

  /**
   * Found by the miclist_head id like the other children, unlike micRl, which reuses the root.
   */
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

  public ItemRadioGameLoveHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioSiteLottieView circleView, @NonNull HFImageView ivMicHead,
      @NonNull ImageView ivMicMute, @NonNull ImageView ivMicSexBg,
      @NonNull HFImageView ivUserPicBorder, @NonNull LinearLayout llMicAlias,
      @NonNull RadioSiteLottieView lottieDynamicHeadFrame,
      @NonNull LottieAnimationView lottieRadioLight, @NonNull ConstraintLayout micRl,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioGameLoveHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not turned into layout
    // params until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioGameLoveHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, the view is added by hand, so
    // inflate keeps returning the item root for bind.
    View root = inflater.inflate(R.layout.item_radio_game_love_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioGameLoveHostBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below; id is
    // updated before each lookup, so it always holds the id that was last tried.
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

      // micRl is set between the lookups of lottie_radio_light and miclist_head without touching
      // id, so a later missing id is still reported correctly. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException first.
      ConstraintLayout micRl = (ConstraintLayout) rootView;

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

      // The constructor takes the fields in the same order as this argument list. The list follows
      // the order of the field declarations, not the order of the lookups above.
      return new ItemRadioGameLoveHostBinding((ConstraintLayout) rootView, circleView, ivMicHead,
          ivMicMute, ivMicSexBg, ivUserPicBorder, llMicAlias, lottieDynamicHeadFrame,
          lottieRadioLight, micRl, miclistHead, nicknameLayout, tvChoice, tvHostIcon, tvMicAlias,
          tvMicCharm);
    }
    // Example: if every id through nickname_layout is found but tv_choice is missing, id still
    // holds R.id.tv_choice. The exception message then ends in that id's full package:id/tv_choice
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
