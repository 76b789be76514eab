/*
 * Binds the room game dialog layout to typed final fields. The ConstraintLayout root holds a
 * JHCommonWebView, a player area made of a CardView, an inner ConstraintLayout, a FrameLayout and
 * a constraint Group, plus three ImageViews and two TextViews. The inflate overloads inflate
 * R.layout.activity_room_game_dialog and delegate to bind. bind resolves the ten children by id in
 * order and constructs the holder only when all were found. getRoot returns the top
 * ConstraintLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.webview.view.JHCommonWebView;

public final class ActivityRoomGameDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardPlayer;

  @NonNull
  public final ConstraintLayout clPlayerArea;

  @NonNull
  public final FrameLayout flPlayerRoot;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility sets the visibility of
   * the views it references.
   */
  @NonNull
  public final Group groupPlayer;

  @NonNull
  public final ImageView ivPlayerClose;

  @NonNull
  public final ImageView ivPutAway;

  @NonNull
  public final ImageView ivStatusBar;

  @NonNull
  public final TextView tvBackRoom;

  @NonNull
  public final TextView tvShowPlayer;

  @NonNull
  public final JHCommonWebView webGame;

  public ActivityRoomGameDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardPlayer, @NonNull ConstraintLayout clPlayerArea,
      @NonNull FrameLayout flPlayerRoot, @NonNull Group groupPlayer,
      @NonNull ImageView ivPlayerClose, @NonNull ImageView ivPutAway, @NonNull ImageView ivStatusBar,
      @NonNull TextView tvBackRoom, @NonNull TextView tvShowPlayer,
      @NonNull JHCommonWebView webGame) {
    this.rootView = rootView;
    this.cardPlayer = cardPlayer;
    this.clPlayerArea = clPlayerArea;
    this.flPlayerRoot = flPlayerRoot;
    this.groupPlayer = groupPlayer;
    this.ivPlayerClose = ivPlayerClose;
    this.ivPutAway = ivPutAway;
    this.ivStatusBar = ivStatusBar;
    this.tvBackRoom = tvBackRoom;
    this.tvShowPlayer = tvShowPlayer;
    this.webGame = webGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomGameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomGameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root, and adding happens by hand below.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_room_game_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomGameDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.card_player;
      CardView cardPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayer == null) {
        break missingId;
      }

      id = R.id.cl_player_area;
      ConstraintLayout clPlayerArea = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerArea == null) {
        break missingId;
      }

      id = R.id.fl_player_root;
      FrameLayout flPlayerRoot = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerRoot == null) {
        break missingId;
      }

      // The Group is required like any visible child, so a layout without group_player fails
      // binding even though the Group shows nothing.
      id = R.id.group_player;
      Group groupPlayer = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayer == null) {
        break missingId;
      }

      id = R.id.iv_player_close;
      ImageView ivPlayerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerClose == null) {
        break missingId;
      }

      id = R.id.iv_put_away;
      ImageView ivPutAway = ViewBindings.findChildViewById(rootView, id);
      if (ivPutAway == null) {
        break missingId;
      }

      id = R.id.iv_status_bar;
      ImageView ivStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_back_room;
      TextView tvBackRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvBackRoom == null) {
        break missingId;
      }

      id = R.id.tv_show_player;
      TextView tvShowPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPlayer == null) {
        break missingId;
      }

      id = R.id.web_game;
      JHCommonWebView webGame = ViewBindings.findChildViewById(rootView, id);
      if (webGame == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different top view throws ClassCastException.
      return new ActivityRoomGameDialogBinding((ConstraintLayout) rootView, cardPlayer, clPlayerArea,
          flPlayerRoot, groupPlayer, ivPlayerClose, ivPutAway, ivStatusBar, tvBackRoom,
          tvShowPlayer, webGame);
    }
    // The message carries the resource name of the first child that was not found, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
