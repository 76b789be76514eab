/*
 * Binds the activity_home_crush_challenge layout: an animation image plus back, cancel-match,
 * match-status and title text views. inflate creates the tree and passes it to bind, which looks
 * up each view by ID, keeps them in final fields and returns the binding. A missing ID ends the
 * lookup with NullPointerException naming that resource. A root that is not a ConstraintLayout
 * fails on the cast.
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

public final class ActivityHomeCrushChallengeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCancelMatch;

  @NonNull
  public final TextView tvMatchStatus;

  @NonNull
  public final TextView tvTitle;

  public ActivityHomeCrushChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAnim, @NonNull TextView tvBack, @NonNull TextView tvCancelMatch,
      @NonNull TextView tvMatchStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAnim = ivAnim;
    this.tvBack = tvBack;
    this.tvCancelMatch = tvCancelMatch;
    this.tvMatchStatus = tvMatchStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root captured by bind; this method and the rootView field refer
    // to the same object.
    return rootView;
  }

  @NonNull
  public static ActivityHomeCrushChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root takes no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeCrushChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflation rather than by inflate, so bind always
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_home_crush_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeCrushChallengeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On break, id still holds the ID whose lookup returned null. For example, it is
    // R.id.tv_cancel_match when ivAnim and tvBack were found but the cancel text was not.
    missingId: {
      id = R.id.iv_anim;
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_cancel_match;
      TextView tvCancelMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelMatch == null) {
        break missingId;
      }

      id = R.id.tv_match_status;
      TextView tvMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityHomeCrushChallengeBinding((ConstraintLayout) rootView, ivAnim, tvBack,
          tvCancelMatch, tvMatchStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
