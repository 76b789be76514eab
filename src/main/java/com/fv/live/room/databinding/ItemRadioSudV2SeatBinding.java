/*
 * Gives typed access to one inflated item layout: a LinearLayout root and nine required child
 * views, stored in final fields so callers need no repeated findViewById calls. Both inflate
 * overloads pass control to bind. bind looks up each child by id in a fixed order and builds the
 * binding only when every lookup succeeds. On the first missing id it throws a
 * NullPointerException that names the resource, so a binding that bind returns never holds a null
 * view. Instances share no state; each wraps exactly the view tree it was built from.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.RadioSiteLottieView;
import com.hf.imageload.HFImageView;

public final class ItemRadioSudV2SeatBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, so it is the same object
   * the caller inflated or passed in.
   */
  @NonNull
  public final LinearLayout rootView;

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

  @NonNull
  public final TextView tvHostIcon;

  @NonNull
  public final TextView tvMicAlias;

  @NonNull
  public final TextView tvMicCharm;

  /**
   * Stores the views as given and checks nothing. The non-null guarantee comes only from bind, so
   * code that calls this constructor directly must supply views from a matching tree itself.
   */
  public ItemRadioSudV2SeatBinding(@NonNull LinearLayout rootView,
      @NonNull RadioSiteLottieView circleView, @NonNull HFImageView ivMicHead,
      @NonNull ImageView ivMicMute, @NonNull HFImageView ivUserPicBorder,
      @NonNull RadioSiteLottieView lottieDynamicHeadFrame,
      @NonNull LinearLayout micCharmContainer, @NonNull TextView tvHostIcon,
      @NonNull TextView tvMicAlias, @NonNull TextView tvMicCharm) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.ivMicHead = ivMicHead;
    this.ivMicMute = ivMicMute;
    this.ivUserPicBorder = ivUserPicBorder;
    this.lottieDynamicHeadFrame = lottieDynamicHeadFrame;
    this.micCharmContainer = micCharmContainer;
    this.tvHostIcon = tvHostIcon;
    this.tvMicAlias = tvMicAlias;
    this.tvMicCharm = tvMicCharm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioSudV2SeatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, and the
    // returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioSudV2SeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still used to build layout params from the
    // XML, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_radio_sud_v2_seat, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a freshly inflated tree goes through the same checks, so a layout file that lacks one
    // of the ids fails here.
    return bind(root);
  }

  @NonNull
  public static ItemRadioSudV2SeatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that failed. Reaching the return means all nine views were found. The lookup
    // order decides which id is reported: if circle_view and tv_mic_charm are both absent, the
    // message names circle_view.
    missingId: {
      id = R.id.circle_view;
      // findChildViewById searches beneath rootView, so the root itself is never matched against
      // these ids.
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

      // The root is cast only after all lookups pass. A root that is not a LinearLayout therefore
      // ends in ClassCastException here, not the NullPointerException below.
      return new ItemRadioSudV2SeatBinding((LinearLayout) rootView, circleView, ivMicHead, ivMicMute,
          ivUserPicBorder, lottieDynamicHeadFrame, micCharmContainer, tvHostIcon, tvMicAlias,
          tvMicCharm);
    }
    // The local String named missingId does not clash with the block label, because Java keeps
    // labels and variables apart. getResourceName gives the full package:id/entry name that goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
