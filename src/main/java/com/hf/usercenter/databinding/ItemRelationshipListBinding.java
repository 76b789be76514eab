/*
 * Holds direct references to the views of one relationship list item, so callers avoid repeated ID
 * lookups. A caller gets an instance from inflate, which builds the layout and passes its root to
 * bind, or calls bind on a view that is already inflated. bind looks up four required child views
 * in a fixed order. It then either returns a filled binding or throws, naming the first ID it
 * could not find.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.imageload.HFImageView;
import com.hf.usercenter.R;

public final class ItemRelationshipListBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout; getRoot returns it.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView ivAvatar;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvItemRelationship;

  @NonNull
  public final TextView tvNickname;

  public ItemRelationshipListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView ivAvatar, @NonNull TextView tvDayNum,
      @NonNull TextView tvItemRelationship, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDayNum = tvDayNum;
    this.tvItemRelationship = tvItemRelationship;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationshipListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationshipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach stays
    // false so the call returns the item root rather than the parent, and attaching is done by
    // hand below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_relationship_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationshipListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID tried last, so breaking out of this block leaves it set to the view
    // that was missing.
    missingId: {
      id = R.ViewIds.iv_avatar;
      HFImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_day_num;
      TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_item_relationship;
      TextView tvItemRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRelationship == null) {
        break missingId;
      }

      id = R.ViewIds.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemRelationshipListBinding((ConstraintLayout) rootView, ivAvatar, tvDayNum,
          tvItemRelationship, tvNickname);
    }
    // getResourceName turns the numeric ID into its full "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
