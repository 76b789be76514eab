/*
 * Binds the welcome chat card layout: a ConstraintLayout root with a handle icon, an icon and a
 * DraweeTextView for the card's content. inflate builds the tree from
 * R.layout.layout_welcome_chat_card. bind resolves the three children in that order and returns a
 * populated instance, or throws with the name of the first missing id.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.baselib.widget.DraweeTextView;
import com.hf.imageload.HFImageView;

public final class LayoutWelcomeChatCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A plain ImageView, whereas ivIcon is an HFImageView, so the two icon ids accept different view
   * classes in the layout.
   */
  @NonNull
  public final ImageView ivHandleIcon;

  @NonNull
  public final HFImageView ivIcon;

  @NonNull
  public final DraweeTextView tvContent;

  public LayoutWelcomeChatCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHandleIcon, @NonNull HFImageView ivIcon,
      @NonNull DraweeTextView tvContent) {
    this.rootView = rootView;
    this.ivHandleIcon = ivHandleIcon;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelcomeChatCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand only when attachToParent is set, which
   * then needs a non-null parent.
   */
  @NonNull
  public static LayoutWelcomeChatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_welcome_chat_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelcomeChatCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is updated before every lookup, so after a break it names the view that was null. A card
    // missing only tv_content passes both icon checks and reports tv_content.
    missingId: {
      id = R.id.iv_handle_icon;
      ImageView ivHandleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHandleIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      HFImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      DraweeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutWelcomeChatCardBinding((ConstraintLayout) rootView, ivHandleIcon, ivIcon,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
