/*
 * Binds a LinearLayout popup of four TextViews and a divider View. inflate produces the tree and
 * passes it to bind. bind resolves the five children in a fixed sequence; the first absent one
 * stops the sequence and is named in a NullPointerException. Otherwise a binding holding all five
 * references is returned.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class PopupRadioSeatOperationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvSeatTitle;

  /**
   * Typed as a plain View, so any widget carrying this ID satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewDividerJump;

  public PopupRadioSeatOperationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvInvite, @NonNull TextView tvJump, @NonNull TextView tvSeatTitle,
      @NonNull View viewDividerJump) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvInvite = tvInvite;
    this.tvJump = tvJump;
    this.tvSeatTitle = tvSeatTitle;
    this.viewDividerJump = viewDividerJump;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRadioSeatOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRadioSeatOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView attaches the root later and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_radio_seat_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRadioSeatOperationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups sets the error. For example, if tv_jump and tv_seat_title are both
      // missing, the sequence stops at the third lookup with id equal to R.id.tv_jump, and only
      // that ID is reported.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_seat_title;
      TextView tvSeatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatTitle == null) {
        break missingId;
      }

      // The last lookup. Reaching the constructor means all five children were found.
      id = R.id.view_divider_jump;
      View viewDividerJump = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerJump == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. Argument order must match the
      // constructor's parameter order.
      return new PopupRadioSeatOperationBinding((LinearLayout) rootView, tvCancel, tvInvite, tvJump,
          tvSeatTitle, viewDividerJump);
    }
    // Runs only after a break. id then holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
