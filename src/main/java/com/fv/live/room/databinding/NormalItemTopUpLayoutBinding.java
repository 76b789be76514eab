/*
 * Gives typed access to the normal_item_top_up_layout: a ConstraintLayout root holding an
 * HFImageView, a TextView, an ImageView and a plain View, each found by id in bind. The root is
 * also exposed as topUpLayout, so root and topUpLayout are the same object. bind stops at the
 * first id it cannot find and throws with that id's resource name. The inflate overloads only
 * build the tree and delegate to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class NormalItemTopUpLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final HFImageView fansHeadPortrait;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final ImageView iconCrown;

  /**
   * Plain View type, so any view class may carry rank_ring.
   */
  @NonNull
  public final View rankRing;

  @NonNull
  public final ConstraintLayout topUpLayout;

  public NormalItemTopUpLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull HFImageView fansHeadPortrait, @NonNull TextView fansNum,
      @NonNull ImageView iconCrown, @NonNull View rankRing,
      @NonNull ConstraintLayout topUpLayout) {
    this.root = root;
    this.fansHeadPortrait = fansHeadPortrait;
    this.fansNum = fansNum;
    this.iconCrown = iconCrown;
    this.rankRing = rankRing;
    this.topUpLayout = topUpLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NormalItemTopUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalItemTopUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's ConstraintLayout for bind. A true
    // attachToParent then calls addView on parent, so parent must be non-null.
    View root = inflater.inflate(R.layout.normal_item_top_up_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalItemTopUpLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fans_head_portrait;
      HFImageView fansHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (fansHeadPortrait == null) {
        break missingId;
      }

      id = R.id.fans_num;
      TextView fansNum = ViewBindings.findChildViewById(rootView, id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.icon_crown;
      ImageView iconCrown = ViewBindings.findChildViewById(rootView, id);
      if (iconCrown == null) {
        break missingId;
      }

      id = R.id.rank_ring;
      View rankRing = ViewBindings.findChildViewById(rootView, id);
      if (rankRing == null) {
        break missingId;
      }

      // Taken from rootView by cast instead of a lookup, after the four id checks, so a missing
      // child is reported before a root of the wrong type throws ClassCastException.
      ConstraintLayout topUpLayout = (ConstraintLayout) rootView;

      return new NormalItemTopUpLayoutBinding((ConstraintLayout) rootView, fansHeadPortrait, fansNum,
          iconCrown, rankRing, topUpLayout);
    }
    // Example: with icon_crown absent, fans_head_portrait and fans_num resolve, the block breaks
    // with id equal to R.id.icon_crown, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
