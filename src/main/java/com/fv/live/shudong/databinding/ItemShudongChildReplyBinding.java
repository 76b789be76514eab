/*
 * Binds the item_shudong_child_reply layout to its ConstraintLayout root plus five required views:
 * an HFImageView under avatar and TextViews under content, generatingHint, name and time. Both
 * inflate paths end in bind. bind checks the ids in that order and throws a NullPointerException
 * naming the first one absent, so a returned binding never holds null fields.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;
import com.hf.imageload.HFImageView;

/**
 * Holds only final references, so each inflate or bind call yields a new instance tied to one view
 * tree; a reused item view keeps its binding or must be bound again.
 */
public final class ItemShudongChildReplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final HFImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView generatingHint;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  public ItemShudongChildReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView avatar, @NonNull TextView content, @NonNull TextView generatingHint,
      @NonNull TextView name, @NonNull TextView time) {
    this.root = rootView;
    this.avatar = avatar;
    this.content = content;
    this.generatingHint = generatingHint;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemShudongChildReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShudongChildReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item's own root because attach is false. parent, when given, only
    // shapes the root's layout params, and attachToParent set to true needs that parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_shudong_child_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShudongChildReplyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.ViewIds.avatar;
      HFImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.ViewIds.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.ViewIds.generatingHint;
      TextView generatingHint = ViewBindings.findChildViewById(rootView, id);
      if (generatingHint == null) {
        break missingId;
      }

      id = R.ViewIds.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.ViewIds.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // All five lookups passed; the root given to bind must be a ConstraintLayout for this cast
      // to succeed.
      return new ItemShudongChildReplyBinding((ConstraintLayout) rootView, avatar, content,
          generatingHint, name, time);
    }
    // id still holds the first failed lookup: with both name and time missing, name is reported
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
