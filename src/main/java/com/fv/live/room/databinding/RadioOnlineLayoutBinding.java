/*
 * Binds the inflated radio online layout, a RelativeLayout root with nine looked-up children, to
 * typed final fields so callers reach each view without repeated lookups. Both inflate methods end
 * in bind, and a caller holding an already inflated root can call bind directly. bind resolves
 * every child id in a fixed order and builds the binding only when all of them are found.
 * Otherwise it throws a NullPointerException that names the first missing id. The root is also
 * passed in as rlTitle, so bind makes those two fields hold the same view.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class RadioOnlineLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind puts the same object into rlTitle.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView ivCallDown;

  @NonNull
  public final TextView ivCallVoice;

  @NonNull
  public final HFImageView ivHead;

  @NonNull
  public final ConstraintLayout radiocallsequenceLi;

  /**
   * Not a child lookup: bind passes the cast root here, so code that changes rlTitle changes the
   * whole layout.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RelativeLayout tvRank;

  @NonNull
  public final TextView tvRankMine;

  @NonNull
  public final TextView tvRankOther;

  public RadioOnlineLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView ivCallDown,
      @NonNull TextView ivCallVoice, @NonNull HFImageView ivHead,
      @NonNull ConstraintLayout radiocallsequenceLi, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvName, @NonNull RelativeLayout tvRank, @NonNull TextView tvRankMine,
      @NonNull TextView tvRankOther) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivCallDown = ivCallDown;
    this.ivCallVoice = ivCallVoice;
    this.ivHead = ivHead;
    this.radiocallsequenceLi = radiocallsequenceLi;
    this.rlTitle = rlTitle;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvRankMine = tvRankMine;
    this.tvRankOther = tvRankOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below so that bind always gets the layout's own root, not the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.radio_online_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOnlineLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Labelled block: each failed lookup breaks out while id still holds the id that failed, so
    // the code after the block can name it. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_call_down;
      TextView ivCallDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCallDown == null) {
        break missingId;
      }

      id = R.id.iv_call_voice;
      TextView ivCallVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivCallVoice == null) {
        break missingId;
      }

      id = R.id.iv_head;
      HFImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.radiocallsequence_li;
      ConstraintLayout radiocallsequenceLi = ViewBindings.findChildViewById(rootView, id);
      if (radiocallsequenceLi == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, and becomes rlTitle. A root that is not a
      // RelativeLayout throws ClassCastException here, after five lookups have succeeded and
      // before tv_name is checked.
      RelativeLayout rootView2 = (RelativeLayout) rootView;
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

      id = R.id.tv_rank_mine;
      TextView tvRankMine = ViewBindings.findChildViewById(rootView, id);
      if (tvRankMine == null) {
        break missingId;
      }

      id = R.id.tv_rank_other;
      TextView tvRankOther = ViewBindings.findChildViewById(rootView, id);
      if (tvRankOther == null) {
        break missingId;
      }

      // Constructor arguments are positional: rootView2 fills the rlTitle slot between
      // radiocallsequenceLi and tvName. Swapping two same-typed arguments would still compile but
      // bind the wrong views.
      return new RadioOnlineLayoutBinding((RelativeLayout) rootView, contentLayout, ivCallDown,
          ivCallVoice, ivHead, radiocallsequenceLi, rootView2, tvName, tvRank, tvRankMine,
          tvRankOther);
    }
    // Example: if tv_rank is absent, the lookups up to tv_name succeed, id still equals
    // R.id.tv_rank, and the message ends with that id's full resource name; tv_rank_mine and
    // tv_rank_other are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
