/*
 * Binds the dialog_radio_game_only_intro layout: a ConstraintLayout root with two required text
 * views. inflate always inflates without attaching and then hands the root to bind. bind looks up
 * both children by id and throws a NullPointerException naming the first one that is not found.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class DialogRadioGameOnlyIntroBinding implements ViewBinding {

  public final ConstraintLayout root;

  @NonNull public final TextView tvPlayIntroMessage;

  @NonNull public final TextView tvPlayIntroTitle;

  public DialogRadioGameOnlyIntroBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvPlayIntroMessage, @NonNull TextView tvPlayIntroTitle) {
    this.root = root;
    this.tvPlayIntroMessage = tvPlayIntroMessage;
    this.tvPlayIntroTitle = tvPlayIntroTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRadioGameOnlyIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRadioGameOnlyIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so a true attachToParent with a null parent fails at that
    // call.
    View root = inflater.inflate(R.layout.dialog_radio_game_only_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRadioGameOnlyIntroBinding bind(@NonNull View rootView) {
    int id;
    // The message view is looked up before the title view, so if both are missing only the message
    // id is reported.
    missingId: {
      id = R.id.tv_play_intro_message;
      TextView tvPlayIntroMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayIntroMessage == null) {
        break missingId;
      }

      id = R.id.tv_play_intro_title;
      TextView tvPlayIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayIntroTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here instead of the
      // missing-id error.
      return new DialogRadioGameOnlyIntroBinding((ConstraintLayout) rootView, tvPlayIntroMessage,
          tvPlayIntroTitle);
    }
    // id still holds the id of the lookup that failed, so the message names it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
