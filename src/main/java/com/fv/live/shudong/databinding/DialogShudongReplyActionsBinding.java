/*
 * Binds a layout with a LinearLayout root and two TextViews, cancel and deleteReply, which are
 * found by ID in that order. The inflate overloads build the view tree and pass its root to bind,
 * which returns the holder or throws naming the first ID it could not find.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;

public final class DialogShudongReplyActionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Stored only as a view with no click handling attached here, so the caller decides what a tap
   * does.
   */
  @NonNull
  public final TextView deleteReply;

  public DialogShudongReplyActionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView deleteReply) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.deleteReply = deleteReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShudongReplyActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is required; it is added to after inflation, so the
   * binding's root is the layout root, not the parent.
   */
  @NonNull
  public static DialogShudongReplyActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shudong_reply_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShudongReplyActionsBinding bind(@NonNull View rootView) {
    // If cancel is missing, the method stops there and reports cancel even when deleteReply is
    // also absent.
    int id;
    missingId: {
      id = R.ViewIds.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.ViewIds.deleteReply;
      TextView deleteReply = ViewBindings.findChildViewById(rootView, id);
      if (deleteReply == null) {
        break missingId;
      }

      return new DialogShudongReplyActionsBinding((LinearLayout) rootView, cancel, deleteReply);
    }
    // Resolves the stored ID to a name such as package:id/deleteReply for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
