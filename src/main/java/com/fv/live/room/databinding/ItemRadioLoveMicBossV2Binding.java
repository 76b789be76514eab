/*
 * Wraps one inflated copy of the item_radio_love_mic_boss_v2 layout and keeps a final reference to
 * each named view, so callers read fields instead of repeating id lookups. An instance comes from
 * inflate, which builds the view tree and passes it to bind, or from bind called directly on a
 * tree that already exists. bind resolves the ids in a fixed order and either constructs the
 * object or throws an exception that names the first id it could not find. Every field is set once
 * in the constructor, so a binding always reflects the tree it was built from.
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

public final class ItemRadioLoveMicBossV2Binding implements ViewBinding {
  /**
   * Top view of the inflated tree; when bind builds the object, this is the same instance as
   * micRl.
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
   * Not found by id: bind fills it with the root view itself, so it and rootView refer to one
   * object.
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
   * Stores the given views without checking them; bind is the path that ensures each one is
   * non-null and comes from the same tree.
   */
  public ItemRadioLoveMicBossV2Binding(@NonNull RelativeLayout rootView,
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
   * Satisfies ViewBinding, so generic code can reach the top view without knowing this type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container; use the three-argument
   * form when the parent is known.
   */
  @NonNull
  public static ItemRadioLoveMicBossV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioLoveMicBossV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never lets the inflater attach the view, so the root still gets
    // layout params from parent while attaching is left to the flag below.
    View root = inflater.inflate(R.layout.item_radio_love_mic_boss_v2, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioLoveMicBossV2Binding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the id of the view that
    // was missing.
    int id;
    // Labeled block: a failed lookup breaks out past the return into the error path below, so one
    // throw serves every check.
    missingId: {
      id = R.id.circle_view;
      // findChildViewById searches beneath the root, not the root itself, which is why micRl is
      // taken by casting the root instead.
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

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout; no id
      // is checked here, so this step never leads to the missing-id path.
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

      // Reached only when every lookup above returned a view; the root is cast again for the
      // rootView argument.
      return new ItemRadioLoveMicBossV2Binding((RelativeLayout) rootView, circleView, ivMicHead,
          ivMicMute, ivMicSexBg, ivUserPicBorder, ivUserPicBorderDefault, llMicAlias,
          lottieDynamicHeadFrame, lottieRadioLight, micCharmContainer, micRl, miclistHead,
          nicknameLayout, tvBossIcon, tvMicAlias, tvMicCharm);
    }
    // Example: if iv_mic_mute is absent, the circle_view and iv_mic_head lookups succeed, the
    // break leaves id at R.id.iv_mic_mute, and the message carries that id's resource name; only
    // the first gap in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
