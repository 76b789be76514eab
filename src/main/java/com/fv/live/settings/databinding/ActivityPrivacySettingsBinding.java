/*
 * Holds typed references to the views of the privacy settings layout, so callers reach each row,
 * icon and label without repeated ID lookups. An instance comes either from inflate, which builds
 * R.layout.activity_privacy_settings and hands its root to bind, or from bind called directly on a
 * view that is already inflated. bind resolves twenty-three child views by ID and fails fast with
 * a NullPointerException naming the first one it cannot find. As a result, a binding returned by
 * bind or inflate has a view in every field.
 */
package com.fv.live.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.settings.R;
import com.hf.baselib.widget.CustomTitleBarView;

public final class ActivityPrivacySettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivProtect;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final RelativeLayout rlCamera;

  @NonNull
  public final RelativeLayout rlLocate;

  @NonNull
  public final RelativeLayout rlMic;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlProtect;

  @NonNull
  public final RelativeLayout rlRecommend;

  @NonNull
  public final RelativeLayout rlStorage;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  @NonNull
  public final CustomTitleBarView titlebar;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvLocate;

  @NonNull
  public final TextView tvMic;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStorage;

  /**
   * Stores the given views as they are, without checking them. The non-null guarantee comes from
   * bind, which only calls this after every lookup has succeeded.
   */
  public ActivityPrivacySettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProtect,
      @NonNull ImageView ivRecommend, @NonNull RelativeLayout rlCamera,
      @NonNull RelativeLayout rlLocate, @NonNull RelativeLayout rlMic,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlProtect,
      @NonNull RelativeLayout rlRecommend, @NonNull RelativeLayout rlStorage,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull TextView title3, @NonNull TextView title4,
      @NonNull TextView title5, @NonNull TextView title6, @NonNull CustomTitleBarView titlebar,
      @NonNull TextView tvCamera, @NonNull TextView tvLocate, @NonNull TextView tvMic,
      @NonNull TextView tvPhone, @NonNull TextView tvStorage) {
    this.rootView = rootView;
    this.ivProtect = ivProtect;
    this.ivRecommend = ivRecommend;
    this.rlCamera = rlCamera;
    this.rlLocate = rlLocate;
    this.rlMic = rlMic;
    this.rlPhone = rlPhone;
    this.rlProtect = rlProtect;
    this.rlRecommend = rlRecommend;
    this.rlStorage = rlStorage;
    this.subTitle = subTitle;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.titlebar = titlebar;
    this.tvCamera = tvCamera;
    this.tvLocate = tvLocate;
    this.tvMic = tvMic;
    this.tvPhone = tvPhone;
    this.tvStorage = tvStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is passed. The parent is still used to
    // build the root's layout params, and attaching is done separately below. This way the
    // inflater returns the layout's own top view rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_privacy_settings, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, since it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, id still holds the ID whose
    // lookup failed and can be named in the exception.
    int id;
    // Every lookup below follows the same pattern: record the ID, search under rootView for it,
    // and break out of this block on the first null. The order decides which ID gets reported; for
    // example, if both rlMic and tvStorage are absent, the error names rlMic because it is checked
    // first.
    missingId: {
      id = R.id.iv_protect;
      ImageView ivProtect = ViewBindings.findChildViewById(rootView, id);
      if (ivProtect == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.rlCamera;
      RelativeLayout rlCamera = ViewBindings.findChildViewById(rootView, id);
      if (rlCamera == null) {
        break missingId;
      }

      id = R.id.rlLocate;
      RelativeLayout rlLocate = ViewBindings.findChildViewById(rootView, id);
      if (rlLocate == null) {
        break missingId;
      }

      id = R.id.rlMic;
      RelativeLayout rlMic = ViewBindings.findChildViewById(rootView, id);
      if (rlMic == null) {
        break missingId;
      }

      id = R.id.rlPhone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_protect;
      RelativeLayout rlProtect = ViewBindings.findChildViewById(rootView, id);
      if (rlProtect == null) {
        break missingId;
      }

      id = R.id.rl_recommend;
      RelativeLayout rlRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlRecommend == null) {
        break missingId;
      }

      id = R.id.rlStorage;
      RelativeLayout rlStorage = ViewBindings.findChildViewById(rootView, id);
      if (rlStorage == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title6;
      TextView title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CustomTitleBarView titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvLocate;
      TextView tvLocate = ViewBindings.findChildViewById(rootView, id);
      if (tvLocate == null) {
        break missingId;
      }

      id = R.id.tvMic;
      TextView tvMic = ViewBindings.findChildViewById(rootView, id);
      if (tvMic == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStorage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned a view. If rootView is not a
      // LinearLayout, the cast throws ClassCastException instead.
      return new ActivityPrivacySettingsBinding((LinearLayout) rootView, ivProtect, ivRecommend,
          rlCamera, rlLocate, rlMic, rlPhone, rlProtect, rlRecommend, rlStorage, subTitle, title,
          title1, title2, title3, title4, title5, title6, titlebar, tvCamera, tvLocate, tvMic,
          tvPhone, tvStorage);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
