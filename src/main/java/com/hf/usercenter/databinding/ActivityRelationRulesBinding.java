/*
 * Binds the relation rules layout, whose root is a LinearLayout, to six required child views held
 * in final public fields. inflate creates the tree from R.layout.activity_relation_rules and
 * passes its root to bind, which finds each child by id in field order and throws on the first one
 * absent.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.usercenter.R;

public final class ActivityRelationRulesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ruleContent;

  /**
   * Typed as plain View, so any view class under status_bar passes bind, and only View methods are
   * reachable without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvTabBind;

  @NonNull
  public final TextView tvTabPrivilege;

  @NonNull
  public final TextView tvTabRule;

  public ActivityRelationRulesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout ruleContent, @NonNull View statusBar, @NonNull TextView tvTabBind,
      @NonNull TextView tvTabPrivilege, @NonNull TextView tvTabRule) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ruleContent = ruleContent;
    this.statusBar = statusBar;
    this.tvTabBind = tvTabBind;
    this.tvTabPrivilege = tvTabPrivilege;
    this.tvTabRule = tvTabRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelationRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root keeps no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root bind expects; attaching
    // happens only afterwards and, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_relation_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelationRulesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each failed lookup leaves id holding that view's id, so the message below names, for
      // example, rule_content when iv_back is found and rule_content is not.
      id = R.ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.rule_content;
      LinearLayout ruleContent = ViewBindings.findChildViewById(rootView, id);
      if (ruleContent == null) {
        break missingId;
      }

      id = R.ViewIds.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tab_bind;
      TextView tvTabBind = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBind == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tab_privilege;
      TextView tvTabPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPrivilege == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tab_rule;
      TextView tvTabRule = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRule == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a LinearLayout, or it throws
      // ClassCastException after all six lookups have succeeded.
      return new ActivityRelationRulesBinding((LinearLayout) rootView, ivBack, ruleContent,
          statusBar, tvTabBind, tvTabPrivilege, tvTabRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
