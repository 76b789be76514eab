/*
 * Binds the views of the activity_setting layout to typed, final fields so callers can reach each
 * row, icon and label without their own lookups. Either inflate overload builds the layout from
 * R.layout.activity_setting and passes the root to bind. bind looks up each required id in a fixed
 * order, then builds the binding, or throws naming the first id it could not find. The constructor
 * only stores the references it is given, and getRoot returns the ConstraintLayout root that bind
 * received.
 */
package com.fv.live.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.settings.R;
import com.hf.baselib.widget.CustomTitleBarView;

/**
 * Every field is final and set once in the constructor, so an instance always refers to the one
 * view hierarchy it was bound to; a new inflation needs a new binding from inflate or bind.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The same object bind was given, narrowed to ConstraintLayout by the cast in bind, and the
   * value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both Group fields are ConstraintLayout helpers: changing a Group's visibility applies it to
   * the views the Group references, which stay children of the root rather than of the Group.
   */
  @NonNull
  public final Group groupNoLogin;

  @NonNull
  public final Group groupNoblePrivilege;

  /**
   * The image views are located by id only; the images they show come from the layout, and this
   * class never sets them.
   */
  @NonNull
  public final ImageView ivAccountSecurity;

  @NonNull
  public final ImageView ivBindPhone;

  @NonNull
  public final ImageView ivBlacklist;

  @NonNull
  public final ImageView ivInSmallWindow;

  @NonNull
  public final ImageView ivNoblePrivilege;

  @NonNull
  public final ImageView ivOutSmallWindow;

  /**
   * This field and the view* fields are typed as plain View, so callers get only the View API
   * unless they cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAccountSecurity;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvBlacklist;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvInSmallWindow;

  @NonNull
  public final TextView tvNoblePrivilege;

  @NonNull
  public final TextView tvOutSmallWindow;

  @NonNull
  public final TextView tvSettingExit;

  @NonNull
  public final TextView tvSwitchAccounts;

  @NonNull
  public final TextView tvTeenagerStatus;

  @NonNull
  public final View viewAboutUs;

  @NonNull
  public final View viewAccountSecurity;

  @NonNull
  public final View viewBindPhone;

  @NonNull
  public final View viewBlacklist;

  @NonNull
  public final View viewClearCache;

  @NonNull
  public final View viewInSmallWindow;

  @NonNull
  public final View viewLogDiagnosis;

  @NonNull
  public final View viewMsgNotify;

  @NonNull
  public final View viewNoblePrivilege;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewOutSmallWindow;

  @NonNull
  public final View viewPrivacyPolicy;

  @NonNull
  public final View viewPrivacySetting;

  @NonNull
  public final View viewTeenager;

  @NonNull
  public final View viewThree;

  /**
   * The only field of a custom widget type; because findChildViewById is generic, a view of
   * another class under this id fails with ClassCastException when bind assigns the lookup result,
   * not inside the lookup.
   */
  @NonNull
  public final CustomTitleBarView viewTitleBar;

  @NonNull
  public final View viewTwo;

  public ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupNoLogin,
      @NonNull Group groupNoblePrivilege, @NonNull ImageView ivAccountSecurity,
      @NonNull ImageView ivBindPhone, @NonNull ImageView ivBlacklist,
      @NonNull ImageView ivInSmallWindow, @NonNull ImageView ivNoblePrivilege,
      @NonNull ImageView ivOutSmallWindow, @NonNull View statusBar, @NonNull TextView tvAbout,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvAccountSecurity,
      @NonNull TextView tvBindPhone, @NonNull TextView tvBlacklist, @NonNull TextView tvClearCache,
      @NonNull TextView tvInSmallWindow, @NonNull TextView tvNoblePrivilege,
      @NonNull TextView tvOutSmallWindow, @NonNull TextView tvSettingExit,
      @NonNull TextView tvSwitchAccounts, @NonNull TextView tvTeenagerStatus,
      @NonNull View viewAboutUs, @NonNull View viewAccountSecurity, @NonNull View viewBindPhone,
      @NonNull View viewBlacklist, @NonNull View viewClearCache, @NonNull View viewInSmallWindow,
      @NonNull View viewLogDiagnosis, @NonNull View viewMsgNotify, @NonNull View viewNoblePrivilege,
      @NonNull View viewOne, @NonNull View viewOutSmallWindow, @NonNull View viewPrivacyPolicy,
      @NonNull View viewPrivacySetting, @NonNull View viewTeenager, @NonNull View viewThree,
      @NonNull CustomTitleBarView viewTitleBar, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.groupNoLogin = groupNoLogin;
    this.groupNoblePrivilege = groupNoblePrivilege;
    this.ivAccountSecurity = ivAccountSecurity;
    this.ivBindPhone = ivBindPhone;
    this.ivBlacklist = ivBlacklist;
    this.ivInSmallWindow = ivInSmallWindow;
    this.ivNoblePrivilege = ivNoblePrivilege;
    this.ivOutSmallWindow = ivOutSmallWindow;
    this.statusBar = statusBar;
    this.tvAbout = tvAbout;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountSecurity = tvAccountSecurity;
    this.tvBindPhone = tvBindPhone;
    this.tvBlacklist = tvBlacklist;
    this.tvClearCache = tvClearCache;
    this.tvInSmallWindow = tvInSmallWindow;
    this.tvNoblePrivilege = tvNoblePrivilege;
    this.tvOutSmallWindow = tvOutSmallWindow;
    this.tvSettingExit = tvSettingExit;
    this.tvSwitchAccounts = tvSwitchAccounts;
    this.tvTeenagerStatus = tvTeenagerStatus;
    this.viewAboutUs = viewAboutUs;
    this.viewAccountSecurity = viewAccountSecurity;
    this.viewBindPhone = viewBindPhone;
    this.viewBlacklist = viewBlacklist;
    this.viewClearCache = viewClearCache;
    this.viewInSmallWindow = viewInSmallWindow;
    this.viewLogDiagnosis = viewLogDiagnosis;
    this.viewMsgNotify = viewMsgNotify;
    this.viewNoblePrivilege = viewNoblePrivilege;
    this.viewOne = viewOne;
    this.viewOutSmallWindow = viewOutSmallWindow;
    this.viewPrivacyPolicy = viewPrivacyPolicy;
    this.viewPrivacySetting = viewPrivacySetting;
    this.viewTeenager = viewTeenager;
    this.viewThree = viewThree;
    this.viewTitleBar = viewTitleBar;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets it create LayoutParams of the
    // parent's type from the root's XML attributes without adding the view; adding is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must not be null, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource id for the error message.
    int id;
    // A break jumps past the return to the code after the block, so reaching that code means some
    // lookup found nothing.
    missingId: {
      id = R.id.group_no_login;
      // Each lookup searches for the id under rootView. For example, if both tv_about and view_two
      // are absent, the search stops at tv_about, which is checked first, and view_two is never
      // looked up.
      Group groupNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupNoLogin == null) {
        break missingId;
      }

      id = R.id.group_noble_privilege;
      Group groupNoblePrivilege = ViewBindings.findChildViewById(rootView, id);
      if (groupNoblePrivilege == null) {
        break missingId;
      }

      id = R.id.iv_account_security;
      ImageView ivAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountSecurity == null) {
        break missingId;
      }

      id = R.id.iv_bind_phone;
      ImageView ivBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivBindPhone == null) {
        break missingId;
      }

      id = R.id.iv_blacklist;
      ImageView ivBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (ivBlacklist == null) {
        break missingId;
      }

      id = R.id.iv_in_small_window;
      ImageView ivInSmallWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivInSmallWindow == null) {
        break missingId;
      }

      id = R.id.iv_noble_privilege;
      ImageView ivNoblePrivilege = ViewBindings.findChildViewById(rootView, id);
      if (ivNoblePrivilege == null) {
        break missingId;
      }

      id = R.id.iv_out_small_window;
      ImageView ivOutSmallWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivOutSmallWindow == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_account_security;
      TextView tvAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSecurity == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_blacklist;
      TextView tvBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (tvBlacklist == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_in_small_window;
      TextView tvInSmallWindow = ViewBindings.findChildViewById(rootView, id);
      if (tvInSmallWindow == null) {
        break missingId;
      }

      id = R.id.tv_noble_privilege;
      TextView tvNoblePrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvNoblePrivilege == null) {
        break missingId;
      }

      id = R.id.tv_out_small_window;
      TextView tvOutSmallWindow = ViewBindings.findChildViewById(rootView, id);
      if (tvOutSmallWindow == null) {
        break missingId;
      }

      id = R.id.tv_setting_exit;
      TextView tvSettingExit = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingExit == null) {
        break missingId;
      }

      id = R.id.tv_switch_accounts;
      TextView tvSwitchAccounts = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchAccounts == null) {
        break missingId;
      }

      id = R.id.tv_teenager_status;
      TextView tvTeenagerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenagerStatus == null) {
        break missingId;
      }

      id = R.id.view_about_us;
      View viewAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutUs == null) {
        break missingId;
      }

      id = R.id.view_account_security;
      View viewAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountSecurity == null) {
        break missingId;
      }

      id = R.id.view_bind_phone;
      View viewBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewBindPhone == null) {
        break missingId;
      }

      id = R.id.view_blacklist;
      View viewBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (viewBlacklist == null) {
        break missingId;
      }

      id = R.id.view_clear_cache;
      View viewClearCache = ViewBindings.findChildViewById(rootView, id);
      if (viewClearCache == null) {
        break missingId;
      }

      id = R.id.view_in_small_window;
      View viewInSmallWindow = ViewBindings.findChildViewById(rootView, id);
      if (viewInSmallWindow == null) {
        break missingId;
      }

      id = R.id.view_log_diagnosis;
      View viewLogDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (viewLogDiagnosis == null) {
        break missingId;
      }

      id = R.id.view_msg_notify;
      View viewMsgNotify = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgNotify == null) {
        break missingId;
      }

      id = R.id.view_noble_privilege;
      View viewNoblePrivilege = ViewBindings.findChildViewById(rootView, id);
      if (viewNoblePrivilege == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_out_small_window;
      View viewOutSmallWindow = ViewBindings.findChildViewById(rootView, id);
      if (viewOutSmallWindow == null) {
        break missingId;
      }

      id = R.id.view_privacy_policy;
      View viewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.view_privacy_setting;
      View viewPrivacySetting = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacySetting == null) {
        break missingId;
      }

      id = R.id.view_teenager;
      View viewTeenager = ViewBindings.findChildViewById(rootView, id);
      if (viewTeenager == null) {
        break missingId;
      }

      id = R.id.view_three;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.view_title_bar;
      CustomTitleBarView viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Runs only after all 38 lookups succeeded; if the root is not a ConstraintLayout, this cast
      // throws ClassCastException even though every child was found.
      return new ActivitySettingBinding((ConstraintLayout) rootView, groupNoLogin,
          groupNoblePrivilege, ivAccountSecurity, ivBindPhone, ivBlacklist, ivInSmallWindow,
          ivNoblePrivilege, ivOutSmallWindow, statusBar, tvAbout, tvAccountNumber,
          tvAccountSecurity, tvBindPhone, tvBlacklist, tvClearCache, tvInSmallWindow,
          tvNoblePrivilege, tvOutSmallWindow, tvSettingExit, tvSwitchAccounts, tvTeenagerStatus,
          viewAboutUs, viewAccountSecurity, viewBindPhone, viewBlacklist, viewClearCache,
          viewInSmallWindow, viewLogDiagnosis, viewMsgNotify, viewNoblePrivilege, viewOne,
          viewOutSmallWindow, viewPrivacyPolicy, viewPrivacySetting, viewTeenager, viewThree,
          viewTitleBar, viewTwo);
    }
    // Turns the saved id into its full resource name, in the package:type/entry form such as
    // com.fv.live.settings:id/tv_about; an id that the resources do not know makes this call throw
    // Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so callers that catch other exception types do not see a
    // broken layout as a normal failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
