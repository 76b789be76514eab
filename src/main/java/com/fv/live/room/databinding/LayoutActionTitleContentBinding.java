/*
 * Gives typed access to the four views found under the ConstraintLayout root of
 * layout_action_title_content. inflate builds the tree and passes its root to bind. bind looks the
 * views up by id in a fixed order and either builds the binding or throws, naming the first id it
 * did not find.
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
import com.hf.baselib.widget.HfExpandableTextView;

public final class LayoutActionTitleContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The lookup in bind assigns to HfExpandableTextView, so the view with id tv_content must be of
   * that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final HfExpandableTextView tvContent;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvUserTitle;

  public LayoutActionTitleContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HfExpandableTextView tvContent, @NonNull TextView tvLiveStatus,
      @NonNull TextView tvLocation, @NonNull TextView tvUserTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvLiveStatus = tvLiveStatus;
    this.tvLocation = tvLocation;
    this.tvUserTitle = tvUserTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionTitleContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionTitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so that inflate returns the layout's
    // own root instead of the parent.
    View root = inflater.inflate(R.layout.layout_action_title_content, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionTitleContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // If tv_content is missing, the other three ids are never checked, so the message names
      // tv_content even when all four views are gone.
      id = R.id.tv_content;
      HfExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_user_title;
      TextView tvUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTitle == null) {
        break missingId;
      }

      return new LayoutActionTitleContentBinding((ConstraintLayout) rootView, tvContent,
          tvLiveStatus, tvLocation, tvUserTitle);
    }
    // Each successful lookup reassigns id before the next one, so when the block is left early, id
    // is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
