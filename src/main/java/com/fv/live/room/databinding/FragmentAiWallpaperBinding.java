/*
 * Binds fragment_ai_wallpaper, a FrameLayout holding an HFImageView and a second FrameLayout for
 * video. inflate creates the tree and passes its root to bind, which finds the two children by id.
 * aiWallpaperLayout is the root itself, so only imageViewAi and video_layout can make bind throw.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class FragmentAiWallpaperBinding implements ViewBinding {
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout aiWallpaperLayout;

    @NonNull
    public final HFImageView imageViewAi;

    @NonNull
    public final FrameLayout videoLayout;

    public FragmentAiWallpaperBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout aiWallpaperLayout, @NonNull HFImageView imageViewAi,
            @NonNull FrameLayout videoLayout) {
        this.rootView = rootView;
        this.aiWallpaperLayout = aiWallpaperLayout;
        this.imageViewAi = imageViewAi;
        this.videoLayout = videoLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAiWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAiWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so that bind receives the inflated root; with attachToParent true the
        // parent must not be null.
        View root = inflater.inflate(R.layout.fragment_ai_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAiWallpaperBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id, reported if its view is missing.
        int id;
        missingId: {
            // Assigned from the root before any lookup, so it never updates id and cannot trigger
            // the missing-view error; the cast fails if the root is not a FrameLayout.
            FrameLayout aiWallpaperLayout = (FrameLayout) rootView;

            id = R.id.imageViewAi;
            HFImageView imageViewAi = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAi == null) {
                break missingId;
            }

            id = R.id.video_layout;
            FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            // The root fills both rootView and aiWallpaperLayout.
            return new FragmentAiWallpaperBinding((FrameLayout) rootView, aiWallpaperLayout,
                    imageViewAi, videoLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
