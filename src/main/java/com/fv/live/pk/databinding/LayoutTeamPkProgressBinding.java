/*
 * Gives callers typed references to the views of the layout_team_pk_progress layout, with a
 * ConstraintLayout at its root. inflate builds the layout, and bind, which can also take a view
 * inflated elsewhere, resolves eighteen required children one by one. The found views pass in
 * field order to the constructor, which only stores them. If any child is absent, the lookups stop
 * and a NullPointerException names that child's resource. A binding therefore either holds all
 * nineteen views or is never created.
 */
package com.fv.live.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fv.live.pk.R;
import com.fv.live.pk.widget.PKTimerView;
import com.fv.live.pk.widget.RoomPkBarMvpGroupView;
import com.hf.imageload.HFImageView;

public final class LayoutTeamPkProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final HFImageView ivPkLeft;

  @NonNull
  public final HFImageView ivPkRight;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ImageView progressLeft;

  @NonNull
  public final ImageView progressRight;

  @NonNull
  public final RelativeLayout teamMvp;

  /**
   * tvAgain is declared as an HFImageView, not a TextView, so callers can use only HFImageView and
   * View members on it, not text setters.
   */
  @NonNull
  public final HFImageView tvAgain;

  @NonNull
  public final TextView tvBlue;

  @NonNull
  public final TextView tvBlueValue;

  /**
   * tvClose is likewise an HFImageView, although it sits among the TextView fields.
   */
  @NonNull
  public final HFImageView tvClose;

  @NonNull
  public final TextView tvPkPause;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvRedValue;

  @NonNull
  public final RoomPkBarMvpGroupView viewLeftMvpGroup;

  @NonNull
  public final PKTimerView viewPkTimer;

  @NonNull
  public final RoomPkBarMvpGroupView viewRightMvpGroup;

  /**
   * Same-typed groups are easy to misorder: seven parameters are TextViews, four are HFImageViews,
   * three are ImageViews and two are RoomPkBarMvpGroupViews. Swapping two in the same group
   * compiles silently, so the order in bind's constructor call must match the parameter names
   * exactly.
   */
  public LayoutTeamPkProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull ImageView ivCenter,
      @NonNull HFImageView ivPkLeft, @NonNull HFImageView ivPkRight,
      @NonNull LottieAnimationView lottie, @NonNull ImageView progressLeft,
      @NonNull ImageView progressRight, @NonNull RelativeLayout teamMvp,
      @NonNull HFImageView tvAgain, @NonNull TextView tvBlue, @NonNull TextView tvBlueValue,
      @NonNull HFImageView tvClose, @NonNull TextView tvPkPause, @NonNull TextView tvRed,
      @NonNull TextView tvRedValue, @NonNull RoomPkBarMvpGroupView viewLeftMvpGroup,
      @NonNull PKTimerView viewPkTimer, @NonNull RoomPkBarMvpGroupView viewRightMvpGroup) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.ivCenter = ivCenter;
    this.ivPkLeft = ivPkLeft;
    this.ivPkRight = ivPkRight;
    this.lottie = lottie;
    this.progressLeft = progressLeft;
    this.progressRight = progressRight;
    this.teamMvp = teamMvp;
    this.tvAgain = tvAgain;
    this.tvBlue = tvBlue;
    this.tvBlueValue = tvBlueValue;
    this.tvClose = tvClose;
    this.tvPkPause = tvPkPause;
    this.tvRed = tvRed;
    this.tvRedValue = tvRedValue;
    this.viewLeftMvpGroup = viewLeftMvpGroup;
    this.viewPkTimer = viewPkTimer;
    this.viewRightMvpGroup = viewRightMvpGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamPkProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload never attaches the root and passes no parent, so the caller decides later
    // where the progress layout goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamPkProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // while still returning the root itself. attachToParent then decides separately whether
    // parent.addView runs, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_team_pk_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamPkProgressBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // Eighteen lookups follow in a fixed sequence, and each writes its ID to id first. If several
    // views are missing, only the earliest in this sequence is reported. Example: with both
    // tv_blue and view_pk_timer absent, id stops at R.id.tv_blue.
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_pk_left;
      HFImageView ivPkLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPkLeft == null) {
        break missingId;
      }

      id = R.id.iv_pk_right;
      HFImageView ivPkRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPkRight == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.progress_left;
      ImageView progressLeft = ViewBindings.findChildViewById(rootView, id);
      if (progressLeft == null) {
        break missingId;
      }

      id = R.id.progress_right;
      ImageView progressRight = ViewBindings.findChildViewById(rootView, id);
      if (progressRight == null) {
        break missingId;
      }

      id = R.id.team_mvp;
      RelativeLayout teamMvp = ViewBindings.findChildViewById(rootView, id);
      if (teamMvp == null) {
        break missingId;
      }

      id = R.id.tv_again;
      HFImageView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_blue;
      TextView tvBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue == null) {
        break missingId;
      }

      id = R.id.tv_blue_value;
      TextView tvBlueValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueValue == null) {
        break missingId;
      }

      id = R.id.tv_close;
      HFImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_pk_pause;
      TextView tvPkPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPkPause == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_red_value;
      TextView tvRedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRedValue == null) {
        break missingId;
      }

      // The left and right MVP groups share a type, so each found view goes to the field matching
      // its ID rather than its position.
      id = R.id.view_left_mvp_group;
      RoomPkBarMvpGroupView viewLeftMvpGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftMvpGroup == null) {
        break missingId;
      }

      id = R.id.view_pk_timer;
      PKTimerView viewPkTimer = ViewBindings.findChildViewById(rootView, id);
      if (viewPkTimer == null) {
        break missingId;
      }

      id = R.id.view_right_mvp_group;
      RoomPkBarMvpGroupView viewRightMvpGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewRightMvpGroup == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the cast to ConstraintLayout
      // then requires the root to have that type.
      return new LayoutTeamPkProgressBinding((ConstraintLayout) rootView, buttonLayout, ivCenter,
          ivPkLeft, ivPkRight, lottie, progressLeft, progressRight, teamMvp, tvAgain, tvBlue,
          tvBlueValue, tvClose, tvPkPause, tvRed, tvRedValue, viewLeftMvpGroup, viewPkTimer,
          viewRightMvpGroup);
    }
    // The resource name is looked up from id as it stood at the break, so it always names the
    // single view that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
