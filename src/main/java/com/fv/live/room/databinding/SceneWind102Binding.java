/*
 * Binds the scene_wind_102 layout, a RelativeLayout root with one required TextView, tv_msg_text.
 * inflate builds the tree and forwards its root to bind. bind finds the text view or throws a
 * NullPointerException naming the missing id.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class SceneWind102Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvMsgText;

  public SceneWind102Binding(@NonNull RelativeLayout rootView, @NonNull TextView tvMsgText) {
    this.rootView = rootView;
    this.tvMsgText = tvMsgText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneWind102Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneWind102Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards, so bind receives the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.scene_wind_102, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneWind102Binding bind(@NonNull View rootView) {
    // There is only one required child, so the failure is reported inline without a labeled block.
    int id = R.id.tv_msg_text;
    TextView tvMsgText = ViewBindings.findChildViewById(rootView, id);
    if (tvMsgText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new SceneWind102Binding((RelativeLayout) rootView, tvMsgText);
  }
}
