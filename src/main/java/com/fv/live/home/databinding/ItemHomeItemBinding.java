/*
 * Binds the item_home_item layout: eight child views of mixed types, from plain image and text
 * views to a CardView, a RelativeLayout and a DraweeTextView, plus the ConstraintLayout root.
 * Instances come from inflate, which inflates against an optional parent and attaches only on
 * request, then bind, which resolves every id before creating the binding.
 */
package com.fv.live.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.home.R;
import com.hf.baselib.widget.DraweeTextView;
import com.hf.imageload.HFImageView;

public final class ItemHomeItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  @NonNull
  public final ImageView itemForground;

  @NonNull
  public final HFImageView itemPic;

  @NonNull
  public final HFImageView mpPic;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final DraweeTextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CardView videoPlay;

  /**
   * Arguments are stored as given; bind passes views that were all found under one rootView.
   */
  public ItemHomeItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView itemForground,
      @NonNull HFImageView itemPic, @NonNull HFImageView mpPic, @NonNull RelativeLayout rl,
      @NonNull TextView tvCount, @NonNull DraweeTextView tvName, @NonNull TextView tvTitle,
      @NonNull CardView videoPlay) {
    this.root = root;
    this.itemForground = itemForground;
    this.itemPic = itemPic;
    this.mpPic = mpPic;
    this.rl = rl;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so the returned view is the
    // item's own root rather than parent, while parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order and the first null jumps out with id left at that view's id;
      // for example, a layout that has item_forground and item_pic but lacks mp_pic reports mp_pic
      // and never checks rl or anything after it.
      id = R.ViewIds.item_forground;
      ImageView itemForground = ViewBindings.findChildViewById(rootView, id);
      if (itemForground == null) {
        break missingId;
      }

      id = R.ViewIds.item_pic;
      HFImageView itemPic = ViewBindings.findChildViewById(rootView, id);
      if (itemPic == null) {
        break missingId;
      }

      id = R.ViewIds.mp_pic;
      HFImageView mpPic = ViewBindings.findChildViewById(rootView, id);
      if (mpPic == null) {
        break missingId;
      }

      id = R.ViewIds.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.ViewIds.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      // The lookup result is cast to DraweeTextView on assignment, so a plain TextView under
      // tv_name throws ClassCastException rather than the missing-view error.
      DraweeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.video_play;
      CardView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; tvCount and tvTitle are both TextView, so
      // swapping them in this call would still compile.
      return new ItemHomeItemBinding((ConstraintLayout) rootView, itemForground, itemPic, mpPic, rl,
          tvCount, tvName, tvTitle, videoPlay);
    }
    // Converts the int id to its full resource name for the message; an id unknown to these
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
