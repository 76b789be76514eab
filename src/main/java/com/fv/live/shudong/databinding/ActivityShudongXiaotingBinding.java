/*
 * Wraps one inflated screen layout and exposes each of its required views as a final field, so
 * callers reach them without repeated lookups. The inflate overloads create the view tree and hand
 * its root to bind. bind finds every view by ID, wraps the toolbar subtree in its own binding, and
 * either returns a fully populated instance or throws naming the first ID it could not find. The
 * fields are set once in the constructor and never change.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;

/**
 * Once bind succeeds, every field holds a found view, because bind refuses to build an instance
 * while any lookup is missing.
 */
public final class ActivityShudongXiaotingBinding implements ViewBinding {
  /**
   * getRoot returns this view, and every other view field was found beneath it by bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bannerSubtitle;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final ConstraintLayout birthdayCard;

  @NonNull
  public final ImageView birthdayChevron;

  @NonNull
  public final TextView birthdayTitle;

  @NonNull
  public final TextView birthdayValue;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final LinearLayout generatedRow;

  @NonNull
  public final TextView generatedTip;

  @NonNull
  public final HorizontalScrollView inspirationScroll;

  @NonNull
  public final LinearLayout inspirationTags;

  @NonNull
  public final TextView inspirationTitle;

  @NonNull
  public final ImageView mascot;

  @NonNull
  public final TextView publish;

  @NonNull
  public final LinearLayout publishBar;

  @NonNull
  public final EditText questionInput;

  /**
   * This field holds a nested binding over the toolbar subtree, not a View, so reach that
   * subtree's views through it rather than through a lookup on rootView.
   */
  @NonNull
  public final ViewShudongToolbarBinding toolbar;

  @NonNull
  public final ConstraintLayout visibility;

  @NonNull
  public final ImageView visibilityArrow;

  @NonNull
  public final ImageView visibilityLock;

  @NonNull
  public final TextView visibilityText;

  public ActivityShudongXiaotingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bannerSubtitle, @NonNull TextView bannerTitle,
      @NonNull ConstraintLayout birthdayCard, @NonNull ImageView birthdayChevron,
      @NonNull TextView birthdayTitle, @NonNull TextView birthdayValue,
      @NonNull TextView changeText, @NonNull ScrollView contentScroll,
      @NonNull LinearLayout generatedRow, @NonNull TextView generatedTip,
      @NonNull HorizontalScrollView inspirationScroll, @NonNull LinearLayout inspirationTags,
      @NonNull TextView inspirationTitle, @NonNull ImageView mascot, @NonNull TextView publish,
      @NonNull LinearLayout publishBar, @NonNull EditText questionInput,
      @NonNull ViewShudongToolbarBinding toolbar, @NonNull ConstraintLayout visibility,
      @NonNull ImageView visibilityArrow, @NonNull ImageView visibilityLock,
      @NonNull TextView visibilityText) {
    this.rootView = rootView;
    this.bannerSubtitle = bannerSubtitle;
    this.bannerTitle = bannerTitle;
    this.birthdayCard = birthdayCard;
    this.birthdayChevron = birthdayChevron;
    this.birthdayTitle = birthdayTitle;
    this.birthdayValue = birthdayValue;
    this.changeText = changeText;
    this.contentScroll = contentScroll;
    this.generatedRow = generatedRow;
    this.generatedTip = generatedTip;
    this.inspirationScroll = inspirationScroll;
    this.inspirationTags = inspirationTags;
    this.inspirationTitle = inspirationTitle;
    this.mascot = mascot;
    this.publish = publish;
    this.publishBar = publishBar;
    this.questionInput = questionInput;
    this.toolbar = toolbar;
    this.visibility = visibility;
    this.visibilityArrow = visibilityArrow;
    this.visibilityLock = visibilityLock;
    this.visibilityText = visibilityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; this is the same
   * as calling the three-argument form with null and false.
   */
  @NonNull
  public static ActivityShudongXiaotingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView without a check.
   */
  @NonNull
  public static ActivityShudongXiaotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which bind needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_shudong_xiaoting, parent, false);
    // Attaching is done by hand after inflation, so the returned root is always the layout root
    // even when it is added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id before searching, so when a search returns null the break
   * leaves id pointing at the missing view. For example, if bannerSubtitle is found but
   * bannerTitle is not, the search never reaches birthdayCard and the message names bannerTitle.
   */
  @NonNull
  public static ActivityShudongXiaotingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, while full
    // success returns from inside the block.
    missingId: {
      id = R.ViewIds.bannerSubtitle;
      TextView bannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerSubtitle == null) {
        break missingId;
      }

      id = R.ViewIds.bannerTitle;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.ViewIds.birthdayCard;
      ConstraintLayout birthdayCard = ViewBindings.findChildViewById(rootView, id);
      if (birthdayCard == null) {
        break missingId;
      }

      id = R.ViewIds.birthdayChevron;
      ImageView birthdayChevron = ViewBindings.findChildViewById(rootView, id);
      if (birthdayChevron == null) {
        break missingId;
      }

      id = R.ViewIds.birthdayTitle;
      TextView birthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTitle == null) {
        break missingId;
      }

      id = R.ViewIds.birthdayValue;
      TextView birthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (birthdayValue == null) {
        break missingId;
      }

      id = R.ViewIds.changeText;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.ViewIds.contentScroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.ViewIds.generatedRow;
      LinearLayout generatedRow = ViewBindings.findChildViewById(rootView, id);
      if (generatedRow == null) {
        break missingId;
      }

      id = R.ViewIds.generatedTip;
      TextView generatedTip = ViewBindings.findChildViewById(rootView, id);
      if (generatedTip == null) {
        break missingId;
      }

      id = R.ViewIds.inspirationScroll;
      HorizontalScrollView inspirationScroll = ViewBindings.findChildViewById(rootView, id);
      if (inspirationScroll == null) {
        break missingId;
      }

      id = R.ViewIds.inspirationTags;
      LinearLayout inspirationTags = ViewBindings.findChildViewById(rootView, id);
      if (inspirationTags == null) {
        break missingId;
      }

      id = R.ViewIds.inspirationTitle;
      TextView inspirationTitle = ViewBindings.findChildViewById(rootView, id);
      if (inspirationTitle == null) {
        break missingId;
      }

      id = R.ViewIds.mascot;
      ImageView mascot = ViewBindings.findChildViewById(rootView, id);
      if (mascot == null) {
        break missingId;
      }

      id = R.ViewIds.publish;
      TextView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.ViewIds.publishBar;
      LinearLayout publishBar = ViewBindings.findChildViewById(rootView, id);
      if (publishBar == null) {
        break missingId;
      }

      id = R.ViewIds.questionInput;
      EditText questionInput = ViewBindings.findChildViewById(rootView, id);
      if (questionInput == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      // Kept as a plain View because it is handed to the toolbar binding's own bind rather than
      // stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises surfaces ahead
      // of a missing visibility view.
      ViewShudongToolbarBinding binding_toolbar = ViewShudongToolbarBinding.bind(toolbar);

      id = R.ViewIds.visibility;
      ConstraintLayout visibility = ViewBindings.findChildViewById(rootView, id);
      if (visibility == null) {
        break missingId;
      }

      id = R.ViewIds.visibilityArrow;
      ImageView visibilityArrow = ViewBindings.findChildViewById(rootView, id);
      if (visibilityArrow == null) {
        break missingId;
      }

      id = R.ViewIds.visibilityLock;
      ImageView visibilityLock = ViewBindings.findChildViewById(rootView, id);
      if (visibilityLock == null) {
        break missingId;
      }

      id = R.ViewIds.visibilityText;
      TextView visibilityText = ViewBindings.findChildViewById(rootView, id);
      if (visibilityText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every view was found.
      return new ActivityShudongXiaotingBinding((LinearLayout) rootView, bannerSubtitle,
          bannerTitle, birthdayCard, birthdayChevron, birthdayTitle, birthdayValue, changeText,
          contentScroll, generatedRow, generatedTip, inspirationScroll, inspirationTags,
          inspirationTitle, mascot, publish, publishBar, questionInput, binding_toolbar,
          visibility, visibilityArrow, visibilityLock, visibilityText);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a name of the form
    // package:id/entry, e.g. ending in id/bannerTitle, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
