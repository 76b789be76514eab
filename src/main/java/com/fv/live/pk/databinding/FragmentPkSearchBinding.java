/*
 * Binds the fragment_pk_search layout to typed fields: an editable text field, a clear icon, a
 * cancel text, a background view and a result list. Both inflate methods create the view tree and
 * delegate to bind, which looks up the five children in a fixed order. bind throws an exception
 * naming the first child that is not found, so a returned instance has no null fields.
 */
package com.fv.live.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.pk.R;

public final class FragmentPkSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatEditText edittext;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final View viewEtBg;

  /**
   * Takes the views as given without validation; bind is what ensures each one exists.
   */
  public FragmentPkSearchBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatEditText edittext, @NonNull ImageView ivClearSearch,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCancelSearch,
      @NonNull View viewEtBg) {
    this.root = root;
    this.edittext = edittext;
    this.ivClearSearch = ivClearSearch;
    this.recyclerView = recyclerView;
    this.tvCancelSearch = tvCancelSearch;
    this.viewEtBg = viewEtBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPkSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; attaching happens afterwards
    // via addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pk_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkSearchBinding bind(@NonNull View rootView) {
    int id;
    // The order is edittext, iv_clear_search, recyclerView, tv_cancel_search, view_et_bg, and id
    // is updated before each search. If only tv_cancel_search is missing, the first three lookups
    // succeed, view_et_bg is never searched, and the error names tv_cancel_search.
    missingId: {
      id = R.id.edittext;
      AppCompatEditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.view_et_bg;
      // viewEtBg is typed as a plain View, so a view of any class with this ID satisfies the
      // lookup.
      View viewEtBg = ViewBindings.findChildViewById(rootView, id);
      if (viewEtBg == null) {
        break missingId;
      }

      return new FragmentPkSearchBinding((ConstraintLayout) rootView, edittext, ivClearSearch,
          recyclerView, tvCancelSearch, viewEtBg);
    }
    // Runs only after a break, with id still holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
