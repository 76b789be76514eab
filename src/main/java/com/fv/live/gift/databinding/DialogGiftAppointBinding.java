/*
 * Binds the dialog_gift_appoint layout to a holder of its LinearLayout root and five required
 * child views, found by id. inflate creates the tree and hands it to bind, or bind can be given an
 * existing tree. bind either returns a fully populated instance or throws a NullPointerException
 * naming the first id it could not find, so no field of a returned instance is null.
 */
package com.fv.live.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.gift.R;

/**
 * <p>Generated from the {@code com.fv.live.gift:dialog_gift_appoint.xml} layout file. This class
 * contains direct references to all views that have an ID. We also provide a {@code getRoot()}
 * method, which directly returns your {@code LinearLayout}.
 */
@SuppressWarnings({"unused", "UnusedVariable"})
public final class DialogGiftAppointBinding implements ViewBinding {
  // The root is cast to LinearLayout when bind builds the instance, so another root type fails
  // with ClassCastException.
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAppoint;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  // Assigns the arguments without checking them; bind performs the lookups and null checks that
  // guarantee the @NonNull contract.
  public DialogGiftAppointBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAppoint, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.clAppoint = clAppoint;
    this.ivBack = ivBack;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftAppointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the returned view is this layout's
    // root. The parent, which must be non-null when attachToParent is true, receives it through
    // addView.
    View root = inflater.inflate(R.layout.dialog_gift_appoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftAppointBinding bind(@NonNull View rootView) {
    // Set before each lookup so it names the view being searched for when the block is left early.
    int id;
    // A null lookup result breaks out of this block to the error path below; reaching the return
    // requires all five views.
    missingId: {
      id = R.id.cl_appoint;
      ConstraintLayout clAppoint = ViewBindings.findChildViewById(rootView, id);
      if (clAppoint == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after every lookup.
      return new DialogGiftAppointBinding((LinearLayout) rootView, clAppoint, ivBack, recyclerview,
          tvTitle, view);
    }
    // Resolves the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
