/*
 * Gives typed access to the views of the download-wallpaper dialog layout, so callers need no
 * repeated findViewById calls. Callers start at one of the two inflate methods, which inflate the
 * layout and pass the new tree to bind. bind can also be called directly on a tree inflated
 * elsewhere. bind looks up each required child id in a fixed order and builds the binding only
 * when every lookup succeeds; otherwise it throws an exception naming the first id that was
 * absent. The layout root is stored twice, in root and rootView, and both point at the same
 * ConstraintLayout.
 */
package com.fv.live.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.wallpaper.R;

public final class DialogDownloadWallpaperBinding implements ViewBinding {
    /**
     * Holds the same object as rootView, because bind passes the cast root view for both
     * parameters; getRoot returns this field.
     */
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final ImageView ivSynchronous;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llSynchronous;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    public DialogDownloadWallpaperBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView imageClose, @NonNull ImageView ivSynchronous,
            @NonNull LinearLayout llContent, @NonNull LinearLayout llSynchronous,
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvNum, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
        this.root = root;
        this.imageClose = imageClose;
        this.ivSynchronous = ivSynchronous;
        this.llContent = llContent;
        this.llSynchronous = llSynchronous;
        this.rootView = rootView;
        this.tvNum = tvNum;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogDownloadWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false gives a detached tree, and the inflater then
        // ignores the root's layout_ attributes because there is no parent to build layout params
        // from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent; the parent only supplies layout params. If attachToParent is true and parent is
        // null, the addView call below throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_download_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDownloadWallpaperBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error code after it. id
        // always holds the last id tried, so on exit it identifies the missing view. For example,
        // if image_close is found but iv_synchronous is not, the break leaves id equal to
        // R.id.iv_synchronous.
        missingId: {
            id = R.id.image_close;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.iv_synchronous;
            ImageView ivSynchronous = ViewBindings.findChildViewById(rootView, id);
            if (ivSynchronous == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_synchronous;
            LinearLayout llSynchronous = ViewBindings.findChildViewById(rootView, id);
            if (llSynchronous == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The casts run after the lookups, so a
            // missing view is reported before a ClassCastException for a root that is not a
            // ConstraintLayout.
            return new DialogDownloadWallpaperBinding((ConstraintLayout) rootView, imageClose,
                    ivSynchronous, llContent, llSynchronous, (ConstraintLayout) rootView, tvNum,
                    tvSure, tvTitle);
        }
        // Turns the numeric id into its full resource name, which makes the exception message
        // readable when a layout edit removes or renames a view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
