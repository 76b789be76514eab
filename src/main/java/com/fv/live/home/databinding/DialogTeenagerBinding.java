/*
 * Binds the dialog_teenager layout, whose root is a LinearLayout, to three TextViews. inflate
 * builds the view tree and passes its root to bind, which looks up each TextView by id and throws
 * a NullPointerException naming the first one absent.
 */
package com.fv.live.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.home.R;

public final class DialogTeenagerBinding implements ViewBinding {
  /**
   * Here the root is a LinearLayout, so getRoot returns that type rather than a ConstraintLayout.
   */
  public final LinearLayout rootView;

  @NonNull
  public final TextView setTeenager;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTip;

  public DialogTeenagerBinding(@NonNull LinearLayout rootView, @NonNull TextView setTeenager,
      @NonNull TextView tvClose, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.setTeenager = setTeenager;
    this.tvClose = tvClose;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeenagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeenagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_teenager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeenagerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves the missing view's id. If set_teenager
    // is absent, its name is reported even when the others are missing too.
    missingId: {
      id = R.id.set_teenager;
      TextView setTeenager = ViewBindings.findChildViewById(rootView, id);
      if (setTeenager == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new DialogTeenagerBinding((LinearLayout) rootView, setTeenager, tvClose, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
