/*
 * Gives typed access to the views of the wallpaper home fragment layout, including a list, a
 * banner pager, a countdown view and several text entries. The inflate overloads inflate the
 * layout and delegate to bind, which is also the entry point for a fragment's already inflated
 * view. bind looks up nine required children one after another. It constructs the binding only
 * when all nine are present, and otherwise throws an exception naming the first absent id. Every
 * field is assigned once in the constructor, so a binding always reflects the tree it was built
 * from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.wallpaper.R;
import com.fv.live.wallpaper.weight.RoundRectCountDown;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentWallpaperHomeBinding implements ViewBinding {
    /**
     * The fragment layout's root, cast from the view given to bind; getRoot returns it.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final LinearLayout llTopView;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final RoundRectCountDown roundDown;

    /**
     * Typed only as View; it is a required child like the others, so removing it from the layout
     * makes bind throw.
     */
    @NonNull
    public final View statusBar;

    @NonNull
    public final TextView tvFreeCreation;

    @NonNull
    public final TextView tvMyImage;

    @NonNull
    public final TextView tvOneStyle;

    @NonNull
    public final BannerViewPager wallpaperBanner;

    public FragmentWallpaperHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageClose, @NonNull LinearLayout llTopView,
            @NonNull RecyclerView recyclerview, @NonNull RoundRectCountDown roundDown,
            @NonNull View statusBar, @NonNull TextView tvFreeCreation,
            @NonNull TextView tvMyImage, @NonNull TextView tvOneStyle,
            @NonNull BannerViewPager wallpaperBanner) {
        this.rootView = rootView;
        this.imageClose = imageClose;
        this.llTopView = llTopView;
        this.recyclerview = recyclerview;
        this.roundDown = roundDown;
        this.statusBar = statusBar;
        this.tvFreeCreation = tvFreeCreation;
        this.tvMyImage = tvMyImage;
        this.tvOneStyle = tvOneStyle;
        this.wallpaperBanner = wallpaperBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWallpaperHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout_ attributes are not applied, so the returned view has
        // default layout params until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWallpaperHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout root, which bind needs; a fragment
        // normally calls the three-argument form with its container and false. With attachToParent
        // true and a null parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_wallpaper_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWallpaperHomeBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of the block, and id keeps the value that failed. For
        // example, if everything up to round_down exists but status_bar does not, id equals
        // R.id.status_bar on exit, and the message names that view.
        missingId: {
            id = R.id.image_close;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.ll_top_view;
            LinearLayout llTopView = ViewBindings.findChildViewById(rootView, id);
            if (llTopView == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            // Each lookup searches the views beneath the root, and the generic result is cast to
            // the declared type. A view of the wrong class under an id therefore throws a
            // ClassCastException instead of reaching the missing-view path.
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.round_down;
            RoundRectCountDown roundDown = ViewBindings.findChildViewById(rootView, id);
            if (roundDown == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.tv_free_creation;
            TextView tvFreeCreation = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeCreation == null) {
                break missingId;
            }

            id = R.id.tv_my_image;
            TextView tvMyImage = ViewBindings.findChildViewById(rootView, id);
            if (tvMyImage == null) {
                break missingId;
            }

            id = R.id.tv_one_style;
            TextView tvOneStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvOneStyle == null) {
                break missingId;
            }

            id = R.id.wallpaper_banner;
            BannerViewPager wallpaperBanner = ViewBindings.findChildViewById(rootView, id);
            if (wallpaperBanner == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the root cast runs last, so a missing
            // child is always reported before a root type mismatch.
            return new FragmentWallpaperHomeBinding((ConstraintLayout) rootView, imageClose,
                    llTopView, recyclerview, roundDown, statusBar, tvFreeCreation, tvMyImage,
                    tvOneStyle, wallpaperBanner);
        }
        // Resource name of the missing id, used to make the exception message point at the layout
        // entry that must be restored.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
