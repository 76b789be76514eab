/*
 * Holds typed references to the children of layout fragment_radio_seat_talent, rooted at a
 * ConstraintLayout. inflate creates the tree and hands its root to bind, which looks up each child
 * by id in a fixed order, stops at the first one not found, and otherwise passes all of them to
 * the constructor. Every field is a plain view reference, with no nested binding.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.RadioSiteLottieView;
import com.hf.imageload.HFImageView;

public final class FragmentRadioSeatTalentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEndPerform;

  @NonNull
  public final TextView btnPickTalent;

  @NonNull
  public final TextView exitTalent;

  /**
   * Both RadioSiteLottieView fields need views of that class or a subclass in the layout, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RadioSiteLottieView performerCircleView;

  @NonNull
  public final FrameLayout performerHeadContainer;

  @NonNull
  public final HFImageView performerIvHead;

  @NonNull
  public final HFImageView performerIvPicBorder;

  @NonNull
  public final RadioSiteLottieView performerLottieDynamicHeadFrame;

  @NonNull
  public final RecyclerView rvMicList;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvPerformerAlias;

  @NonNull
  public final TextView tvPerformerTag;

  /**
   * Assigns without checks; only bind guarantees non-null arguments, so a direct caller must
   * supply every view itself.
   */
  public FragmentRadioSeatTalentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEndPerform, @NonNull TextView btnPickTalent,
      @NonNull TextView exitTalent, @NonNull RadioSiteLottieView performerCircleView,
      @NonNull FrameLayout performerHeadContainer, @NonNull HFImageView performerIvHead,
      @NonNull HFImageView performerIvPicBorder,
      @NonNull RadioSiteLottieView performerLottieDynamicHeadFrame,
      @NonNull RecyclerView rvMicList, @NonNull TextView tvCountDown,
      @NonNull TextView tvPerformerAlias, @NonNull TextView tvPerformerTag) {
    this.rootView = rootView;
    this.btnEndPerform = btnEndPerform;
    this.btnPickTalent = btnPickTalent;
    this.exitTalent = exitTalent;
    this.performerCircleView = performerCircleView;
    this.performerHeadContainer = performerHeadContainer;
    this.performerIvHead = performerIvHead;
    this.performerIvPicBorder = performerIvPicBorder;
    this.performerLottieDynamicHeadFrame = performerLottieDynamicHeadFrame;
    this.rvMicList = rvMicList;
    this.tvCountDown = tvCountDown;
    this.tvPerformerAlias = tvPerformerAlias;
    this.tvPerformerTag = tvPerformerTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root element's layout_ attributes are ignored; the three-argument
   * overload with a parent keeps them.
   */
  @NonNull
  public static FragmentRadioSeatTalentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioSeatTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the optional addView below
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_radio_seat_talent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioSeatTalentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    // A failed check breaks to the code after the block with id still holding the id just tried;
    // with btn_end_perform present and btn_pick_talent absent, the message names btn_pick_talent
    // and the ten later ids are not looked up.
    missingId: {
      id = R.id.btn_end_perform;
      TextView btnEndPerform = ViewBindings.findChildViewById(rootView, id);
      if (btnEndPerform == null) {
        break missingId;
      }

      id = R.id.btn_pick_talent;
      TextView btnPickTalent = ViewBindings.findChildViewById(rootView, id);
      if (btnPickTalent == null) {
        break missingId;
      }

      id = R.id.exit_talent;
      TextView exitTalent = ViewBindings.findChildViewById(rootView, id);
      if (exitTalent == null) {
        break missingId;
      }

      id = R.id.performer_circle_view;
      RadioSiteLottieView performerCircleView = ViewBindings.findChildViewById(rootView, id);
      if (performerCircleView == null) {
        break missingId;
      }

      id = R.id.performer_head_container;
      FrameLayout performerHeadContainer = ViewBindings.findChildViewById(rootView, id);
      if (performerHeadContainer == null) {
        break missingId;
      }

      // performer_iv_head and performer_iv_pic_border are searched from rootView, not from
      // performerHeadContainer, so they are found wherever they sit below the root.
      id = R.id.performer_iv_head;
      HFImageView performerIvHead = ViewBindings.findChildViewById(rootView, id);
      if (performerIvHead == null) {
        break missingId;
      }

      id = R.id.performer_iv_pic_border;
      HFImageView performerIvPicBorder = ViewBindings.findChildViewById(rootView, id);
      if (performerIvPicBorder == null) {
        break missingId;
      }

      id = R.id.performer_lottie_dynamic_head_frame;
      RadioSiteLottieView performerLottieDynamicHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (performerLottieDynamicHeadFrame == null) {
        break missingId;
      }

      id = R.id.rv_mic_list;
      RecyclerView rvMicList = ViewBindings.findChildViewById(rootView, id);
      if (rvMicList == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_performer_alias;
      TextView tvPerformerAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformerAlias == null) {
        break missingId;
      }

      id = R.id.tv_performer_tag;
      TextView tvPerformerTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformerTag == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the ConstraintLayout cast comes last, so a
      // wrong root type throws ClassCastException after every child was found.
      return new FragmentRadioSeatTalentBinding((ConstraintLayout) rootView, btnEndPerform,
          btnPickTalent, exitTalent, performerCircleView, performerHeadContainer, performerIvHead,
          performerIvPicBorder, performerLottieDynamicHeadFrame, rvMicList, tvCountDown,
          tvPerformerAlias, tvPerformerTag);
    }
    // getResourceName turns the id left by the break into its full resource name, such as one
    // ending in id/rv_mic_list.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException also escapes from inflate, and by then the root may
    // already be attached to parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
