/*
 * Binds the layout_kick_out_duration layout: a LinearLayout root with a cancel text view, two
 * duration text views and a divider view. Inflation produces the tree, and bind resolves each of
 * the four children in turn before building the binding with all of them. If any child is absent,
 * the lookups after it are skipped and a NullPointerException names that child's id. Callers
 * therefore never receive a partly filled binding.
 */
package com.fv.live.infocard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.infocard.R;

public final class LayoutKickOutDurationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvKickDurationOneMonth;

  @NonNull
  public final TextView tvKickDurationTwoHours;

  @NonNull
  public final View viewLine;

  public LayoutKickOutDurationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvKickDurationOneMonth, @NonNull TextView tvKickDurationTwoHours,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvKickDurationOneMonth = tvKickDurationOneMonth;
    this.tvKickDurationTwoHours = tvKickDurationTwoHours;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKickOutDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKickOutDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_kick_out_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKickOutDurationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, one month, two hours, line; if both duration views were
    // absent, only R.id.tv_kick_duration_one_month would be reported, because the first failure
    // ends the block.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_kick_duration_one_month;
      TextView tvKickDurationOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvKickDurationOneMonth == null) {
        break missingId;
      }

      id = R.id.tv_kick_duration_two_hours;
      TextView tvKickDurationTwoHours = ViewBindings.findChildViewById(rootView, id);
      if (tvKickDurationTwoHours == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is typed as a plain View, so any view class carrying the view_line id satisfies
      // the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LayoutKickOutDurationBinding((LinearLayout) rootView, tvCancel,
          tvKickDurationOneMonth, tvKickDurationTwoHours, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
