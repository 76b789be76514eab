/*
 * Binds the dialog_create_wallpaper layout: a LinearLayout root holding an EditText, an image
 * view, a RecyclerView and a text view. Either inflate overload builds the tree and calls bind.
 * bind checks the four ids in order and constructs the binding once all are present. The first
 * absent id stops it with a NullPointerException that names that id.
 */
package com.fv.live.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.wallpaper.R;

public final class DialogCreateWallpaperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editTag;

  @NonNull
  public final ImageView ivCreateWallpaper;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvRefreshTags;

  public DialogCreateWallpaperBinding(@NonNull LinearLayout rootView, @NonNull EditText editTag,
      @NonNull ImageView ivCreateWallpaper, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvRefreshTags) {
    this.rootView = rootView;
    this.editTag = editTag;
    this.ivCreateWallpaper = ivCreateWallpaper;
    this.recyclerview = recyclerview;
    this.tvRefreshTags = tvRefreshTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the returned root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value equal to the layout root rather than the parent. Any attaching
    // happens in the addView call after it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_create_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateWallpaperBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to the exception below.
    int id;
    missingId:
    {
      // Checked first, so if edit_tag and tv_refresh_tags are both missing, only edit_tag appears
      // in the message.
      id = R.ViewIds.edit_tag;
      EditText editTag = ViewBindings.findChildViewById(rootView, id);
      if (editTag == null) {
        break missingId;
      }

      id = R.ViewIds.iv_create_wallpaper;
      ImageView ivCreateWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateWallpaper == null) {
        break missingId;
      }

      id = R.ViewIds.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.ViewIds.tv_refresh_tags;
      TextView tvRefreshTags = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTags == null) {
        break missingId;
      }

      // All four views were found. The root must be a LinearLayout for this cast to succeed.
      return new DialogCreateWallpaperBinding((LinearLayout) rootView, editTag, ivCreateWallpaper,
          recyclerview, tvRefreshTags);
    }
    // Turns the id of the failed lookup into its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
