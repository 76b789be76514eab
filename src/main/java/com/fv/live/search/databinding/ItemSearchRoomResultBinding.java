/*
 * Binds the item_search_room_result layout: a ConstraintLayout root with a picture view and a room
 * name text view. inflate creates the layout and delegates to bind, which looks up both children
 * by id and returns a binding holding them and the root. A missing child makes bind throw a
 * NullPointerException that names the child's resource.
 */
package com.fv.live.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.search.R;
import com.hf.imageload.HFImageView;

public final class ItemSearchRoomResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView ivSearchRoomResultPic;

  @NonNull
  public final TextView tvRoomName;

  public ItemSearchRoomResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView ivSearchRoomResultPic, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.ivSearchRoomResultPic = ivSearchRoomResultPic;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRoomResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRoomResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never attaching gives the root its layout params while keeping
    // it as the value bind needs; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_room_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRoomResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Breaking out of this labelled block is the only route to the error code below it, and id
    // then still holds the child that was not found.
    missingId: {
      id = R.id.iv_search_room_result_pic;
      // Searches only beneath rootView; the root's own id is not matched.
      HFImageView ivSearchRoomResultPic = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchRoomResultPic == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // Both children were found; a root that is not a ConstraintLayout fails in this cast.
      return new ItemSearchRoomResultBinding((ConstraintLayout) rootView, ivSearchRoomResultPic,
          tvRoomName);
    }
    // If only tv_room_name is absent, the picture lookup has already passed and id is
    // R.id.tv_room_name when the exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
