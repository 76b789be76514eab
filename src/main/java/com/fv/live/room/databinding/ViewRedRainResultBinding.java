/*
 * Binds the view_red_rain_result layout: a FrameLayout root and seventeen required children. These
 * are buttons (accept, close), decorative images, a heading row with two line views, message and
 * progress widgets, and a reward area with icon, name, placeholder and quantity. inflate creates
 * the tree and passes it to bind. bind resolves the children in a fixed order, stops at the first
 * missing one, and throws a NullPointerException naming it. A binding is built only when all
 * seventeen are present.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class ViewRedRainResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView accept;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView decoration;

  @NonNull
  public final TextView heading;

  @NonNull
  public final View headingLineEnd;

  @NonNull
  public final View headingLineStart;

  @NonNull
  public final LinearLayout headingRow;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout resultBody;

  @NonNull
  public final FrameLayout rewardContainer;

  @NonNull
  public final HFImageView rewardIcon;

  @NonNull
  public final TextView rewardName;

  @NonNull
  public final ImageView rewardPlaceholder;

  @NonNull
  public final TextView rewardQuantity;

  @NonNull
  public final ImageView winTitle;

  /**
   * Takes the root and seventeen children in the same order bind passes them. Swapping two
   * arguments of the same type, such as two ImageViews, would compile but attach fields to the
   * wrong views. Nothing is null-checked here.
   */
  public ViewRedRainResultBinding(@NonNull FrameLayout root, @NonNull ImageView accept,
      @NonNull LinearLayout card, @NonNull ImageView close, @NonNull ImageView decoration,
      @NonNull TextView heading, @NonNull View headingLineEnd, @NonNull View headingLineStart,
      @NonNull LinearLayout headingRow, @NonNull TextView message, @NonNull ProgressBar progress,
      @NonNull LinearLayout resultBody, @NonNull FrameLayout rewardContainer,
      @NonNull HFImageView rewardIcon, @NonNull TextView rewardName,
      @NonNull ImageView rewardPlaceholder, @NonNull TextView rewardQuantity,
      @NonNull ImageView winTitle) {
    this.root = root;
    this.accept = accept;
    this.card = card;
    this.close = close;
    this.decoration = decoration;
    this.heading = heading;
    this.headingLineEnd = headingLineEnd;
    this.headingLineStart = headingLineStart;
    this.headingRow = headingRow;
    this.message = message;
    this.progress = progress;
    this.resultBody = resultBody;
    this.rewardContainer = rewardContainer;
    this.rewardIcon = rewardIcon;
    this.rewardName = rewardName;
    this.rewardPlaceholder = rewardPlaceholder;
    this.rewardQuantity = rewardQuantity;
    this.winTitle = winTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewRedRainResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRedRainResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; attaching, if requested, is done by addView so the returned
    // root stays the layout itself. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_red_rain_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRedRainResultBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    // The order of the checks decides which id is reported when several are absent. For example,
    // if accept and card exist but close is missing, the third check breaks with id equal to
    // R.id.close, and the fourteen later children are never looked up.
    missingId: {
      id = R.id.accept;
      ImageView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.decoration;
      ImageView decoration = ViewBindings.findChildViewById(rootView, id);
      if (decoration == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // From here on the ids use camelCase names, such as headingLineEnd, and they are passed to
      // R.id exactly as they stand.
      id = R.id.headingLineEnd;
      View headingLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (headingLineEnd == null) {
        break missingId;
      }

      id = R.id.headingLineStart;
      View headingLineStart = ViewBindings.findChildViewById(rootView, id);
      if (headingLineStart == null) {
        break missingId;
      }

      id = R.id.headingRow;
      LinearLayout headingRow = ViewBindings.findChildViewById(rootView, id);
      if (headingRow == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress;
      // The progress child must be a ProgressBar; findChildViewById's generic result is cast to
      // the declared type, so a different widget under this id would throw ClassCastException.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.resultBody;
      LinearLayout resultBody = ViewBindings.findChildViewById(rootView, id);
      if (resultBody == null) {
        break missingId;
      }

      id = R.id.rewardContainer;
      FrameLayout rewardContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardContainer == null) {
        break missingId;
      }

      // rewardIcon and rewardPlaceholder are checked separately, so the layout must contain both
      // even if only one is shown at a time. If both are absent, only rewardIcon is reported.
      id = R.id.rewardIcon;
      HFImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.rewardName;
      TextView rewardName = ViewBindings.findChildViewById(rootView, id);
      if (rewardName == null) {
        break missingId;
      }

      id = R.id.rewardPlaceholder;
      ImageView rewardPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rewardPlaceholder == null) {
        break missingId;
      }

      id = R.id.rewardQuantity;
      TextView rewardQuantity = ViewBindings.findChildViewById(rootView, id);
      if (rewardQuantity == null) {
        break missingId;
      }

      // Last check; getting past it means all seventeen children were found.
      id = R.id.winTitle;
      ImageView winTitle = ViewBindings.findChildViewById(rootView, id);
      if (winTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. The arguments follow the
      // constructor's order, which matches the lookup order above.
      return new ViewRedRainResultBinding((FrameLayout) rootView, accept, card, close, decoration,
          heading, headingLineEnd, headingLineStart, headingRow, message, progress, resultBody,
          rewardContainer, rewardIcon, rewardName, rewardPlaceholder, rewardQuantity, winTitle);
    }
    // Runs only after a break; id holds the child that failed, and its resource name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
