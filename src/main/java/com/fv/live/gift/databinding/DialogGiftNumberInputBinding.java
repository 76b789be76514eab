/*
 * Binds the dialog_gift_number_input layout to an object holding its root and four required child
 * views. Callers reach bind either through inflate or with a tree they already have. bind finds
 * each child by id and returns an instance only if all are present. clGiftNumberInput is not
 * looked up: it is the root itself, so that field and rootView always refer to one object.
 */
package com.fv.live.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.gift.R;

/**
 * <p>Generated from the {@code com.fv.live.gift:dialog_gift_number_input.xml} layout file. This
 * class contains direct references to all views that have an ID. We also provide a
 * {@code getRoot()} method, which directly returns your {@code ConstraintLayout}.
 */
@SuppressWarnings({"unused", "UnusedVariable"})
public final class DialogGiftNumberInputBinding implements ViewBinding {
  // The same object as clGiftNumberInput whenever the instance comes from bind.
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same view as the root.
   */
  @NonNull
  public final ConstraintLayout clGiftNumberInput;

  @NonNull
  public final EditText etGiftNum;

  @NonNull
  public final TextView tvSureGiftNumberInput;

  @NonNull
  public final View vInputDialogBg;

  @NonNull
  public final View viewInputBg;

  // Copies the arguments into the fields unchecked; bind passes the root for both of the first two
  // parameters.
  public DialogGiftNumberInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGiftNumberInput, @NonNull EditText etGiftNum,
      @NonNull TextView tvSureGiftNumberInput, @NonNull View vInputDialogBg,
      @NonNull View viewInputBg) {
    this.rootView = rootView;
    this.clGiftNumberInput = clGiftNumberInput;
    this.etGiftNum = etGiftNum;
    this.tvSureGiftNumberInput = tvSureGiftNumberInput;
    this.vInputDialogBg = vInputDialogBg;
    this.viewInputBg = viewInputBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root of this layout is what gets bound. With attachToParent
    // true, addView is called on the parent, which must therefore be non-null.
    View root = inflater.inflate(R.layout.dialog_gift_number_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftNumberInputBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, for the message if that lookup fails.
    int id;
    missingId: {
      // No id lookup is done, because this view is the root itself. The cast runs before any child
      // lookup, so a root that is not a ConstraintLayout throws ClassCastException before any
      // missing-id check.
      ConstraintLayout clGiftNumberInput = (ConstraintLayout) rootView;
      // From here on, the first id in this order that is not found is the one reported.
      id = R.id.et_gift_num;
      EditText etGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (etGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_sure_gift_number_input;
      TextView tvSureGiftNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (tvSureGiftNumberInput == null) {
        break missingId;
      }

      id = R.id.v_input_dialog_bg;
      View vInputDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (vInputDialogBg == null) {
        break missingId;
      }

      id = R.id.view_input_bg;
      View viewInputBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInputBg == null) {
        break missingId;
      }

      // The same root object fills both rootView and clGiftNumberInput.
      return new DialogGiftNumberInputBinding(clGiftNumberInput, clGiftNumberInput, etGiftNum,
          tvSureGiftNumberInput, vInputDialogBg, viewInputBg);
    }
    // Looks up the resource name of the failing id and throws it as a NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
