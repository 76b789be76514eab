/*
 * Binds the popup_info_card_auth layout, whose ConstraintLayout root is exposed twice, as rootView
 * and as clInfoCardAuth, alongside a RecyclerView child. bind takes the root as the container
 * field without a lookup and searches only for the RecyclerView, throwing with its resource name
 * if it is absent.
 */
package com.fv.live.infocard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.infocard.R;

public final class PopupInfoCardAuthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfoCardAuth;

  @NonNull
  public final RecyclerView rvInfoCardAuth;

  public PopupInfoCardAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfoCardAuth, @NonNull RecyclerView rvInfoCardAuth) {
    this.rootView = rootView;
    this.clInfoCardAuth = clInfoCardAuth;
    this.rvInfoCardAuth = rvInfoCardAuth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInfoCardAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInfoCardAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first, so the parent's LayoutParams apply to the root and the inflated
    // view, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.popup_info_card_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInfoCardAuthBinding bind(@NonNull View rootView) {
    // The root view itself is the clInfoCardAuth layout.
    ConstraintLayout clInfoCardAuth = (ConstraintLayout) rootView;

    // Since clInfoCardAuth comes from the root itself, it cannot be missing, and the only id this
    // method can report is R.id.rv_info_card_auth.
    int id;
    missingId: {
      id = R.id.rv_info_card_auth;
      RecyclerView rvInfoCardAuth = ViewBindings.findChildViewById(rootView, id);
      if (rvInfoCardAuth == null) {
        break missingId;
      }

      // rootView and clInfoCardAuth refer to the same object, so changes made through either field
      // affect the same layout.
      return new PopupInfoCardAuthBinding((ConstraintLayout) rootView, clInfoCardAuth,
          rvInfoCardAuth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
