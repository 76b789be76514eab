/*
 * Gives typed access to the avatar image, delete label and nickname text of the
 * dialog_item_black_record layout. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up every child by id and only then builds the holder, so a returned binding has
 * all four fields set. getRoot hands back the RelativeLayout that tops the layout.
 */
package com.fv.live.infocard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.infocard.R;
import com.hf.imageload.HFImageView;

public final class DialogItemBlackRecordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HFImageView ivBlackAvatar;

  @NonNull
  public final TextView tvBlackDel;

  @NonNull
  public final TextView tvBlackNick;

  public DialogItemBlackRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull HFImageView ivBlackAvatar, @NonNull TextView tvBlackDel, @NonNull TextView tvBlackNick) {
    this.rootView = rootView;
    this.ivBlackAvatar = ivBlackAvatar;
    this.tvBlackDel = tvBlackDel;
    this.tvBlackNick = tvBlackNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemBlackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemBlackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, though a given parent still shapes
    // its layout params. The view is added below only when attachToParent is true, and that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_item_black_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemBlackRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a null result that breaks out of this block
    // leaves id naming the first missing view. The order is avatar, then delete label, then
    // nickname.
    missingId: {
      id = R.id.iv_black_avatar;
      HFImageView ivBlackAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackAvatar == null) {
        break missingId;
      }

      id = R.id.tv_black_del;
      TextView tvBlackDel = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackDel == null) {
        break missingId;
      }

      id = R.id.tv_black_nick;
      TextView tvBlackNick = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackNick == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogItemBlackRecordBinding((RelativeLayout) rootView, ivBlackAvatar,
          tvBlackDel, tvBlackNick);
    }
    // Turns the numeric id left by the failed step into its full resource name, so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
