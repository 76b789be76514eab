/*
 * Binds the fragment_half_room_game_dialog layout, a ConstraintLayout root holding a
 * PlayerLoadingView and a JHCommonWebView, to two fields. inflate routes through bind. bind looks
 * up progressBar and then web_game, and throws a NullPointerException naming whichever id is
 * missing first.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.webview.view.JHCommonWebView;
import com.hf.baselib.widget.PlayerLoadingView;

public final class FragmentHalfRoomGameDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlayerLoadingView progressBar;

  @NonNull
  public final JHCommonWebView webGame;

  public FragmentHalfRoomGameDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerLoadingView progressBar, @NonNull JHCommonWebView webGame) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webGame = webGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHalfRoomGameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params come from no container and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHalfRoomGameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_half_room_game_dialog, parent, false);
    // Reached only when attachToParent is true, and then parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHalfRoomGameDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.progressBar;
      PlayerLoadingView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_game;
      JHCommonWebView webGame = ViewBindings.findChildViewById(rootView, id);
      if (webGame == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after both children were found.
      return new FragmentHalfRoomGameDialogBinding((ConstraintLayout) rootView, progressBar,
          webGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
