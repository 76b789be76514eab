/*
 * Binds the views of the activity_other_place layout to final typed fields. Either inflate
 * overload loads the layout and hands its root to bind, and a caller that already holds an
 * inflated tree can call bind directly. bind looks up seven child views in a fixed order, casts
 * the root to ConstraintLayout and passes everything to the constructor, so the fields are set
 * once and never change. The first lookup that finds nothing ends the chain with a
 * NullPointerException naming the missing id.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.baselib.widget.HfCountdownButton;
import com.hf.usercenter.R;

public final class ActivityOtherPlaceBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it receives, so a root of any other
   * type fails there with ClassCastException.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final HfCountdownButton hfGetCode;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCodehit;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvUsernameLoginTitle;

  public ActivityOtherPlaceBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editCode,
      @NonNull HfCountdownButton hfGetCode, @NonNull ImageView imgLine, @NonNull ImageView ivClose,
      @NonNull TextView tvCodehit, @NonNull TextView tvCommit,
      @NonNull TextView tvUsernameLoginTitle) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.hfGetCode = hfGetCode;
    this.imgLine = imgLine;
    this.ivClose = ivClose;
    this.tvCodehit = tvCodehit;
    this.tvCommit = tvCommit;
    this.tvUsernameLoginTitle = tvUsernameLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout params and return the layout's
    // own root. Attaching is done on the next lines, so bind gets that root rather than parent.
    View root = inflater.inflate(R.layout.activity_other_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherPlaceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    // For example, if edit_code and hf_get_code resolve but img_line does not, the message below
    // names img_line.
    missingId: {
      id = R.ViewIds.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.ViewIds.hf_get_code;
      HfCountdownButton hfGetCode = ViewBindings.findChildViewById(rootView, id);
      if (hfGetCode == null) {
        break missingId;
      }

      id = R.ViewIds.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.tv_codehit;
      TextView tvCodehit = ViewBindings.findChildViewById(rootView, id);
      if (tvCodehit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_username_login_title;
      TextView tvUsernameLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameLoginTitle == null) {
        break missingId;
      }

      return new ActivityOtherPlaceBinding((ConstraintLayout) rootView, editCode, hfGetCode,
          imgLine, ivClose, tvCodehit, tvCommit, tvUsernameLoginTitle);
    }
    // Only a break reaches this point, because the block returns otherwise. The numeric id is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
