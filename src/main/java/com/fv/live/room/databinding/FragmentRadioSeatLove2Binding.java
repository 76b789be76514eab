/*
 * Binds the fragment_radio_seat_love2 layout to typed fields: a clock icon, a rule icon, an
 * HFImageView, a RecyclerView and a time text under a RelativeLayout root. bind resolves the five
 * children in the order they are declared, and both inflate overloads end in bind, so any path
 * that builds an instance has checked every child.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class FragmentRadioSeatLove2Binding implements ViewBinding {
  /**
   * The same view that was passed to bind, kept as the RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final HFImageView ivLoveLab;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvTime;

  public FragmentRadioSeatLove2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClock, @NonNull HFImageView ivLoveLab, @NonNull ImageView ivRule,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivClock = ivClock;
    this.ivLoveLab = ivLoveLab;
    this.ivRule = ivRule;
    this.recyclerview = recyclerview;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioSeatLove2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioSeatLove2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false sizes the root from parent's layout params without
    // adding it; addView below attaches it only when attachToParent is true, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_radio_seat_love2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioSeatLove2Binding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first miss. If iv_rule is absent, ivClock and ivLoveLab have already
    // been found, but no instance is built and the exception names iv_rule.
    missingId: {
      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after every child
      // was found.
      return new FragmentRadioSeatLove2Binding((RelativeLayout) rootView, ivClock, ivLoveLab,
          ivRule, recyclerview, tvTime);
    }
    // The numeric id from the failed step becomes a "package:id/name" string, so the thrown
    // NullPointerException names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
