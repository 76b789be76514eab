/*
 * Wraps a layout whose root is itself a RecommendAnchorView, with no child views bound. inflate
 * builds the layout and bind casts the root, so callers work with that view through getRoot.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fv.live.room.R;
import com.fv.live.room.widget.RecommendAnchorView;

public final class LayoutRecommendAnchorViewBinding implements ViewBinding {
    public final RecommendAnchorView recommend_anchor_view_root;

    @NonNull
    public static LayoutRecommendAnchorViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The root is inflated against the parent for layout params, then added with addView only when
     * attachToParent is true. That case needs a non-null viewGroup.
     */
    @NonNull
    public static LayoutRecommendAnchorViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_recommend_anchor_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RecommendAnchorView getRoot() {
        return this.recommend_anchor_view_root;
    }

    public LayoutRecommendAnchorViewBinding(RecommendAnchorView rootView) {
        this.recommend_anchor_view_root = rootView;
    }

    /**
     * A null view throws NullPointerException with the message rootView. A view of any other class
     * fails the cast with ClassCastException.
     */
    @NonNull
    public static LayoutRecommendAnchorViewBinding bind(@NonNull View view) {
        if (view != null) {
            return new LayoutRecommendAnchorViewBinding((RecommendAnchorView) view);
        }
        throw new NullPointerException("rootView");
    }
}
