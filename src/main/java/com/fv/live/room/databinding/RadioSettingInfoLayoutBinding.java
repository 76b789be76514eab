/*
 * Binds the radio setting info layout, a RelativeLayout root with a state image, a state text and
 * a title text, to typed final fields. Both inflate methods end in bind. bind looks up the three
 * children in order and throws a NullPointerException naming the first one that is absent. The
 * root is stored twice, as root and as rootView, and getRoot returns the root field.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class RadioSettingInfoLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root object here and into rootView.
   */
  public final RelativeLayout root;

  @NonNull
  public final ImageView radioSettingStateImage;

  @NonNull
  public final TextView radioSettingStateText;

  @NonNull
  public final TextView radioSettingTitle;

  /**
   * Despite the name, this is not a child view: bind fills it with the root itself, so changes
   * made through it apply to the whole layout.
   */
  @NonNull
  public final RelativeLayout rootView;

  public RadioSettingInfoLayoutBinding(@NonNull RelativeLayout root,
      @NonNull ImageView radioSettingStateImage, @NonNull TextView radioSettingStateText,
      @NonNull TextView radioSettingTitle, @NonNull RelativeLayout rootView) {
    this.root = root;
    this.radioSettingStateImage = radioSettingStateImage;
    this.radioSettingStateText = radioSettingStateText;
    this.radioSettingTitle = radioSettingTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RadioSettingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioSettingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is separate so bind always receives the
    // layout's root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.radio_setting_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioSettingInfoLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out with id still naming the failing view, which the throw after
    // the block reports.
    missingId: {
      id = R.id.radio_setting_state_image;
      ImageView radioSettingStateImage = ViewBindings.findChildViewById(rootView, id);
      if (radioSettingStateImage == null) {
        break missingId;
      }

      id = R.id.radio_setting_state_text;
      TextView radioSettingStateText = ViewBindings.findChildViewById(rootView, id);
      if (radioSettingStateText == null) {
        break missingId;
      }

      id = R.id.radio_setting_title;
      TextView radioSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioSettingTitle == null) {
        break missingId;
      }

      // Cast taken after all three lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here, and the same cast repeats in the constructor call.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new RadioSettingInfoLayoutBinding((RelativeLayout) rootView, radioSettingStateImage,
          radioSettingStateText, radioSettingTitle, rootLayout);
    }
    // Example: if radio_setting_title is missing, the image and state text lookups succeed, id
    // equals R.id.radio_setting_title, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
