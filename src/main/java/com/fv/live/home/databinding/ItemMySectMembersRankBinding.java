/*
 * Binds item_my_sect_members_rank, exposing eight child views, a plain View, two ImageViews, two
 * HFImageViews and three TextViews, under a ConstraintLayout root. inflate builds the view tree
 * and hands it to bind, which checks each id in a fixed order and creates the binding only when
 * all are present, throwing on the first absent one. The constructor only stores references, so
 * bind is what makes the non-null guarantee hold.
 */
package com.fv.live.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.home.R;
import com.hf.imageload.HFImageView;

public final class ItemMySectMembersRankBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * Typed as plain View, so any view class under icon_circle_bg binds; only its absence fails.
   */
  @NonNull
  public final View iconCircleBg;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivRankCircleBg;

  @NonNull
  public final HFImageView ivSelfIcon;

  @NonNull
  public final HFImageView ivSelfLive;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final TextView tvSelfValue;

  public ItemMySectMembersRankBinding(@NonNull ConstraintLayout root, @NonNull View iconCircleBg,
      @NonNull ImageView ivBottomBg, @NonNull ImageView ivRankCircleBg,
      @NonNull HFImageView ivSelfIcon, @NonNull HFImageView ivSelfLive, @NonNull TextView tvRank,
      @NonNull TextView tvSelf, @NonNull TextView tvSelfValue) {
    this.root = root;
    this.iconCircleBg = iconCircleBg;
    this.ivBottomBg = ivBottomBg;
    this.ivRankCircleBg = ivRankCircleBg;
    this.ivSelfIcon = ivSelfIcon;
    this.ivSelfLive = ivSelfLive;
    this.tvRank = tvRank;
    this.tvSelf = tvSelf;
    this.tvSelfValue = tvSelfValue;
  }

  /**
   * Returns the root bind was given, cast once; the field is final and never changes afterwards.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMySectMembersRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySectMembersRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the row's root rather than parent; parent, when
    // given, still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_my_sect_members_rank, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySectMembersRankBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.ViewIds.icon_circle_bg;
      // On the first null lookup, break leaves the block with id holding that lookup's id; for
      // example, if icon_circle_bg and iv_bottom_bg resolve but iv_rank_circle_bg does not, the
      // message names iv_rank_circle_bg.
      View iconCircleBg = ViewBindings.findChildViewById(rootView, id);
      if (iconCircleBg == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bottom_bg;
      ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.ViewIds.iv_rank_circle_bg;
      ImageView ivRankCircleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRankCircleBg == null) {
        break missingId;
      }

      id = R.ViewIds.iv_self_icon;
      HFImageView ivSelfIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_self_live;
      HFImageView ivSelfLive = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfLive == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.ViewIds.tv_self;
      TextView tvSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.ViewIds.tv_self_value;
      TextView tvSelfValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfValue == null) {
        break missingId;
      }

      // Runs only after all eight lookups are non-null; tvRank, tvSelf and tvSelfValue share a
      // type, so their order here has to follow the constructor's, as a swap would compile.
      return new ItemMySectMembersRankBinding((ConstraintLayout) rootView, iconCircleBg, ivBottomBg,
          ivRankCircleBg, ivSelfIcon, ivSelfLive, tvRank, tvSelf, tvSelfValue);
    }
    // Resolves the failing id to its full resource name through rootView's resources; the error
    // surfaces as a NullPointerException carrying that name, not as an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
