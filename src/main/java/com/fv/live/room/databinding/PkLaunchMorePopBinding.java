/*
 * Binds a LinearLayout popup that holds two TextViews. inflate builds the view tree and hands it
 * to bind. bind looks up the children in a fixed order and builds the binding only when both
 * exist; otherwise it throws a NullPointerException naming the missing ID.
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

/**
 * Inflated from {@code R.layout.pk_launch_more_pop}.
 */
public final class PkLaunchMorePopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSettings;

  public PkLaunchMorePopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNote,
      @NonNull TextView tvSettings) {
    this.rootView = rootView;
    this.tvNote = tvNote;
    this.tvSettings = tvSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkLaunchMorePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkLaunchMorePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pk_launch_more_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkLaunchMorePopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the error message. If tv_note and tv_settings were both absent, id
      // still equals R.id.tv_note when the break fires, so only that ID is reported.
      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new PkLaunchMorePopBinding((LinearLayout) rootView, tvNote, tvSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
