/*
 * Gives typed access to the views of the item_home_page_pet layout: a ConstraintLayout root and
 * five required children, three HFImageViews and two TextViews. The inflate overloads build the
 * tree and pass it to bind. bind looks the children up in order and returns a binding only when
 * none is missing; otherwise it throws, naming the first id not found. All fields are final, so a
 * binding always refers to the one tree it was made from.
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

public final class ItemHomePagePetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView itemHomePagePet;

  @NonNull
  public final HFImageView itemHomePagePetBg;

  @NonNull
  public final TextView itemHomePagePetName;

  /**
   * The quality has two views, this image and itemTvHomePagePetQuality as text. Each has its own
   * id, and bind checks each separately.
   */
  @NonNull
  public final HFImageView itemHomePagePetQuality;

  @NonNull
  public final TextView itemTvHomePagePetQuality;

  public ItemHomePagePetBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView itemHomePagePet, @NonNull HFImageView itemHomePagePetBg,
      @NonNull TextView itemHomePagePetName, @NonNull HFImageView itemHomePagePetQuality,
      @NonNull TextView itemTvHomePagePetQuality) {
    this.rootView = rootView;
    this.itemHomePagePet = itemHomePagePet;
    this.itemHomePagePetBg = itemHomePagePetBg;
    this.itemHomePagePetName = itemHomePagePetName;
    this.itemHomePagePetQuality = itemHomePagePetQuality;
    this.itemTvHomePagePetQuality = itemTvHomePagePetQuality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePagePetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePagePetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but not attached by the inflater. It
    // is added only when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_page_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePagePetBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block to the throw below. The constructor runs
    // only after all five lookups succeed.
    missingId: {
      id = R.ViewIds.item_home_page_pet;
      HFImageView itemHomePagePet = ViewBindings.findChildViewById(rootView, id);
      if (itemHomePagePet == null) {
        break missingId;
      }

      id = R.ViewIds.item_home_page_pet_bg;
      HFImageView itemHomePagePetBg = ViewBindings.findChildViewById(rootView, id);
      if (itemHomePagePetBg == null) {
        break missingId;
      }

      id = R.ViewIds.item_home_page_pet_name;
      TextView itemHomePagePetName = ViewBindings.findChildViewById(rootView, id);
      if (itemHomePagePetName == null) {
        break missingId;
      }

      // For example, if item_home_page_pet_quality is absent, the pet, background and name lookups
      // have already succeeded. The break then leaves id on that quality id, and the exception
      // names it.
      id = R.ViewIds.item_home_page_pet_quality;
      HFImageView itemHomePagePetQuality = ViewBindings.findChildViewById(rootView, id);
      if (itemHomePagePetQuality == null) {
        break missingId;
      }

      id = R.ViewIds.item_tv_home_page_pet_quality;
      TextView itemTvHomePagePetQuality = ViewBindings.findChildViewById(rootView, id);
      if (itemTvHomePagePetQuality == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind on a view that is not a ConstraintLayout
      // throws ClassCastException.
      return new ItemHomePagePetBinding((ConstraintLayout) rootView, itemHomePagePet,
          itemHomePagePetBg, itemHomePagePetName, itemHomePagePetQuality, itemTvHomePagePetQuality);
    }
    // getResourceName maps the int id back to its resource name for the message. It can throw
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
