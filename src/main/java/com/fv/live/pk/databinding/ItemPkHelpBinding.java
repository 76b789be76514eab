/*
 * Binds the item_pk_help row layout: three image views (avatar, badge, badge1), three text views
 * (name, num, invite) and a line view. The inflate methods build the tree and delegate to bind.
 * bind searches the seven children in a fixed order and throws on the first one it cannot find. As
 * a result, an instance returned from bind holds no null references.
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

public final class ItemPkHelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final HFImageView avatar;

  @NonNull
  public final HFImageView badge;

  @NonNull
  public final HFImageView badge1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPkInvite;

  @NonNull
  public final View viewLine;

  /**
   * Assigns the views directly; nothing here checks them, so only instances from bind are known to
   * be complete.
   */
  public ItemPkHelpBinding(@NonNull ConstraintLayout root, @NonNull HFImageView avatar,
      @NonNull HFImageView badge, @NonNull HFImageView badge1, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvPkInvite, @NonNull View viewLine) {
    this.root = root;
    this.avatar = avatar;
    this.badge = badge;
    this.badge1 = badge1;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPkInvite = tvPkInvite;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPkHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout parameters; the explicit addView below needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_pk_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkHelpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order avatar, badge, badge1, tv_name, tv_num, tv_pk_invite, view_line,
    // and id is reassigned before each one. If tv_num is missing, four lookups succeed, the last
    // two are skipped, and the exception names tv_num.
    missingId: {
      id = R.id.avatar;
      HFImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // badge and badge1 are separate required IDs. A view hidden with GONE visibility is still in
      // the tree and is still found, but removing either from the layout makes bind throw.
      id = R.id.badge;
      HFImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.badge1;
      HFImageView badge1 = ViewBindings.findChildViewById(rootView, id);
      if (badge1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_pk_invite;
      TextView tvPkInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvPkInvite == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the row's top-level view to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemPkHelpBinding((ConstraintLayout) rootView, avatar, badge, badge1, tvName,
          tvNum, tvPkInvite, viewLine);
    }
    // getResourceName converts the failing integer ID into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
