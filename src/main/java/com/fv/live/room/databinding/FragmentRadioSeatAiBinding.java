/*
 * Binds the fragment_radio_seat_ai layout to a RelativeLayout root, a RecyclerView and two
 * LinearLayouts. The inflate overloads build the layout and delegate to bind, which needs all
 * three children present before it returns an instance.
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

public final class FragmentRadioSeatAiBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout tvPlayIntro;

  public FragmentRadioSeatAiBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout rootContainer,
      @NonNull LinearLayout tvPlayIntro) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.rootContainer = rootContainer;
    this.tvPlayIntro = tvPlayIntro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioSeatAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioSeatAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and it is added by hand only when asked, so the
    // value passed to bind is the layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_radio_seat_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioSeatAiBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the error path always reports the child that was
    // missing; if only root_container is absent, recyclerview is found and the message names
    // root_container.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.root_container;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.tv_play_intro;
      // tv_play_intro is looked up and stored as a LinearLayout, so the view with that id must be
      // a LinearLayout or a subclass of it.
      LinearLayout tvPlayIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayIntro == null) {
        break missingId;
      }

      return new FragmentRadioSeatAiBinding((RelativeLayout) rootView, recyclerview, rootContainer,
          tvPlayIntro);
    }
    // This is reached only through a break; on success the return inside the block exits first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
