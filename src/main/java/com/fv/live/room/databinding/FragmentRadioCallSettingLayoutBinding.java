/*
 * Turns the fragment_radio_call_setting_layout layout into a typed holder of its root LinearLayout
 * and three children: an ImageView, a RecyclerView and a TextView. inflate creates the tree and
 * hands it to bind. bind looks the children up in the order radio_setting_back,
 * radio_setting_recycler_view, radio_setting_title and fails on the first one absent.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class FragmentRadioCallSettingLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView radioSettingBack;

  @NonNull
  public final RecyclerView radioSettingRecyclerView;

  @NonNull
  public final TextView radioSettingTitle;

  public FragmentRadioCallSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView radioSettingBack, @NonNull RecyclerView radioSettingRecyclerView,
      @NonNull TextView radioSettingTitle) {
    this.rootView = rootView;
    this.radioSettingBack = radioSettingBack;
    this.radioSettingRecyclerView = radioSettingRecyclerView;
    this.radioSettingTitle = radioSettingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioCallSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller gets a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioCallSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_radio_call_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioCallSettingLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.radio_setting_back;
      ImageView radioSettingBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (radioSettingBack == null) {
        break missingId;
      }

      id = R.id.radio_setting_recycler_view;
      // The result is cast to RecyclerView; a view with this id but another class fails with
      // ClassCastException, not the missing-view error.
      RecyclerView radioSettingRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (radioSettingRecyclerView == null) {
        break missingId;
      }

      id = R.id.radio_setting_title;
      TextView radioSettingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (radioSettingTitle == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a missing child is
      // reported before a wrong root type.
      return new FragmentRadioCallSettingLayoutBinding((LinearLayout) rootView, radioSettingBack,
          radioSettingRecyclerView, radioSettingTitle);
    }
    // Example: if radio_setting_back is present but radio_setting_recycler_view is not, id holds
    // the latter and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
