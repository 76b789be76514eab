/*
 * Binds the adapter_find_item layout to eleven typed fields, among them two HFImageViews, a
 * FrameLayout, a nested RecyclerView and several text views. The ConstraintLayout root serves as
 * both rootView and clContent. inflate creates the layout and passes it to bind, which resolves
 * each required child by id in a fixed order and throws on the first one absent. No field of an
 * instance returned by bind is null.
 */
package com.fv.live.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.home.R;
import com.hf.baselib.widget.DraweeTextView;
import com.hf.imageload.HFImageView;

public final class AdapterFindItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final HFImageView hfUserAvatar;

  @NonNull
  public final HFImageView hfVideo;

  @NonNull
  public final ImageView imageVideoPause;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final DraweeTextView tvContent;

  @NonNull
  public final DraweeTextView tvName;

  @NonNull
  public final View viewOnline;

  public AdapterFindItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull HFImageView hfUserAvatar,
      @NonNull HFImageView hfVideo, @NonNull ImageView imageVideoPause,
      @NonNull FrameLayout mediaContainer, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvChat, @NonNull TextView tvCity, @NonNull DraweeTextView tvContent,
      @NonNull DraweeTextView tvName, @NonNull View viewOnline) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.hfUserAvatar = hfUserAvatar;
    this.hfVideo = hfVideo;
    this.imageVideoPause = imageVideoPause;
    this.mediaContainer = mediaContainer;
    this.recyclerview = recyclerview;
    this.tvChat = tvChat;
    this.tvCity = tvCity;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.viewOnline = viewOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFindItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The view is added to parent only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_find_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFindItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Each step records the id it is looking for before testing the result, so a break out of
      // missingId leaves id pointing at the missing view. If both tv_chat and view_online are
      // absent, tv_chat is reported.
      id = R.id.hf_user_avatar;
      HFImageView hfUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hfUserAvatar == null) {
        break missingId;
      }

      id = R.id.hf_video;
      HFImageView hfVideo = ViewBindings.findChildViewById(rootView, id);
      if (hfVideo == null) {
        break missingId;
      }

      id = R.id.image_video_pause;
      ImageView imageVideoPause = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoPause == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      // The nested list is only looked up here; this class gives it no adapter or layout manager.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_content;
      DraweeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      DraweeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_online;
      View viewOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewOnline == null) {
        break missingId;
      }

      return new AdapterFindItemBinding((ConstraintLayout) rootView, clContent, hfUserAvatar,
          hfVideo, imageVideoPause, mediaContainer, recyclerview, tvChat, tvCity, tvContent, tvName,
          viewOnline);
    }
    // getResourceName converts the stored id to its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
