/*
 * Binds the dialog_edit_birthday layout, a ConstraintLayout with one ImageView and two TextViews,
 * to typed fields. Either inflate overload inflates that layout and then calls bind. bind confirms
 * image_close, tv_save and tv_title exist before constructing the object. Its ID set matches the
 * address dialog binding, but this class inflates its own layout, so the views found come from the
 * birthday layout. A missing view makes bind throw and return nothing.
 */
package com.hf.usercenter.databinding;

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

import com.hf.usercenter.R;

public final class DialogEditBirthdayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views unchecked; callers other than bind must ensure each is non-null.
   */
  public DialogEditBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageClose, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.imageClose = imageClose;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Null parent and no attach, so no layout params come from a container.
   */
  @NonNull
  public static DialogEditBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the detached root is added with addView
   * afterwards.
   */
  @NonNull
  public static DialogEditBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks image_close, tv_save, then tv_title. If only tv_title is missing, the first two lookups
   * pass, id is R.ViewIds.tv_title when null comes back, and that name is reported.
   */
  @NonNull
  public static DialogEditBirthdayBinding bind(@NonNull View rootView) {
    // On a missing child view, id keeps its resource ID for the error message.
    int id;
    missingId: {
      id = R.ViewIds.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.ViewIds.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all three views found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogEditBirthdayBinding((ConstraintLayout) rootView, imageClose, tvSave, tvTitle);
    }
    // Maps the failed ID to its resource name so the message tells which view the inflated tree
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
