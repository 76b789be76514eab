/*
 * Binds the dialog_input_text_msg layout, a LinearLayout root containing a TextView with id
 * confrim_btn, an EditText with id et_input_message and a TextView with id tv_test. inflate builds
 * the tree and bind resolves those children in that order. The root is returned both as rootView
 * and as constraintLayoutInputdlgView, and a missing child raises an exception naming its id.
 */
package com.hf.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.baselib.R;

public final class DialogInputTextMsgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confrimBtn;

  /**
   * Same object as rootView; bind fills it from the root cast rather than from a lookup.
   */
  @NonNull
  public final LinearLayout constraintLayoutInputdlgView;

  @NonNull
  public final EditText etInputMessage;

  @NonNull
  public final TextView tvTest;

  public DialogInputTextMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView confrimBtn,
      @NonNull LinearLayout constraintLayoutInputdlgView, @NonNull EditText etInputMessage,
      @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.confrimBtn = confrimBtn;
    this.constraintLayoutInputdlgView = constraintLayoutInputdlgView;
    this.etInputMessage = etInputMessage;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTextMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the new root for bind; addView performs the
    // attachment when requested.
    View root = inflater.inflate(R.layout.dialog_input_text_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTextMsgBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.confrim_btn;
      TextView confrimBtn = ViewBindings.findChildViewById(rootView, id);
      if (confrimBtn == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a wrong root type is only detected after
      // confrim_btn has been found.
      LinearLayout constraintLayoutInputdlgView = (LinearLayout) rootView;

      id = R.id.et_input_message;
      EditText etInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (etInputMessage == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      return new DialogInputTextMsgBinding((LinearLayout) rootView, confrimBtn,
          constraintLayoutInputdlgView, etInputMessage, tvTest);
    }
    // For example, a layout that has confrim_btn but lacks et_input_message reports
    // et_input_message, because id was set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
