/*
 * Holds typed references to the views of the input_dialog_full_screen_v2 layout, whose root is a
 * FrameLayout. Either inflate overload creates the view tree and hands it to bind. bind resolves
 * each required view by id and passes the embedded chat input to
 * InputLayoutFullScreenBinding.bind. A binding is built only once every view has been found.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.publicchat.widget.ExpressionKeyboard;

public final class InputDialogFullScreenV2Binding implements ViewBinding {
  /**
   * The same object as flInputDialogRoot, because bind casts the root itself for both fields.
   */
  public final FrameLayout rootView;

  @NonNull
  public final EditText edtDefaultFocus;

  @NonNull
  public final FrameLayout flInputDialogRoot;

  /**
   * A nested binding rather than a view; its getRoot is the view found under layout_chat_input.
   */
  @NonNull
  public final InputLayoutFullScreenBinding layoutChatInput;

  @NonNull
  public final FrameLayout llChat;

  @NonNull
  public final ExpressionKeyboard rlExpressionPage;

  @NonNull
  public final View vInputDialogBg;

  public InputDialogFullScreenV2Binding(@NonNull FrameLayout rootView,
      @NonNull EditText edtDefaultFocus, @NonNull FrameLayout flInputDialogRoot,
      @NonNull InputLayoutFullScreenBinding layoutChatInput, @NonNull FrameLayout llChat,
      @NonNull ExpressionKeyboard rlExpressionPage, @NonNull View vInputDialogBg) {
    this.rootView = rootView;
    this.edtDefaultFocus = edtDefaultFocus;
    this.flInputDialogRoot = flInputDialogRoot;
    this.layoutChatInput = layoutChatInput;
    this.llChat = llChat;
    this.rlExpressionPage = rlExpressionPage;
    this.vInputDialogBg = vInputDialogBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDialogFullScreenV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent only supplies layout params, then adds the
   * root itself. parent must be non-null when attachToParent is true, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static InputDialogFullScreenV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_dialog_full_screen_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDialogFullScreenV2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is set before each lookup so that, after a break, it names the missing view. For example,
    // if ll_chat is absent, the message ends in :id/ll_chat.
    missingId: {
      id = R.id.edt_default_focus;
      EditText edtDefaultFocus = ViewBindings.findChildViewById(rootView, id);
      if (edtDefaultFocus == null) {
        break missingId;
      }

      // Not looked up by id. A root that is not a FrameLayout fails here with ClassCastException,
      // not with the missing-view error.
      FrameLayout flInputDialogRoot = (FrameLayout) rootView;

      id = R.id.layout_chat_input;
      View layoutChatInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatInput == null) {
        break missingId;
      }
      // A view missing inside the nested layout throws from the nested bind, naming that layout's
      // id; it does not pass through this label.
      InputLayoutFullScreenBinding binding_layoutChatInput = InputLayoutFullScreenBinding.bind(layoutChatInput);

      id = R.id.ll_chat;
      FrameLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.rl_expression_page;
      ExpressionKeyboard rlExpressionPage = ViewBindings.findChildViewById(rootView, id);
      if (rlExpressionPage == null) {
        break missingId;
      }

      id = R.id.v_input_dialog_bg;
      View vInputDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (vInputDialogBg == null) {
        break missingId;
      }

      return new InputDialogFullScreenV2Binding((FrameLayout) rootView, edtDefaultFocus,
          flInputDialogRoot, binding_layoutChatInput, llChat, rlExpressionPage, vInputDialogBg);
    }
    // getResourceName gives the id in its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
