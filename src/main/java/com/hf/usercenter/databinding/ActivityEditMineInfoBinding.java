/*
 * Binds the activity_edit_mine_info layout to typed fields. inflate creates the tree and delegates
 * to bind, which finds six views by ID: the edit text, the clear icon, the status bar, two line
 * views and the title bar. It then builds the holder around the ConstraintLayout root. Views are
 * looked up once, at bind time, so callers use the fields instead of searching the tree again. A
 * missing ID aborts binding with an exception carrying that ID's resource name.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.baselib.widget.CustomTitleBarView;
import com.hf.usercenter.R;

public final class ActivityEditMineInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout editMineInfoRoot;

  @NonNull
  public final AppCompatEditText edittext;

  @NonNull
  public final ImageView ivClearInfo;

  /**
   * statusBar, viewLine and viewLine1 are bound as plain View, so callers get only the View API
   * for them.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final CustomTitleBarView viewTitleBar;

  public ActivityEditMineInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edittext, @NonNull ImageView ivClearInfo,
      @NonNull View statusBar, @NonNull View viewLine, @NonNull View viewLine1,
      @NonNull CustomTitleBarView viewTitleBar) {
    this.editMineInfoRoot = rootView;
    this.edittext = edittext;
    this.ivClearInfo = ivClearInfo;
    this.statusBar = statusBar;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return editMineInfoRoot;
  }

  @NonNull
  public static ActivityEditMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters during inflation. Attaching happens
    // afterwards via addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_mine_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMineInfoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break exits with id still naming the view that came
    // back null. For example, if view_line_1 is missing, the first four lookups succeed and the
    // exception names view_line_1.
    missingId: {
      id = R.ViewIds.edittext;
      AppCompatEditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.ViewIds.iv_clear_info;
      ImageView ivClearInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInfo == null) {
        break missingId;
      }

      id = R.ViewIds.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.ViewIds.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.ViewIds.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.ViewIds.view_title_bar;
      CustomTitleBarView viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The cast needs the root of the layout to
      // be a ConstraintLayout.
      return new ActivityEditMineInfoBinding((ConstraintLayout) rootView, edittext, ivClearInfo,
          statusBar, viewLine, viewLine1, viewTitleBar);
    }
    // Resolves the stored ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
