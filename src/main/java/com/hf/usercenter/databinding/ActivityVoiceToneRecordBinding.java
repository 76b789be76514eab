/*
 * Holds typed references to the views of the activity_voice_tone_record layout and builds them
 * from either a fresh inflation or an existing view tree. Both inflate overloads inflate that
 * layout and hand the root to bind. bind finds each required child by ID and passes them all, with
 * the cast root, to the constructor. An instance exists only when every child was found; otherwise
 * bind throws and nothing partial is returned. All fields are final, so a binding stays tied to
 * the one tree it was built from.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.imageload.HFImageView;
import com.hf.usercenter.R;

public final class ActivityVoiceToneRecordBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the inflated root to LinearLayout, so the layout's
   * outer element must stay that type.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout change;

  @NonNull
  public final LinearLayout confirm;

  @NonNull
  public final FrameLayout preview;

  @NonNull
  public final ImageView previewIcon;

  @NonNull
  public final LinearLayout reRecord;

  @NonNull
  public final AppCompatTextView reading;

  @NonNull
  public final HFImageView readingBackground;

  @NonNull
  public final HFImageView readingDisc;

  @NonNull
  public final AppCompatTextView readingGuide;

  @NonNull
  public final FrameLayout record;

  @NonNull
  public final HFImageView recordAnimation;

  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final TextView recordLabel;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView timer;

  /**
   * Stores the views as given, with no lookup or checks; only bind guarantees each argument was
   * actually found, so direct callers must supply non-null views themselves.
   */
  public ActivityVoiceToneRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout change, @NonNull LinearLayout confirm, @NonNull FrameLayout preview,
      @NonNull ImageView previewIcon, @NonNull LinearLayout reRecord,
      @NonNull AppCompatTextView reading, @NonNull HFImageView readingBackground,
      @NonNull HFImageView readingDisc, @NonNull AppCompatTextView readingGuide,
      @NonNull FrameLayout record, @NonNull HFImageView recordAnimation,
      @NonNull ImageView recordIcon, @NonNull TextView recordLabel, @NonNull TextView status,
      @NonNull TextView timer) {
    this.root = rootView;
    this.back = back;
    this.change = change;
    this.confirm = confirm;
    this.preview = preview;
    this.previewIcon = previewIcon;
    this.reRecord = reRecord;
    this.reading = reading;
    this.readingBackground = readingBackground;
    this.readingDisc = readingDisc;
    this.readingGuide = readingGuide;
    this.record = record;
    this.recordAnimation = recordAnimation;
    this.recordIcon = recordIcon;
    this.recordLabel = recordLabel;
    this.status = status;
    this.timer = timer;
  }

  /**
   * Returns the same root instance held since construction, which is what ViewBinding callers
   * attach or display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent and no attaching, so the root's own layout_* attributes get no parent to
   * produce layout params from.
   */
  @NonNull
  public static ActivityVoiceToneRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout params, then adds the
   * root by hand when asked; attachToParent true with a null parent reaches parent.addView on null
   * and throws.
   */
  @NonNull
  public static ActivityVoiceToneRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice_tone_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's children in field order and stops at the first ID not found, so the error
   * names only that one. For example, if change and timer are both absent, back is found, id
   * becomes R.ViewIds.change, that lookup returns null and the break skips every later check,
   * including timer.
   */
  @NonNull
  public static ActivityVoiceToneRecordBinding bind(@NonNull View rootView) {
    // On a missing child view, id keeps its resource ID for the error message.
    int id;
    // Every break leaves this block with id still holding the failed lookup; the block cannot fall
    // through because its last statement returns.
    missingId: {
      id = R.ViewIds.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.ViewIds.change;
      FrameLayout change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.ViewIds.confirm;
      LinearLayout confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.ViewIds.preview;
      FrameLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.ViewIds.preview_icon;
      ImageView previewIcon = ViewBindings.findChildViewById(rootView, id);
      if (previewIcon == null) {
        break missingId;
      }

      id = R.ViewIds.re_record;
      LinearLayout reRecord = ViewBindings.findChildViewById(rootView, id);
      if (reRecord == null) {
        break missingId;
      }

      id = R.ViewIds.reading;
      AppCompatTextView reading = ViewBindings.findChildViewById(rootView, id);
      if (reading == null) {
        break missingId;
      }

      id = R.ViewIds.reading_background;
      HFImageView readingBackground = ViewBindings.findChildViewById(rootView, id);
      if (readingBackground == null) {
        break missingId;
      }

      id = R.ViewIds.reading_disc;
      HFImageView readingDisc = ViewBindings.findChildViewById(rootView, id);
      if (readingDisc == null) {
        break missingId;
      }

      id = R.ViewIds.reading_guide;
      AppCompatTextView readingGuide = ViewBindings.findChildViewById(rootView, id);
      if (readingGuide == null) {
        break missingId;
      }

      id = R.ViewIds.record;
      FrameLayout record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.ViewIds.record_animation;
      HFImageView recordAnimation = ViewBindings.findChildViewById(rootView, id);
      if (recordAnimation == null) {
        break missingId;
      }

      id = R.ViewIds.record_icon;
      ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.ViewIds.record_label;
      TextView recordLabel = ViewBindings.findChildViewById(rootView, id);
      if (recordLabel == null) {
        break missingId;
      }

      id = R.ViewIds.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.ViewIds.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityVoiceToneRecordBinding((LinearLayout) rootView, back, change, confirm,
          preview, previewIcon, reRecord, reading, readingBackground, readingDisc, readingGuide,
          record, recordAnimation, recordIcon, recordLabel, status, timer);
    }
    // Turns the numeric ID into its package:type/name form so the message points at the view in
    // the layout XML; an ID unknown to these resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
