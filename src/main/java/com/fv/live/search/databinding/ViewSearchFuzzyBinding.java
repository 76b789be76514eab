/*
 * Binds the view_search_fuzzy layout, a ConstraintLayout root holding one RecyclerView. inflate
 * creates the layout and passes its root to bind, which finds rv_fuzzy by id and returns a binding
 * holding both views. If rv_fuzzy is absent, bind throws a NullPointerException naming its
 * resource.
 */
package com.fv.live.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.search.R;

public final class ViewSearchFuzzyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFuzzy;

  public ViewSearchFuzzyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFuzzy) {
    this.rootView = rootView;
    this.rvFuzzy = rvFuzzy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchFuzzyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchFuzzyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true adds root by addView and needs a
    // non-null parent, while bind always receives the layout root.
    View root = inflater.inflate(R.layout.view_search_fuzzy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchFuzzyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // There is a single lookup, so a break here always means rv_fuzzy was not found.
    missingId: {
      id = R.id.rv_fuzzy;
      // The search covers views beneath rootView, not rootView itself.
      RecyclerView rvFuzzy = ViewBindings.findChildViewById(rootView, id);
      if (rvFuzzy == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a root of the wrong type fails with
      // ClassCastException rather than a missing-view error.
      return new ViewSearchFuzzyBinding((ConstraintLayout) rootView, rvFuzzy);
    }
    // getResourceName maps R.id.rv_fuzzy to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
