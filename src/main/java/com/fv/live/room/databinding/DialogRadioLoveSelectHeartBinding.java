/*
 * Binds the dialog_radio_love_select_heart layout: a ConstraintLayout root with three
 * HFImageViews, a RecyclerView and a TextView, all required. Both inflate overloads create the
 * view tree unattached and pass it to bind. bind fetches the children by id in a fixed order and
 * returns the holder only when none is missing. Otherwise it reports the first absent id through a
 * NullPointerException.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class DialogRadioLoveSelectHeartBinding implements ViewBinding {

  /**
   * This is the same view as the one passed to bind; the constructor requires it non-null even
   * without the annotation here.
   */
  public final ConstraintLayout root;

  /**
   * The layout entry must be an HFImageView or a subclass, or the typed assignment in bind fails
   * with a ClassCastException. The same rule holds for the two image fields below.
   */
  @NonNull public final HFImageView ivSelectHeartBg;

  @NonNull public final HFImageView ivSelectHeartLeft;

  @NonNull public final HFImageView ivSelectHeartRight;

  @NonNull public final RecyclerView recyclerview;

  @NonNull public final TextView tvEmpty;

  public DialogRadioLoveSelectHeartBinding(@NonNull ConstraintLayout root,
      @NonNull HFImageView ivSelectHeartBg, @NonNull HFImageView ivSelectHeartLeft,
      @NonNull HFImageView ivSelectHeartRight, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvEmpty) {
    this.root = root;
    this.ivSelectHeartBg = ivSelectHeartBg;
    this.ivSelectHeartLeft = ivSelectHeartLeft;
    this.ivSelectHeartRight = ivSelectHeartRight;
    this.recyclerview = recyclerview;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRadioLoveSelectHeartBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, root layout_ attributes give no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRadioLoveSelectHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_radio_love_select_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRadioLoveSelectHeartBinding bind(@NonNull View rootView) {
    int id;
    // The three image lookups come first, so a layout missing both an image and tv_empty reports
    // the image id.
    missingId: {
      id = R.id.iv_select_heart_bg;
      HFImageView ivSelectHeartBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectHeartBg == null) {
        break missingId;
      }

      id = R.id.iv_select_heart_left;
      HFImageView ivSelectHeartLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectHeartLeft == null) {
        break missingId;
      }

      id = R.id.iv_select_heart_right;
      HFImageView ivSelectHeartRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectHeartRight == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // This id is recyclerview, not an rv_ prefixed one, so renaming it in the layout means
      // changing it here as well.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException for any root type other than ConstraintLayout.
      return new DialogRadioLoveSelectHeartBinding((ConstraintLayout) rootView, ivSelectHeartBg,
          ivSelectHeartLeft, ivSelectHeartRight, recyclerview, tvEmpty);
    }
    // getResourceName turns the failed id into package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
