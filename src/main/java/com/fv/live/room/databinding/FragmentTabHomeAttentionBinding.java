/*
 * Binds the fragment_tab_home_attention layout to fields for its ConstraintLayout root and eight
 * named parts: an empty-state Group, ImageView and title, a RecyclerView, a ClassicsHeader, a
 * SmartRefreshLayout and a second title. inflate turns the layout into a view tree and passes it
 * to bind; bind can also be called on a tree made elsewhere. bind resolves the seven looked-up
 * children in a fixed order and aborts on the first one missing with a NullPointerException naming
 * it. The root field is the root view itself, so it and rootView refer to one object.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.baselib.smartrefreshlayout.SmartRefreshLayout;
import com.hf.baselib.smartrefreshlayout.header.ClassicsHeader;

/**
 * 关注页布局
 */
public final class FragmentTabHomeAttentionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group; it is found by id like any other child.
     */
    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final ClassicsHeader refreshHeader;

    /**
     * Alias of rootView, filled from the root in bind rather than by id.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView tvEmptyTitle;

    @NonNull
    public final TextView tvRecommendTitle;

    @NonNull
    public static FragmentTabHomeAttentionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabHomeAttentionBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The local root here is the freshly inflated view and is unrelated to the root field;
        // parent only shapes its layout params.
        View root = inflater.inflate(R.layout.fragment_tab_home_attention, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public FragmentTabHomeAttentionBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull Group emptyGroup,
                                           @NonNull ImageView emptyImage,
                                           @NonNull RecyclerView recyclerview,
                                           @NonNull ClassicsHeader refreshHeader,
                                           @NonNull ConstraintLayout root,
                                           @NonNull SmartRefreshLayout smartRefreshLayout,
                                           @NonNull TextView tvEmptyTitle,
                                           @NonNull TextView tvRecommendTitle) {
        this.rootView = rootView;
        this.emptyGroup = emptyGroup;
        this.emptyImage = emptyImage;
        this.recyclerview = recyclerview;
        this.refreshHeader = refreshHeader;
        this.root = root;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvEmptyTitle = tvEmptyTitle;
        this.tvRecommendTitle = tvRecommendTitle;
    }

    @NonNull
    public static FragmentTabHomeAttentionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is reassigned before every lookup so the failure path can report exactly which id
            // returned null.
            id = R.id.empty_group;
            Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
            if (emptyGroup == null) {
                break missingId;
            }

            id = R.id.empty_image;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            // The declared type drives the cast: a view under recyclerview that is not a
            // RecyclerView throws ClassCastException at this assignment.
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.refresh_header;
            ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (refreshHeader == null) {
                break missingId;
            }

            // Taken by cast because findChildViewById skips the root view; it fails with
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_empty_title;
            TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTitle == null) {
                break missingId;
            }

            id = R.id.tv_recommend_title;
            // Last lookup; once it passes, all eight child references are non-null.
            TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendTitle == null) {
                break missingId;
            }

            // rootView is passed twice in effect, once as rootView and once as root, both cast to
            // ConstraintLayout.
            return new FragmentTabHomeAttentionBinding((ConstraintLayout) rootView, emptyGroup,
                    emptyImage, recyclerview, refreshHeader, root, smartRefreshLayout,
                    tvEmptyTitle, tvRecommendTitle);
        }
        // Only reached by a break, e.g. with id equal to tv_empty_title when that view alone is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
