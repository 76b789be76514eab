/*
 * Binds the single image view of the item_user_dynamics_picture layout. inflate creates the layout
 * and forwards its root to bind, which finds the one required child and wraps it with the root. If
 * the child is absent, bind throws, naming its ID.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.imageload.HFImageView;
import com.hf.usercenter.R;

public final class ItemUserDynamicsPictureBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView imageUrl;

  public ItemUserDynamicsPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView imageUrl) {
    this.rootView = rootView;
    this.imageUrl = imageUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDynamicsPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add the root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDynamicsPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; the root is added to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_dynamics_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDynamicsPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only be image_url when the block is left through the break.
      id = R.ViewIds.image_url;
      HFImageView imageUrl = ViewBindings.findChildViewById(rootView, id);
      if (imageUrl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemUserDynamicsPictureBinding((ConstraintLayout) rootView, imageUrl);
    }
    // getResourceName expands the ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
