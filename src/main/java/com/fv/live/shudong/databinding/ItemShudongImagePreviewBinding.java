/*
 * Binds the item_shudong_image_preview layout, whose FrameLayout root holds a card page frame, a
 * paged text view and a zoomable photo view. The inflate overloads create the view tree and hand
 * its root to bind. bind looks up the three children in a fixed order and returns a binding only
 * when all of them exist, so every field of a returned instance is non-null. A missing child ends
 * the method with an exception that names its id.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;
import com.fv.live.shudong.widget.ShuDongPagedTextView;
import com.hf.baselib.widget.photoview.PhotoView;

public final class ItemShudongImagePreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardPage;

  @NonNull
  public final ShuDongPagedTextView pageText;

  @NonNull
  public final PhotoView photo;

  /**
   * No checks are made here; callers that use this constructor directly skip the existence checks
   * done in bind.
   */
  public ItemShudongImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardPage, @NonNull ShuDongPagedTextView pageText,
      @NonNull PhotoView photo) {
    this.rootView = rootView;
    this.cardPage = cardPage;
    this.pageText = pageText;
    this.photo = photo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShudongImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root are not turned into
    // LayoutParams until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShudongImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build LayoutParams; attaching happens in the next step, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shudong_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShudongImagePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.cardPage;
      FrameLayout cardPage = ViewBindings.findChildViewById(rootView, id);
      if (cardPage == null) {
        break missingId;
      }

      id = R.ViewIds.pageText;
      // findChildViewById is generic and its result is cast on assignment, so a view with the
      // pageText id but another class throws ClassCastException here instead of reaching the
      // missing-view path.
      ShuDongPagedTextView pageText = ViewBindings.findChildViewById(rootView, id);
      if (pageText == null) {
        break missingId;
      }

      id = R.ViewIds.photo;
      PhotoView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      return new ItemShudongImagePreviewBinding((FrameLayout) rootView, cardPage, pageText, photo);
    }
    // For example, if cardPage and pageText resolve but photo does not, id equals R.ViewIds.photo
    // when control arrives here, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
