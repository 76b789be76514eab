/*
 * Binds the custom_choice_avatar layout, a RelativeLayout root containing a LinearLayout with id
 * ll_animationPart and three TextViews with ids tv_cancel, tv_fromCamera and tv_fromGallery.
 * inflate builds the tree and bind resolves the children in that order. It returns a binding with
 * all of them or throws for the first missing id. The root is exposed twice, as rootView and as
 * idChoiceAvatarBg.
 */
package com.hf.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.baselib.R;

public final class CustomChoiceAvatarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since bind takes it from the root cast rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout idChoiceAvatarBg;

  @NonNull
  public final LinearLayout llAnimationPart;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFromCamera;

  @NonNull
  public final TextView tvFromGallery;

  public CustomChoiceAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout idChoiceAvatarBg, @NonNull LinearLayout llAnimationPart,
      @NonNull TextView tvCancel, @NonNull TextView tvFromCamera,
      @NonNull TextView tvFromGallery) {
    this.rootView = rootView;
    this.idChoiceAvatarBg = idChoiceAvatarBg;
    this.llAnimationPart = llAnimationPart;
    this.tvCancel = tvCancel;
    this.tvFromCamera = tvFromCamera;
    this.tvFromGallery = tvFromGallery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomChoiceAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomChoiceAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_choice_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomChoiceAvatarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view message.
      RelativeLayout idChoiceAvatarBg = (RelativeLayout) rootView;

      // Each lookup assigns id before searching, so after a break id is exactly the child that was
      // not found, for example tv_fromCamera when the first two were present.
      id = R.id.ll_animationPart;
      LinearLayout llAnimationPart = ViewBindings.findChildViewById(rootView, id);
      if (llAnimationPart == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_fromCamera;
      TextView tvFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCamera == null) {
        break missingId;
      }

      id = R.id.tv_fromGallery;
      TextView tvFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvFromGallery == null) {
        break missingId;
      }

      return new CustomChoiceAvatarBinding((RelativeLayout) rootView, idChoiceAvatarBg,
          llAnimationPart, tvCancel, tvFromCamera, tvFromGallery);
    }
    // getResourceName turns the numeric id back into a readable package:id/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
