/*
 * Wraps the web-view title bar layout: inflate builds the view tree, bind finds each required
 * child by ID and keeps it in a final field, and getRoot returns the top ConstraintLayout. Parent
 * bindings that include this layout call bind directly on the included view, so a missing child
 * there fails the whole parent binding.
 */
package com.fv.live.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.ad.R;

public final class ActWebviewTitleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btWebviewShare;

  @NonNull
  public final TextView titlebarClose;

  @NonNull
  public final TextView titlebarLeft;

  @NonNull
  public final TextView titlebarMore;

  @NonNull
  public final TextView titlebarReport;

  @NonNull
  public final TextView titlebarTitle;

  @NonNull
  public final View view;

  /**
   * bind passes in views it has already checked for null, so each field is set once here and stays
   * non-null.
   */
  public ActWebviewTitleBinding(ConstraintLayout rootView, TextView btWebviewShare,
      TextView titlebarClose, TextView titlebarLeft, TextView titlebarMore,
      TextView titlebarReport, TextView titlebarTitle, View view) {
    this.rootView = rootView;
    this.btWebviewShare = btWebviewShare;
    this.titlebarClose = titlebarClose;
    this.titlebarLeft = titlebarLeft;
    this.titlebarMore = titlebarMore;
    this.titlebarReport = titlebarReport;
    this.titlebarTitle = titlebarTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWebviewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWebviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new layout root rather than parent, which is
    // the view bind must search; parent still supplies layout params, and the view is added by
    // hand below only when asked.
    View root = inflater.inflate(R.layout.act_webview_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWebviewTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first missing child; checks run in field order and stop at the first miss.
    missingId: {
      id = R.id.bt_webview_share;
      TextView btWebviewShare = ViewBindings.findChildViewById(rootView, id);
      if (btWebviewShare == null) {
        break missingId;
      }

      id = R.id.titlebar_close;
      TextView titlebarClose = ViewBindings.findChildViewById(rootView, id);
      if (titlebarClose == null) {
        break missingId;
      }

      id = R.id.titlebar_left;
      TextView titlebarLeft = ViewBindings.findChildViewById(rootView, id);
      if (titlebarLeft == null) {
        break missingId;
      }

      id = R.id.titlebar_more;
      TextView titlebarMore = ViewBindings.findChildViewById(rootView, id);
      if (titlebarMore == null) {
        break missingId;
      }

      id = R.id.titlebar_report;
      TextView titlebarReport = ViewBindings.findChildViewById(rootView, id);
      if (titlebarReport == null) {
        break missingId;
      }

      id = R.id.titlebar_title;
      TextView titlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActWebviewTitleBinding((ConstraintLayout) rootView, btWebviewShare, titlebarClose,
          titlebarLeft, titlebarMore, titlebarReport, titlebarTitle, view);
    }
    // Reached only by a break; if titlebar_more were absent, getResourceName would give its full
    // name in the form package:id/titlebar_more, and the message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
