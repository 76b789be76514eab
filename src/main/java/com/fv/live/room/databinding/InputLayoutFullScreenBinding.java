/*
 * Holds typed references to the views of the input_layout_full_screen layout, whose root is a
 * LinearLayout. inflate creates the tree and passes it to bind, which checks twelve ids in a fixed
 * order. A binding is built only if each of them is found under the root.
 * InputDialogFullScreenV2Binding.bind also calls bind directly on an already-inflated view, so the
 * class serves both standalone and nested use.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.FastSpeakView;
import com.fv.live.room.widget.MyRichEditText;

public final class InputLayoutFullScreenBinding implements ViewBinding {
  /**
   * The same object as llLayoutContent.
   */
  public final LinearLayout rootView;

  @NonNull
  public final MyRichEditText etChatInfo;

  @NonNull
  public final View fastLine;

  @NonNull
  public final FastSpeakView fastSpeakView;

  @NonNull
  public final ImageView ivAtBtn;

  @NonNull
  public final ImageView ivExpressionBtn;

  @NonNull
  public final ImageView ivSendFlyScreen;

  /**
   * Not looked up by id: bind assigns the root view itself.
   */
  @NonNull
  public final LinearLayout llLayoutContent;

  @NonNull
  public final RelativeLayout recycleLayout;

  @NonNull
  public final ConstraintLayout rlChatInput;

  @NonNull
  public final RecyclerView rvAtSomeone;

  @NonNull
  public final RecyclerView rvCommonExpression;

  @NonNull
  public final TextView sendChat;

  @NonNull
  public final ConstraintLayout viewInputBg;

  /**
   * Stores the given views as they are, with no lookup or null check. bind is the path that
   * ensures each view comes from one inflated tree.
   */
  public InputLayoutFullScreenBinding(@NonNull LinearLayout rootView,
      @NonNull MyRichEditText etChatInfo, @NonNull View fastLine,
      @NonNull FastSpeakView fastSpeakView, @NonNull ImageView ivAtBtn,
      @NonNull ImageView ivExpressionBtn, @NonNull ImageView ivSendFlyScreen,
      @NonNull LinearLayout llLayoutContent, @NonNull RelativeLayout recycleLayout,
      @NonNull ConstraintLayout rlChatInput, @NonNull RecyclerView rvAtSomeone,
      @NonNull RecyclerView rvCommonExpression, @NonNull TextView sendChat,
      @NonNull ConstraintLayout viewInputBg) {
    this.rootView = rootView;
    this.etChatInfo = etChatInfo;
    this.fastLine = fastLine;
    this.fastSpeakView = fastSpeakView;
    this.ivAtBtn = ivAtBtn;
    this.ivExpressionBtn = ivExpressionBtn;
    this.ivSendFlyScreen = ivSendFlyScreen;
    this.llLayoutContent = llLayoutContent;
    this.recycleLayout = recycleLayout;
    this.rlChatInput = rlChatInput;
    this.rvAtSomeone = rvAtSomeone;
    this.rvCommonExpression = rvCommonExpression;
    this.sendChat = sendChat;
    this.viewInputBg = viewInputBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static InputLayoutFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputLayoutFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the later addView does the attaching. That way bind always receives the
    // inflated root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.input_layout_full_screen, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputLayoutFullScreenBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run in the order below and stop at the first absent view, so only one missing id is
    // ever reported. For example, with both fast_line and sendChat missing, the message names
    // fast_line only.
    missingId: {
      id = R.id.et_chat_info;
      // findChildViewById searches below rootView and returns null when nothing matches. Its
      // generic result is cast to the declared type, so a view of the wrong class fails with
      // ClassCastException instead of reaching this label.
      MyRichEditText etChatInfo = ViewBindings.findChildViewById(rootView, id);
      if (etChatInfo == null) {
        break missingId;
      }

      id = R.id.fast_line;
      View fastLine = ViewBindings.findChildViewById(rootView, id);
      if (fastLine == null) {
        break missingId;
      }

      id = R.id.fast_speak_view;
      FastSpeakView fastSpeakView = ViewBindings.findChildViewById(rootView, id);
      if (fastSpeakView == null) {
        break missingId;
      }

      id = R.id.iv_at_btn;
      ImageView ivAtBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivAtBtn == null) {
        break missingId;
      }

      id = R.id.iv_expression_btn;
      ImageView ivExpressionBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivExpressionBtn == null) {
        break missingId;
      }

      id = R.id.iv_send_fly_screen;
      ImageView ivSendFlyScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivSendFlyScreen == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout only fails after the
      // first six ids have resolved.
      LinearLayout llLayoutContent = (LinearLayout) rootView;

      id = R.id.recycle_layout;
      RelativeLayout recycleLayout = ViewBindings.findChildViewById(rootView, id);
      if (recycleLayout == null) {
        break missingId;
      }

      id = R.id.rl_chat_input;
      ConstraintLayout rlChatInput = ViewBindings.findChildViewById(rootView, id);
      if (rlChatInput == null) {
        break missingId;
      }

      id = R.id.rv_at_someone;
      RecyclerView rvAtSomeone = ViewBindings.findChildViewById(rootView, id);
      if (rvAtSomeone == null) {
        break missingId;
      }

      id = R.id.rv_common_expression;
      RecyclerView rvCommonExpression = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonExpression == null) {
        break missingId;
      }

      id = R.id.sendChat;
      TextView sendChat = ViewBindings.findChildViewById(rootView, id);
      if (sendChat == null) {
        break missingId;
      }

      id = R.id.view_input_bg;
      ConstraintLayout viewInputBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInputBg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again here for the root field,
      // giving the same object as llLayoutContent.
      return new InputLayoutFullScreenBinding((LinearLayout) rootView, etChatInfo, fastLine,
          fastSpeakView, ivAtBtn, ivExpressionBtn, ivSendFlyScreen, llLayoutContent, recycleLayout,
          rlChatInput, rvAtSomeone, rvCommonExpression, sendChat, viewInputBg);
    }
    // Resolves the id left by the last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
