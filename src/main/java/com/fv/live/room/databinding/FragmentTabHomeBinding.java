/*
 * Binds the fragment_tab_home layout: a FrameLayout root with two ImageViews, an
 * InterceptTouchFrameLayout, a ConstraintLayout, a RecyclerView, a TabLayout, a TextView and a
 * ViewPager2. inflate produces the tree and hands it to bind, which resolves the eight children by
 * id one after another. A missing child ends the lookups with a NullPointerException naming its
 * id, so a returned binding always has every field set. container is not looked up but is the root
 * view, so container and rootView are the same FrameLayout.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fv.live.room.R;
import com.fv.live.room.widget.InterceptTouchFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * 首页嵌套页面
 */
public final class FragmentTabHomeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Same object as rootView; set in bind by casting the root.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView imgHomeAdd;

    @NonNull
    public final ImageView imgHomeSearch;

    @NonNull
    public final InterceptTouchFrameLayout interTouch;

    @NonNull
    public final ConstraintLayout parentRelative;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TabLayout tablayout;

    @NonNull
    public final TextView tvZbNumber;

    @NonNull
    public final ViewPager2 viewpager;

    @NonNull
    public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; parent only gives the root suitable layout params, and
        // attaching is done just below.
        View root = inflater.inflate(R.layout.fragment_tab_home, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    public FragmentTabHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
                                  @NonNull ImageView imgHomeAdd, @NonNull ImageView imgHomeSearch,
                                  @NonNull InterceptTouchFrameLayout interTouch,
                                  @NonNull ConstraintLayout parentRelative,
                                  @NonNull RecyclerView recyclerView, @NonNull TabLayout tablayout,
                                  @NonNull TextView tvZbNumber, @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.container = container;
        this.imgHomeAdd = imgHomeAdd;
        this.imgHomeSearch = imgHomeSearch;
        this.interTouch = interTouch;
        this.parentRelative = parentRelative;
        this.recyclerView = recyclerView;
        this.tablayout = tablayout;
        this.tvZbNumber = tvZbNumber;
        this.viewpager = viewpager;
    }

    @NonNull
    public static FragmentTabHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Done before any lookup and without an id: the root cannot be missing, and
            // findChildViewById would not match it anyway. A non-FrameLayout root throws
            // ClassCastException here.
            FrameLayout container = (FrameLayout) rootView;

            // Every id is assigned before its lookup, so each break leaves id pointing at the view
            // that was not found.
            id = R.id.img_home_add;
            ImageView imgHomeAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgHomeAdd == null) {
                break missingId;
            }

            id = R.id.img_home_search;
            ImageView imgHomeSearch = ViewBindings.findChildViewById(rootView, id);
            if (imgHomeSearch == null) {
                break missingId;
            }

            id = R.id.interTouch;
            // The custom type is enforced by the cast on assignment; a plain FrameLayout under
            // interTouch would throw ClassCastException.
            InterceptTouchFrameLayout interTouch = ViewBindings.findChildViewById(rootView, id);
            if (interTouch == null) {
                break missingId;
            }

            id = R.id.parentRelative;
            ConstraintLayout parentRelative = ViewBindings.findChildViewById(rootView, id);
            if (parentRelative == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tablayout;
            TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
            if (tablayout == null) {
                break missingId;
            }

            id = R.id.tvZbNumber;
            TextView tvZbNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvZbNumber == null) {
                break missingId;
            }

            id = R.id.viewpager;
            // Last required child; when it is found, all eight lookups have succeeded.
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The root is cast again here and passed as rootView, while container holds the
            // earlier cast of the same view.
            return new FragmentTabHomeBinding((FrameLayout) rootView, container, imgHomeAdd,
                    imgHomeSearch, interTouch, parentRelative, recyclerView, tablayout, tvZbNumber,
                    viewpager);
        }
        // Entered only by a break; e.g. if only the tablayout child is absent, id is tablayout and
        // its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
