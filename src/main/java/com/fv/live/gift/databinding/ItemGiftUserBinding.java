/*
 * Maps the item_gift_user layout onto typed final fields. inflate creates the view tree and passes
 * its root to bind, which looks up the four child views by id and builds the binding only if every
 * one is found. Callers that already hold an inflated root can call bind directly. The binding
 * keeps no state beyond these view references.
 */
package com.fv.live.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.gift.R;
import com.hf.imageload.HFImageView;

public final class ItemGiftUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View imgLine;

  @NonNull
  public final HFImageView ivUser;

  @NonNull
  public final TextView tvLiveUser;

  @NonNull
  public final TextView tvUserName;

  public ItemGiftUserBinding(@NonNull ConstraintLayout root, @NonNull View imgLine,
      @NonNull HFImageView ivUser, @NonNull TextView tvLiveUser, @NonNull TextView tvUserName) {
    this.root = root;
    this.imgLine = imgLine;
    this.ivUser = ivUser;
    this.tvLiveUser = tvLiveUser;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGiftUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout params from it without
    // being added. Attaching happens only in the addView step, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_gift_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftUserBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves it holding the id
    // of the first view not found.
    missingId: {
      id = R.id.imgLine;
      View imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.iv_user;
      HFImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_live_user;
      TextView tvLiveUser = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveUser == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemGiftUserBinding((ConstraintLayout) rootView, imgLine, ivUser, tvLiveUser,
          tvUserName);
    }
    // Reached only by a break; the numeric id is turned into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
