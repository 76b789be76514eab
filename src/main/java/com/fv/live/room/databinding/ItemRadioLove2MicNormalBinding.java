/*
 * Holds typed references to the id'd views of the item_radio_love2_mic_normal layout, so callers
 * can reach them without their own findViewById calls. The static inflate overloads build the view
 * tree from that layout and pass its root to bind. bind looks up each child by id in a fixed
 * order, then either builds the binding or throws naming the first id it could not find. Every
 * child except ivBg comes in a pair, one plain field and one with suffix 2, matched to ids with
 * the same suffix. All fields are final and set once in the constructor, so one binding always
 * refers to one view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fv.live.room.R;
import com.fv.live.room.widget.RadioSiteLottieView;
import com.hf.imageload.HFImageView;

public final class ItemRadioLove2MicNormalBinding implements ViewBinding {
  /**
   * The layout's top view and the object getRoot returns; bind obtains it by casting, so the
   * layout's root element must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Field order, constructor parameter order and the argument order in bind's constructor call
   * line up one to one. Adding a view means editing all three at the same position, because two
   * same-typed arguments swapped by mistake would still compile and silently cross the references.
   */
  @NonNull
  public final RadioSiteLottieView circleView;

  @NonNull
  public final RadioSiteLottieView circleView2;

  @NonNull
  public final HFImageView ivBg;

  @NonNull
  public final HFImageView ivMicHead;

  @NonNull
  public final HFImageView ivMicHead2;

  @NonNull
  public final ImageView ivMicMute;

  @NonNull
  public final ImageView ivMicMute2;

  @NonNull
  public final ImageView ivMicSexBg;

  @NonNull
  public final ImageView ivMicSexBg2;

  @NonNull
  public final HFImageView ivUserPicBorder;

  @NonNull
  public final HFImageView ivUserPicBorder2;

  @NonNull
  public final LinearLayout llMicAlias;

  @NonNull
  public final LinearLayout llMicAlias2;

  @NonNull
  public final RadioSiteLottieView lottieDogfood;

  @NonNull
  public final RadioSiteLottieView lottieDogfood2;

  @NonNull
  public final RadioSiteLottieView lottieDynamicHeadFrame;

  @NonNull
  public final RadioSiteLottieView lottieDynamicHeadFrame2;

  @NonNull
  public final LottieAnimationView lottieRadioLight;

  @NonNull
  public final LottieAnimationView lottieRadioLight2;

  @NonNull
  public final FrameLayout miclistHead;

  @NonNull
  public final FrameLayout miclistHead2;

  @NonNull
  public final TextView tvChoice;

  @NonNull
  public final TextView tvChoice2;

  @NonNull
  public final TextView tvMicAlias;

  @NonNull
  public final TextView tvMicAlias2;

  @NonNull
  public final TextView tvMicCharm;

  @NonNull
  public final TextView tvMicCharm2;

  /**
   * Only stores the references and checks nothing, so code that calls it directly instead of
   * through bind must supply views from the same inflated tree itself.
   */
  public ItemRadioLove2MicNormalBinding(@NonNull FrameLayout rootView,
      @NonNull RadioSiteLottieView circleView, @NonNull RadioSiteLottieView circleView2,
      @NonNull HFImageView ivBg, @NonNull HFImageView ivMicHead, @NonNull HFImageView ivMicHead2,
      @NonNull ImageView ivMicMute, @NonNull ImageView ivMicMute2, @NonNull ImageView ivMicSexBg,
      @NonNull ImageView ivMicSexBg2, @NonNull HFImageView ivUserPicBorder,
      @NonNull HFImageView ivUserPicBorder2, @NonNull LinearLayout llMicAlias,
      @NonNull LinearLayout llMicAlias2, @NonNull RadioSiteLottieView lottieDogfood,
      @NonNull RadioSiteLottieView lottieDogfood2,
      @NonNull RadioSiteLottieView lottieDynamicHeadFrame,
      @NonNull RadioSiteLottieView lottieDynamicHeadFrame2,
      @NonNull LottieAnimationView lottieRadioLight, @NonNull LottieAnimationView lottieRadioLight2,
      @NonNull FrameLayout miclistHead, @NonNull FrameLayout miclistHead2,
      @NonNull TextView tvChoice, @NonNull TextView tvChoice2, @NonNull TextView tvMicAlias,
      @NonNull TextView tvMicAlias2, @NonNull TextView tvMicCharm, @NonNull TextView tvMicCharm2) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.circleView2 = circleView2;
    this.ivBg = ivBg;
    this.ivMicHead = ivMicHead;
    this.ivMicHead2 = ivMicHead2;
    this.ivMicMute = ivMicMute;
    this.ivMicMute2 = ivMicMute2;
    this.ivMicSexBg = ivMicSexBg;
    this.ivMicSexBg2 = ivMicSexBg2;
    this.ivUserPicBorder = ivUserPicBorder;
    this.ivUserPicBorder2 = ivUserPicBorder2;
    this.llMicAlias = llMicAlias;
    this.llMicAlias2 = llMicAlias2;
    this.lottieDogfood = lottieDogfood;
    this.lottieDogfood2 = lottieDogfood2;
    this.lottieDynamicHeadFrame = lottieDynamicHeadFrame;
    this.lottieDynamicHeadFrame2 = lottieDynamicHeadFrame2;
    this.lottieRadioLight = lottieRadioLight;
    this.lottieRadioLight2 = lottieRadioLight2;
    this.miclistHead = miclistHead;
    this.miclistHead2 = miclistHead2;
    this.tvChoice = tvChoice;
    this.tvChoice2 = tvChoice2;
    this.tvMicAlias = tvMicAlias;
    this.tvMicAlias2 = tvMicAlias2;
    this.tvMicCharm = tvMicCharm;
    this.tvMicCharm2 = tvMicCharm2;
  }

  /**
   * Returns the narrower FrameLayout type rather than View, which Java's covariant return types
   * allow for this ViewBinding method, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params against, so the
   * layout_ attributes on the XML root are dropped; use the three-argument form when the target
   * container is known.
   */
  @NonNull
  public static ItemRadioLove2MicNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null, because attaching calls
   * parent.addView directly with no null check.
   */
  @NonNull
  public static ItemRadioLove2MicNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately lets the inflater use parent only to create
    // layout params, so the returned View is the inflated root itself rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.item_radio_love2_mic_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere. It returns a
   * fully filled binding, or throws, never a partial one.
   */
  @NonNull
  public static ItemRadioLove2MicNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A labeled block: a break jumps past its end, while the success path returns from inside it,
    // so reaching the code after the block means some lookup failed and id still holds that
    // lookup's id. For example, if circle_view is found but circle_view2 is not, the break happens
    // with id equal to R.id.circle_view2, and none of the later lookups run.
    missingId: {
      id = R.id.circle_view;
      RadioSiteLottieView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.circle_view2;
      RadioSiteLottieView circleView2 = ViewBindings.findChildViewById(rootView, id);
      if (circleView2 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      HFImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_mic_head;
      HFImageView ivMicHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMicHead == null) {
        break missingId;
      }

      id = R.id.iv_mic_head2;
      HFImageView ivMicHead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMicHead2 == null) {
        break missingId;
      }

      id = R.id.iv_mic_mute;
      ImageView ivMicMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMicMute == null) {
        break missingId;
      }

      id = R.id.iv_mic_mute2;
      ImageView ivMicMute2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMicMute2 == null) {
        break missingId;
      }

      id = R.id.iv_mic_sex_bg;
      ImageView ivMicSexBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMicSexBg == null) {
        break missingId;
      }

      id = R.id.iv_mic_sex_bg2;
      ImageView ivMicSexBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMicSexBg2 == null) {
        break missingId;
      }

      id = R.id.iv_user_pic_border;
      HFImageView ivUserPicBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPicBorder == null) {
        break missingId;
      }

      id = R.id.iv_user_pic_border2;
      HFImageView ivUserPicBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPicBorder2 == null) {
        break missingId;
      }

      id = R.id.ll_mic_alias;
      LinearLayout llMicAlias = ViewBindings.findChildViewById(rootView, id);
      if (llMicAlias == null) {
        break missingId;
      }

      id = R.id.ll_mic_alias2;
      LinearLayout llMicAlias2 = ViewBindings.findChildViewById(rootView, id);
      if (llMicAlias2 == null) {
        break missingId;
      }

      id = R.id.lottie_dogfood;
      RadioSiteLottieView lottieDogfood = ViewBindings.findChildViewById(rootView, id);
      if (lottieDogfood == null) {
        break missingId;
      }

      id = R.id.lottie_dogfood2;
      RadioSiteLottieView lottieDogfood2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieDogfood2 == null) {
        break missingId;
      }

      id = R.id.lottie_dynamic_head_frame;
      RadioSiteLottieView lottieDynamicHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (lottieDynamicHeadFrame == null) {
        break missingId;
      }

      id = R.id.lottie_dynamic_head_frame2;
      RadioSiteLottieView lottieDynamicHeadFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieDynamicHeadFrame2 == null) {
        break missingId;
      }

      id = R.id.lottie_radio_light;
      LottieAnimationView lottieRadioLight = ViewBindings.findChildViewById(rootView, id);
      if (lottieRadioLight == null) {
        break missingId;
      }

      id = R.id.lottie_radio_light2;
      LottieAnimationView lottieRadioLight2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieRadioLight2 == null) {
        break missingId;
      }

      id = R.id.miclist_head;
      FrameLayout miclistHead = ViewBindings.findChildViewById(rootView, id);
      if (miclistHead == null) {
        break missingId;
      }

      id = R.id.miclist_head2;
      FrameLayout miclistHead2 = ViewBindings.findChildViewById(rootView, id);
      if (miclistHead2 == null) {
        break missingId;
      }

      id = R.id.tv_choice;
      TextView tvChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice == null) {
        break missingId;
      }

      id = R.id.tv_choice2;
      TextView tvChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice2 == null) {
        break missingId;
      }

      id = R.id.tv_mic_alias;
      TextView tvMicAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvMicAlias == null) {
        break missingId;
      }

      id = R.id.tv_mic_alias2;
      TextView tvMicAlias2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMicAlias2 == null) {
        break missingId;
      }

      id = R.id.tv_mic_charm;
      TextView tvMicCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvMicCharm == null) {
        break missingId;
      }

      id = R.id.tv_mic_charm2;
      TextView tvMicCharm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMicCharm2 == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the inflated root is not a FrameLayout;
      // this only happens after all 27 lookups have succeeded.
      return new ItemRadioLove2MicNormalBinding((FrameLayout) rootView, circleView, circleView2,
          ivBg, ivMicHead, ivMicHead2, ivMicMute, ivMicMute2, ivMicSexBg, ivMicSexBg2,
          ivUserPicBorder, ivUserPicBorder2, llMicAlias, llMicAlias2, lottieDogfood, lottieDogfood2,
          lottieDynamicHeadFrame, lottieDynamicHeadFrame2, lottieRadioLight, lottieRadioLight2,
          miclistHead, miclistHead2, tvChoice, tvChoice2, tvMicAlias, tvMicAlias2, tvMicCharm,
          tvMicCharm2);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/entry, so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when later ones are also absent, since lookups
    // stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
