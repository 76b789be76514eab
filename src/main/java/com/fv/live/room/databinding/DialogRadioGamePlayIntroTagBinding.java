/*
 * Binds the dialog_radio_game_play_intro_tag layout, a ConstraintLayout root holding one required
 * RecyclerView. inflate creates the tree without attaching it, then calls bind. bind either
 * returns the holder or throws a NullPointerException naming the missing id.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class DialogRadioGamePlayIntroTagBinding implements ViewBinding {

  public final ConstraintLayout root;

  @NonNull public final RecyclerView rvRoomTag;

  public DialogRadioGamePlayIntroTagBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rvRoomTag) {
    this.root = root;
    this.rvRoomTag = rvRoomTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRadioGamePlayIntroTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRadioGamePlayIntroTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds the inflater's layout params. Attachment happens through addView, which
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_radio_game_play_intro_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRadioGamePlayIntroTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_room_tag;
      // A view under this id that is not a RecyclerView throws a ClassCastException at this
      // assignment.
      RecyclerView rvRoomTag = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomTag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogRadioGamePlayIntroTagBinding((ConstraintLayout) rootView, rvRoomTag);
    }
    // With a single lookup, id here can only be the rv_room_tag id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
