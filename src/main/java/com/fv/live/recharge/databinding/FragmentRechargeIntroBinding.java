/*
 * Gives typed access to the views of the fragment_recharge_intro layout: a ConstraintLayout root,
 * the ImageView ivClose and seven TextViews. Creation runs from inflate to bind to the
 * constructor. inflate builds the view tree, bind resolves all eight child ids in a fixed order,
 * and the constructor only stores the results. getRoot returns the same view that was passed to
 * bind, so a caller that inflated without attaching adds that view to a container itself.
 */
package com.fv.live.recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.recharge.R;

public final class FragmentRechargeIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tv1Content;

  @NonNull
  public final TextView tv1Title;

  @NonNull
  public final TextView tv2Content;

  @NonNull
  public final TextView tv2Title;

  @NonNull
  public final TextView tv3Content;

  @NonNull
  public final TextView tv3Title;

  @NonNull
  public final TextView tvIntroTitle;

  /**
   * Stores the views as given, with no lookup or null check; the static bind is what verifies that
   * each id exists before this is called.
   */
  public FragmentRechargeIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tv1Content, @NonNull TextView tv1Title,
      @NonNull TextView tv2Content, @NonNull TextView tv2Title, @NonNull TextView tv3Content,
      @NonNull TextView tv3Title, @NonNull TextView tvIntroTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tv1Content = tv1Content;
    this.tv1Title = tv1Title;
    this.tv2Content = tv2Content;
    this.tv2Title = tv2Title;
    this.tv3Content = tv3Content;
    this.tv3Title = tv3Title;
    this.tvIntroTitle = tvIntroTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the returned view; parent only
    // lends layout params here, and attaching happens through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_recharge_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeIntroBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivClose, tv1Content, tv1Title, tv2Content, tv2Title, tv3Content,
    // tv3Title, tvIntroTitle and stop at the first null. For example, if tv2Title and tvIntroTitle
    // are both absent, id ends as R.id.tv2Title and only that name reaches the message.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv1Content;
      TextView tv1Content = ViewBindings.findChildViewById(rootView, id);
      if (tv1Content == null) {
        break missingId;
      }

      id = R.id.tv1Title;
      TextView tv1Title = ViewBindings.findChildViewById(rootView, id);
      if (tv1Title == null) {
        break missingId;
      }

      id = R.id.tv2Content;
      TextView tv2Content = ViewBindings.findChildViewById(rootView, id);
      if (tv2Content == null) {
        break missingId;
      }

      id = R.id.tv2Title;
      TextView tv2Title = ViewBindings.findChildViewById(rootView, id);
      if (tv2Title == null) {
        break missingId;
      }

      id = R.id.tv3Content;
      TextView tv3Content = ViewBindings.findChildViewById(rootView, id);
      if (tv3Content == null) {
        break missingId;
      }

      id = R.id.tv3Title;
      TextView tv3Title = ViewBindings.findChildViewById(rootView, id);
      if (tv3Title == null) {
        break missingId;
      }

      id = R.id.tvIntroTitle;
      TextView tvIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a ConstraintLayout; otherwise ClassCastException
      // is thrown after every child was already found.
      return new FragmentRechargeIntroBinding((ConstraintLayout) rootView, ivClose, tv1Content,
          tv1Title, tv2Content, tv2Title, tv3Content, tv3Title, tvIntroTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message, and the failure
    // surfaces as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
