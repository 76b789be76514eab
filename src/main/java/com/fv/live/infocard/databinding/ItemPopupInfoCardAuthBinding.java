/*
 * Wraps the item_popup_info_card_auth layout in a binding with one final field per view; its
 * ConstraintLayout root holds a text view and a separate line view. Callers either inflate a fresh
 * tree, optionally adding it to a parent, or pass an existing root to bind. bind resolves the two
 * children in a fixed order. It throws a NullPointerException naming the first one it cannot find,
 * so a returned binding never has a null field.
 */
package com.fv.live.infocard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.infocard.R;

public final class ItemPopupInfoCardAuthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInfoCardAuth;

  @NonNull
  public final View viewInfoCardAuthLine;

  public ItemPopupInfoCardAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvInfoCardAuth, @NonNull View viewInfoCardAuthLine) {
    this.rootView = rootView;
    this.tvInfoCardAuth = tvInfoCardAuth;
    this.viewInfoCardAuthLine = viewInfoCardAuthLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupInfoCardAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupInfoCardAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popup_info_card_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupInfoCardAuthBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // error path; without the breaks, a null view would reach a field marked @NonNull.
    missingId: {
      id = R.id.tv_info_card_auth;
      TextView tvInfoCardAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCardAuth == null) {
        break missingId;
      }

      id = R.id.view_info_card_auth_line;
      View viewInfoCardAuthLine = ViewBindings.findChildViewById(rootView, id);
      if (viewInfoCardAuthLine == null) {
        break missingId;
      }

      return new ItemPopupInfoCardAuthBinding((ConstraintLayout) rootView, tvInfoCardAuth,
          viewInfoCardAuthLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
