/*
 * Holds typed references to the eight child views of the activity_top_list layout, whose root is a
 * ConstraintLayout. inflate builds the layout and hands its root to bind. bind looks up every
 * child by id and either returns a filled instance or throws a NullPointerException naming the
 * first id it could not find. bind returns only after every lookup succeeds, so no field of a
 * returned instance is null.
 */
package com.fv.live.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fv.live.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityTopListBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. Unlike the other fields it is not looked up by id;
   * it is the view passed to bind.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBird;

  @NonNull
  public final ImageView ivDragon;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llRules;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final ViewPager2 vp;

  public ActivityTopListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBird, @NonNull ImageView ivDragon, @NonNull ImageView ivTip,
      @NonNull LinearLayout llRules, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvRules, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBird = ivBird;
    this.ivDragon = ivDragon;
    this.ivTip = ivTip;
    this.llRules = llRules;
    this.magicIndicator = magicIndicator;
    this.tvRules = tvRules;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params. The view is
    // added separately afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check, so breaking out of this labeled block
    // leaves id naming the missing view. When several are absent, the first in this order is
    // reported; for example, iv_back is reported before vp.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bird;
      ImageView ivBird = ViewBindings.findChildViewById(rootView, id);
      if (ivBird == null) {
        break missingId;
      }

      id = R.id.iv_dragon;
      ImageView ivDragon = ViewBindings.findChildViewById(rootView, id);
      if (ivDragon == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_rules;
      LinearLayout llRules = ViewBindings.findChildViewById(rootView, id);
      if (llRules == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityTopListBinding((ConstraintLayout) rootView, ivBack, ivBird, ivDragon,
          ivTip, llRules, magicIndicator, tvRules, vp);
    }
    // Turns the numeric id into its resource name, so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
