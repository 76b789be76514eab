/*
 * Wraps item_popup_follow_filter, one row of the follow filter popup with a text and a line view.
 * bind looks up the text, then the line, and passes both with the root to the constructor. inflate
 * builds the tree and delegates to bind. The first missing view ends binding with a
 * NullPointerException naming its resource id.
 */
package com.fv.live.follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.follow.R;

public final class ItemPopupFollowFilterBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final TextView tvFollowFilterText;
    /**
     * Typed only as View, so just generic View operations such as visibility are available without
     * a cast.
     */
    @androidx.annotation.NonNull
    public final View viewFollowFilterLine;

    @androidx.annotation.NonNull
    public static ItemPopupFollowFilterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemPopupFollowFilterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so parent only supplies layout params. When attachToParent is true,
        // parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.item_popup_follow_filter, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public ItemPopupFollowFilterBinding(ConstraintLayout rootView, @androidx.annotation.NonNull TextView tvFollowFilterText, @androidx.annotation.NonNull View viewFollowFilterLine) {
        this.rootLayout = rootView;
        this.tvFollowFilterText = tvFollowFilterText;
        this.viewFollowFilterLine = viewFollowFilterLine;
    }

    @androidx.annotation.NonNull
    public static ItemPopupFollowFilterBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the id being looked up, so the exception after a break names the missing view.
        int id;
        missingId:
        {
            id = R.id.tv_follow_filter_text;
            TextView tvFollowFilterText = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowFilterText == null) {
                break missingId;
            }

            id = R.id.view_follow_filter_line;
            View viewFollowFilterLine = ViewBindings.findChildViewById(rootView, id);
            if (viewFollowFilterLine == null) {
                break missingId;
            }

            // The root cast runs only after both lookups succeed; a non-ConstraintLayout root
            // throws ClassCastException here.
            return new ItemPopupFollowFilterBinding((ConstraintLayout) rootView, tvFollowFilterText,
                    viewFollowFilterLine);
        }
        // For example, a missing view_follow_filter_line leaves id at that value, and the message
        // ends in id/view_follow_filter_line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
