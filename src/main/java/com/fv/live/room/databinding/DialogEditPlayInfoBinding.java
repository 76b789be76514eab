/*
 * Binds the edit-play-info dialog layout to typed fields: two text inputs, a close icon, a poster
 * RecyclerView and two text views. inflate loads dialog_edit_play_info and passes its root to
 * bind. bind resolves each child by ID in a fixed order and either returns a filled binding or
 * throws, naming the first ID it could not find. getRoot gives the root LinearLayout to host in a
 * dialog.
 */
package com.fv.live.room.databinding;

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

import com.fv.live.room.R;

public final class DialogEditPlayInfoBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    @NonNull
    public final EditText etPlayIntro;

    @NonNull
    public final EditText etRoomTitle;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvPosterAlbum;

    @NonNull
    public final TextView tvPosterRequirement;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public static DialogEditPlayInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditPlayInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params here. Attaching happens in the
        // next step, so the root handed to bind is the inflated layout and not the parent.
        View root = inflater.inflate(R.layout.dialog_edit_play_info, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public DialogEditPlayInfoBinding( LinearLayout rootView, EditText etPlayIntro, EditText etRoomTitle,
            ImageView ivClose, RecyclerView rvPosterAlbum, TextView tvPosterRequirement, TextView tvSave) {
        this.rootLayout = rootView;
        this.etPlayIntro = etPlayIntro;
        this.etRoomTitle = etRoomTitle;
        this.ivClose = ivClose;
        this.rvPosterAlbum = rvPosterAlbum;
        this.tvPosterRequirement = tvPosterRequirement;
        this.tvSave = tvSave;
    }

    @NonNull
    public static DialogEditPlayInfoBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor and falls through to the error
        // path. At that point id is still set to the ID of the lookup that returned null.
        missingId: {
            id = R.id.et_play_intro;
            EditText etPlayIntro = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etPlayIntro == null) {
                break missingId;
            }

            id = R.id.et_room_title;
            EditText etRoomTitle = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etRoomTitle == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rv_poster_album;
            // The cast requires the view with this ID to be a RecyclerView; a different type
            // throws ClassCastException rather than the missing-view error.
            RecyclerView rvPosterAlbum = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPosterAlbum == null) {
                break missingId;
            }

            id = R.id.tv_poster_requirement;
            TextView tvPosterRequirement = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPosterRequirement == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // The root is cast only after all six children are found, so a missing child is
            // reported before a root of the wrong type would be.
            return new DialogEditPlayInfoBinding((LinearLayout) rootView, etPlayIntro, etRoomTitle,
                    ivClose, rvPosterAlbum, tvPosterRequirement, tvSave);
        }
        // getResourceName turns the integer ID into its readable resource name. For example, a
        // missing tv_save gives a message ending in its package:id/tv_save name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
