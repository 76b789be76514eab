/*
 * Binds three views of the customer spinner layout, a text, an icon and a line view, after
 * inflating them straight into a caller-supplied container. Unlike the item bindings, inflate
 * attaches the layout to parent and binds parent itself. The binding's root is therefore the
 * container, not a view created by this layout. bind looks up each child in order and throws,
 * naming the first ID not found.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.usercenter.R;

public final class LayoutCustomerSpinnerBinding implements ViewBinding {
  /**
   * Declared as a plain View because it holds whatever container inflate or bind was given.
   */
  public final View rootView;

  @NonNull
  public final TextView customerSpinner;

  @NonNull
  public final ImageView customerSpinnerIcon;

  @NonNull
  public final View rightLine;

  public LayoutCustomerSpinnerBinding(@NonNull View rootView, @NonNull TextView customerSpinner,
      @NonNull ImageView customerSpinnerIcon, @NonNull View rightLine) {
    this.rootView = rootView;
    this.customerSpinner = customerSpinner;
    this.customerSpinnerIcon = customerSpinnerIcon;
    this.rightLine = rightLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required, since the layout is inflated into it and then bound through it. A null
    // parent fails here with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so no
    // addView step is needed.
    inflater.inflate(R.layout.layout_customer_spinner, parent);
    // Binding parent means the lookups cover all of parent's descendants, not only the views just
    // inflated.
    return bind(parent);
  }

  @NonNull
  public static LayoutCustomerSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text is looked up first, then the icon, then the line; the first null ends the search.
      id = R.ViewIds.customer_spinner;
      TextView customerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (customerSpinner == null) {
        break missingId;
      }

      id = R.ViewIds.customer_spinner_icon;
      ImageView customerSpinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (customerSpinnerIcon == null) {
        break missingId;
      }

      id = R.ViewIds.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any view type can serve as the root.
      return new LayoutCustomerSpinnerBinding(rootView, customerSpinner, customerSpinnerIcon,
          rightLine);
    }
    // Reached only through a break, so id is the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
