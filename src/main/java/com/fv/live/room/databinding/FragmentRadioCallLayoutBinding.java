/*
 * Turns the fragment_radio_call_layout layout into a typed holder of its root LinearLayout plus an
 * ImageView, a MagicIndicator, a TextView and a ViewPager2. inflate builds the tree and passes its
 * root to bind. bind resolves four children by id and reuses the root itself as
 * audienceSeatLayout. Fields are final, so a binding never changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fv.live.room.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentRadioCallLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView: bind does not search for it, so no separate child view backs this
   * field.
   */
  @NonNull
  public final LinearLayout audienceSeatLayout;

  @NonNull
  public final ImageView callSetup;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView titleApplyForButton;

  @NonNull
  public final ViewPager2 viewpager;

  public FragmentRadioCallLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audienceSeatLayout, @NonNull ImageView callSetup,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView titleApplyForButton,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.audienceSeatLayout = audienceSeatLayout;
    this.callSetup = callSetup;
    this.magicIndicator = magicIndicator;
    this.titleApplyForButton = titleApplyForButton;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields layout params for parent without attaching;
    // attachToParent true then adds the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_radio_call_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioCallLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // This cast runs before any lookup and before id is assigned, so a root that is not a
      // LinearLayout fails with ClassCastException at once and never reaches the missing-view
      // path.
      LinearLayout audienceSeatLayout = (LinearLayout) rootView;

      id = R.id.call_setup;
      ImageView callSetup = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (callSetup == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // The cast to the library's MagicIndicator fails with ClassCastException if the view found
      // under this id has another type.
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title_apply_for_button;
      TextView titleApplyForButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleApplyForButton == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is cast again here; both casts yield the same reference, so rootView and
      // audienceSeatLayout are identical.
      return new FragmentRadioCallLayoutBinding((LinearLayout) rootView, audienceSeatLayout,
          callSetup, magicIndicator, titleApplyForButton, viewpager);
    }
    // id is the last id tried, for example R.id.viewpager when the first three children were
    // found, so the message names exactly the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
