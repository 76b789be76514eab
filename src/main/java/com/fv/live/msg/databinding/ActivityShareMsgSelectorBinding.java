/*
 * Binds the activity_share_msg_selector layout, exposing a MagicIndicator, the status bar view, a
 * CustomTitleBarView and a ViewPager2 under a ConstraintLayout root. inflate creates the layout
 * and forwards its root to bind. bind looks up all four children and throws, naming the first one
 * that is absent. Unlike the bindings here that use MsgTitleBarBinding, this one holds the title
 * bar as a view itself rather than as a nested binding.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fv.live.msg.R;
import com.hf.baselib.widget.CustomTitleBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityShareMsgSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator divideIndicator;

  @NonNull
  public final View statusBar;

  @NonNull
  public final CustomTitleBarView titleBar;

  @NonNull
  public final ViewPager2 viewpager;

  public ActivityShareMsgSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator divideIndicator, @NonNull View statusBar,
      @NonNull CustomTitleBarView titleBar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.divideIndicator = divideIndicator;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareMsgSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareMsgSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root requires attachToRoot to be false, so parent only provides
    // layout params. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_share_msg_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareMsgSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.divide_indicator;
      MagicIndicator divideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (divideIndicator == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The lookup's result is typed by this assignment, so a view with id title_bar that is not a
      // CustomTitleBarView fails here with a ClassCastException.
      CustomTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityShareMsgSelectorBinding((ConstraintLayout) rootView, divideIndicator,
          statusBar, titleBar, viewpager);
    }
    // For example, if only viewpager is absent, the three earlier lookups pass and the message
    // ends in id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
