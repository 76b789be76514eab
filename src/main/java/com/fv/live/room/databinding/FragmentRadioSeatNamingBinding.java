/*
 * Binds the fragment_radio_seat_naming layout: an icon container, two HFImageViews, a name
 * container and a user name text under a RelativeLayout root. inflate delegates to bind. bind must
 * find all five children before it builds an instance, and otherwise throws a NullPointerException
 * that names the first missing id.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class FragmentRadioSeatNamingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final HFImageView ivUserBorder;

  @NonNull
  public final HFImageView ivUserIcon;

  /**
   * A RelativeLayout found inside the root, so the root and this field have the same type but are
   * different views.
   */
  @NonNull
  public final RelativeLayout nameContainer;

  @NonNull
  public final TextView tvUserName;

  public FragmentRadioSeatNamingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout iconContainer, @NonNull HFImageView ivUserBorder,
      @NonNull HFImageView ivUserIcon, @NonNull RelativeLayout nameContainer,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.ivUserBorder = ivUserBorder;
    this.ivUserIcon = ivUserIcon;
    this.nameContainer = nameContainer;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioSeatNamingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated for the root, so a caller that adds it to a
    // container later should supply params there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioSeatNamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, so bind receives the layout's own root
    // whatever attachToParent is; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_radio_seat_naming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioSeatNamingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from icon_container to tv_user_name. For example, with icon_container and
    // iv_user_border present but iv_user_icon absent, the third check breaks with id set to
    // R.id.iv_user_icon.
    missingId: {
      id = R.id.icon_container;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.iv_user_border;
      HFImageView ivUserBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivUserBorder == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      HFImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.name_container;
      RelativeLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Casting to RelativeLayout ties this binding to a layout whose root is a RelativeLayout;
      // another root type raises ClassCastException.
      return new FragmentRadioSeatNamingBinding((RelativeLayout) rootView, iconContainer,
          ivUserBorder, ivUserIcon, nameContainer, tvUserName);
    }
    // Reached only by a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
