/*
 * Gives typed access to six child views of the view_phone_number_input layout and to its
 * RelativeLayout root, either by inflating that layout or by binding an existing view. Both
 * inflate overloads end in bind, which looks each id up in turn and throws a NullPointerException
 * naming the first one it cannot find, so a returned object never has an empty field.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.usercenter.R;

public final class ViewPhoneNumberInputBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final ImageView customerSpinnerIcon;

  @NonNull
  public final EditText editTextPhoneNumber;

  /**
   * rlMain is found among the root's descendants, so it is a separate view from rootView even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvCode;

  /**
   * Declared as plain View, so the lookup accepts a view of any class with this id.
   */
  @NonNull
  public final View viewLine;

  public ViewPhoneNumberInputBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClear, @NonNull ImageView customerSpinnerIcon,
      @NonNull EditText editTextPhoneNumber, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvCode, @NonNull View viewLine) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.customerSpinnerIcon = customerSpinnerIcon;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.rlMain = rlMain;
    this.tvCode = tvCode;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewPhoneNumberInputBinding.inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent throws on addView; the inflater receives parent only
   * to build matching layout params.
   */
  @NonNull
  public static ViewPhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_phone_number_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewPhoneNumberInputBinding.bind(root);
  }

  @NonNull
  public static ViewPhoneNumberInputBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // As in each lookup below, id is updated first so a break leaves it holding the missing id;
      // if button_clear is absent, nothing else is searched.
      id = R.ViewIds.button_clear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.ViewIds.customer_spinner_icon;
      ImageView customerSpinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (customerSpinnerIcon == null) {
        break missingId;
      }

      id = R.ViewIds.edit_text_phone_number;
      EditText editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = R.ViewIds.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.ViewIds.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.ViewIds.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type throws ClassCastException here,
      // after all six lookups have succeeded.
      return new ViewPhoneNumberInputBinding((RelativeLayout) rootView, buttonClear,
          customerSpinnerIcon, editTextPhoneNumber, rlMain, tvCode, viewLine);
    }
    // Turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
