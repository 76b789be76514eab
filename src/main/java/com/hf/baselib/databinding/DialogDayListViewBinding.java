/*
 * Binds the dialog_day_list_view layout, a LinearLayout root holding a RecyclerView with id
 * rcv_list and a TextView with id tv_cancel. inflate creates the tree and bind finds both
 * children, rcv_list first. It returns them with the root or throws for the first one missing.
 */
package com.hf.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.baselib.R;

public final class DialogDayListViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final TextView tvCancel;

  public DialogDayListViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvList, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rcvList = rcvList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDayListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDayListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the fresh root instead of the parent, so bind
    // receives the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.dialog_day_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDayListViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // The typed lookup takes RecyclerView from the assignment; a view with this id of another
      // type would fail with ClassCastException, not the missing-view message.
      id = R.id.rcv_list;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogDayListViewBinding((LinearLayout) rootView, rcvList, tvCancel);
    }
    // If rcv_list is absent the message names it, even when tv_cancel is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
