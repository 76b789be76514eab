/*
 * Binds the user home page header layout to typed view references, so callers reach each child
 * without calling findViewById themselves. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated view straight to bind.
 * bind looks up every required child by id in a fixed order. It then either builds the binding in
 * one constructor call or throws, naming the first id it could not find. Once built, the binding
 * only holds final references and exposes the top-level view through getRoot.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.baselib.widget.avatar.AvatarFrameView;
import com.hf.baselib.widget.flowlayout.FlowLayout;
import com.hf.imageload.HFImageView;
import com.hf.usercenter.R;

/**
 * Every field is final and assigned once in the constructor, so a binding stays tied to the view
 * tree it was built from; inflating again yields a new binding rather than updating this one.
 */
public final class ViewUserHomePageHeadBinding implements ViewBinding {
  /**
   * The inflated top-level view itself, returned by getRoot; bind obtains it by casting the view
   * it was given, not by an id lookup.
   */
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  /**
   * A ConstraintLayout helper rather than a drawn child, yet it is a required lookup like the
   * others, so a layout without it makes bind throw.
   */
  @NonNull
  public final Barrier barrierProfileBottom;

  @NonNull
  public final HFImageView hfHomePageAvatar;

  @NonNull
  public final HFImageView hfHomePageNobleBadge;

  @NonNull
  public final HFImageView hfHomePageUserRank;

  @NonNull
  public final HFImageView imageWall;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivHomePageNewcomer;

  @NonNull
  public final ImageView ivLiveStatusBars;

  @NonNull
  public final LinearLayout llHomePageAchievement;

  @NonNull
  public final LinearLayout llHomePageRank;

  @NonNull
  public final FrameLayout rlMain;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvHomePageCopy;

  @NonNull
  public final TextView tvHomePageId;

  @NonNull
  public final TextView tvHomePageName;

  @NonNull
  public final TextView tvHomePageProfile;

  @NonNull
  public final TextView tvLiveStatusText;

  @NonNull
  public final TextView tvUserPageMood;

  @NonNull
  public final TextView tvUserPageNotes;

  @NonNull
  public final View viewAvatarBorder;

  @NonNull
  public final View viewCoverMask;

  @NonNull
  public final LinearLayout viewGender;

  @NonNull
  public final LinearLayout viewLiveStatus;

  @NonNull
  public final FrameLayout voiceToneEntry;

  @NonNull
  public final FlowLayout voiceToneTags;

  /**
   * Stores the views resolved by bind unchanged and does no checking of its own, so code calling
   * it directly must pass the matching views itself.
   */
  public ViewUserHomePageHeadBinding(ConstraintLayout rootLayout,
      AvatarFrameView avatarFrameView, Barrier barrierProfileBottom,
      HFImageView hfHomePageAvatar, HFImageView hfHomePageNobleBadge,
      HFImageView hfHomePageUserRank, HFImageView imageWall,
      ImageView ivGender, ImageView ivHomePageNewcomer,
      ImageView ivLiveStatusBars, LinearLayout llHomePageAchievement,
      LinearLayout llHomePageRank, FrameLayout rlMain, TextView tvAge,
      TextView tvHomePageCopy, TextView tvHomePageId,
      TextView tvHomePageName, TextView tvHomePageProfile,
      TextView tvLiveStatusText, TextView tvUserPageMood,
      TextView tvUserPageNotes, View viewAvatarBorder, View viewCoverMask,
      LinearLayout viewGender, LinearLayout viewLiveStatus,
      FrameLayout voiceToneEntry, FlowLayout voiceToneTags) {
    this.rootLayout = rootLayout;
    this.avatarFrameView = avatarFrameView;
    this.barrierProfileBottom = barrierProfileBottom;
    this.hfHomePageAvatar = hfHomePageAvatar;
    this.hfHomePageNobleBadge = hfHomePageNobleBadge;
    this.hfHomePageUserRank = hfHomePageUserRank;
    this.imageWall = imageWall;
    this.ivGender = ivGender;
    this.ivHomePageNewcomer = ivHomePageNewcomer;
    this.ivLiveStatusBars = ivLiveStatusBars;
    this.llHomePageAchievement = llHomePageAchievement;
    this.llHomePageRank = llHomePageRank;
    this.rlMain = rlMain;
    this.tvAge = tvAge;
    this.tvHomePageCopy = tvHomePageCopy;
    this.tvHomePageId = tvHomePageId;
    this.tvHomePageName = tvHomePageName;
    this.tvHomePageProfile = tvHomePageProfile;
    this.tvLiveStatusText = tvLiveStatusText;
    this.tvUserPageMood = tvUserPageMood;
    this.tvUserPageNotes = tvUserPageNotes;
    this.viewAvatarBorder = viewAvatarBorder;
    this.viewCoverMask = viewCoverMask;
    this.viewGender = viewGender;
    this.viewLiveStatus = viewLiveStatus;
    this.voiceToneEntry = voiceToneEntry;
    this.voiceToneTags = voiceToneTags;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so adding it to a container places the
   * whole header at once.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container; use the three-argument form when they must be.
   */
  @NonNull
  public static ViewUserHomePageHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout params for the root from that parent's type,
   * even though it is never attached during inflation.
   */
  @NonNull
  public static ViewUserHomePageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterward, so the returned view is the layout's own
    // root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.view_user_home_page_head, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Runs after any attachment, so a missing child still throws even though the view has already
    // been added to parent.
    return bind(root);
  }

  /**
   * The view passed in must be the layout's root ConstraintLayout, checked by the cast at the end;
   * each of the 26 required children is looked up beneath it.
   */
  @NonNull
  public static ViewUserHomePageHeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception below.
    int id;
    // The labeled block lets any failed lookup leave with break while id still holds the id being
    // searched; success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Each step assigns id before its lookup, which is what lets the exception name the exact
      // view. For example, if avatar_frame_view is found but barrier_profile_bottom is not, id
      // still equals R.ViewIds.barrier_profile_bottom at the break, and later views are never
      // searched.
      id = R.ViewIds.avatar_frame_view;
      // findChildViewById searches rootView's descendants, not rootView itself, and the generic
      // result is cast at this assignment, so a view of another class under this id fails with
      // ClassCastException here instead of yielding null.
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.ViewIds.barrier_profile_bottom;
      Barrier barrierProfileBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierProfileBottom == null) {
        break missingId;
      }

      id = R.ViewIds.hf_home_page_avatar;
      HFImageView hfHomePageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hfHomePageAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.hf_home_page_noble_badge;
      HFImageView hfHomePageNobleBadge = ViewBindings.findChildViewById(rootView, id);
      if (hfHomePageNobleBadge == null) {
        break missingId;
      }

      id = R.ViewIds.hf_home_page_user_rank;
      HFImageView hfHomePageUserRank = ViewBindings.findChildViewById(rootView, id);
      if (hfHomePageUserRank == null) {
        break missingId;
      }

      id = R.ViewIds.image_wall;
      HFImageView imageWall = ViewBindings.findChildViewById(rootView, id);
      if (imageWall == null) {
        break missingId;
      }

      id = R.ViewIds.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.ViewIds.iv_home_page_newcomer;
      ImageView ivHomePageNewcomer = ViewBindings.findChildViewById(rootView, id);
      if (ivHomePageNewcomer == null) {
        break missingId;
      }

      id = R.ViewIds.iv_live_status_bars;
      ImageView ivLiveStatusBars = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveStatusBars == null) {
        break missingId;
      }

      id = R.ViewIds.ll_home_page_achievement;
      LinearLayout llHomePageAchievement = ViewBindings.findChildViewById(rootView, id);
      if (llHomePageAchievement == null) {
        break missingId;
      }

      id = R.ViewIds.ll_home_page_rank;
      LinearLayout llHomePageRank = ViewBindings.findChildViewById(rootView, id);
      if (llHomePageRank == null) {
        break missingId;
      }

      id = R.ViewIds.rl_main;
      FrameLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.ViewIds.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.ViewIds.tv_home_page_copy;
      TextView tvHomePageCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePageCopy == null) {
        break missingId;
      }

      id = R.ViewIds.tv_home_page_id;
      TextView tvHomePageId = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePageId == null) {
        break missingId;
      }

      id = R.ViewIds.tv_home_page_name;
      TextView tvHomePageName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePageName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_home_page_profile;
      TextView tvHomePageProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePageProfile == null) {
        break missingId;
      }

      id = R.ViewIds.tv_live_status_text;
      TextView tvLiveStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatusText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_user_page_mood;
      TextView tvUserPageMood = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPageMood == null) {
        break missingId;
      }

      id = R.ViewIds.tv_user_page_notes;
      TextView tvUserPageNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPageNotes == null) {
        break missingId;
      }

      id = R.ViewIds.view_avatar_border;
      View viewAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarBorder == null) {
        break missingId;
      }

      id = R.ViewIds.view_cover_mask;
      View viewCoverMask = ViewBindings.findChildViewById(rootView, id);
      if (viewCoverMask == null) {
        break missingId;
      }

      id = R.ViewIds.view_gender;
      LinearLayout viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      id = R.ViewIds.view_live_status;
      LinearLayout viewLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveStatus == null) {
        break missingId;
      }

      id = R.ViewIds.voice_tone_entry;
      FrameLayout voiceToneEntry = ViewBindings.findChildViewById(rootView, id);
      if (voiceToneEntry == null) {
        break missingId;
      }

      id = R.ViewIds.voice_tone_tags;
      FlowLayout voiceToneTags = ViewBindings.findChildViewById(rootView, id);
      if (voiceToneTags == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; rootView is cast here rather than first, so a
      // wrong root type is detected only after every child has been found.
      return new ViewUserHomePageHeadBinding((ConstraintLayout) rootView, avatarFrameView,
          barrierProfileBottom, hfHomePageAvatar, hfHomePageNobleBadge, hfHomePageUserRank,
          imageWall, ivGender, ivHomePageNewcomer, ivLiveStatusBars, llHomePageAchievement,
          llHomePageRank, rlMain, tvAge, tvHomePageCopy, tvHomePageId, tvHomePageName,
          tvHomePageProfile, tvLiveStatusText, tvUserPageMood, tvUserPageNotes, viewAvatarBorder,
          viewCoverMask, viewGender, viewLiveStatus, voiceToneEntry, voiceToneTags);
    }
    // getResourceName turns the raw integer into the package-qualified resource name for a
    // readable message; it throws Resources.NotFoundException instead if rootView's resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout mismatch must catch NullPointerException, the type
    // thrown here, even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
