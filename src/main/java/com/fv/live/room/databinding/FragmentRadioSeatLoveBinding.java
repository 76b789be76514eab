/*
 * Binds the fragment_radio_seat_love layout, which has the most children of these bindings: two
 * HFImageViews, two ImageViews, a RecyclerView, an inner ConstraintLayout and three TextViews
 * under a ConstraintLayout root. inflate builds the layout and hands the root to bind. bind
 * requires all nine children and otherwise throws, naming the first one that is missing. The
 * fields are public and final, so callers read the views directly and they stay fixed for the life
 * of the instance.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class FragmentRadioSeatLoveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView ivLoveBg;

  @NonNull
  public final ImageView ivLoveGameBtn;

  @NonNull
  public final HFImageView ivLoveLab;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * An inner ConstraintLayout found by the step_1_container id, separate from rootView even though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout step1Container;

  @NonNull
  public final TextView tvGongbu;

  @NonNull
  public final TextView tvJiabin;

  @NonNull
  public final TextView tvXindong;

  public FragmentRadioSeatLoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView ivLoveBg, @NonNull ImageView ivLoveGameBtn,
      @NonNull HFImageView ivLoveLab, @NonNull ImageView ivRule,
      @NonNull RecyclerView recyclerview, @NonNull ConstraintLayout step1Container,
      @NonNull TextView tvGongbu, @NonNull TextView tvJiabin, @NonNull TextView tvXindong) {
    this.rootView = rootView;
    this.ivLoveBg = ivLoveBg;
    this.ivLoveGameBtn = ivLoveGameBtn;
    this.ivLoveLab = ivLoveLab;
    this.ivRule = ivRule;
    this.recyclerview = recyclerview;
    this.step1Container = step1Container;
    this.tvGongbu = tvGongbu;
    this.tvJiabin = tvJiabin;
    this.tvXindong = tvXindong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioSeatLoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioSeatLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; attaching with true would
    // make LayoutInflater return parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_radio_seat_love, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioSeatLoveBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in the order the fields are declared. If the first eight views exist
    // but tv_xindong does not, id ends as R.id.tv_xindong, and the break skips the constructor and
    // goes to the throw.
    missingId: {
      id = R.id.iv_love_bg;
      HFImageView ivLoveBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveBg == null) {
        break missingId;
      }

      id = R.id.iv_love_game_btn;
      ImageView ivLoveGameBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveGameBtn == null) {
        break missingId;
      }

      id = R.id.iv_love_lab;
      HFImageView ivLoveLab = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveLab == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.step_1_container;
      // The inner container shares the ConstraintLayout type with the root, but it is found by its
      // own id and stays a separate view from rootView.
      ConstraintLayout step1Container = ViewBindings.findChildViewById(rootView, id);
      if (step1Container == null) {
        break missingId;
      }

      id = R.id.tv_gongbu;
      TextView tvGongbu = ViewBindings.findChildViewById(rootView, id);
      if (tvGongbu == null) {
        break missingId;
      }

      id = R.id.tv_jiabin;
      TextView tvJiabin = ViewBindings.findChildViewById(rootView, id);
      if (tvJiabin == null) {
        break missingId;
      }

      id = R.id.tv_xindong;
      TextView tvXindong = ViewBindings.findChildViewById(rootView, id);
      if (tvXindong == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. It runs only after all nine children
      // are found, so a missing child is reported before a wrong root type.
      return new FragmentRadioSeatLoveBinding((ConstraintLayout) rootView, ivLoveBg, ivLoveGameBtn,
          ivLoveLab, ivRule, recyclerview, step1Container, tvGongbu, tvJiabin, tvXindong);
    }
    // The message uses the resource name, such as "package:id/tv_gongbu", rather than the raw
    // integer, so the missing view can be traced to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
