/*
 * Holds typed references to the views of the activity_about_us layout: a LinearLayout root, the
 * title bar, the logo, the version text, llPhone, and nine RelativeLayout children. inflate
 * creates the layout and passes it to bind. bind looks up each required child by id and either
 * builds the binding or throws if any child is missing. Callers use getRoot as the content view
 * and reach the children through the public final fields, which never change after construction.
 */
package com.fv.live.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.settings.R;
import com.hf.baselib.widget.CustomTitleBarView;
import com.hf.imageload.HFImageView;

/**
 * All thirteen child fields can be marked NonNull because bind never builds an instance when any
 * lookup fails.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout civilizationConvention;

  @NonNull
  public final RelativeLayout copyrightProtect;

  @NonNull
  public final RelativeLayout informationGathering;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final HFImageView logo;

  @NonNull
  public final RelativeLayout managementSpecifications;

  @NonNull
  public final RelativeLayout privacy;

  @NonNull
  public final RelativeLayout regulationsExplanation;

  @NonNull
  public final RelativeLayout reportingGuidelines;

  @NonNull
  public final RelativeLayout scoring;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final RelativeLayout userAgreement;

  @NonNull
  public final CustomTitleBarView viewTitleBar;

  /**
   * Stores the references exactly as given, without checks. Only the bind path guarantees that
   * each one is non-null.
   */
  public ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout civilizationConvention, @NonNull RelativeLayout copyrightProtect,
      @NonNull RelativeLayout informationGathering, @NonNull LinearLayout llPhone,
      @NonNull HFImageView logo, @NonNull RelativeLayout managementSpecifications,
      @NonNull RelativeLayout privacy, @NonNull RelativeLayout regulationsExplanation,
      @NonNull RelativeLayout reportingGuidelines, @NonNull RelativeLayout scoring,
      @NonNull TextView tvVersion, @NonNull RelativeLayout userAgreement,
      @NonNull CustomTitleBarView viewTitleBar) {
    this.rootView = rootView;
    this.civilizationConvention = civilizationConvention;
    this.copyrightProtect = copyrightProtect;
    this.informationGathering = informationGathering;
    this.llPhone = llPhone;
    this.logo = logo;
    this.managementSpecifications = managementSpecifications;
    this.privacy = privacy;
    this.regulationsExplanation = regulationsExplanation;
    this.reportingGuidelines = reportingGuidelines;
    this.scoring = scoring;
    this.tvVersion = tvVersion;
    this.userAgreement = userAgreement;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets layout params only when the caller later adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; the view is
    // attached afterwards by addView when requested. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id into id before searching. When a lookup returns null, the break
    // leaves id naming the first missing view in this order, so a layout lacking both privacy and
    // scoring reports privacy.
    missingId: {
      id = R.id.civilization_convention;
      RelativeLayout civilizationConvention = ViewBindings.findChildViewById(rootView, id);
      if (civilizationConvention == null) {
        break missingId;
      }

      id = R.id.copyright_protect;
      RelativeLayout copyrightProtect = ViewBindings.findChildViewById(rootView, id);
      if (copyrightProtect == null) {
        break missingId;
      }

      id = R.id.information_gathering;
      RelativeLayout informationGathering = ViewBindings.findChildViewById(rootView, id);
      if (informationGathering == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.logo;
      HFImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.management_specifications;
      RelativeLayout managementSpecifications = ViewBindings.findChildViewById(rootView, id);
      if (managementSpecifications == null) {
        break missingId;
      }

      id = R.id.privacy;
      RelativeLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.regulations_explanation;
      RelativeLayout regulationsExplanation = ViewBindings.findChildViewById(rootView, id);
      if (regulationsExplanation == null) {
        break missingId;
      }

      id = R.id.reporting_guidelines;
      RelativeLayout reportingGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (reportingGuidelines == null) {
        break missingId;
      }

      id = R.id.scoring;
      RelativeLayout scoring = ViewBindings.findChildViewById(rootView, id);
      if (scoring == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      RelativeLayout userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.view_title_bar;
      CustomTitleBarView viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the layout's top-level
      // view to be a LinearLayout.
      return new ActivityAboutUsBinding((LinearLayout) rootView, civilizationConvention,
          copyrightProtect, informationGathering, llPhone, logo, managementSpecifications, privacy,
          regulationsExplanation, reportingGuidelines, scoring, tvVersion, userAgreement,
          viewTitleBar);
    }
    // Converts the failing id into its resource name for the message and throws
    // NullPointerException instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
