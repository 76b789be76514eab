/*
 * Binds the view_quick_send_gift layout, which is inflated straight into a caller-supplied parent,
 * so the parent itself serves as the binding's root. It exposes a count TextView, an HFImageView
 * and a GroupProgressView. bind checks for all three and throws a NullPointerException naming the
 * first one missing.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.giftanim.view.GroupProgressView;
import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class ViewQuickSendGiftBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView quickGiftCount;

  @NonNull
  public final HFImageView quickGiftImage;

  @NonNull
  public final GroupProgressView quickProgress;

  /**
   * The root is held as a plain View, so no cast is needed and any view type is accepted as root.
   */
  public ViewQuickSendGiftBinding(@NonNull View rootView, @NonNull TextView quickGiftCount,
      @NonNull HFImageView quickGiftImage, @NonNull GroupProgressView quickProgress) {
    this.rootView = rootView;
    this.quickGiftCount = quickGiftCount;
    this.quickGiftImage = quickGiftImage;
    this.quickProgress = quickProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuickSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this explicit check fails fast with the message
    // "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root adds the layout's views directly into parent;
    // the returned view is not needed and is ignored.
    inflater.inflate(R.layout.view_quick_send_gift, parent);
    // Binding the parent makes it the root, so the child lookups search the parent that now holds
    // the inflated views.
    return bind(parent);
  }

  @NonNull
  public static ViewQuickSendGiftBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    missingId: {
      id = R.id.quick_gift_count;
      TextView quickGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (quickGiftCount == null) {
        break missingId;
      }

      id = R.id.quick_gift_image;
      HFImageView quickGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (quickGiftImage == null) {
        break missingId;
      }

      id = R.id.quick_progress;
      GroupProgressView quickProgress = ViewBindings.findChildViewById(rootView, id);
      if (quickProgress == null) {
        break missingId;
      }

      // No cast is applied, so any root view passes as long as all three children were found.
      return new ViewQuickSendGiftBinding(rootView, quickGiftCount, quickGiftImage, quickProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
