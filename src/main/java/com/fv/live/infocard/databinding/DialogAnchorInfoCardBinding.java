/*
 * Wraps the inflated dialog_anchor_info_card layout so callers reach its 36 required child views
 * through typed final fields instead of repeated id lookups. Both inflate overloads turn the
 * layout resource into a view tree and hand its root to bind. bind looks up every child by id in a
 * fixed order and then either builds the binding or throws, naming the first id it could not find.
 * The constructor only stores the references it receives, so bind is where presence and type are
 * checked. getRoot returns the ConstraintLayout under which all the other fields were found.
 */
package com.fv.live.infocard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.infocard.R;
import com.hf.baselib.widget.HorizontalRecyclerview;
import com.hf.imageload.HFImageView;

public final class DialogAnchorInfoCardBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so the layout's top element must be one
   * or binding ends in a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The barrier and the guideline fields below are ConstraintLayout positioning helpers that draw
   * nothing, yet bind treats each as required and throws if the layout drops one.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final HFImageView bgAnchorInfoName;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final Guideline guidelineVertical1;

  /**
   * Like every field here, each image view is non-null once bind succeeds, because bind throws
   * rather than construct a binding with a missing child.
   */
  @NonNull
  public final HFImageView hfAnchorInfoCard;

  @NonNull
  public final HFImageView hfAnchorInfoCardBadgeLeft;

  @NonNull
  public final HFImageView hfAnchorInfoCardBadgeRight;

  @NonNull
  public final HFImageView hfAnchorInfoCardBadgeTitle;

  @NonNull
  public final HFImageView hfAnchorInfoCardHeadAvatar;

  @NonNull
  public final HFImageView hfAnchorInfoCardHeadAvatarFrame;

  @NonNull
  public final HFImageView hfAnchorInfoCardHeadPet;

  @NonNull
  public final HFImageView hfAnchorInfoCardMore;

  @NonNull
  public final HFImageView hfAnchorInfoCardTitle;

  @NonNull
  public final HFImageView hfAnchorInfoLive;

  @NonNull
  public final HFImageView hfAnchorInfoLiveGif;

  @NonNull
  public final HFImageView hfInfoCardAt;

  @NonNull
  public final HFImageView hfInfoCardFollow;

  @NonNull
  public final HFImageView hfInfoCardMsg;

  @NonNull
  public final HFImageView hfInfoClose;

  @NonNull
  public final HFImageView hfUserInfoCardBadgeSeat;

  @NonNull
  public final HFImageView hfUserInfoCardRank;

  @NonNull
  public final HFImageView hfUserInfoCardRankSteps;

  @NonNull
  public final HorizontalRecyclerview rvAnchorInfoCardBadge;

  @NonNull
  public final TextView tvAnchorInfoCardBerm;

  @NonNull
  public final TextView tvAnchorInfoCardFans;

  @NonNull
  public final TextView tvAnchorInfoCardId;

  @NonNull
  public final TextView tvAnchorInfoCardName;

  @NonNull
  public final TextView tvAnchorInfoCardReport;

  @NonNull
  public final TextView tvAnchorInfoCardSect;

  @NonNull
  public final TextView tvAnchorInfoCardSign;

  /**
   * These three are plain ImageView, unlike the HFImageView fields above; a layout element whose
   * class does not fit the declared field type fails in bind with a ClassCastException at the
   * assignment, not with the missing-view exception.
   */
  @NonNull
  public final ImageView viewAnchorInfoCardBerm;

  @NonNull
  public final ImageView viewAnchorInfoCardFans;

  @NonNull
  public final ImageView viewAnchorInfoCardSect;

  public DialogAnchorInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull HFImageView bgAnchorInfoName,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guidelineVertical, @NonNull Guideline guidelineVertical1,
      @NonNull HFImageView hfAnchorInfoCard, @NonNull HFImageView hfAnchorInfoCardBadgeLeft,
      @NonNull HFImageView hfAnchorInfoCardBadgeRight, @NonNull HFImageView hfAnchorInfoCardBadgeTitle,
      @NonNull HFImageView hfAnchorInfoCardHeadAvatar,
      @NonNull HFImageView hfAnchorInfoCardHeadAvatarFrame,
      @NonNull HFImageView hfAnchorInfoCardHeadPet, @NonNull HFImageView hfAnchorInfoCardMore,
      @NonNull HFImageView hfAnchorInfoCardTitle, @NonNull HFImageView hfAnchorInfoLive,
      @NonNull HFImageView hfAnchorInfoLiveGif, @NonNull HFImageView hfInfoCardAt,
      @NonNull HFImageView hfInfoCardFollow, @NonNull HFImageView hfInfoCardMsg,
      @NonNull HFImageView hfInfoClose, @NonNull HFImageView hfUserInfoCardBadgeSeat,
      @NonNull HFImageView hfUserInfoCardRank, @NonNull HFImageView hfUserInfoCardRankSteps,
      @NonNull HorizontalRecyclerview rvAnchorInfoCardBadge, @NonNull TextView tvAnchorInfoCardBerm,
      @NonNull TextView tvAnchorInfoCardFans, @NonNull TextView tvAnchorInfoCardId,
      @NonNull TextView tvAnchorInfoCardName, @NonNull TextView tvAnchorInfoCardReport,
      @NonNull TextView tvAnchorInfoCardSect, @NonNull TextView tvAnchorInfoCardSign,
      @NonNull ImageView viewAnchorInfoCardBerm, @NonNull ImageView viewAnchorInfoCardFans,
      @NonNull ImageView viewAnchorInfoCardSect) {
    // The fields are final and set exactly once here, so a binding never changes which views it
    // points to.
    this.rootView = rootView;
    this.barrier = barrier;
    this.bgAnchorInfoName = bgAnchorInfoName;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guidelineVertical = guidelineVertical;
    this.guidelineVertical1 = guidelineVertical1;
    this.hfAnchorInfoCard = hfAnchorInfoCard;
    this.hfAnchorInfoCardBadgeLeft = hfAnchorInfoCardBadgeLeft;
    this.hfAnchorInfoCardBadgeRight = hfAnchorInfoCardBadgeRight;
    this.hfAnchorInfoCardBadgeTitle = hfAnchorInfoCardBadgeTitle;
    this.hfAnchorInfoCardHeadAvatar = hfAnchorInfoCardHeadAvatar;
    this.hfAnchorInfoCardHeadAvatarFrame = hfAnchorInfoCardHeadAvatarFrame;
    this.hfAnchorInfoCardHeadPet = hfAnchorInfoCardHeadPet;
    this.hfAnchorInfoCardMore = hfAnchorInfoCardMore;
    this.hfAnchorInfoCardTitle = hfAnchorInfoCardTitle;
    this.hfAnchorInfoLive = hfAnchorInfoLive;
    this.hfAnchorInfoLiveGif = hfAnchorInfoLiveGif;
    this.hfInfoCardAt = hfInfoCardAt;
    this.hfInfoCardFollow = hfInfoCardFollow;
    this.hfInfoCardMsg = hfInfoCardMsg;
    this.hfInfoClose = hfInfoClose;
    this.hfUserInfoCardBadgeSeat = hfUserInfoCardBadgeSeat;
    this.hfUserInfoCardRank = hfUserInfoCardRank;
    this.hfUserInfoCardRankSteps = hfUserInfoCardRankSteps;
    this.rvAnchorInfoCardBadge = rvAnchorInfoCardBadge;
    this.tvAnchorInfoCardBerm = tvAnchorInfoCardBerm;
    this.tvAnchorInfoCardFans = tvAnchorInfoCardFans;
    this.tvAnchorInfoCardId = tvAnchorInfoCardId;
    this.tvAnchorInfoCardName = tvAnchorInfoCardName;
    this.tvAnchorInfoCardReport = tvAnchorInfoCardReport;
    this.tvAnchorInfoCardSect = tvAnchorInfoCardSect;
    this.tvAnchorInfoCardSign = tvAnchorInfoCardSign;
    this.viewAnchorInfoCardBerm = viewAnchorInfoCardBerm;
    this.viewAnchorInfoCardFans = viewAnchorInfoCardFans;
    this.viewAnchorInfoCardSect = viewAnchorInfoCardSect;
  }

  /**
   * Returns the same root instance on every call; every other field holds a view that bind found
   * under this root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes produce no LayoutParams and nothing is
   * attached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static DialogAnchorInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root's layout_ attributes become LayoutParams for that container;
   * attachToParent true requires a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static DialogAnchorInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater.inflate with attachToRoot true
    // returns the parent rather than the layout's root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.dialog_anchor_info_card, parent, false);
    if (attachToParent) {
      // addView with no index appends, so the root becomes the parent's last child.
      parent.addView(root);
    }
    // bind runs after attaching, so when a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Looks up the 36 required children of rootView in a fixed order and constructs the binding only
   * when all are found; the first missing one stops the search and leads to an exception, so bind
   * never returns a partial binding.
   */
  @NonNull
  public static DialogAnchorInfoCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error path with id still set to the failing lookup; for example, if guideline3 and
    // tv_anchor_info_card_sign are both absent, guideline3 is reported because it is checked
    // earlier.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the views under rootView, and the assignment fixes the expected
      // type, so a view of the wrong class throws ClassCastException here rather than breaking
      // out.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bg_anchor_info_name;
      HFImageView bgAnchorInfoName = ViewBindings.findChildViewById(rootView, id);
      if (bgAnchorInfoName == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_1;
      Guideline guidelineVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical1 == null) {
        break missingId;
      }

      // The image view lookups below follow the same set-id, find, break-on-null pattern; their
      // order only decides which id is named when several are missing.
      id = R.id.hf_anchor_info_card;
      HFImageView hfAnchorInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (hfAnchorInfoCard == null) {
        break missingId;
      }

      id = R.id.hf_anchor_info_card_badge_left;
      HFImageView hfAnchorInfoCardBadgeLeft = ViewBindings.findChildViewById(rootView, id);
      if (hfAnchorInfoCardBadgeLeft == null) {
        break missingId;
      }

      id = R.id.hf_anchor_info_card_badge_right;
      HFImageView hfAnchorInfoCardBadgeRight = ViewBindings.findChildViewById(rootView, id);
      if (hfAnchorInfoCardBadgeRight == null) {
        break missingId;
      }

      id = R.id.hf_anchor_info_card_badge_title;
      HFImageView hfAnchorInfoCardBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (hfAnchorInfoCardBadgeTitle == null) {
        break missingId;
      }

      id = R.id.hf_anchor_info_card_head_avatar;
      HFImageView hfAnchorInfoCardHeadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hfAnchorInfoCardHeadAvatar == null) {
        break missingId;
      }

      id = R.id.hf_anchor_info_card_head_avatar_frame;
      HFImageView hfAnchorInfoCardHeadAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (hfAnchorInfoCardHeadAvatarFrame == null) {
        break missingId;
      }

      id = R.id.hf_anchor_info_card_head_pet;
      HFImageView hfAnchorInfoCardHeadPet = ViewBindings.findChildViewById(rootView, id);
      if (hfAnchorInfoCardHeadPet == null) {
        break missingId;
      }

      id = R.id.hf_anchor_info_card_more;
      HFImageView hfAnchorInfoCardMore = ViewBindings.findChildViewById(rootView, id);
      if (hfAnchorInfoCardMore == null) {
        break missingId;
      }

      id = R.id.hf_anchor_info_card_title;
      HFImageView hfAnchorInfoCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (hfAnchorInfoCardTitle == null) {
        break missingId;
      }

      id = R.id.hf_anchor_info_live;
      HFImageView hfAnchorInfoLive = ViewBindings.findChildViewById(rootView, id);
      if (hfAnchorInfoLive == null) {
        break missingId;
      }

      id = R.id.hf_anchor_info_live_gif;
      HFImageView hfAnchorInfoLiveGif = ViewBindings.findChildViewById(rootView, id);
      if (hfAnchorInfoLiveGif == null) {
        break missingId;
      }

      id = R.id.hf_info_card_at;
      HFImageView hfInfoCardAt = ViewBindings.findChildViewById(rootView, id);
      if (hfInfoCardAt == null) {
        break missingId;
      }

      id = R.id.hf_info_card_follow;
      HFImageView hfInfoCardFollow = ViewBindings.findChildViewById(rootView, id);
      if (hfInfoCardFollow == null) {
        break missingId;
      }

      id = R.id.hf_info_card_msg;
      HFImageView hfInfoCardMsg = ViewBindings.findChildViewById(rootView, id);
      if (hfInfoCardMsg == null) {
        break missingId;
      }

      id = R.id.hf_info_close;
      HFImageView hfInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (hfInfoClose == null) {
        break missingId;
      }

      id = R.id.hf_user_info_card_badge_seat;
      HFImageView hfUserInfoCardBadgeSeat = ViewBindings.findChildViewById(rootView, id);
      if (hfUserInfoCardBadgeSeat == null) {
        break missingId;
      }

      id = R.id.hf_user_info_card_rank;
      HFImageView hfUserInfoCardRank = ViewBindings.findChildViewById(rootView, id);
      if (hfUserInfoCardRank == null) {
        break missingId;
      }

      id = R.id.hf_user_info_card_rank_steps;
      HFImageView hfUserInfoCardRankSteps = ViewBindings.findChildViewById(rootView, id);
      if (hfUserInfoCardRankSteps == null) {
        break missingId;
      }

      // Looked up as HorizontalRecyclerview, so the layout element with this id must be that class
      // or a subclass.
      id = R.id.rv_anchor_info_card_badge;
      HorizontalRecyclerview rvAnchorInfoCardBadge = ViewBindings.findChildViewById(rootView, id);
      if (rvAnchorInfoCardBadge == null) {
        break missingId;
      }

      id = R.id.tv_anchor_info_card_berm;
      TextView tvAnchorInfoCardBerm = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorInfoCardBerm == null) {
        break missingId;
      }

      id = R.id.tv_anchor_info_card_fans;
      TextView tvAnchorInfoCardFans = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorInfoCardFans == null) {
        break missingId;
      }

      id = R.id.tv_anchor_info_card_id;
      TextView tvAnchorInfoCardId = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorInfoCardId == null) {
        break missingId;
      }

      id = R.id.tv_anchor_info_card_name;
      TextView tvAnchorInfoCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorInfoCardName == null) {
        break missingId;
      }

      id = R.id.tv_anchor_info_card_report;
      TextView tvAnchorInfoCardReport = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorInfoCardReport == null) {
        break missingId;
      }

      id = R.id.tv_anchor_info_card_sect;
      TextView tvAnchorInfoCardSect = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorInfoCardSect == null) {
        break missingId;
      }

      id = R.id.tv_anchor_info_card_sign;
      TextView tvAnchorInfoCardSign = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorInfoCardSign == null) {
        break missingId;
      }

      id = R.id.view_anchor_info_card_berm;
      ImageView viewAnchorInfoCardBerm = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchorInfoCardBerm == null) {
        break missingId;
      }

      id = R.id.view_anchor_info_card_fans;
      ImageView viewAnchorInfoCardFans = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchorInfoCardFans == null) {
        break missingId;
      }

      id = R.id.view_anchor_info_card_sect;
      ImageView viewAnchorInfoCardSect = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchorInfoCardSect == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast happens here, after all child
      // checks, so a wrong root type surfaces only for a layout that has every child.
      return new DialogAnchorInfoCardBinding((ConstraintLayout) rootView, barrier,
          bgAnchorInfoName, guideline, guideline2, guideline3, guidelineVertical, guidelineVertical1,
          hfAnchorInfoCard, hfAnchorInfoCardBadgeLeft, hfAnchorInfoCardBadgeRight,
          hfAnchorInfoCardBadgeTitle, hfAnchorInfoCardHeadAvatar, hfAnchorInfoCardHeadAvatarFrame,
          hfAnchorInfoCardHeadPet, hfAnchorInfoCardMore, hfAnchorInfoCardTitle, hfAnchorInfoLive,
          hfAnchorInfoLiveGif, hfInfoCardAt, hfInfoCardFollow, hfInfoCardMsg, hfInfoClose,
          hfUserInfoCardBadgeSeat, hfUserInfoCardRank, hfUserInfoCardRankSteps,
          rvAnchorInfoCardBadge, tvAnchorInfoCardBerm, tvAnchorInfoCardFans, tvAnchorInfoCardId,
          tvAnchorInfoCardName, tvAnchorInfoCardReport, tvAnchorInfoCardSect, tvAnchorInfoCardSign,
          viewAnchorInfoCardBerm, viewAnchorInfoCardFans, viewAnchorInfoCardSect);
    }
    // Turns the numeric id back into its resource name in package:type/entry form, so the message
    // names the missing view readably instead of as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result honest; callers see the failure at bind time instead
    // of on first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
