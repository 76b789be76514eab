/*
 * Keeps typed references to the views of the dialog_dynamic_add_location layout: an
 * InterceptLinearLayout root holding a close image, two RecyclerViews and three TextViews. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up every child by ID
 * and either returns a fully populated instance or throws. It can also wrap a view inflated
 * elsewhere.
 */
package com.fv.live.dynamics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.dynamics.R;
import com.hf.baselib.widget.InterceptLinearLayout;

public final class DialogDynamicAddLocationBinding implements ViewBinding {
  /**
   * The layout's outermost view, the same object that was passed to bind and returned by getRoot.
   */
  @NonNull
  public final InterceptLinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewLocal;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvNoLocation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the references without checking them; bind is what guarantees each one exists
   * before this runs.
   */
  public DialogDynamicAddLocationBinding(@NonNull InterceptLinearLayout rootView,
      @NonNull ImageView imageClose, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView recyclerviewLocal, @NonNull TextView tvLocal,
      @NonNull TextView tvNoLocation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.recyclerview = recyclerview;
    this.recyclerviewLocal = recyclerviewLocal;
    this.tvLocal = tvLocal;
    this.tvNoLocation = tvNoLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public InterceptLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, and the parent is passed only so layout params
    // are built from it; addView below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_dynamic_add_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicAddLocationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and the first null exits the block with id still holding the
    // failing ID; if recyclerview_local is absent, image_close and recyclerview are found, then id
    // becomes R.id.recyclerview_local and control reaches the throw.
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview_local;
      RecyclerView recyclerviewLocal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewLocal == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_no_location;
      TextView tvNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not an
      // InterceptLinearLayout, even when every child was found.
      return new DialogDynamicAddLocationBinding((InterceptLinearLayout) rootView, imageClose,
          recyclerview, recyclerviewLocal, tvLocal, tvNoLocation, tvTitle);
    }
    // getResourceName gives the full "package:id/name" form, so the message names the exact
    // missing entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
