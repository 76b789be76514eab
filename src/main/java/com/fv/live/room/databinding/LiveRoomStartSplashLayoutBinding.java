/*
 * Gives typed access to the live_room_start_splash_layout: a RelativeLayout root plus 22
 * descendants found by id, among them an EditText, a TabLayout, a ProgressBar, a
 * VerticalMarqueeView, several ImageViews and TextViews, and nested layouts. The inflate overloads
 * build the view tree and pass it to bind. bind walks the required ids in a fixed order and stops
 * at the first one it cannot find, throwing with that id's resource name; otherwise it hands every
 * view to the constructor. The root appears twice, as root and as rlRoot, because rlRoot is filled
 * by casting the root view rather than by a lookup.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.VerticalMarqueeView;
import com.google.android.material.tabs.TabLayout;
import com.hf.imageload.HFImageView;

public final class LiveRoomStartSplashLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView btnQq;

  @NonNull
  public final ImageView btnShare;

  /**
   * Declared as a plain View, so whatever widget carries center_line is accepted without a cast to
   * a subclass.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final ImageView ivBottomMaskBg;

  @NonNull
  public final ImageView ivCameraBtn;

  @NonNull
  public final ImageView ivLocationChange;

  @NonNull
  public final HFImageView ivPoster;

  @NonNull
  public final LinearLayout llShareLayout;

  @NonNull
  public final VerticalMarqueeView marqueeNotice;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final LinearLayout rlLocation;

  @NonNull
  public final RelativeLayout rlPoster;

  /**
   * Same object as root: bind fills it by casting rootView, not by an id search, so it is never
   * the id named in the missing-view error.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlShutdown;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView textLoading;

  @NonNull
  public final TextView titleNum;

  @NonNull
  public final TextView tvLocationCity;

  @NonNull
  public final TextView tvPlayLive;

  @NonNull
  public final LinearLayout tvPlayLiveLayout;

  /**
   * Stores the views as given and checks none of them; bind calls it only after every lookup has
   * returned non-null.
   */
  public LiveRoomStartSplashLayoutBinding(@NonNull RelativeLayout root,
      @NonNull ImageView btnQq, @NonNull ImageView btnShare, @NonNull View centerLine,
      @NonNull EditText etTitle, @NonNull ImageView ivBackBtn, @NonNull ImageView ivBottomMaskBg,
      @NonNull ImageView ivCameraBtn, @NonNull ImageView ivLocationChange,
      @NonNull HFImageView ivPoster, @NonNull LinearLayout llShareLayout,
      @NonNull VerticalMarqueeView marqueeNotice, @NonNull ProgressBar progress,
      @NonNull RelativeLayout progressLayout, @NonNull LinearLayout rlLocation,
      @NonNull RelativeLayout rlPoster, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlShutdown, @NonNull TabLayout tablayout,
      @NonNull TextView textLoading, @NonNull TextView titleNum, @NonNull TextView tvLocationCity,
      @NonNull TextView tvPlayLive, @NonNull LinearLayout tvPlayLiveLayout) {
    this.root = root;
    this.btnQq = btnQq;
    this.btnShare = btnShare;
    this.centerLine = centerLine;
    this.etTitle = etTitle;
    this.ivBackBtn = ivBackBtn;
    this.ivBottomMaskBg = ivBottomMaskBg;
    this.ivCameraBtn = ivCameraBtn;
    this.ivLocationChange = ivLocationChange;
    this.ivPoster = ivPoster;
    this.llShareLayout = llShareLayout;
    this.marqueeNotice = marqueeNotice;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.rlLocation = rlLocation;
    this.rlPoster = rlPoster;
    this.rlRoot = rlRoot;
    this.rlShutdown = rlShutdown;
    this.tablayout = tablayout;
    this.textLoading = textLoading;
    this.titleNum = titleNum;
    this.tvLocationCity = tvLocationCity;
    this.tvPlayLive = tvPlayLive;
    this.tvPlayLiveLayout = tvPlayLiveLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is returned
   * unattached.
   */
  @NonNull
  public static LiveRoomStartSplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomStartSplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's RelativeLayout, not the parent,
    // and bind casts the right view. The parent is still passed so the root's layout params are
    // generated for that container.
    View root = inflater.inflate(R.layout.live_room_start_splash_layout, parent, false);
    // This branch dereferences parent, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomStartSplashLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its id before the lookup and breaks out on null, leaving id
    // pointing at the view that failed. The block can only be left by such a break or by the
    // return at its end.
    missingId: {
      id = R.id.btn_qq;
      // findChildViewById searches the children of rootView and their subtrees, so each view may
      // sit at any depth inside the layout.
      ImageView btnQq = ViewBindings.findChildViewById(rootView, id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_back_btn;
      ImageView ivBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.iv_bottom_mask_bg;
      ImageView ivBottomMaskBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMaskBg == null) {
        break missingId;
      }

      id = R.id.iv_camera_btn;
      ImageView ivCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBtn == null) {
        break missingId;
      }

      id = R.id.iv_location_change;
      ImageView ivLocationChange = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationChange == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      HFImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.ll_share_layout;
      LinearLayout llShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (llShareLayout == null) {
        break missingId;
      }

      id = R.id.marquee_notice;
      VerticalMarqueeView marqueeNotice = ViewBindings.findChildViewById(rootView, id);
      if (marqueeNotice == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rl_location;
      LinearLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rl_poster;
      RelativeLayout rlPoster = ViewBindings.findChildViewById(rootView, id);
      if (rlPoster == null) {
        break missingId;
      }

      // This cast runs between the rl_poster and rl_shutdown lookups, so a root that is not a
      // RelativeLayout throws ClassCastException before the later ids are checked. A missing view
      // earlier in the order is still reported first.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_shutdown;
      RelativeLayout rlShutdown = ViewBindings.findChildViewById(rootView, id);
      if (rlShutdown == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.text_loading;
      TextView textLoading = ViewBindings.findChildViewById(rootView, id);
      if (textLoading == null) {
        break missingId;
      }

      id = R.id.title_num;
      TextView titleNum = ViewBindings.findChildViewById(rootView, id);
      if (titleNum == null) {
        break missingId;
      }

      id = R.id.tv_location_city;
      TextView tvLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationCity == null) {
        break missingId;
      }

      id = R.id.tv_play_live;
      TextView tvPlayLive = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayLive == null) {
        break missingId;
      }

      id = R.id.tv_play_live_layout;
      LinearLayout tvPlayLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayLiveLayout == null) {
        break missingId;
      }

      // The outer cast repeats the rlRoot one, so root and rlRoot hold the same RelativeLayout.
      return new LiveRoomStartSplashLayoutBinding((RelativeLayout) rootView, btnQq, btnShare,
          centerLine, etTitle, ivBackBtn, ivBottomMaskBg, ivCameraBtn, ivLocationChange, ivPoster,
          llShareLayout, marqueeNotice, progress, progressLayout, rlLocation, rlPoster, rlRoot,
          rlShutdown, tablayout, textLoading, titleNum, tvLocationCity, tvPlayLive,
          tvPlayLiveLayout);
    }
    // Example: if iv_poster and tablayout are both absent, the search breaks at iv_poster with id
    // still R.id.iv_poster. Only that name appears in the message, and tablayout is reported by a
    // later bind once iv_poster is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
