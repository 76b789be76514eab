/*
 * Binds the item_home_curated_marquee layout: a ConstraintLayout root with an HFImageView avatar
 * and a DraweeTextView message. inflate builds the tree and passes it to bind. bind resolves
 * avatar and then msg by ID and throws a NullPointerException naming the first one missing.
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
import com.hf.baselib.widget.DraweeTextView;
import com.hf.imageload.HFImageView;

public final class ItemHomeCuratedMarqueeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView avatar;

  @NonNull
  public final DraweeTextView msg;

  public ItemHomeCuratedMarqueeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView avatar, @NonNull DraweeTextView msg) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.msg = msg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCuratedMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCuratedMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params; attaching is a separate step that needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_curated_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCuratedMarqueeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so if both views are absent the message names avatar,
    // the first one checked.
    missingId: {
      id = R.id.avatar;
      HFImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.msg;
      DraweeTextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ItemHomeCuratedMarqueeBinding((ConstraintLayout) rootView, avatar, msg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
