/*
 * Holds typed references to the four child views of the item_receive_user_v2 layout plus its
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind resolves
 * iv_select, iv_user_avatar, tv_compere and tv_position in that order and returns a binding only
 * when all four exist.
 */
package com.fv.live.gift.databinding;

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

import com.fv.live.gift.R;
import com.hf.imageload.HFImageView;

public final class ItemReceiveUserV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final HFImageView ivUserAvatar;

  @NonNull
  public final TextView tvCompere;

  @NonNull
  public final TextView tvPosition;

  public ItemReceiveUserV2Binding(@NonNull ConstraintLayout root, @NonNull ImageView ivSelect,
      @NonNull HFImageView ivUserAvatar, @NonNull TextView tvCompere,
      @NonNull TextView tvPosition) {
    this.root = root;
    this.ivSelect = ivSelect;
    this.ivUserAvatar = ivUserAvatar;
    this.tvCompere = tvCompere;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReceiveUserV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is left detached and without container layout
    // params; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveUserV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView below is called on it.
    View root = inflater.inflate(R.layout.item_receive_user_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveUserV2Binding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the first id that was not found, because each lookup assigns id
    // before searching.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      HFImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_compere;
      TextView tvCompere = ViewBindings.findChildViewById(rootView, id);
      if (tvCompere == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      return new ItemReceiveUserV2Binding((ConstraintLayout) rootView, ivSelect, ivUserAvatar,
          tvCompere, tvPosition);
    }
    // getResourceName converts the numeric id into its resource name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
