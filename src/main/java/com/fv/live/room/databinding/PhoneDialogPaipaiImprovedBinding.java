/*
 * Gives typed access to the phone_dialog_paipai_improved layout: a RelativeLayout root holding the
 * cancel, content and ok text views, a check box and a divider view. inflate inflates the
 * resource, attaches it to a parent if asked, then hands it to bind. bind finds each child by ID
 * and throws with the resource name of the first one absent. The root is stored twice, in
 * rootLayout and in the field named rootView.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class PhoneDialogPaipaiImprovedBinding implements ViewBinding {
  /**
   * Returned by getRoot and filled from the constructor's first parameter.
   */
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final CheckBox idCheckBox;

  @NonNull
  public final TextView ok;

  @NonNull
  public final View onePxLineVertical;

  /**
   * Despite its name, this is filled from rootView2, which bind sets to the same root object that
   * rootLayout holds.
   */
  @NonNull
  public final RelativeLayout rootView;

  public PhoneDialogPaipaiImprovedBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView content, @NonNull CheckBox idCheckBox, @NonNull TextView ok,
      @NonNull View onePxLineVertical, @NonNull RelativeLayout rootView2) {
    // The first parameter goes to rootLayout and rootView2 goes to rootView, so parameter and
    // field names do not line up.
    this.rootLayout = rootView;
    this.cancel = cancel;
    this.content = content;
    this.idCheckBox = idCheckBox;
    this.ok = ok;
    this.onePxLineVertical = onePxLineVertical;
    this.rootView = rootView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PhoneDialogPaipaiImprovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneDialogPaipaiImprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.phone_dialog_paipai_improved, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneDialogPaipaiImprovedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Five lookups run in order. The first one that returns null breaks here to the throw, with
    // its ID left in id.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.id_check_box;
      CheckBox idCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (idCheckBox == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.onePxLineVertical;
      View onePxLineVertical = ViewBindings.findChildViewById(rootView, id);
      if (onePxLineVertical == null) {
        break missingId;
      }

      // The root becomes the second root reference. A root of another type makes this throw
      // ClassCastException rather than the missing-view exception.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      return new PhoneDialogPaipaiImprovedBinding((RelativeLayout) rootView, cancel, content,
          idCheckBox, ok, onePxLineVertical, rootView2);
    }
    // getResourceName yields a name such as package:id/ok, so the message names the layout entry
    // to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
