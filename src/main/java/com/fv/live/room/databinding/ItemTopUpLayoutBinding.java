/*
 * Binds the item_top_up_layout layout: a LinearLayout root with seven required children, each
 * exposed as a final field. They are two HFImageViews, a TextView, an ImageView, two plain Views
 * and a RelativeLayout. Callers either inflate the layout or bind an existing view, and both paths
 * reach bind. bind resolves the children by id in declaration order and constructs the holder only
 * after all seven are found. Any absent child aborts with a NullPointerException naming its id, so
 * the layout file and this class must keep the same ids.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class ItemTopUpLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * alignMargins and rankRing are typed only as View, so no widget-specific methods are
     * available on them without a cast.
     */
    @NonNull
    public final View alignMargins;

    @NonNull
    public final HFImageView fansHeadPortrait;

    @NonNull
    public final TextView fansNum;

    @NonNull
    public final HFImageView icon;

    @NonNull
    public final ImageView iconCrown;

    @NonNull
    public final View rankRing;

    @NonNull
    public final RelativeLayout topUpLayout;

    public ItemTopUpLayoutBinding(@NonNull LinearLayout rootView, @NonNull View alignMargins,
                                  @NonNull HFImageView fansHeadPortrait, @NonNull TextView fansNum,
                                  @NonNull HFImageView icon, @NonNull ImageView iconCrown, @NonNull View rankRing,
                                  @NonNull RelativeLayout topUpLayout) {
        this.rootView = rootView;
        this.alignMargins = alignMargins;
        this.fansHeadPortrait = fansHeadPortrait;
        this.fansNum = fansNum;
        this.icon = icon;
        this.iconCrown = iconCrown;
        this.rankRing = rankRing;
        this.topUpLayout = topUpLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopUpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Parent is given only so the layout params match it. The explicit addView below attaches
        // the view and requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_top_up_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopUpLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order listed and stop at the first null. If fans_num is missing,
        // align_margins and fans_head_portrait are found, id is left at fans_num, and icon through
        // top_up_layout are never searched.
        missingId: {
            id = R.id.align_margins;
            View alignMargins = ViewBindings.findChildViewById(rootView, id);
            if (alignMargins == null) {
                break missingId;
            }

            id = R.id.fans_head_portrait;
            HFImageView fansHeadPortrait = ViewBindings.findChildViewById(rootView, id);
            if (fansHeadPortrait == null) {
                break missingId;
            }

            id = R.id.fans_num;
            TextView fansNum = ViewBindings.findChildViewById(rootView, id);
            if (fansNum == null) {
                break missingId;
            }

            id = R.id.icon;
            HFImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_crown;
            ImageView iconCrown = ViewBindings.findChildViewById(rootView, id);
            if (iconCrown == null) {
                break missingId;
            }

            id = R.id.rank_ring;
            View rankRing = ViewBindings.findChildViewById(rootView, id);
            if (rankRing == null) {
                break missingId;
            }

            id = R.id.top_up_layout;
            RelativeLayout topUpLayout = ViewBindings.findChildViewById(rootView, id);
            if (topUpLayout == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, and the seven children are passed
            // in constructor parameter order.
            return new ItemTopUpLayoutBinding((LinearLayout) rootView, alignMargins, fansHeadPortrait, fansNum, icon,
                    iconCrown, rankRing, topUpLayout);
        }
        // getResourceName turns the failing id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
