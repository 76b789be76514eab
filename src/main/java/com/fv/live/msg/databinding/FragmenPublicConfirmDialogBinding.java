/*
 * Inflates or wraps the fragmen_public_confirm_dialog layout and exposes a RelativeLayout root,
 * title, content, ok and cancel TextViews, a CheckBox, a close ImageView, a LinearLayout and a
 * divider View. inflate creates the tree and hands it to bind. bind resolves eight child ids in
 * order and throws NullPointerException naming the first missing one. The root is stored twice, in
 * rootLayout and rootView, and getRoot returns rootLayout.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.msg.R;

public final class FragmenPublicConfirmDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final CheckBox idCheckBox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llmain;

  @NonNull
  public final TextView ok;

  @NonNull
  public final View onePxLineVertical;

  /**
   * bind passes the same root object here as in rootLayout, so both fields name one view. No id
   * lookup backs this field.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  public FragmenPublicConfirmDialogBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView cancel, @NonNull TextView content, @NonNull CheckBox idCheckBox,
      @NonNull ImageView ivClose, @NonNull LinearLayout llmain, @NonNull TextView ok,
      @NonNull View onePxLineVertical, @NonNull RelativeLayout rootView, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.cancel = cancel;
    this.content = content;
    this.idCheckBox = idCheckBox;
    this.ivClose = ivClose;
    this.llmain = llmain;
    this.ok = ok;
    this.onePxLineVertical = onePxLineVertical;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmenPublicConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmenPublicConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by addView only when attachToParent is
    // true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragmen_public_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmenPublicConfirmDialogBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its id.
    int id;
    // Lookups run from cancel to title. If title alone is missing, the seven earlier lookups and
    // the root cast below have all run before the break reports R.id.title.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.id_check_box;
      CheckBox idCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (idCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llmain;
      LinearLayout llmain = ViewBindings.findChildViewById(rootView, id);
      if (llmain == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.onePxLineVertical;
      View onePxLineVertical = ViewBindings.findChildViewById(rootView, id);
      if (onePxLineVertical == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException only once the first seven ids resolve. If one of those ids is missing,
      // its NullPointerException comes first.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both the first and the ninth constructor arguments are the root, cast once inline and once
      // above, which is why rootLayout and rootView always match.
      return new FragmenPublicConfirmDialogBinding((RelativeLayout) rootView, cancel, content,
          idCheckBox, ivClose, llmain, ok, onePxLineVertical, rootView1, title);
    }
    // Reached only through a break. The resource name identifies which of the eight ids the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
