/*
 * Binds the item_comment_internal layout: a ConstraintLayout root containing a user image shown
 * through HFImageView, an ImageView named tvCommentDele, and three TextViews. inflate builds the
 * tree and calls bind. bind looks up the five children by ID and throws on the first one missing.
 * A returned instance always has every view in place.
 */
package com.fv.live.dynamics.databinding;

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

import com.fv.live.dynamics.R;
import com.hf.imageload.HFImageView;

public final class ItemCommentInternalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView ivUser;

  /**
   * Despite the tv prefix this is an ImageView, and bind's assignment throws ClassCastException if
   * the element with this ID is not one.
   */
  @NonNull
  public final ImageView tvCommentDele;

  @NonNull
  public final TextView tvCommentElement;

  @NonNull
  public final TextView tvCommentMsg;

  @NonNull
  public final TextView tvUserName;

  /**
   * Copies references without validation; bind is where presence of each view is enforced.
   */
  public ItemCommentInternalBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView ivUser, @NonNull ImageView tvCommentDele,
      @NonNull TextView tvCommentElement, @NonNull TextView tvCommentMsg,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.tvCommentDele = tvCommentDele;
    this.tvCommentElement = tvCommentElement;
    this.tvCommentMsg = tvCommentMsg;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentInternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params but attaching is left to addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment_internal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentInternalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the listed order and a null exits with id on that view; if tv_comment_msg is
    // missing, iv_user, tv_comment_dele and tv_comment_element succeed, then id becomes
    // R.id.tv_comment_msg.
    missingId: {
      id = R.id.iv_user;
      HFImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_comment_dele;
      ImageView tvCommentDele = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDele == null) {
        break missingId;
      }

      id = R.id.tv_comment_element;
      TextView tvCommentElement = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentElement == null) {
        break missingId;
      }

      id = R.id.tv_comment_msg;
      TextView tvCommentMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentMsg == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Constructed only after all five lookups succeed; the cast requires the root passed to bind
      // to be a ConstraintLayout.
      return new ItemCommentInternalBinding((ConstraintLayout) rootView, ivUser, tvCommentDele,
          tvCommentElement, tvCommentMsg, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
