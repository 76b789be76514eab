/*
 * Gives typed access to one inflated item layout whose root is a RelativeLayout, plus ten child
 * views held in final fields. Either inflate overload leads to bind. bind finds nine children by
 * id in a fixed order and takes the tenth, micRl, as the root itself. Any missing id stops bind
 * with a NullPointerException naming that resource, so a returned binding has no null fields. No
 * state is shared between instances. rootView and micRl always point at the same view when the
 * binding comes from bind.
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

import com.fv.live.room.R;
import com.fv.live.room.widget.RadioSiteLottieView;
import com.hf.imageload.HFImageView;

public final class ItemRadioTalentMicBinding implements ViewBinding {
  /**
   * Returned by getRoot. When built through bind, this is the same object as micRl, because both
   * are set from the view bind was given.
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
  public final HFImageView ivUserPicBorder;

  @NonNull
  public final RadioSiteLottieView lottieDynamicHeadFrame;

  @NonNull
  public final LinearLayout micCharmContainer;

  /**
   * Never looked up by id. bind casts the root to fill it, so it cannot be reported as missing.
   */
  @NonNull
  public final RelativeLayout micRl;

  @NonNull
  public final FrameLayout miclistHead;

  @NonNull
  public final TextView tvHostIcon;

  @NonNull
  public final TextView tvMicAlias;

  @NonNull
  public final TextView tvMicCharm;

  /**
   * Assigns the views without validation and does not require rootView and micRl to match. Only
   * bind guarantees they are one view and that none is null.
   */
  public ItemRadioTalentMicBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioSiteLottieView circleView, @NonNull HFImageView ivMicHead,
      @NonNull ImageView ivMicMute, @NonNull HFImageView ivUserPicBorder,
      @NonNull RadioSiteLottieView lottieDynamicHeadFrame,
      @NonNull LinearLayout micCharmContainer, @NonNull RelativeLayout micRl,
      @NonNull FrameLayout miclistHead, @NonNull TextView tvHostIcon,
      @NonNull TextView tvMicAlias, @NonNull TextView tvMicCharm) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.ivMicHead = ivMicHead;
    this.ivMicMute = ivMicMute;
    this.ivUserPicBorder = ivUserPicBorder;
    this.lottieDynamicHeadFrame = lottieDynamicHeadFrame;
    this.micCharmContainer = micCharmContainer;
    this.micRl = micRl;
    this.miclistHead = miclistHead;
    this.tvHostIcon = tvHostIcon;
    this.tvMicAlias = tvMicAlias;
    this.tvMicCharm = tvMicCharm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioTalentMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioTalentMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. Attaching is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_radio_talent_mic, parent, false);
    // A true attachToParent with a null parent fails at addView, so the caller must pass a
    // container whenever it asks for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioTalentMicBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A missing view breaks out to the throw with id holding the failing id. Completing the block
    // means every lookup succeeded. Ids are checked in a fixed order, and only the first missing
    // one is reported.
    missingId: {
      id = R.id.circle_view;
      // The search covers views under rootView and not rootView itself, which is why micRl is
      // taken by cast instead.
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

      id = R.id.iv_user_pic_border;
      HFImageView ivUserPicBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPicBorder == null) {
        break missingId;
      }

      id = R.id.lottie_dynamic_head_frame;
      RadioSiteLottieView lottieDynamicHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (lottieDynamicHeadFrame == null) {
        break missingId;
      }

      id = R.id.mic_charm_container;
      LinearLayout micCharmContainer = ViewBindings.findChildViewById(rootView, id);
      if (micCharmContainer == null) {
        break missingId;
      }

      // This cast runs partway through the lookups. A root that is not a RelativeLayout still
      // reports any missing id from the six lookups above it as a NullPointerException. Otherwise
      // it raises ClassCastException here, before miclist_head or any later child is checked.
      RelativeLayout micRl = (RelativeLayout) rootView;

      id = R.id.miclist_head;
      FrameLayout miclistHead = ViewBindings.findChildViewById(rootView, id);
      if (miclistHead == null) {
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

      // The same cast has already succeeded at micRl, so this one cannot fail. It only gives the
      // root its declared type for the constructor.
      return new ItemRadioTalentMicBinding((RelativeLayout) rootView, circleView, ivMicHead,
          ivMicMute, ivUserPicBorder, lottieDynamicHeadFrame, micCharmContainer, micRl,
          miclistHead, tvHostIcon, tvMicAlias, tvMicCharm);
    }
    // getResourceName turns the int id into its package:id/entry name for the message. The String
    // called missingId is separate from the block label that shares its spelling.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
