/*
 * Inflates or wraps the dialog_conversation_more layout and exposes the LinearLayout root plus
 * nine child views: three ConstraintLayouts, four ImageViews and two TextViews. inflate builds the
 * tree from the layout resource and passes it to bind, and bind can also be called on a root
 * created elsewhere. bind requires every one of the nine ids to resolve before it constructs the
 * object, so each field of a built instance is non-null. The first id that fails to resolve is
 * turned into a NullPointerException carrying that id's resource name.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.msg.R;

public final class DialogConversationMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clClear;

  @NonNull
  public final ConstraintLayout clReport;

  @NonNull
  public final ImageView ivBlack;

  @NonNull
  public final ImageView ivBlackicon;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivReport;

  /**
   * Typed as ConstraintLayout, and bind assigns the R.id.tv_black lookup to that type. The view
   * with that id must therefore be a ConstraintLayout or a subclass, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tvBlack;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvInfo;

  public DialogConversationMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clClear, @NonNull ConstraintLayout clReport,
      @NonNull ImageView ivBlack, @NonNull ImageView ivBlackicon, @NonNull ImageView ivClear,
      @NonNull ImageView ivReport, @NonNull ConstraintLayout tvBlack, @NonNull TextView tvDelete,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.clClear = clClear;
    this.clReport = clReport;
    this.ivBlack = ivBlack;
    this.ivBlackicon = ivBlackicon;
    this.ivClear = ivClear;
    this.ivReport = ivReport;
    this.tvBlack = tvBlack;
    this.tvDelete = tvDelete;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConversationMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only controls the later addView. The inflater itself never attaches, so the
   * root is added exactly once even when a parent is given.
   */
  @NonNull
  public static DialogConversationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_conversation_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConversationMoreBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its id.
    int id;
    // Lookups run in field order from cl_clear to tv_info and stop at the first gap. For example,
    // a layout lacking both iv_report and tv_info reports only iv_report, because the break skips
    // every later lookup.
    missingId: {
      id = R.id.cl_clear;
      ConstraintLayout clClear = ViewBindings.findChildViewById(rootView, id);
      if (clClear == null) {
        break missingId;
      }

      id = R.id.cl_report;
      ConstraintLayout clReport = ViewBindings.findChildViewById(rootView, id);
      if (clReport == null) {
        break missingId;
      }

      id = R.id.iv_black;
      ImageView ivBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBlack == null) {
        break missingId;
      }

      id = R.id.iv_blackicon;
      ImageView ivBlackicon = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackicon == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.tv_black;
      ConstraintLayout tvBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. Because the cast comes after the
      // nine lookups, a missing child is reported before a wrong root type would be.
      return new DialogConversationMoreBinding((LinearLayout) rootView, clClear, clReport, ivBlack,
          ivBlackicon, ivClear, ivReport, tvBlack, tvDelete, tvInfo);
    }
    // The message is the fixed prefix followed by the full resource name, so a maintainer can see
    // which id in dialog_conversation_more is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
