/*
 * Holds typed references to the views of one user-dynamics list item: image loaders, pause, love
 * and more icons, counter and time texts, a nested RecyclerView, an inner ConstraintLayout and a
 * DraweeTextView. inflate creates the layout and passes its root to bind. bind resolves twelve
 * required children one after another, stopping at the first that is absent, and reports it by
 * resource name in a NullPointerException. clContent is not looked up; it is the root view itself.
 */
package com.hf.usercenter.databinding;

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

import com.hf.baselib.widget.DraweeTextView;
import com.hf.imageload.HFImageView;
import com.hf.usercenter.R;

public final class ItemUserDynamicsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final HFImageView imageUrl;

  @NonNull
  public final HFImageView imageVideo;

  @NonNull
  public final ImageView imageVideoPause;

  @NonNull
  public final TextView ivCommentNum;

  @NonNull
  public final ImageView ivDynamicsMore;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final TextView ivLoveNum;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final DraweeTextView tvContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTime;

  public ItemUserDynamicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull HFImageView imageUrl,
      @NonNull HFImageView imageVideo, @NonNull ImageView imageVideoPause,
      @NonNull TextView ivCommentNum, @NonNull ImageView ivDynamicsMore, @NonNull ImageView ivLove,
      @NonNull TextView ivLoveNum, @NonNull RecyclerView recyclerview,
      @NonNull ConstraintLayout rlContent, @NonNull DraweeTextView tvContent,
      @NonNull TextView tvDay, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imageUrl = imageUrl;
    this.imageVideo = imageVideo;
    this.imageVideoPause = imageVideoPause;
    this.ivCommentNum = ivCommentNum;
    this.ivDynamicsMore = ivDynamicsMore;
    this.ivLove = ivLove;
    this.ivLoveNum = ivLoveNum;
    this.recyclerview = recyclerview;
    this.rlContent = rlContent;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attach is false so the inflater returns
    // the item root. Attaching happens only through addView below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_user_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDynamicsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the child that was not found.
    int id;
    missingId: {
      // The root is cast here first, so a root of another type fails with ClassCastException
      // before any child lookup.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Each child is searched for among rootView's descendants. The first null ends the block,
      // and later children are not checked.
      id = R.ViewIds.image_url;
      HFImageView imageUrl = ViewBindings.findChildViewById(rootView, id);
      if (imageUrl == null) {
        break missingId;
      }

      id = R.ViewIds.image_video;
      HFImageView imageVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageVideo == null) {
        break missingId;
      }

      id = R.ViewIds.image_video_pause;
      ImageView imageVideoPause = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoPause == null) {
        break missingId;
      }

      id = R.ViewIds.iv_comment_num;
      TextView ivCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentNum == null) {
        break missingId;
      }

      id = R.ViewIds.iv_dynamics_more;
      ImageView ivDynamicsMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicsMore == null) {
        break missingId;
      }

      id = R.ViewIds.iv_love;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.ViewIds.iv_love_num;
      TextView ivLoveNum = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveNum == null) {
        break missingId;
      }

      // Even a RecyclerView declared in the layout is required: if it is absent, bind throws
      // instead of leaving the field null.
      id = R.ViewIds.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // rl_content is a ConstraintLayout found below the root and is separate from clContent,
      // which is the root itself.
      id = R.ViewIds.rl_content;
      ConstraintLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_content;
      DraweeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Every field passed here was checked as non-null above, which backs the @NonNull
      // annotations on the fields.
      return new ItemUserDynamicsBinding((ConstraintLayout) rootView, clContent, imageUrl,
          imageVideo, imageVideoPause, ivCommentNum, ivDynamicsMore, ivLove, ivLoveNum, recyclerview,
          rlContent, tvContent, tvDay, tvTime);
    }
    // getResourceName yields the "package:type/entry" form, so the message names the layout ID
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
