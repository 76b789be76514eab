/*
 * Gives typed access to the mention text, head avatar, background image and user id text of the
 * dialog_mystical_card layout. A caller either inflates the layout or passes an existing root to
 * bind. bind checks that each of the four children exists before it returns a binding, and it
 * throws if one is absent, so a binding is never partly filled. getRoot exposes the
 * ConstraintLayout root for the caller to attach or show.
 */
package com.fv.live.infocard.databinding;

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

import com.fv.live.infocard.R;
import com.hf.imageload.HFImageView;

public final class DialogMysticalCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView hfInfoCardAt;

  @NonNull
  public final HFImageView hfUserInfoCardHeadAvatar;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final TextView tvUserId;

  public DialogMysticalCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hfInfoCardAt, @NonNull HFImageView hfUserInfoCardHeadAvatar,
      @NonNull ImageView imageBg, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.hfInfoCardAt = hfInfoCardAt;
    this.hfUserInfoCardHeadAvatar = hfUserInfoCardHeadAvatar;
    this.imageBg = imageBg;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMysticalCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached, and the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMysticalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; a non-null parent only supplies layout params, and addView
    // below runs only when attachToParent is true, which requires that parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_mystical_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMysticalCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is updated before each one. If, for example, image_bg is
    // absent, the break happens with id equal to R.id.image_bg, and later views are never
    // searched.
    missingId: {
      id = R.id.hf_info_card_at;
      TextView hfInfoCardAt = ViewBindings.findChildViewById(rootView, id);
      if (hfInfoCardAt == null) {
        break missingId;
      }

      id = R.id.hf_user_info_card_head_avatar;
      HFImageView hfUserInfoCardHeadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hfUserInfoCardHeadAvatar == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise bind throws
      // ClassCastException instead of the NullPointerException below.
      return new DialogMysticalCardBinding((ConstraintLayout) rootView, hfInfoCardAt,
          hfUserInfoCardHeadAvatar, imageBg, tvUserId);
    }
    // Converts the id of the first failed lookup to its resource name for the message. The name
    // exists as long as the id came from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
