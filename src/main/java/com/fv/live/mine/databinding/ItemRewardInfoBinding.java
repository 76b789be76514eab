/*
 * Binds the item_reward_info layout, whose root is a SwipeMenuLayout, to final fields for a
 * content ConstraintLayout, two HFImageView images and two text views. inflate builds the tree and
 * calls bind. bind finds each child by id in declaration order and either returns a fully
 * populated instance or throws an exception naming the first id it could not find.
 */
package com.fv.live.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.mine.R;
import com.hf.imageload.HFImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemRewardInfoBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout, so getRoot returns the swipe container rather than clRoot, which is
   * a child found by id.
   */
  public final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final HFImageView head;

  @NonNull
  public final HFImageView imgleave;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  public ItemRewardInfoBinding(@NonNull SwipeMenuLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull HFImageView head, @NonNull HFImageView imgleave,
      @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.head = head;
    this.imgleave = imgleave;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply layout params. The
    // optional addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reward_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cl_root, head, imgleave, tv_name, then tvNum. If both head and tv_name were
    // absent, only head would be reported, because the first break ends the block.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.head;
      HFImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.imgleave;
      HFImageView imgleave = ViewBindings.findChildViewById(rootView, id);
      if (imgleave == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast fails with ClassCastException if the
      // layout root is not a SwipeMenuLayout.
      return new ItemRewardInfoBinding((SwipeMenuLayout) rootView, clRoot, head, imgleave,
          tvName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
