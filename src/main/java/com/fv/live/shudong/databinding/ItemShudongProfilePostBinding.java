/*
 * Binds the item_shudong_profile_post layout: audio row, paged card text, content, cover image and
 * its container, date and visibility under a ConstraintLayout root. bind resolves each child by
 * ID, and inflate always finishes through bind. The root is exposed twice, as rootView and as
 * root, and both fields refer to the same object.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;
import com.fv.live.shudong.widget.ShuDongPagedTextView;
import com.hf.imageload.HFImageView;

/**
 * 书洞 item_shudong_profile_post.xml 的 ViewBinding。
 */
public final class ItemShudongProfilePostBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout audio;
    @NonNull
    public final TextView audioDuration;
    @NonNull
    public final ImageView audioIcon;
    @NonNull
    public final ShuDongPagedTextView cardText;
    @NonNull
    public final TextView content;
    @NonNull
    public final HFImageView cover;
    @NonNull
    public final FrameLayout coverContainer;
    @NonNull
    public final TextView date;
    /**
     * Refers to the same view as rootView: bind gets it by casting the root, not by looking up an
     * ID, and passes the same reference for both constructor parameters.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView visibility;

    /**
     * The constructor does not check that rootView and root are the same view. Only bind sets them
     * up that way.
     */
    public ItemShudongProfilePostBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull LinearLayout audio,
                                         @NonNull TextView audioDuration,
                                         @NonNull ImageView audioIcon,
                                         @NonNull ShuDongPagedTextView cardText,
                                         @NonNull TextView content,
                                         @NonNull HFImageView cover,
                                         @NonNull FrameLayout coverContainer,
                                         @NonNull TextView date,
                                         @NonNull ConstraintLayout root,
                                         @NonNull TextView visibility) {
        this.rootView = rootView;
        this.audio = audio;
        this.audioDuration = audioDuration;
        this.audioIcon = audioIcon;
        this.cardText = cardText;
        this.content = content;
        this.cover = cover;
        this.coverContainer = coverContainer;
        this.date = date;
        this.root = root;
        this.visibility = visibility;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShudongProfilePostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShudongProfilePostBinding inflate(@NonNull LayoutInflater inflater,
                                                        @androidx.annotation.Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Keeping attach false makes the inflater return the item root, which is what bind needs.
        // If attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_shudong_profile_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShudongProfilePostBinding bind(@NonNull View rootView) {
        // Lookups run in the order of the fields and search only below rootView. The first absent
        // view throws with its resource name.
        int id;
        id = com.fv.live.shudong.R.ViewIds.audio;
        LinearLayout audio = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (audio == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Some IDs here use underscores where the field names do not, such as audio_duration for
        // audioDuration and card_text for cardText. Renaming an ID means changing the constant
        // named on this line, not the field.
        id = com.fv.live.shudong.R.ViewIds.audio_duration;
        TextView audioDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (audioDuration == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.audio_icon;
        ImageView audioIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (audioIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.card_text;
        // The card text view must be a ShuDongPagedTextView and the cover an HFImageView; a view
        // of another class throws ClassCastException, not the missing-view error.
        ShuDongPagedTextView cardText = (ShuDongPagedTextView) ViewBindings.findChildViewById(rootView, id);
        if (cardText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.content;
        TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.cover;
        HFImageView cover = (HFImageView) ViewBindings.findChildViewById(rootView, id);
        if (cover == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.cover_container;
        FrameLayout coverContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (coverContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.date;
        TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (date == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // root is taken from rootView directly, because findChildViewById skips the view it starts
        // from and so could never return the root. A root that is not a ConstraintLayout throws
        // ClassCastException here, before the visibility lookup runs.
        ConstraintLayout root = (ConstraintLayout) rootView;
        id = com.fv.live.shudong.R.ViewIds.visibility;
        TextView visibility = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (visibility == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // root fills both the rootView and the root parameter, which makes getRoot() and the root
        // field the same object. Five of the arguments are TextView or ConstraintLayout values, so
        // their order must follow the constructor exactly.
        return new ItemShudongProfilePostBinding(root,
                audio, audioDuration, audioIcon,
                cardText, content,
                cover, coverContainer,
                date, root,
                visibility);
    }
}
