/*
 * Binds the item_multi_pk_progress layout, a row made of four image views (background, avatar,
 * crown, host label) and two text views (name and value). Both inflate methods build the tree and
 * delegate to bind. bind uses the root itself as clMultiPk and then looks up the six children in
 * order, throwing on the first one missing. An instance returned from bind therefore has every
 * field set.
 */
package com.fv.live.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.pk.R;
import com.hf.imageload.HFImageView;

public final class ItemMultiPkProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * When built by bind, this is the same instance as root, so changes made through either field
   * affect the same layout.
   */
  @NonNull
  public final ConstraintLayout clMultiPk;

  @NonNull
  public final HFImageView hfHostLabel;

  @NonNull
  public final HFImageView hfMultiPkAvatar;

  @NonNull
  public final HFImageView hfMultiPkBg;

  @NonNull
  public final HFImageView hfMultiPkCrown;

  @NonNull
  public final TextView tvMultiPkName;

  @NonNull
  public final TextView tvMultiPkValue;

  /**
   * Accepts root and clMultiPk separately, although bind passes the same view for both.
   */
  public ItemMultiPkProgressBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clMultiPk, @NonNull HFImageView hfHostLabel,
      @NonNull HFImageView hfMultiPkAvatar, @NonNull HFImageView hfMultiPkBg,
      @NonNull HFImageView hfMultiPkCrown, @NonNull TextView tvMultiPkName,
      @NonNull TextView tvMultiPkValue) {
    this.root = root;
    this.clMultiPk = clMultiPk;
    this.hfHostLabel = hfHostLabel;
    this.hfMultiPkAvatar = hfMultiPkAvatar;
    this.hfMultiPkBg = hfMultiPkBg;
    this.hfMultiPkCrown = hfMultiPkCrown;
    this.tvMultiPkName = tvMultiPkName;
    this.tvMultiPkValue = tvMultiPkValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMultiPkProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated row has no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiPkProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_multi_pk_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiPkProgressBinding bind(@NonNull View rootView) {
    int id;
    // The cast to ConstraintLayout runs before any lookup and outside the missing-ID path, so a
    // root of another type throws ClassCastException instead of the missing-view exception.
    missingId: {
      // The root view doubles as the clMultiPk container.
      ConstraintLayout clMultiPk = (ConstraintLayout) rootView;

      // id is set before each search so the failure path can name it. For example, if
      // hf_multi_pk_crown is absent, the three image views before it were already found, and the
      // two text views after it are never searched.
      id = R.id.hf_host_label;
      HFImageView hfHostLabel = ViewBindings.findChildViewById(rootView, id);
      if (hfHostLabel == null) {
        break missingId;
      }

      id = R.id.hf_multi_pk_avatar;
      HFImageView hfMultiPkAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hfMultiPkAvatar == null) {
        break missingId;
      }

      id = R.id.hf_multi_pk_bg;
      HFImageView hfMultiPkBg = ViewBindings.findChildViewById(rootView, id);
      if (hfMultiPkBg == null) {
        break missingId;
      }

      id = R.id.hf_multi_pk_crown;
      HFImageView hfMultiPkCrown = ViewBindings.findChildViewById(rootView, id);
      if (hfMultiPkCrown == null) {
        break missingId;
      }

      // The two text lookups come last, so a layout missing both of them reports tv_multi_pk_name.
      id = R.id.tv_multi_pk_name;
      TextView tvMultiPkName = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiPkName == null) {
        break missingId;
      }

      id = R.id.tv_multi_pk_value;
      TextView tvMultiPkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiPkValue == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once as the already-cast clMultiPk.
      return new ItemMultiPkProgressBinding((ConstraintLayout) rootView, clMultiPk, hfHostLabel,
          hfMultiPkAvatar, hfMultiPkBg, hfMultiPkCrown, tvMultiPkName, tvMultiPkValue);
    }
    // id still holds the first ID that was not found, which is converted into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
