/*
 * Binds the view_live_state layout: one status ImageView and seven TextViews for audience, data,
 * income, status, time, network and temperature under a ConstraintLayout root. inflate creates the
 * view tree and hands it to bind. bind resolves the eight children in a fixed order and returns a
 * binding only if all are present; otherwise it throws. After a successful bind, the fields never
 * change, so callers can keep the binding for as long as the view lives.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class ViewLiveStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final TextView tvLiveAudience;

  @NonNull
  public final TextView tvLiveData;

  @NonNull
  public final TextView tvLiveIncome;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvTemperature;

  public ViewLiveStateBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivStatusIcon,
      @NonNull TextView tvLiveAudience, @NonNull TextView tvLiveData,
      @NonNull TextView tvLiveIncome, @NonNull TextView tvLiveStatus, @NonNull TextView tvLiveTime,
      @NonNull TextView tvNetwork, @NonNull TextView tvTemperature) {
    this.root = root;
    this.ivStatusIcon = ivStatusIcon;
    this.tvLiveAudience = tvLiveAudience;
    this.tvLiveData = tvLiveData;
    this.tvLiveIncome = tvLiveIncome;
    this.tvLiveStatus = tvLiveStatus;
    this.tvLiveTime = tvLiveTime;
    this.tvNetwork = tvNetwork;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewLiveStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attaching happens separately through addView.
    // This keeps inflate's result as the layout root rather than the parent. If attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_live_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveStateBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    // The eight checks run from iv_status_icon to tv_temperature. For example, with
    // iv_status_icon, tv_live_audience and tv_live_data present but tv_live_income missing, the
    // fourth check breaks with id equal to R.id.tv_live_income, and the remaining four are never
    // looked up.
    missingId: {
      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_live_audience;
      TextView tvLiveAudience = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAudience == null) {
        break missingId;
      }

      id = R.id.tv_live_data;
      TextView tvLiveData = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveData == null) {
        break missingId;
      }

      id = R.id.tv_live_income;
      TextView tvLiveIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveIncome == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      // Last lookup; passing this check means all eight children were found.
      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other type fails here with
      // ClassCastException rather than with the missing-view error.
      return new ViewLiveStateBinding((ConstraintLayout) rootView, ivStatusIcon, tvLiveAudience,
          tvLiveData, tvLiveIncome, tvLiveStatus, tvLiveTime, tvNetwork, tvTemperature);
    }
    // Converts the failing id to its full resource name so the exception identifies which of the
    // eight views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
