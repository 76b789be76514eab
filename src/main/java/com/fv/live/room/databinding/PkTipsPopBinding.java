/*
 * Binds a layout whose whole tree is one TextView. The root and the tips text are therefore the
 * same view, so no child lookup or missing-ID path exists.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fv.live.room.R;

/**
 * Inflated from {@code R.layout.pk_tips_pop}.
 */
public final class PkTipsPopBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvTips;

  public PkTipsPopBinding(@NonNull TextView rootView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PkTipsPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkTipsPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pk_tips_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkTipsPopBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException with the message rootView, before the cast
    // below can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTips and rootView refer to one TextView, so setting text through either field changes what
    // both show.
    TextView tvTips = (TextView) rootView;

    return new PkTipsPopBinding((TextView) rootView, tvTips);
  }
}
