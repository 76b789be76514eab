/*
 * Binds the item_share_im_video layout, a ConstraintLayout root holding two HFImageView children
 * and a DraweeTextView, to typed fields. inflate builds the tree and hands it to bind, which must
 * find all three children by ID before it creates a binding. If one is missing, bind throws a
 * NullPointerException that names it.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.msg.R;
import com.hf.baselib.widget.DraweeTextView;
import com.hf.imageload.HFImageView;

public final class ItemShareImVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView avatar;

  @NonNull
  public final DraweeTextView name;

  @NonNull
  public final HFImageView poster;

  public ItemShareImVideoBinding(@NonNull ConstraintLayout rootView, @NonNull HFImageView avatar,
      @NonNull DraweeTextView name, @NonNull HFImageView poster) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.poster = poster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareImVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into LayoutParams, and the
    // view stays detached until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareImVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand, so bind always gets the layout root.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_share_im_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareImVideoBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the code after this block means a lookup returned null. id then holds that view's
    // ID, checked in the order avatar, name, poster.
    missingId: {
      id = R.id.avatar;
      HFImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      DraweeTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.poster;
      HFImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      return new ItemShareImVideoBinding((ConstraintLayout) rootView, avatar, name, poster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
