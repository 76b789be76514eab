/*
 * Binds the dialog_blacklist_report layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. Both inflate overloads hand the inflated root to bind. bind looks up seven
 * children by id in order and either builds the binding or throws a NullPointerException naming
 * the first id not found. getRoot returns that LinearLayout for the caller to display.
 */
package com.fv.live.infocard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.infocard.R;

public final class DialogBlacklistReportBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so the layout's top element must be one or
   * binding ends in a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clReport;

  @NonNull
  public final ImageView ivBlack;

  @NonNull
  public final ImageView ivBlackicon;

  @NonNull
  public final ImageView ivBlackicon1;

  @NonNull
  public final ImageView ivReport;

  /**
   * tvBlack and tvBlackList are typed ConstraintLayout, not TextView, so callers get containers
   * with no setText; the layout elements with these ids must be ConstraintLayout or a subclass.
   */
  @NonNull
  public final ConstraintLayout tvBlack;

  @NonNull
  public final ConstraintLayout tvBlackList;

  public DialogBlacklistReportBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clReport, @NonNull ImageView ivBlack,
      @NonNull ImageView ivBlackicon, @NonNull ImageView ivBlackicon1, @NonNull ImageView ivReport,
      @NonNull ConstraintLayout tvBlack, @NonNull ConstraintLayout tvBlackList) {
    this.rootView = rootView;
    this.clReport = clReport;
    this.ivBlack = ivBlack;
    this.ivBlackicon = ivBlackicon;
    this.ivBlackicon1 = ivBlackicon1;
    this.ivReport = ivReport;
    this.tvBlack = tvBlack;
    this.tvBlackList = tvBlackList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlacklistReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlacklistReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind; attachToParent true
    // then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_blacklist_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlacklistReportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // On the first null lookup, control breaks here to the error path with id naming that view;
    // for example, if iv_report is missing, cl_report through iv_blackicon_1 have already been
    // found and iv_report is reported.
    missingId: {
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

      id = R.id.iv_blackicon_1;
      ImageView ivBlackicon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackicon1 == null) {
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

      id = R.id.tv_black_list;
      ConstraintLayout tvBlackList = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackList == null) {
        break missingId;
      }

      return new DialogBlacklistReportBinding((LinearLayout) rootView, clReport, ivBlack,
          ivBlackicon, ivBlackicon1, ivReport, tvBlack, tvBlackList);
    }
    // getResourceName turns the failing numeric id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
