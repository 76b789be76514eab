/*
 * Inflates or wraps the fragment_home layout and exposes its views as typed fields. inflate
 * creates the view tree and hands its root to bind. bind resolves seven child ids under the root
 * in a fixed order and builds the binding only when every one is found; otherwise it throws,
 * naming the first id that failed. The root view serves twice, as rootLayout for getRoot and as
 * the container field.
 */
package com.fv.live.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.home.R;
import com.fv.live.home.widget.MarqueeTextView;
import com.hf.baselib.smartrefreshlayout.SmartRefreshLayout;
import com.hf.baselib.smartrefreshlayout.footer.ClassicsFooter;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind sets it from the root view, the same object as container.
     */
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MarqueeTextView bgAnnounce;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView ivList;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ClassicsFooter refreshFooter;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and nothing attached, so the returned root carries no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the explicit addView below does it
        // instead, while parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // parent must be non-null when attachToParent is true. The root is added before bind, so a
        // missing view throws after the root is already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public FragmentHomeBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull MarqueeTextView bgAnnounce, @NonNull ConstraintLayout container,
            @NonNull ImageView ivList, @NonNull ImageView ivSearch, @NonNull ImageView ivTitle,
            @NonNull RecyclerView recyclerView, @NonNull ClassicsFooter refreshFooter,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.bgAnnounce = bgAnnounce;
        this.container = container;
        this.ivList = ivList;
        this.ivSearch = ivSearch;
        this.ivTitle = ivTitle;
        this.recyclerView = recyclerView;
        this.refreshFooter = refreshFooter;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.ViewIds.bg_announce;
            // The lookup covers only views below rootView. A null here breaks out with id still
            // set to bg_announce.
            MarqueeTextView bgAnnounce = ViewBindings.findChildViewById(rootView, id);
            if (bgAnnounce == null) {
                break missingId;
            }

            // This cast comes after the bg_announce lookup, so a layout that lacks that view
            // reports it first even if the root is not a ConstraintLayout. Otherwise, a wrong root
            // type throws ClassCastException here.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.ViewIds.iv_list;
            ImageView ivList = ViewBindings.findChildViewById(rootView, id);
            if (ivList == null) {
                break missingId;
            }

            id = R.ViewIds.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.ViewIds.iv_title;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.ViewIds.refresh_footer;
            ClassicsFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
            if (refreshFooter == null) {
                break missingId;
            }

            id = R.ViewIds.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the root is passed both as rootLayout
            // and, through container, a second time.
            return new FragmentHomeBinding((ConstraintLayout) rootView, bgAnnounce, container, ivList, ivSearch, ivTitle, recyclerView, refreshFooter, refreshLayout);
        }
        // Example: if iv_search is missing, bg_announce and iv_list were found, id holds
        // R.ViewIds.iv_search, and the message names that entry; iv_title and later ids are not
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
