/*
 * Binds the connect_search_user_layout views: an EditText, an ImageView and a TextView under a
 * RelativeLayout root. inflate builds the view tree and hands it to bind. bind resolves the three
 * children by id, in order, and throws an NPE naming the first one that is absent.
 */
package com.fv.live.connectseat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.connectseat.R;

public final class ConnectSearchUserLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etAnchorNo;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final TextView tvCall;

  public ConnectSearchUserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAnchorNo, @NonNull ImageView ivClean, @NonNull TextView tvCall) {
    this.rootView = rootView;
    this.etAnchorNo = etAnchorNo;
    this.ivClean = ivClean;
    this.tvCall = tvCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectSearchUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectSearchUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching, if asked for, is done by the
    // addView call after this, which needs a non-null parent.
    View root = inflater.inflate(R.layout.connect_search_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectSearchUserLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the failure path below can report it.
    int id;
    missingId: {
      id = R.ViewIds.et_anchor_no;
      EditText etAnchorNo = ViewBindings.findChildViewById(rootView, id);
      if (etAnchorNo == null) {
        break missingId;
      }

      id = R.ViewIds.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.ViewIds.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new ConnectSearchUserLayoutBinding((RelativeLayout) rootView, etAnchorNo, ivClean,
          tvCall);
    }
    // getResourceName turns the numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
