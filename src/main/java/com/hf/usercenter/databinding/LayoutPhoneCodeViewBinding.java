/*
 * Gives typed access to three required views of layout_phone_code_view: an image view and two
 * widgets from the login widget package, a PhoneNumberEditText and a CustomerSpinner. Both inflate
 * overloads inflate the layout detached and then go through bind. bind resolves each ID in turn
 * and either returns a binding over the RelativeLayout root or throws, naming the first ID it
 * could not find.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.login.widget.CustomerSpinner;
import com.hf.login.widget.PhoneNumberEditText;
import com.hf.usercenter.R;

public final class LayoutPhoneCodeViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView idCleanPhoneNumber;

  @NonNull
  public final PhoneNumberEditText idPhoneNumber;

  @NonNull
  public final CustomerSpinner idPhoneSpinner;

  public LayoutPhoneCodeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idCleanPhoneNumber, @NonNull PhoneNumberEditText idPhoneNumber,
      @NonNull CustomerSpinner idPhoneSpinner) {
    this.rootView = rootView;
    this.idCleanPhoneNumber = idCleanPhoneNumber;
    this.idPhoneNumber = idPhoneNumber;
    this.idPhoneSpinner = idPhoneSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params. Attaching is left
    // to the addView call, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_phone_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneCodeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_clean_phone_number;
      ImageView idCleanPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (idCleanPhoneNumber == null) {
        break missingId;
      }

      id = R.id.id_phone_number;
      // The generic lookup result is cast to the custom widget type on assignment; a view of
      // another class under this ID throws ClassCastException instead of taking the missing-view
      // path.
      PhoneNumberEditText idPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (idPhoneNumber == null) {
        break missingId;
      }

      id = R.id.id_phone_spinner;
      CustomerSpinner idPhoneSpinner = ViewBindings.findChildViewById(rootView, id);
      if (idPhoneSpinner == null) {
        break missingId;
      }

      return new LayoutPhoneCodeViewBinding((RelativeLayout) rootView, idCleanPhoneNumber,
          idPhoneNumber, idPhoneSpinner);
    }
    // id still holds whichever of the three IDs failed; e.g. it is id_phone_spinner when the first
    // two views are present but the spinner is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
