/*
 * Wraps the fragment_jh_common_webview layout, whose ConstraintLayout root holds one FrameLayout
 * named fullWebViewContainer. Both inflate overloads go through bind, which looks that child up
 * and throws a NullPointerException naming its ID when it is absent.
 */
package com.fv.live.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.webview.R;

public final class FragmentJhCommonWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fullWebViewContainer;

  private FragmentJhCommonWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fullWebViewContainer) {
    this.rootView = rootView;
    this.fullWebViewContainer = fullWebViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJhCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJhCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned View as the layout root, and parent still provides
    // layout params. The manual addView below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_jh_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJhCommonWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fullWebViewContainer;
      FrameLayout fullWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullWebViewContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentJhCommonWebviewBinding((ConstraintLayout) rootView, fullWebViewContainer);
    }
    // Only reached after the lookup breaks out, with id still set to fullWebViewContainer's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
