/*
 * Holds typed references to the 23 child views of the connect-PK layout plus its ConstraintLayout
 * root, so callers reach each view through a field instead of searching by id. An instance comes
 * from inflate, which inflates the layout and hands its root to bind, or from bind called directly
 * on a view inflated elsewhere. bind resolves every required child in a fixed order and then
 * either builds the object with all of them or throws. A returned instance therefore never holds a
 * null view, and its final fields are set once by the private constructor.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.fv.live.room.R;
import com.hf.imageload.HFImageView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds fragment_radio_connect_pk: the cross-room voice PK panel (score bar, both sides, seat grid, PK controls).
 */
public final class FragmentRadioConnectPkBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared type is a contract with the layout: if the view with id cs_pk_time is some other
   * class, bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ConstraintLayout csPkTime;

  /**
   * Must be an HFImageView or a subclass in the layout, for the same reason as the other typed
   * fields.
   */
  @NonNull
  public final HFImageView ivLeftIcon;

  @NonNull
  public final ImageView ivLeftPkResult;

  @NonNull
  public final HFImageView ivOtherSideHostIcon;

  @NonNull
  public final ImageView ivOtherSideVolumeControl;

  @NonNull
  public final HFImageView ivRightIcon;

  @NonNull
  public final ImageView ivRightPkResult;

  /**
   * The binding only holds the reference; no animation file is set or started here, so callers
   * must load one before it shows anything.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ProgressBar progressLeft;

  @NonNull
  public final ProgressBar progressRight;

  /**
   * No adapter or layout manager is attached here, so the caller must set both before any seat
   * items appear.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvBlueValue;

  @NonNull
  public final TextView tvCountDownTime;

  @NonNull
  public final TextView tvFinishGame;

  @NonNull
  public final TextView tvLeftAlias;

  @NonNull
  public final TextView tvOtherSideHostAlias;

  @NonNull
  public final TextView tvOtherSideJoinNum;

  @NonNull
  public final TextView tvOtherSideSubscribeOurMicStatus;

  @NonNull
  public final TextView tvPkStatus;

  @NonNull
  public final TextView tvRedValue;

  @NonNull
  public final TextView tvRightAlias;

  /**
   * Declared as a plain View, so any view class under view_others satisfies bind, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View viewOthers;

  /**
   * Private, so bind is the only way to create a binding. The parameters are positional and eleven
   * of them are TextViews, so reordering one here without the call in bind still compiles but
   * wires the wrong view to a field.
   */
  private FragmentRadioConnectPkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csPkTime,
      @NonNull HFImageView ivLeftIcon,
      @NonNull ImageView ivLeftPkResult,
      @NonNull HFImageView ivOtherSideHostIcon,
      @NonNull ImageView ivOtherSideVolumeControl,
      @NonNull HFImageView ivRightIcon,
      @NonNull ImageView ivRightPkResult,
      @NonNull LottieAnimationView lottie,
      @NonNull ProgressBar progressLeft,
      @NonNull ProgressBar progressRight,
      @NonNull RecyclerView recyclerview,
      @NonNull TextView tvAgain,
      @NonNull TextView tvBlueValue,
      @NonNull TextView tvCountDownTime,
      @NonNull TextView tvFinishGame,
      @NonNull TextView tvLeftAlias,
      @NonNull TextView tvOtherSideHostAlias,
      @NonNull TextView tvOtherSideJoinNum,
      @NonNull TextView tvOtherSideSubscribeOurMicStatus,
      @NonNull TextView tvPkStatus,
      @NonNull TextView tvRedValue,
      @NonNull TextView tvRightAlias,
      @NonNull View viewOthers) {
    // Each field is assigned exactly once, and all are final. A field keeps pointing at the same
    // view object even if that view is later removed from the tree.
    this.rootView = rootView;
    this.csPkTime = csPkTime;
    this.ivLeftIcon = ivLeftIcon;
    this.ivLeftPkResult = ivLeftPkResult;
    this.ivOtherSideHostIcon = ivOtherSideHostIcon;
    this.ivOtherSideVolumeControl = ivOtherSideVolumeControl;
    this.ivRightIcon = ivRightIcon;
    this.ivRightPkResult = ivRightPkResult;
    this.lottie = lottie;
    this.progressLeft = progressLeft;
    this.progressRight = progressRight;
    this.recyclerview = recyclerview;
    this.tvAgain = tvAgain;
    this.tvBlueValue = tvBlueValue;
    this.tvCountDownTime = tvCountDownTime;
    this.tvFinishGame = tvFinishGame;
    this.tvLeftAlias = tvLeftAlias;
    this.tvOtherSideHostAlias = tvOtherSideHostAlias;
    this.tvOtherSideJoinNum = tvOtherSideJoinNum;
    this.tvOtherSideSubscribeOurMicStatus = tvOtherSideSubscribeOurMicStatus;
    this.tvPkStatus = tvPkStatus;
    this.tvRedValue = tvRedValue;
    this.tvRightAlias = tvRightAlias;
    this.viewOthers = viewOthers;
  }

  /**
   * The child fields all come from inside this view, so this root is what a caller attaches or
   * returns as the panel's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build LayoutParams from the root
   * element's layout_ attributes; the root gets params only when it is added somewhere.
   */
  @NonNull
  public static FragmentRadioConnectPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioConnectPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than parent;
    // bind needs that root because it casts it to ConstraintLayout. A non-null parent still lets
    // the inflater build matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_radio_connect_pk, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must be non-null
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a ConstraintLayout and must contain all 23 ids with the
   * declared view classes. Otherwise this throws rather than returning null.
   */
  @NonNull
  public static FragmentRadioConnectPkBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break skips the return and falls through to the error path. Because id is set before each
    // lookup, after a break it holds the id that failed; for example, if both tv_pk_status and
    // view_others are absent, tv_pk_status is reported because it is checked earlier.
    missingId: {
      id = R.id.cs_pk_time;
      // findChildViewById returns null when no descendant has the id. Its result is cast to the
      // variable's type, so a view of the wrong class throws ClassCastException on this line.
      ConstraintLayout csPkTime = ViewBindings.findChildViewById(rootView, id);
      if (csPkTime == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      HFImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_left_pk_result;
      ImageView ivLeftPkResult = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftPkResult == null) {
        break missingId;
      }

      id = R.id.iv_other_side_host_icon;
      HFImageView ivOtherSideHostIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherSideHostIcon == null) {
        break missingId;
      }

      id = R.id.iv_other_side_volume_control;
      ImageView ivOtherSideVolumeControl = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherSideVolumeControl == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      HFImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_pk_result;
      ImageView ivRightPkResult = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPkResult == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.progress_left;
      ProgressBar progressLeft = ViewBindings.findChildViewById(rootView, id);
      if (progressLeft == null) {
        break missingId;
      }

      id = R.id.progress_right;
      ProgressBar progressRight = ViewBindings.findChildViewById(rootView, id);
      if (progressRight == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_blue_value;
      TextView tvBlueValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueValue == null) {
        break missingId;
      }

      id = R.id.tv_count_down_time;
      TextView tvCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      id = R.id.tv_finish_game;
      TextView tvFinishGame = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishGame == null) {
        break missingId;
      }

      id = R.id.tv_left_alias;
      TextView tvLeftAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftAlias == null) {
        break missingId;
      }

      id = R.id.tv_other_side_host_alias;
      TextView tvOtherSideHostAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSideHostAlias == null) {
        break missingId;
      }

      id = R.id.tv_other_side_join_num;
      TextView tvOtherSideJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSideJoinNum == null) {
        break missingId;
      }

      id = R.id.tv_other_side_subscribe_our_mic_status;
      TextView tvOtherSideSubscribeOurMicStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSideSubscribeOurMicStatus == null) {
        break missingId;
      }

      id = R.id.tv_pk_status;
      TextView tvPkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPkStatus == null) {
        break missingId;
      }

      id = R.id.tv_red_value;
      TextView tvRedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRedValue == null) {
        break missingId;
      }

      id = R.id.tv_right_alias;
      TextView tvRightAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAlias == null) {
        break missingId;
      }

      id = R.id.view_others;
      View viewOthers = ViewBindings.findChildViewById(rootView, id);
      if (viewOthers == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another class passes all
      // lookups and fails here. The argument order must match the constructor's.
      return new FragmentRadioConnectPkBinding((ConstraintLayout) rootView, csPkTime, ivLeftIcon, ivLeftPkResult, ivOtherSideHostIcon, ivOtherSideVolumeControl, ivRightIcon, ivRightPkResult, lottie, progressLeft, progressRight, recyclerview, tvAgain, tvBlueValue, tvCountDownTime, tvFinishGame, tvLeftAlias, tvOtherSideHostAlias, tvOtherSideJoinNum, tvOtherSideSubscribeOurMicStatus, tvPkStatus, tvRedValue, tvRightAlias, viewOthers);
    }
    // Reached only through a break; getResourceName yields the "package:type/entry" form, so the
    // message ends in, for example, "id/tv_again".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a partly bound panel; the
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
