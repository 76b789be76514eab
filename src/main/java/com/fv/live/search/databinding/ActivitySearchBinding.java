/*
 * Holds typed references to the views of the activity_search layout: the ConstraintLayout root, an
 * edit text, its background view, two ImageViews, a TextView, a fragment container and a
 * FuzzySearchView. inflate builds the view tree and passes it to bind. bind looks up each child by
 * id and either returns a filled binding or throws an exception that names the first id it could
 * not find.
 */
package com.fv.live.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.search.R;
import com.fv.live.search.weight.FuzzySearchView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edittext;

  @NonNull
  public final FragmentContainerView flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View viewEtBg;

  @NonNull
  public final FuzzySearchView viewFuzzySearch;

  public ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edittext, @NonNull FragmentContainerView flContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivClearSearch, @NonNull TextView tvSearch,
      @NonNull View viewEtBg, @NonNull FuzzySearchView viewFuzzySearch) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivClearSearch = ivClearSearch;
    this.tvSearch = tvSearch;
    this.viewEtBg = viewEtBg;
    this.viewFuzzySearch = viewFuzzySearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the root take the parent's layout params; it
    // is added only on request, and a true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the null check, so a break out of this labeled block leaves
    // id at the first missing view. For example, if edittext is found but fl_container is not, the
    // message names fl_container and the later ids are never searched.
    missingId: {
      id = R.id.edittext;
      AppCompatEditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FragmentContainerView flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_et_bg;
      View viewEtBg = ViewBindings.findChildViewById(rootView, id);
      if (viewEtBg == null) {
        break missingId;
      }

      id = R.id.view_fuzzy_search;
      FuzzySearchView viewFuzzySearch = ViewBindings.findChildViewById(rootView, id);
      if (viewFuzzySearch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ActivitySearchBinding((ConstraintLayout) rootView, edittext, flContainer, ivBack,
          ivClearSearch, tvSearch, viewEtBg, viewFuzzySearch);
    }
    // getResourceName turns the int id back into a name of the form package:id/entry, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
