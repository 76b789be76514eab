/*
 * Binds the eighteen named views of the activity_personal_info layout and its ConstraintLayout
 * root to final fields in one pass. inflate loads the layout, optionally adds it to a parent, and
 * delegates to bind. bind looks each child up by id in declaration order and builds the binding
 * only after every lookup succeeds. A single failed lookup aborts the whole binding with a
 * NullPointerException carrying the resource name of the first id not found, so no partly filled
 * binding is returned. Callers then read the views through the public fields or getRoot.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.imageload.HFImageView;
import com.hf.usercenter.R;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the passed view, so a different root type throws
   * ClassCastException once all the lookups have succeeded.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final ImageView ivRandAlias;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final HFImageView ivUserAvatar;

  /**
   * Typed as a plain View, so only View methods are reachable through it without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvChangeAvatar;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvGenderTip;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewBirthday;

  @NonNull
  public final LinearLayout viewGenderFemale;

  @NonNull
  public final LinearLayout viewGenderMale;

  @NonNull
  public final LinearLayout viewNickname;

  /**
   * Takes nineteen positional parameters, eleven of them TextView or ImageView. Their order must
   * match the call in bind, because swapping two of the same type still compiles.
   */
  public ActivityPersonalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEnter, @NonNull EditText etNickname, @NonNull ImageView ivFemale,
      @NonNull ImageView ivMale, @NonNull ImageView ivRandAlias, @NonNull ImageView ivTopBg,
      @NonNull HFImageView ivUserAvatar, @NonNull View statusBar, @NonNull TextView tvBirthday,
      @NonNull TextView tvChangeAvatar, @NonNull TextView tvFemale, @NonNull TextView tvGenderTip,
      @NonNull TextView tvMale, @NonNull TextView tvTitle, @NonNull LinearLayout viewBirthday,
      @NonNull LinearLayout viewGenderFemale, @NonNull LinearLayout viewGenderMale,
      @NonNull LinearLayout viewNickname) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.etNickname = etNickname;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.ivRandAlias = ivRandAlias;
    this.ivTopBg = ivTopBg;
    this.ivUserAvatar = ivUserAvatar;
    this.statusBar = statusBar;
    this.tvBirthday = tvBirthday;
    this.tvChangeAvatar = tvChangeAvatar;
    this.tvFemale = tvFemale;
    this.tvGenderTip = tvGenderTip;
    this.tvMale = tvMale;
    this.tvTitle = tvTitle;
    this.viewBirthday = viewBirthday;
    this.viewGenderFemale = viewGenderFemale;
    this.viewGenderMale = viewGenderMale;
    this.viewNickname = viewNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container from which to derive layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root. The explicit addView below
    // lets bind work on that root whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned ahead of each lookup so that, after a break, it identifies the view that
    // failed. For example, if the first nine lookups succeed and tv_change_avatar is absent, the
    // block exits with id equal to tv_change_avatar, and the lookups from tv_female onward never
    // run.
    missingId: {
      id = R.ViewIds.btn_enter;
      TextView btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.ViewIds.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.ViewIds.iv_female;
      ImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.ViewIds.iv_male;
      ImageView ivMale = ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.ViewIds.iv_rand_alias;
      ImageView ivRandAlias = ViewBindings.findChildViewById(rootView, id);
      if (ivRandAlias == null) {
        break missingId;
      }

      id = R.ViewIds.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.ViewIds.iv_user_avatar;
      HFImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // status_bar is looked up as a plain View, so any view type with this id passes the check.
      id = R.ViewIds.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.ViewIds.tv_change_avatar;
      TextView tvChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.ViewIds.tv_gender_tip;
      TextView tvGenderTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.view_birthday;
      LinearLayout viewBirthday = ViewBindings.findChildViewById(rootView, id);
      if (viewBirthday == null) {
        break missingId;
      }

      id = R.ViewIds.view_gender_female;
      LinearLayout viewGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (viewGenderFemale == null) {
        break missingId;
      }

      id = R.ViewIds.view_gender_male;
      LinearLayout viewGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (viewGenderMale == null) {
        break missingId;
      }

      id = R.ViewIds.view_nickname;
      LinearLayout viewNickname = ViewBindings.findChildViewById(rootView, id);
      if (viewNickname == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups above returned non-null views. The arguments mirror
      // the constructor's parameter order.
      return new ActivityPersonalInfoBinding((ConstraintLayout) rootView, btnEnter, etNickname,
          ivFemale, ivMale, ivRandAlias, ivTopBg, ivUserAvatar, statusBar, tvBirthday,
          tvChangeAvatar, tvFemale, tvGenderTip, tvMale, tvTitle, viewBirthday, viewGenderFemale,
          viewGenderMale, viewNickname);
    }
    // The labeled block returns on success, so this point is reached only through a break, with id
    // still set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
