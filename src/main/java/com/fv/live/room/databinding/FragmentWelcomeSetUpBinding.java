/*
 * Binds the welcome setup layout, under a ConstraintLayout root, to typed references: text views,
 * two switch images, a divider view, two RecyclerViews and an inner ConstraintLayout. inflate
 * builds the view tree and passes it to bind. bind finds the eleven child views by id one after
 * another. It either returns a binding holding all of them or throws a NullPointerException naming
 * the first id not found.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class FragmentWelcomeSetUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView anchorVisible;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final ImageView ivSettingSwitch1;

  @NonNull
  public final ImageView ivSettingSwitch2;

  /**
   * line is typed as a plain View, so only View methods are available through it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final RecyclerView welcomeEditLayout;

  @NonNull
  public final TextView welcomeInfo;

  /**
   * welcomeInfoLayout is a nested ConstraintLayout found by id, separate from the root held in
   * itemView.
   */
  @NonNull
  public final ConstraintLayout welcomeInfoLayout;

  @NonNull
  public final RecyclerView welcomeInfoSwitch;

  /**
   * Unlike bind, the constructor does not check its arguments, so callers who bypass bind must
   * supply every view themselves.
   */
  public FragmentWelcomeSetUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView anchorVisible, @NonNull TextView button, @NonNull ImageView goBack,
      @NonNull ImageView ivSettingSwitch1, @NonNull ImageView ivSettingSwitch2, @NonNull View line,
      @NonNull TextView titleName, @NonNull RecyclerView welcomeEditLayout,
      @NonNull TextView welcomeInfo, @NonNull ConstraintLayout welcomeInfoLayout,
      @NonNull RecyclerView welcomeInfoSwitch) {
    this.itemView = rootView;
    this.anchorVisible = anchorVisible;
    this.button = button;
    this.goBack = goBack;
    this.ivSettingSwitch1 = ivSettingSwitch1;
    this.ivSettingSwitch2 = ivSettingSwitch2;
    this.line = line;
    this.titleName = titleName;
    this.welcomeEditLayout = welcomeEditLayout;
    this.welcomeInfo = welcomeInfo;
    this.welcomeInfoLayout = welcomeInfoLayout;
    this.welcomeInfoSwitch = welcomeInfoSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return itemView;
  }

  @NonNull
  public static FragmentWelcomeSetUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeSetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that attaching is controlled by attachToParent. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_welcome_set_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeSetUpBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, so a break out of this block carries the failing id to
    // the exception code below.
    missingId: {
      id = R.id.anchor_visible;
      TextView anchorVisible = ViewBindings.findChildViewById(rootView, id);
      if (anchorVisible == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.iv_setting_switch_1;
      ImageView ivSettingSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingSwitch1 == null) {
        break missingId;
      }

      id = R.id.iv_setting_switch_2;
      ImageView ivSettingSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingSwitch2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.welcome_edit_layout;
      // Both RecyclerViews are only looked up here; nothing in this class sets adapters or layout
      // managers on them.
      RecyclerView welcomeEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeEditLayout == null) {
        break missingId;
      }

      id = R.id.welcome_info;
      TextView welcomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (welcomeInfo == null) {
        break missingId;
      }

      id = R.id.welcome_info_layout;
      ConstraintLayout welcomeInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeInfoLayout == null) {
        break missingId;
      }

      id = R.id.welcome_info_switch;
      RecyclerView welcomeInfoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (welcomeInfoSwitch == null) {
        break missingId;
      }

      // At this point all eleven lookups have returned non-null views.
      return new FragmentWelcomeSetUpBinding((ConstraintLayout) rootView, anchorVisible, button,
          goBack, ivSettingSwitch1, ivSettingSwitch2, line, titleName, welcomeEditLayout,
          welcomeInfo, welcomeInfoLayout, welcomeInfoSwitch);
    }
    // For example, if iv_setting_switch_2 is missing, the four earlier lookups succeed, the fifth
    // breaks out, and the message names package:id/iv_setting_switch_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
