/*
 * Binds the activity_voice_tone_result layout, whose root is a FrameLayout, to eighteen typed view
 * fields. inflate creates the tree and delegates to bind. bind checks every required ID under the
 * root before calling the constructor, so a returned binding always has all eighteen views set.
 * When any view is missing, bind throws and the caller gets no binding. The fields are assigned
 * once and keep pointing at the same tree for the binding's lifetime.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.baselib.widget.voicetone.VoiceToneResultView;
import com.hf.imageload.HFImageView;
import com.hf.usercenter.R;

public final class ActivityVoiceToneResultBinding implements ViewBinding {
  /**
   * Outer view of the layout; bind casts to FrameLayout, so changing the XML root element's type
   * breaks bind at runtime.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView back;

  /**
   * Typed as VoiceToneResultView, so the view under the card ID must be that class or a subclass.
   */
  @NonNull
  public final VoiceToneResultView card;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout dynamic;

  @NonNull
  public final LinearLayout moments;

  @NonNull
  public final ConstraintLayout processing;

  @NonNull
  public final HFImageView processingAnimation;

  @NonNull
  public final TextView processingLabel;

  @NonNull
  public final FrameLayout processingStar;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final TextView record;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final ScrollView resultScroll;

  @NonNull
  public final LinearLayout shares;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusPanel;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final LinearLayout wechat;

  /**
   * Plain assignment of each argument to its field in declaration order; nothing is validated, so
   * bind is the path that ensures every view exists.
   */
  public ActivityVoiceToneResultBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull VoiceToneResultView card, @NonNull LinearLayout content,
      @NonNull LinearLayout dynamic, @NonNull LinearLayout moments,
      @NonNull ConstraintLayout processing, @NonNull HFImageView processingAnimation,
      @NonNull TextView processingLabel, @NonNull FrameLayout processingStar,
      @NonNull LinearLayout qq, @NonNull TextView record, @NonNull TextView refresh,
      @NonNull ScrollView resultScroll, @NonNull LinearLayout shares, @NonNull TextView status,
      @NonNull LinearLayout statusPanel, @NonNull FrameLayout toolbar, @NonNull LinearLayout wechat) {
    this.root = rootView;
    this.back = back;
    this.card = card;
    this.content = content;
    this.dynamic = dynamic;
    this.moments = moments;
    this.processing = processing;
    this.processingAnimation = processingAnimation;
    this.processingLabel = processingLabel;
    this.processingStar = processingStar;
    this.qq = qq;
    this.record = record;
    this.refresh = refresh;
    this.resultScroll = resultScroll;
    this.shares = shares;
    this.status = status;
    this.statusPanel = statusPanel;
    this.toolbar = toolbar;
    this.wechat = wechat;
  }

  /**
   * Hands back the FrameLayout stored by the constructor, the view a caller attaches to show this
   * layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Convenience form with no parent, so no layout params are derived for the root and nothing is
   * attached.
   */
  @NonNull
  public static ActivityVoiceToneResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, since a true flag calls addView on it.
   * Inflating detached and then calling addView lets bind run on the same root whether or not it
   * was attached.
   */
  @NonNull
  public static ActivityVoiceToneResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice_tone_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eighteen IDs one after another and bails out on the first miss. If, say, both
   * shares and wechat were removed from the XML, every lookup through resultScroll succeeds, id is
   * set to R.ViewIds.shares, the null result breaks out, and the message names shares alone.
   */
  @NonNull
  public static ActivityVoiceToneResultBinding bind(@NonNull View rootView) {
    // On a missing child view, id keeps its resource ID for the error message.
    int id;
    // Labeled block so one shared error path follows it; id is assigned before each lookup so it
    // always names the view being searched for when a break happens.
    missingId: {
      id = R.ViewIds.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The found view is held as VoiceToneResultView; a different class under this ID would fail
      // the implicit cast in findChildViewById rather than return null.
      id = R.ViewIds.card;
      VoiceToneResultView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.ViewIds.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.ViewIds.dynamic;
      LinearLayout dynamic = ViewBindings.findChildViewById(rootView, id);
      if (dynamic == null) {
        break missingId;
      }

      id = R.ViewIds.moments;
      LinearLayout moments = ViewBindings.findChildViewById(rootView, id);
      if (moments == null) {
        break missingId;
      }

      id = R.ViewIds.processing;
      ConstraintLayout processing = ViewBindings.findChildViewById(rootView, id);
      if (processing == null) {
        break missingId;
      }

      id = R.ViewIds.processing_animation;
      HFImageView processingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (processingAnimation == null) {
        break missingId;
      }

      id = R.ViewIds.processing_label;
      TextView processingLabel = ViewBindings.findChildViewById(rootView, id);
      if (processingLabel == null) {
        break missingId;
      }

      id = R.ViewIds.processing_star;
      FrameLayout processingStar = ViewBindings.findChildViewById(rootView, id);
      if (processingStar == null) {
        break missingId;
      }

      id = R.ViewIds.qq;
      LinearLayout qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.ViewIds.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.ViewIds.refresh;
      TextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.ViewIds.result_scroll;
      ScrollView resultScroll = ViewBindings.findChildViewById(rootView, id);
      if (resultScroll == null) {
        break missingId;
      }

      id = R.ViewIds.shares;
      LinearLayout shares = ViewBindings.findChildViewById(rootView, id);
      if (shares == null) {
        break missingId;
      }

      id = R.ViewIds.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.ViewIds.status_panel;
      LinearLayout statusPanel = ViewBindings.findChildViewById(rootView, id);
      if (statusPanel == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.wechat;
      LinearLayout wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeeded; the root cast assumes the layout's outer
      // element is a FrameLayout.
      return new ActivityVoiceToneResultBinding((FrameLayout) rootView, back, card, content,
          dynamic, moments, processing, processingAnimation, processingLabel, processingStar, qq,
          record, refresh, resultScroll, shares, status, statusPanel, toolbar, wechat);
    }
    // Looks up the readable resource name of the failed ID, in package:type/name form, and reports
    // it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
