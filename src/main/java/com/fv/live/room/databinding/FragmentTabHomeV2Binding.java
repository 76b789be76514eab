/*
 * Binds the home tab layout to typed references for ten child views plus the root
 * ConstraintLayout. Callers get an instance from inflate, which inflates the layout and hands the
 * new root to bind, or from bind directly on a tree that is already inflated. bind looks up each
 * child by id and throws if any is absent, so an object returned by bind holds non-null
 * references. The root is held twice, as itemView and as parentRelative.
 */
package com.fv.live.room.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.fv.live.room.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTabHomeV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView imgHomeLive;

  @NonNull
  public final ImageView imgHomeRanking;

  @NonNull
  public final ImageView imgHomeSearch;

  @NonNull
  public final FrameLayout imgHomeSign;

  @NonNull
  public final ImageView ivHomeBackground;

  @NonNull
  public final ImageView ivSignIcon;

  /**
   * Same object as itemView, since bind fills both from the root view, so changes made through
   * either reference affect the same layout.
   */
  @NonNull
  public final ConstraintLayout parentRelative;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvSignBadge;

  @NonNull
  public final View viewSignRedDot;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Stores the references as given without checking them; bind is the path that confirms every
   * view exists before calling this.
   */
  public FragmentTabHomeV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgHomeLive, @NonNull ImageView imgHomeRanking,
      @NonNull ImageView imgHomeSearch, @NonNull FrameLayout imgHomeSign,
      @NonNull ImageView ivHomeBackground, @NonNull ImageView ivSignIcon,
      @NonNull ConstraintLayout parentRelative, @NonNull TabLayout tablayout,
      @NonNull TextView tvSignBadge, @NonNull View viewSignRedDot,
      @NonNull ViewPager2 viewpager) {
    this.itemView = rootView;
    this.imgHomeLive = imgHomeLive;
    this.imgHomeRanking = imgHomeRanking;
    this.imgHomeSearch = imgHomeSearch;
    this.imgHomeSign = imgHomeSign;
    this.ivHomeBackground = ivHomeBackground;
    this.ivSignIcon = ivSignIcon;
    this.parentRelative = parentRelative;
    this.tablayout = tablayout;
    this.tvSignBadge = tvSignBadge;
    this.viewSignRedDot = viewSignRedDot;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return itemView;
  }

  @NonNull
  public static FragmentTabHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so a non-null parent only supplies the root's layout
    // params. Attaching happens below through addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_tab_home_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabHomeV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break out of this labeled block
    // therefore leaves id naming the first view that was not found, and the lookups after it are
    // skipped.
    missingId: {
      id = R.id.img_home_live;
      ImageView imgHomeLive = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeLive == null) {
        break missingId;
      }

      id = R.id.img_home_ranking;
      ImageView imgHomeRanking = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeRanking == null) {
        break missingId;
      }

      id = R.id.img_home_search;
      ImageView imgHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeSearch == null) {
        break missingId;
      }

      id = R.id.img_home_sign;
      FrameLayout imgHomeSign = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeSign == null) {
        break missingId;
      }

      id = R.id.iv_home_background;
      ImageView ivHomeBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBackground == null) {
        break missingId;
      }

      id = R.id.iv_sign_icon;
      ImageView ivSignIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIcon == null) {
        break missingId;
      }

      // The root is cast rather than searched because findChildViewById only looks inside the
      // root's children. A root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      ConstraintLayout parentRelative = (ConstraintLayout) rootView;

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_sign_badge;
      TextView tvSignBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvSignBadge == null) {
        break missingId;
      }

      id = R.id.view_sign_red_dot;
      View viewSignRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewSignRedDot == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentTabHomeV2Binding((ConstraintLayout) rootView, imgHomeLive, imgHomeRanking,
          imgHomeSearch, imgHomeSign, ivHomeBackground, ivSignIcon, parentRelative, tablayout,
          tvSignBadge, viewSignRedDot, viewpager);
    }
    // Turns the numeric id into its full resource name for the message. For example, a layout
    // lacking the tab strip gives "Missing required view with ID: package:id/tablayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
