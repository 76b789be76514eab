/*
 * Binds the item_search_user_result layout, a ConstraintLayout root with an avatar image and four
 * text views. The inflate overloads inflate it and pass the root to bind, which takes clContent
 * from the root itself and finds the five other views by id. If any child is missing, bind throws
 * a NullPointerException naming the first one not found, so a returned binding has every field
 * set.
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

public final class ItemSearchUserResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final HFImageView hfAvatar;

  @NonNull
  public final TextView hfSearchUserLive;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvUserAlias;

  @NonNull
  public final TextView tvUserId;

  /**
   * The constructor stores the views it is given without checking them; bind is the path that
   * ensures each comes from the layout.
   */
  public ItemSearchUserResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull HFImageView hfAvatar,
      @NonNull TextView hfSearchUserLive, @NonNull TextView tvFollow,
      @NonNull TextView tvUserAlias, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.hfAvatar = hfAvatar;
    this.hfSearchUserLive = hfSearchUserLive;
    this.tvFollow = tvFollow;
    this.tvUserAlias = tvUserAlias;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent-less overload leaves the root without container layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params; attachment, if asked, is
    // done by addView so root stays the layout root, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_search_user_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // id is reassigned before each lookup, so whichever lookup breaks leaves its own id behind for
    // the message below.
    missingId: {
      // clContent and rootView are the same view, so clContent is never missing; a root of another
      // type throws ClassCastException here.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.hf_avatar;
      HFImageView hfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hfAvatar == null) {
        break missingId;
      }

      id = R.id.hf_search_user_live;
      // hfSearchUserLive is a TextView despite its prefix; the lookup casts to TextView, so a
      // different view type under hf_search_user_live fails with a ClassCastException.
      TextView hfSearchUserLive = ViewBindings.findChildViewById(rootView, id);
      if (hfSearchUserLive == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_user_alias;
      TextView tvUserAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAlias == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // Runs only after all five lookups return non-null.
      return new ItemSearchUserResultBinding((ConstraintLayout) rootView, clContent, hfAvatar,
          hfSearchUserLive, tvFollow, tvUserAlias, tvUserId);
    }
    // For example, if hf_avatar and tv_follow are both absent, the first break fires at hf_avatar,
    // so the message names hf_avatar and never reaches tv_follow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
