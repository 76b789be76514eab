/*
 * Binds the activity_teenager_forget layout to final, typed fields, one per looked-up view plus
 * the ConstraintLayout root. Either inflate overload builds the layout and passes the root to
 * bind. bind finds the ten ids in constructor-parameter order, stopping at the first one it cannot
 * find, and otherwise builds the binding through a constructor that only stores the references.
 * getRoot returns the root as its concrete type.
 */
package com.fv.live.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.settings.R;
import com.hf.baselib.widget.CustomTitleBarView;

public final class ActivityTeenagerForgetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fl;

  /**
   * iv1, iv2 and tv1 are found by id only; their images and text come from the layout and are not
   * set here.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final View statusBar;

  /**
   * A custom widget type, so a view of another class under this id throws ClassCastException when
   * bind assigns its lookup result.
   */
  @NonNull
  public final CustomTitleBarView titlebarDefault;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  public ActivityTeenagerForgetBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fl,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull View statusBar,
      @NonNull CustomTitleBarView titlebarDefault, @NonNull TextView tv1, @NonNull TextView tvSubmit,
      @NonNull TextView tvTip, @NonNull View viewOne, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.fl = fl;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.statusBar = statusBar;
    this.titlebarDefault = titlebarDefault;
    this.tv1 = tv1;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagerForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagerForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_teenager_forget, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagerForgetBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource id for the error message.
    int id;
    // Each failed lookup breaks out of this block to the throw below; the only way to finish the
    // block normally is the return at its end.
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titlebar_default;
      CustomTitleBarView titlebarDefault = ViewBindings.findChildViewById(rootView, id);
      if (titlebarDefault == null) {
        break missingId;
      }

      // The field tv1 is filled from the id tv_1, so both names must be kept in step when the
      // layout changes.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeeded; a root that is not a ConstraintLayout still
      // fails this cast with ClassCastException.
      return new ActivityTeenagerForgetBinding((ConstraintLayout) rootView, fl, iv1, iv2, statusBar,
          titlebarDefault, tv1, tvSubmit, tvTip, viewOne, viewTwo);
    }
    // Turns the id that failed into its full resource name, such as com.fv.live.settings:id/tv_tip
    // if tv_tip was the first id not found, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
