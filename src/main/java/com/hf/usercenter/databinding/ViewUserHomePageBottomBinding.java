/*
 * Binds the view_user_home_page_bottom layout, holding its ConstraintLayout root and sixteen child
 * views found by id, among them two HorizontalRecyclerview views and four HFImageView views. The
 * inflate overloads inflate the layout and pass its root to bind; bind can also take a view
 * inflated elsewhere. bind looks the ids up one after another and builds the object only after all
 * are found. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.baselib.widget.HorizontalRecyclerview;
import com.hf.imageload.HFImageView;
import com.hf.usercenter.R;

/**
 * Fields are public and final, so callers read views straight from the instance and nothing here
 * reassigns them after construction.
 */
public final class ViewUserHomePageBottomBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRevelationContainer;

  @NonNull
  public final HFImageView hfHomePageBadgeLeft;

  @NonNull
  public final HFImageView hfHomePageBadgeRight;

  @NonNull
  public final HFImageView hfHomePageBadgeSeat;

  @NonNull
  public final HFImageView hfHomePagePetSeat;

  @NonNull
  public final HorizontalRecyclerview hrvHomePageBadge;

  @NonNull
  public final HorizontalRecyclerview hrvHomePagePet;

  @NonNull
  public final ImageView ivPetIcon;

  @NonNull
  public final TextView tvHomePageBadge;

  @NonNull
  public final TextView tvHomePageBadgeNum;

  /**
   * This field is an ImageView, matching its lookup in bind, so code that calls TextView methods
   * on it will not compile.
   */
  @NonNull
  public final ImageView tvHomePagePet;

  @NonNull
  public final TextView tvHomePagePetNum;

  /**
   * Also an ImageView, as bind declares it.
   */
  @NonNull
  public final ImageView tvHomePageRevelation;

  @NonNull
  public final TextView tvHomePageRevelationShare;

  /**
   * The two view_home_page fields are plain View, so their lookups accept a view of any class.
   */
  @NonNull
  public final View viewHomePageBadge;

  @NonNull
  public final View viewHomePagePet;

  /**
   * Takes the sixteen children in the same order bind finds them and does not check them for null.
   */
  public ViewUserHomePageBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRevelationContainer, @NonNull HFImageView hfHomePageBadgeLeft,
      @NonNull HFImageView hfHomePageBadgeRight, @NonNull HFImageView hfHomePageBadgeSeat,
      @NonNull HFImageView hfHomePagePetSeat, @NonNull HorizontalRecyclerview hrvHomePageBadge,
      @NonNull HorizontalRecyclerview hrvHomePagePet, @NonNull ImageView ivPetIcon,
      @NonNull TextView tvHomePageBadge, @NonNull TextView tvHomePageBadgeNum,
      @NonNull ImageView tvHomePagePet, @NonNull TextView tvHomePagePetNum,
      @NonNull ImageView tvHomePageRevelation, @NonNull TextView tvHomePageRevelationShare,
      @NonNull View viewHomePageBadge, @NonNull View viewHomePagePet) {
    this.rootView = rootView;
    this.flRevelationContainer = flRevelationContainer;
    this.hfHomePageBadgeLeft = hfHomePageBadgeLeft;
    this.hfHomePageBadgeRight = hfHomePageBadgeRight;
    this.hfHomePageBadgeSeat = hfHomePageBadgeSeat;
    this.hfHomePagePetSeat = hfHomePagePetSeat;
    this.hrvHomePageBadge = hrvHomePageBadge;
    this.hrvHomePagePet = hrvHomePagePet;
    this.ivPetIcon = ivPetIcon;
    this.tvHomePageBadge = tvHomePageBadge;
    this.tvHomePageBadgeNum = tvHomePageBadgeNum;
    this.tvHomePagePet = tvHomePagePet;
    this.tvHomePagePetNum = tvHomePagePetNum;
    this.tvHomePageRevelation = tvHomePageRevelation;
    this.tvHomePageRevelationShare = tvHomePageRevelationShare;
    this.viewHomePageBadge = viewHomePageBadge;
    this.viewHomePagePet = viewHomePagePet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no layout params from one until a caller adds it.
   */
  @NonNull
  public static ViewUserHomePageBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewUserHomePageBottomBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserHomePageBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only so it can build matching layout params; attaching is
    // left false here and done below.
    View root = inflater.inflate(R.layout.view_user_home_page_bottom, parent, false);
    // addView runs before bind, so if bind then throws, root stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewUserHomePageBottomBinding.bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all sixteen ids; only views under
   * rootView are searched.
   */
  @NonNull
  public static ViewUserHomePageBottomBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // id changes before each lookup, so after a break it names the absent view: when
      // fl_revelation_container and the four hf_ ids resolve but hrv_home_page_badge does not, the
      // message names hrv_home_page_badge and the remaining ids are never looked up.
      id = R.ViewIds.fl_revelation_container;
      FrameLayout flRevelationContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRevelationContainer == null) {
        break missingId;
      }

      id = R.ViewIds.hf_home_page_badge_left;
      HFImageView hfHomePageBadgeLeft = ViewBindings.findChildViewById(rootView, id);
      if (hfHomePageBadgeLeft == null) {
        break missingId;
      }

      id = R.ViewIds.hf_home_page_badge_right;
      HFImageView hfHomePageBadgeRight = ViewBindings.findChildViewById(rootView, id);
      if (hfHomePageBadgeRight == null) {
        break missingId;
      }

      id = R.ViewIds.hf_home_page_badge_seat;
      HFImageView hfHomePageBadgeSeat = ViewBindings.findChildViewById(rootView, id);
      if (hfHomePageBadgeSeat == null) {
        break missingId;
      }

      id = R.ViewIds.hf_home_page_pet_seat;
      HFImageView hfHomePagePetSeat = ViewBindings.findChildViewById(rootView, id);
      if (hfHomePagePetSeat == null) {
        break missingId;
      }

      id = R.ViewIds.hrv_home_page_badge;
      HorizontalRecyclerview hrvHomePageBadge = ViewBindings.findChildViewById(rootView, id);
      if (hrvHomePageBadge == null) {
        break missingId;
      }

      id = R.ViewIds.hrv_home_page_pet;
      HorizontalRecyclerview hrvHomePagePet = ViewBindings.findChildViewById(rootView, id);
      if (hrvHomePagePet == null) {
        break missingId;
      }

      id = R.ViewIds.iv_pet_icon;
      ImageView ivPetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPetIcon == null) {
        break missingId;
      }

      id = R.ViewIds.tv_home_page_badge;
      TextView tvHomePageBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePageBadge == null) {
        break missingId;
      }

      id = R.ViewIds.tv_home_page_badge_num;
      TextView tvHomePageBadgeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePageBadgeNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_home_page_pet;
      // The assignment casts the found view to ImageView; a view with this id but another class
      // throws ClassCastException instead of breaking out.
      ImageView tvHomePagePet = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePagePet == null) {
        break missingId;
      }

      id = R.ViewIds.tv_home_page_pet_num;
      TextView tvHomePagePetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePagePetNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_home_page_revelation;
      ImageView tvHomePageRevelation = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePageRevelation == null) {
        break missingId;
      }

      id = R.ViewIds.tv_home_page_revelation_share;
      TextView tvHomePageRevelationShare = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePageRevelationShare == null) {
        break missingId;
      }

      id = R.ViewIds.view_home_page_badge;
      View viewHomePageBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewHomePageBadge == null) {
        break missingId;
      }

      id = R.ViewIds.view_home_page_pet;
      View viewHomePagePet = ViewBindings.findChildViewById(rootView, id);
      if (viewHomePagePet == null) {
        break missingId;
      }

      // Reached only when none of the sixteen lookups broke out of the block.
      return new ViewUserHomePageBottomBinding((ConstraintLayout) rootView, flRevelationContainer,
          hfHomePageBadgeLeft, hfHomePageBadgeRight, hfHomePageBadgeSeat, hfHomePagePetSeat,
          hrvHomePageBadge, hrvHomePagePet, ivPetIcon, tvHomePageBadge, tvHomePageBadgeNum,
          tvHomePagePet, tvHomePagePetNum, tvHomePageRevelation, tvHomePageRevelationShare,
          viewHomePageBadge, viewHomePagePet);
    }
    // getResourceName gives the full resource name, and can throw Resources.NotFoundException for
    // an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
