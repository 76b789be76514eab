/*
 * Holds typed references to the views of the fragment_radio_exit_tips_layout layout. Both inflate
 * overloads end in bind, which takes the root itself as one of the bound views, looks up six
 * children by id in order and passes all of them to the constructor. The first missing id stops
 * binding with a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class FragmentRadioExitTipsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as root: bind casts the root view itself to fill this field, so it is never looked
   * up and can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout audienceSeatLayout;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final ImageView ibCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  public FragmentRadioExitTipsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout audienceSeatLayout, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull LinearLayout btnContainer, @NonNull ImageView ibCheck,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.audienceSeatLayout = audienceSeatLayout;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnContainer = btnContainer;
    this.ibCheck = ibCheck;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRadioExitTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioExitTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so parent only supplies layout params; attachToParent true then
    // adds the root with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_radio_exit_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioExitTipsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast to ConstraintLayout first, so a root of another type fails with
      // ClassCastException before any child lookup runs.
      ConstraintLayout audienceSeatLayout = (ConstraintLayout) rootView;

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_container;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.ib_check;
      ImageView ibCheck = ViewBindings.findChildViewById(rootView, id);
      if (ibCheck == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentRadioExitTipsLayoutBinding((ConstraintLayout) rootView,
          audienceSeatLayout, btnCancel, btnConfirm, btnContainer, ibCheck, ivClose, tvTitle);
    }
    // Example: without iv_close, the first four lookups pass, id is R.id.iv_close at the break,
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
