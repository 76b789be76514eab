/*
 * Binds the full-screen input dialog layout, rooted at a FrameLayout, to its chat containers, an
 * expression keyboard panel and a background view. inflate creates the tree and forwards it to
 * bind. bind takes the root as flInputDialogRoot, then searches the four child ids in turn and
 * throws a NullPointerException for the first one not found.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.publicchat.widget.ExpressionKeyboard;

public final class InputDialogFullScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout itemView;

  @NonNull
  public final FrameLayout flInputDialogRoot;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final RelativeLayout rlChat;

  @NonNull
  public final ExpressionKeyboard rlExpressionPage;

  @NonNull
  public final View vInputDialogBg;

  /**
   * Stores references without checks. bind passes the same FrameLayout as both itemView and
   * flInputDialogRoot.
   */
  public InputDialogFullScreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flInputDialogRoot, @NonNull LinearLayout llChat,
      @NonNull RelativeLayout rlChat, @NonNull ExpressionKeyboard rlExpressionPage,
      @NonNull View vInputDialogBg) {
    this.itemView = rootView;
    this.flInputDialogRoot = flInputDialogRoot;
    this.llChat = llChat;
    this.rlChat = rlChat;
    this.rlExpressionPage = rlExpressionPage;
    this.vInputDialogBg = vInputDialogBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return itemView;
  }

  @NonNull
  public static InputDialogFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDialogFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. When attachToParent is true it is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.input_dialog_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDialogFullScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the first lookup, so a root that is not a FrameLayout throws a
      // ClassCastException before any id check runs.
      FrameLayout flInputDialogRoot = (FrameLayout) rootView;

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.rl_chat;
      RelativeLayout rlChat = ViewBindings.findChildViewById(rootView, id);
      if (rlChat == null) {
        break missingId;
      }

      id = R.id.rl_expression_page;
      // The found view is cast to ExpressionKeyboard on assignment. A view of another type under
      // this id therefore throws a ClassCastException instead of breaking out of the block.
      ExpressionKeyboard rlExpressionPage = ViewBindings.findChildViewById(rootView, id);
      if (rlExpressionPage == null) {
        break missingId;
      }

      id = R.id.v_input_dialog_bg;
      View vInputDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (vInputDialogBg == null) {
        break missingId;
      }

      return new InputDialogFullScreenBinding((FrameLayout) rootView, flInputDialogRoot, llChat,
          rlChat, rlExpressionPage, vInputDialogBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing v_input_dialog_bg, which is the last lookup, is reported only after
    // the other three views were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
