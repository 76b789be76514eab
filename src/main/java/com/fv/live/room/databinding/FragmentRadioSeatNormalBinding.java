/*
 * Binds the fragment_radio_seat_normal layout, the smallest of these bindings, to a RecyclerView
 * and a LinearLayout under a RelativeLayout root. inflate builds the view and bind checks that
 * both children exist before it returns an instance.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class FragmentRadioSeatNormalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout tvPlayIntro;

  public FragmentRadioSeatNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout tvPlayIntro) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tvPlayIntro = tvPlayIntro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioSeatNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioSeatNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is what bind gets; the view joins parent only through
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_radio_seat_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioSeatNormalBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, the error names recyclerview if that is missing, and tv_play_intro
    // only when recyclerview was found.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_play_intro;
      LinearLayout tvPlayIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayIntro == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, as the field type declares.
      return new FragmentRadioSeatNormalBinding((RelativeLayout) rootView, recyclerview,
          tvPlayIntro);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
