/*
 * Binds the views of the activity_shudong_luck layout to 24 typed final fields plus the root. Both
 * inflate overloads end in bind, which finds each child by id in the same order as the fields and
 * throws on the first one that is absent. Twelve of the children are included sub-layouts: two use
 * ItemShudongLuckAdviceBinding, four use ItemShudongLuckStatusBinding, six use
 * ItemShudongLuckGuideBinding, and one is the toolbar. Each of these is wrapped in its own binding
 * as soon as it is found, so an error inside one of them surfaces during the outer bind. Callers
 * reach the inner views only through those nested bindings.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;

public final class ActivityShudongLuckBinding implements ViewBinding {
  public final FrameLayout rootView;

  @NonNull
  public final ScrollView contentScroller;

  @NonNull
  public final TextView date;

  /**
   * Both advice fields share one binding type, so only the field name tells the two slots apart.
   */
  @NonNull
  public final ItemShudongLuckAdviceBinding doAdvice;

  @NonNull
  public final ItemShudongLuckAdviceBinding dontAdvice;

  @NonNull
  public final TextView error;

  @NonNull
  public final FrameLayout headerBackground;

  /**
   * This is one of four fields of this type, along with loveStatus, wealthStatus and workStatus,
   * each bound from its own id.
   */
  @NonNull
  public final ItemShudongLuckStatusBinding interpersonalStatus;

  @NonNull
  public final TextView keyword;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ItemShudongLuckStatusBinding loveStatus;

  /**
   * This is one of six fields of type ItemShudongLuckGuideBinding, running from luckyColor to
   * luckyTime.
   */
  @NonNull
  public final ItemShudongLuckGuideBinding luckyColor;

  @NonNull
  public final ItemShudongLuckGuideBinding luckyDirection;

  @NonNull
  public final ItemShudongLuckGuideBinding luckyFlower;

  @NonNull
  public final ItemShudongLuckGuideBinding luckyItem;

  @NonNull
  public final ItemShudongLuckGuideBinding luckyNumber;

  @NonNull
  public final ItemShudongLuckGuideBinding luckyTime;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView summary;

  /**
   * This is the same nested toolbar binding type used by the detail screen's binding, built from
   * the view under R.id.toolbar.
   */
  @NonNull
  public final ViewShudongToolbarBinding toolbar;

  @NonNull
  public final ItemShudongLuckStatusBinding wealthStatus;

  @NonNull
  public final ItemShudongLuckStatusBinding workStatus;

  @NonNull
  public final LinearLayout zodiacButton;

  @NonNull
  public final TextView zodiacName;

  @NonNull
  public final TextView zodiacSymbol;

  public ActivityShudongLuckBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView contentScroller, @NonNull TextView date,
      @NonNull ItemShudongLuckAdviceBinding doAdvice,
      @NonNull ItemShudongLuckAdviceBinding dontAdvice, @NonNull TextView error,
      @NonNull FrameLayout headerBackground,
      @NonNull ItemShudongLuckStatusBinding interpersonalStatus, @NonNull TextView keyword,
      @NonNull ProgressBar loading, @NonNull ItemShudongLuckStatusBinding loveStatus,
      @NonNull ItemShudongLuckGuideBinding luckyColor,
      @NonNull ItemShudongLuckGuideBinding luckyDirection,
      @NonNull ItemShudongLuckGuideBinding luckyFlower,
      @NonNull ItemShudongLuckGuideBinding luckyItem,
      @NonNull ItemShudongLuckGuideBinding luckyNumber,
      @NonNull ItemShudongLuckGuideBinding luckyTime, @NonNull TextView score,
      @NonNull TextView summary, @NonNull ViewShudongToolbarBinding toolbar,
      @NonNull ItemShudongLuckStatusBinding wealthStatus,
      @NonNull ItemShudongLuckStatusBinding workStatus, @NonNull LinearLayout zodiacButton,
      @NonNull TextView zodiacName, @NonNull TextView zodiacSymbol) {
    // Arguments are positional, and many share a type. For example, swapping luckyColor and
    // luckyDirection, or loveStatus and workStatus, would still compile but would wire each field
    // to the other slot's view.
    this.rootView = rootView;
    this.contentScroller = contentScroller;
    this.date = date;
    this.doAdvice = doAdvice;
    this.dontAdvice = dontAdvice;
    this.error = error;
    this.headerBackground = headerBackground;
    this.interpersonalStatus = interpersonalStatus;
    this.keyword = keyword;
    this.loading = loading;
    this.loveStatus = loveStatus;
    this.luckyColor = luckyColor;
    this.luckyDirection = luckyDirection;
    this.luckyFlower = luckyFlower;
    this.luckyItem = luckyItem;
    this.luckyNumber = luckyNumber;
    this.luckyTime = luckyTime;
    this.score = score;
    this.summary = summary;
    this.toolbar = toolbar;
    this.wealthStatus = wealthStatus;
    this.workStatus = workStatus;
    this.zodiacButton = zodiacButton;
    this.zodiacName = zodiacName;
    this.zodiacSymbol = zodiacSymbol;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShudongLuckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShudongLuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always hands bind the layout's root rather than the
    // parent. The parent, if present, only supplies layout params, and attaching is done
    // afterwards by hand.
    View root = inflater.inflate(R.layout.activity_shudong_luck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShudongLuckBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that failed.
    // Example: if contentScroller and date are found but doAdvice is not, the exception reports
    // doAdvice and no later lookup runs.
    missingId: {
      id = R.id.contentScroller;
      ScrollView contentScroller = ViewBindings.findChildViewById(rootView, id);
      if (contentScroller == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.doAdvice;
      View doAdvice = ViewBindings.findChildViewById(rootView, id);
      if (doAdvice == null) {
        break missingId;
      }
      // The nested bind runs before the next outer lookup, so a missing view inside doAdvice's
      // sub-layout throws from that bind. This happens before dontAdvice is even searched for.
      ItemShudongLuckAdviceBinding binding_doAdvice = ItemShudongLuckAdviceBinding.bind(doAdvice);

      id = R.id.dontAdvice;
      View dontAdvice = ViewBindings.findChildViewById(rootView, id);
      if (dontAdvice == null) {
        break missingId;
      }
      ItemShudongLuckAdviceBinding binding_dontAdvice = ItemShudongLuckAdviceBinding.bind(dontAdvice);

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      FrameLayout headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.interpersonalStatus;
      View interpersonalStatus = ViewBindings.findChildViewById(rootView, id);
      if (interpersonalStatus == null) {
        break missingId;
      }
      // For an included sub-layout, the outer lookup only checks that the view with this id
      // exists. Its inner views are checked by the nested bind.
      ItemShudongLuckStatusBinding binding_interpersonalStatus = ItemShudongLuckStatusBinding.bind(interpersonalStatus);

      id = R.id.keyword;
      TextView keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loveStatus;
      View loveStatus = ViewBindings.findChildViewById(rootView, id);
      if (loveStatus == null) {
        break missingId;
      }
      ItemShudongLuckStatusBinding binding_loveStatus = ItemShudongLuckStatusBinding.bind(loveStatus);

      id = R.id.luckyColor;
      View luckyColor = ViewBindings.findChildViewById(rootView, id);
      if (luckyColor == null) {
        break missingId;
      }
      // Each of the six guide slots is found and wrapped in turn. A failure in one stops the
      // lookup before any later slot is checked.
      ItemShudongLuckGuideBinding binding_luckyColor = ItemShudongLuckGuideBinding.bind(luckyColor);

      id = R.id.luckyDirection;
      View luckyDirection = ViewBindings.findChildViewById(rootView, id);
      if (luckyDirection == null) {
        break missingId;
      }
      ItemShudongLuckGuideBinding binding_luckyDirection = ItemShudongLuckGuideBinding.bind(luckyDirection);

      id = R.id.luckyFlower;
      View luckyFlower = ViewBindings.findChildViewById(rootView, id);
      if (luckyFlower == null) {
        break missingId;
      }
      ItemShudongLuckGuideBinding binding_luckyFlower = ItemShudongLuckGuideBinding.bind(luckyFlower);

      id = R.id.luckyItem;
      View luckyItem = ViewBindings.findChildViewById(rootView, id);
      if (luckyItem == null) {
        break missingId;
      }
      ItemShudongLuckGuideBinding binding_luckyItem = ItemShudongLuckGuideBinding.bind(luckyItem);

      id = R.id.luckyNumber;
      View luckyNumber = ViewBindings.findChildViewById(rootView, id);
      if (luckyNumber == null) {
        break missingId;
      }
      ItemShudongLuckGuideBinding binding_luckyNumber = ItemShudongLuckGuideBinding.bind(luckyNumber);

      id = R.id.luckyTime;
      View luckyTime = ViewBindings.findChildViewById(rootView, id);
      if (luckyTime == null) {
        break missingId;
      }
      ItemShudongLuckGuideBinding binding_luckyTime = ItemShudongLuckGuideBinding.bind(luckyTime);

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewShudongToolbarBinding binding_toolbar = ViewShudongToolbarBinding.bind(toolbar);

      id = R.id.wealthStatus;
      View wealthStatus = ViewBindings.findChildViewById(rootView, id);
      if (wealthStatus == null) {
        break missingId;
      }
      ItemShudongLuckStatusBinding binding_wealthStatus = ItemShudongLuckStatusBinding.bind(wealthStatus);

      id = R.id.workStatus;
      View workStatus = ViewBindings.findChildViewById(rootView, id);
      if (workStatus == null) {
        break missingId;
      }
      ItemShudongLuckStatusBinding binding_workStatus = ItemShudongLuckStatusBinding.bind(workStatus);

      // The lookup uses LinearLayout as the expected type, so the view under this id must be a
      // LinearLayout.
      id = R.id.zodiacButton;
      LinearLayout zodiacButton = ViewBindings.findChildViewById(rootView, id);
      if (zodiacButton == null) {
        break missingId;
      }

      id = R.id.zodiacName;
      TextView zodiacName = ViewBindings.findChildViewById(rootView, id);
      if (zodiacName == null) {
        break missingId;
      }

      // This is the last lookup, so the constructor below is reached only when all 24 children and
      // their nested bindings have been resolved.
      id = R.id.zodiacSymbol;
      TextView zodiacSymbol = ViewBindings.findChildViewById(rootView, id);
      if (zodiacSymbol == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a root of another type fails with
      // ClassCastException after every child lookup has succeeded.
      return new ActivityShudongLuckBinding((FrameLayout) rootView, contentScroller, date,
          binding_doAdvice, binding_dontAdvice, error, headerBackground, binding_interpersonalStatus,
          keyword, loading, binding_loveStatus, binding_luckyColor, binding_luckyDirection,
          binding_luckyFlower, binding_luckyItem, binding_luckyNumber, binding_luckyTime, score,
          summary, binding_toolbar, binding_wealthStatus, binding_workStatus, zodiacButton,
          zodiacName, zodiacSymbol);
    }
    // The reported name comes from the id left by the last lookup before the break, in full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
