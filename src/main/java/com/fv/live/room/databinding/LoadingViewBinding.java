/*
 * Gives typed access to the loading_view layout: a FrameLayout root and a LottieAnimationView
 * beneath it. bind uses the root as both root and loadingLayout and requires only the
 * loading_lottie_progress child, throwing with that id's resource name when it is absent. The
 * inflate overloads build the tree and delegate to bind.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fv.live.room.R;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final LottieAnimationView loadingLottieProgress;

  public LoadingViewBinding(@NonNull FrameLayout root, @NonNull FrameLayout loadingLayout,
      @NonNull LottieAnimationView loadingLottieProgress) {
    this.root = root;
    this.loadingLayout = loadingLayout;
    this.loadingLottieProgress = loadingLottieProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the FrameLayout itself, which bind casts, rather than the
    // parent.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // This cast runs before the labeled block, so a root that is not a FrameLayout throws
    // ClassCastException before any id lookup. loadingLayout and root end up as the same object.
    FrameLayout loadingLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.loading_lottie_progress;
      LottieAnimationView loadingLottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottieProgress == null) {
        break missingId;
      }

      return new LoadingViewBinding((FrameLayout) rootView, loadingLayout, loadingLottieProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
