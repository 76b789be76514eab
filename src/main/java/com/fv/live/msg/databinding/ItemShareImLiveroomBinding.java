/*
 * Binds the views of the item_share_im_liveroom layout, which has a ConstraintLayout root, to
 * typed final fields. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up six child views by ID and throws if any is absent, so a returned binding holds a non-null
 * reference in every field.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.msg.R;
import com.hf.imageload.HFImageView;

public final class ItemShareImLiveroomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView enter;

  @NonNull
  public final LinearLayout live;

  @NonNull
  public final TextView name;

  @NonNull
  public final HFImageView poster;

  @NonNull
  public final FrameLayout thumbnail;

  public ItemShareImLiveroomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView enter, @NonNull LinearLayout live,
      @NonNull TextView name, @NonNull HFImageView poster, @NonNull FrameLayout thumbnail) {
    this.rootView = rootView;
    this.description = description;
    this.enter = enter;
    this.live = live;
    this.name = name;
    this.poster = poster;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareImLiveroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to build LayoutParams
    // from and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareImLiveroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies the root's LayoutParams, and the
    // attaching is done by hand below so that bind receives the inflated layout root rather than
    // the parent. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_share_im_liveroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareImLiveroomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // holding the first missing view in this order. For example, if enter and poster are both
    // absent, the message names enter and poster is never searched.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.enter;
      TextView enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.live;
      LinearLayout live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.poster;
      HFImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      FrameLayout thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // This point is reached only when all six lookups succeeded. The cast throws
      // ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ItemShareImLiveroomBinding((ConstraintLayout) rootView, description, enter, live,
          name, poster, thumbnail);
    }
    // getResourceName turns the saved numeric id into its full resource name, so the message names
    // the exact view entry that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
