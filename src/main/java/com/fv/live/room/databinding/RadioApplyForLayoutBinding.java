/*
 * Binds a call-request row whose RelativeLayout root holds an avatar, name, rank, time, a tag icon
 * and two action TextViews. inflate builds the tree and passes it to bind. bind resolves ten
 * children by ID in a fixed order and casts the root into the title field. The first failed lookup
 * ends the sequence and is named in a NullPointerException. Otherwise all eleven references are
 * stored in final fields for direct use.
 */
package com.fv.live.room.databinding;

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

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

/**
 * Inflated from {@code R.layout.radio_apply_for_layout}.
 */
public final class RadioApplyForLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A TextView, not an ImageView, so callers set text or text drawables on it rather than image
   * sources.
   */
  @NonNull
  public final TextView ivCallAgree;

  @NonNull
  public final TextView ivCallRefuse;

  @NonNull
  public final HFImageView ivHead;

  @NonNull
  public final ImageView newIconTag;

  @NonNull
  public final ConstraintLayout radiocallsequenceLi;

  /**
   * The same object as rootView. bind assigns the cast root here, so changes to it affect the
   * whole row.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as a RelativeLayout, so it acts as a container; the rank text itself is in tvRankNum.
   */
  @NonNull
  public final RelativeLayout tvRank;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvTime;

  public RadioApplyForLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView ivCallAgree,
      @NonNull TextView ivCallRefuse, @NonNull HFImageView ivHead, @NonNull ImageView newIconTag,
      @NonNull ConstraintLayout radiocallsequenceLi, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvName, @NonNull RelativeLayout tvRank, @NonNull TextView tvRankNum,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivCallAgree = ivCallAgree;
    this.ivCallRefuse = ivCallRefuse;
    this.ivHead = ivHead;
    this.newIconTag = newIconTag;
    this.radiocallsequenceLi = radiocallsequenceLi;
    this.rlTitle = rlTitle;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvRankNum = tvRankNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioApplyForLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioApplyForLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation. addView attaches afterwards and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.radio_apply_for_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioApplyForLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, and id keeps the one in progress. For example, if iv_head
      // and tv_time are both missing, the sequence stops at the fourth lookup with id equal to
      // R.id.iv_head, and that is the only ID reported.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_call_agree;
      TextView ivCallAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivCallAgree == null) {
        break missingId;
      }

      id = R.id.iv_call_refuse;
      TextView ivCallRefuse = ViewBindings.findChildViewById(rootView, id);
      if (ivCallRefuse == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The generic return type is inferred from HFImageView. A view with this ID of another type
      // raises ClassCastException here, not the missing-ID exception.
      HFImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.new_icon_tag;
      ImageView newIconTag = ViewBindings.findChildViewById(rootView, id);
      if (newIconTag == null) {
        break missingId;
      }

      id = R.id.radiocallsequence_li;
      ConstraintLayout radiocallsequenceLi = ViewBindings.findChildViewById(rootView, id);
      if (radiocallsequenceLi == null) {
        break missingId;
      }

      // The root cast sits mid-sequence. A non-RelativeLayout root passes the first six lookups
      // and only then fails with ClassCastException.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      RelativeLayout tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      TextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      // The final lookup. Getting past it means all ten children were found.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two fields of the same type,
      // such as tvName and tvTime, would compile but bind the wrong views.
      return new RadioApplyForLayoutBinding((RelativeLayout) rootView, contentLayout, ivCallAgree,
          ivCallRefuse, ivHead, newIconTag, radiocallsequenceLi, rlTitle, tvName, tvRank,
          tvRankNum, tvTime);
    }
    // Only reached through a break. getResourceName turns the stored id into its qualified name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
