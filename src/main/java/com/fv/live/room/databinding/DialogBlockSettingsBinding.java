/*
 * Binds the dialog_block_settings layout: a ConstraintLayout root with an explain icon, a
 * RecyclerView named recyclerBlock and a title TextView. inflate builds the tree and passes its
 * root to bind. bind finds each child by ID in field order and throws a NullPointerException with
 * the resource name of the first absent one. Fields are final and set once, tying the binding to
 * that tree.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class DialogBlockSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExplain;

  @NonNull
  public final RecyclerView recyclerBlock;

  @NonNull
  public final TextView tvTitle;

  public DialogBlockSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExplain, @NonNull RecyclerView recyclerBlock,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivExplain = ivExplain;
    this.recyclerBlock = recyclerBlock;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs. A parent, when
    // given, is used for layout params, and attaching it by hand requires it to be non-null.
    View root = inflater.inflate(R.layout.dialog_block_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the missing view's ID. With
    // iv_explain present but recycler_block absent, the error names recycler_block.
    missingId: {
      id = R.id.iv_explain;
      ImageView ivExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.id.recycler_block;
      RecyclerView recyclerBlock = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBlock == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; otherwise ClassCastException is
      // thrown.
      return new DialogBlockSettingsBinding((ConstraintLayout) rootView, ivExplain, recyclerBlock,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
