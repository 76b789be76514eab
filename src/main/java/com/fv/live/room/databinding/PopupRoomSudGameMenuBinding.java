/*
 * Binds a LinearLayout popup with two TextViews, one to close a game and one to collapse it.
 * inflate creates the tree and forwards it to bind. bind fetches the close view first, then the
 * collapse view, and throws a NullPointerException naming the first absent ID. Otherwise it
 * returns a binding holding both.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

/**
 * Inflated from {@code R.layout.popup_room_sud_game_menu}.
 */
public final class PopupRoomSudGameMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCloseGame;

  @NonNull
  public final TextView tvCollapseGame;

  public PopupRoomSudGameMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCloseGame, @NonNull TextView tvCollapseGame) {
    this.rootView = rootView;
    this.tvCloseGame = tvCloseGame;
    this.tvCollapseGame = tvCollapseGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRoomSudGameMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRoomSudGameMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent shape layout params only. addView attaches
    // afterwards, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_room_sud_game_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRoomSudGameMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because tv_close_game is checked first, a layout missing both IDs reports only
      // tv_close_game.
      id = R.id.tv_close_game;
      TextView tvCloseGame = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseGame == null) {
        break missingId;
      }

      id = R.id.tv_collapse_game;
      TextView tvCollapseGame = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapseGame == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new PopupRoomSudGameMenuBinding((LinearLayout) rootView, tvCloseGame, tvCollapseGame);
    }
    // Converts the failed ID into its qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
