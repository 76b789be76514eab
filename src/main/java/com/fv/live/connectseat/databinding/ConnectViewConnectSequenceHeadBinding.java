/*
 * Binds the connect_view_connect_sequence_head layout, whose LinearLayout root doubles as the
 * callStatusLayout field. bind needs two children, rl_call_status and tv_call_close, which it
 * finds by id and checks in that order. A missing one raises an NPE carrying its resource name.
 */
package com.fv.live.connectseat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.connectseat.R;

public final class ConnectViewConnectSequenceHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final LinearLayout callStatusLayout;

  @NonNull
  public final RelativeLayout rlCallStatus;

  @NonNull
  public final TextView tvCallClose;

  public ConnectViewConnectSequenceHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout callStatusLayout, @NonNull RelativeLayout rlCallStatus,
      @NonNull TextView tvCallClose) {
    this.rootView = rootView;
    this.callStatusLayout = callStatusLayout;
    this.rlCallStatus = rlCallStatus;
    this.tvCallClose = tvCallClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectViewConnectSequenceHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectViewConnectSequenceHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned root is this layout's own view. It is added to the
    // parent afterwards, and only on request.
    View root = inflater.inflate(R.layout.connect_view_connect_sequence_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectViewConnectSequenceHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast instead of by id, so it cannot be missing. A root that is not
      // a LinearLayout throws ClassCastException.
      LinearLayout callStatusLayout = (LinearLayout) rootView;

      id = R.ViewIds.rl_call_status;
      RelativeLayout rlCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlCallStatus == null) {
        break missingId;
      }

      id = R.ViewIds.tv_call_close;
      TextView tvCallClose = ViewBindings.findChildViewById(rootView, id);
      if (tvCallClose == null) {
        break missingId;
      }

      return new ConnectViewConnectSequenceHeadBinding((LinearLayout) rootView, callStatusLayout,
          rlCallStatus, tvCallClose);
    }
    // Only reached by a break. id then names whichever of the two lookups failed, or the first in
    // order if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
