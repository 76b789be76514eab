/*
 * Inflates or wraps the dialog_conversation_main layout and exposes its root and four child views
 * as final fields. Callers either pass a LayoutInflater to inflate, which builds the view tree and
 * hands it to bind, or pass a root built elsewhere straight to bind. bind looks up each child by
 * id and throws NullPointerException naming the first id it cannot find. It constructs the object
 * only after all four are found, so no field of an instance is null.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.msg.R;
import com.hf.baselib.widget.InterceptLinearLayout;

public final class DialogConversationMainBinding implements ViewBinding {
  @NonNull
  public final InterceptLinearLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final FrameLayout fcv;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final TextView tvTitle;

  public DialogConversationMainBinding(@NonNull InterceptLinearLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull FrameLayout fcv,
      @NonNull RelativeLayout ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.fcv = fcv;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public InterceptLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConversationMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it only supplies layout
   * parameters for the root. Attaching is done by addView when attachToParent is true, so that
   * case needs a non-null parent.
   */
  @NonNull
  public static DialogConversationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_conversation_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConversationMainBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its id.
    int id;
    // Breaking out of this labeled block leaves id set to the lookup that failed. For example, if
    // cl_parent and fcv are found but iv_back is not, id holds R.id.iv_back and tv_title is never
    // searched.
    missingId: {
      id = R.id.cl_parent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.fcv;
      FrameLayout fcv = ViewBindings.findChildViewById(rootView, id);
      if (fcv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      RelativeLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an InterceptLinearLayout. Any other root type
      // throws ClassCastException here, and only after all four children were found.
      return new DialogConversationMainBinding((InterceptLinearLayout) rootView, clParent, fcv,
          ivBack, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
