/*
 * Binds the item_invite_contact layout: a ConstraintLayout root, also exposed as csContent, with
 * an icon, an invite image, a name text and a line view. inflate builds the layout and bind finds
 * the four children by id in order. The first child that is absent is reported in a
 * NullPointerException.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.msg.R;
import com.hf.baselib.widget.DraweeTextView;
import com.hf.imageload.HFImageView;

public final class ItemInviteContactBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: it is the root cast, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout csContent;

  @NonNull
  public final HFImageView ivIcon;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final DraweeTextView tvName;

  @NonNull
  public final View viewLine;

  public ItemInviteContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csContent, @NonNull HFImageView ivIcon, @NonNull ImageView ivInvite,
      @NonNull DraweeTextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.csContent = csContent;
    this.ivIcon = ivIcon;
    this.ivInvite = ivInvite;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invite_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteContactBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when all children exist.
    ConstraintLayout csContent = (ConstraintLayout) rootView;

    // Each lookup records its id so the error below can name the missing view.
    int id;
    // For example, if iv_icon and iv_invite are found but tv_name is not, id stays R.id.tv_name
    // and viewLine is never searched.
    missingId: {
      id = R.id.iv_icon;
      HFImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The generic result is assigned to DraweeTextView, so a view of another class under this id
      // fails with ClassCastException rather than the missing-view error.
      DraweeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemInviteContactBinding((ConstraintLayout) rootView, csContent, ivIcon, ivInvite,
          tvName, viewLine);
    }
    // Reached only through a break, and the message carries the resource name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
