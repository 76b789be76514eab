/*
 * Binds a hot-event item layout with a ConstraintLayout root, an image view and a title text view.
 * inflate creates the tree from the layout resource, attaches it to a parent only when asked, and
 * passes the root to bind. bind finds the image, then the title, and constructs the binding only
 * if both exist; otherwise it throws with the first missing id's name.
 */
package com.fv.live.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.mine.R;
import com.hf.imageload.HFImageView;

public final class ItemHotEventBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView hfPic;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root and its two children in the order bind looks them up; each must be non-null.
   */
  public ItemHotEventBinding(@NonNull ConstraintLayout rootView, @NonNull HFImageView hfPic,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hfPic = hfPic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item's own root because attach is false; addView below then attaches it if
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotEventBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Example: if hf_pic is present but tv_title is absent, id is R.id.tv_title at the break, and
    // the message names tv_title.
    missingId: {
      id = R.id.hf_pic;
      HFImageView hfPic = ViewBindings.findChildViewById(rootView, id);
      if (hfPic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHotEventBinding((ConstraintLayout) rootView, hfPic, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
