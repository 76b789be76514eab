/*
 * Binds R.layout.activity_mine_folllow_fans, whose ConstraintLayout root holds a back ImageView, a
 * MagicIndicator, a status bar view and a ViewPager2. inflate builds the tree and delegates to
 * bind. bind resolves the four children by id and throws NullPointerException naming the first one
 * that is absent.
 */
package com.fv.live.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fv.live.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMineFolllowFansBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final View statusBar;
    @NonNull
    public final ViewPager2 viewpager;

    @NonNull
    public static ActivityMineFolllowFansBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityMineFolllowFansBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so this returns the layout root. viewGroup only lends layout
        // params until the optional addView below.
        View inflate = layoutInflater.inflate(R.layout.activity_mine_folllow_fans, viewGroup, false);
        // When z is true, viewGroup must be non-null for this addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public ActivityMineFolllowFansBinding(ConstraintLayout constraintLayout, ImageView imageView, MagicIndicator magicIndicator2, View view, ViewPager2 viewPager2) {
        this.rootLayout = constraintLayout;
        this.imageBack = imageView;
        this.magicIndicator = magicIndicator2;
        this.statusBar = view;
        this.viewpager = viewPager2;
    }

    @NonNull
    public static ActivityMineFolllowFansBinding bind(@NonNull View view) {
        // i tracks the id being tried in the order image_back, magic_indicator, status_bar,
        // viewpager. A null at any step skips the rest and leaves that id in i for the exception.
        int i = R.id.image_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.magic_indicator;
            MagicIndicator magicIndicator2 = (MagicIndicator) ViewBindings.findChildViewById(view, i);
            if (magicIndicator2 != null) {
                i = R.id.status_bar;
                View findChildViewById = ViewBindings.findChildViewById(view, i);
                if (findChildViewById != null) {
                    i = R.id.viewpager;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                    if (viewPager2 != null) {
                        // Runs only after all four lookups succeed. The root is cast to
                        // ConstraintLayout, so a different root type throws ClassCastException.
                        return new ActivityMineFolllowFansBinding((ConstraintLayout) view, imageView, magicIndicator2, findChildViewById, viewPager2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
