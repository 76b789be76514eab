/*
 * Binds a header that shows three ranks, 1 to 3. For each rank it holds a background, an icon
 * background, an icon, a number image, a user rank image, a contribution value text and a
 * scrolling name. inflate builds the layout and passes its root to bind. bind finds all 21
 * children by ID in a fixed order and builds the holder only after the last one is found, so a
 * returned binding has every field set. The fields come in triples, and the suffix 1, 2 or 3 is
 * the rank. They point at views in the inflated tree, so changes made through them show on screen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.baselib.widget.MarqueeText;
import com.hf.imageload.HFImageView;

public final class LayoutRankingListTop3HeaderBinding implements ViewBinding {
    /**
     * Same object as the view given to bind, cast to ConstraintLayout. getRoot returns it.
     */
    public final ConstraintLayout ranking_top3_header_root;

    /**
     * bg_top_1 is the first ID bind checks, so a layout without it fails before any other lookup
     * runs.
     */
    @NonNull
    public final View bgTop1;

    @NonNull
    public final View bgTop2;

    @NonNull
    public final View bgTop3;

    /**
     * Plain Views with no cast. They are searched only after all three rank backgrounds are found.
     */
    @NonNull
    public final View iconTop1Bg;

    @NonNull
    public final View iconTop2Bg;

    @NonNull
    public final View iconTop3Bg;

    /**
     * Cast to HFImageView in bind. A layout that declares another class at iv_icon_1 throws
     * ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final HFImageView ivIcon1;

    @NonNull
    public final HFImageView ivIcon2;

    @NonNull
    public final HFImageView ivIcon3;

    /**
     * Plain ImageViews, looked up after the three icons and before the user rank images.
     */
    @NonNull
    public final ImageView ivNumber1;

    @NonNull
    public final ImageView ivNumber2;

    @NonNull
    public final ImageView ivNumber3;

    /**
     * Also cast to HFImageView, so the same type rule as the icons applies to iv_user_rank_1 to
     * _3.
     */
    @NonNull
    public final HFImageView ivUserRank1;

    @NonNull
    public final HFImageView ivUserRank2;

    @NonNull
    public final HFImageView ivUserRank3;

    /**
     * Field names keep the spelling of their IDs, tv_contrinute_value_1 to _3. Renaming a field
     * alone does not change the ID that bind searches for.
     */
    @NonNull
    public final TextView tvContrinuteValue1;

    @NonNull
    public final TextView tvContrinuteValue2;

    @NonNull
    public final TextView tvContrinuteValue3;

    /**
     * MarqueeText views, last in the lookup order. tv_name3 is checked only after the other twenty
     * children are found.
     */
    @NonNull
    public final MarqueeText tvName1;

    @NonNull
    public final MarqueeText tvName2;

    @NonNull
    public final MarqueeText tvName3;

    /**
     * Passes no parent, so the root gets no parent-specific layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static LayoutRankingListTop3HeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is used only to give the root matching layout params during inflation. Attaching
     * happens through addView when attachToParent is true, which then needs a non-null viewGroup.
     */
    @NonNull
    public static LayoutRankingListTop3HeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_ranking_list_top3_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Goes through the same checks as a direct bind call, so a layout edit that drops any of
        // the 21 IDs makes inflate throw as well.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.ranking_top3_header_root;
    }

    /**
     * Stores references without null checks; bind is the path that ensures every view exists. Each
     * group has three arguments of one type in rank order. Swapping two of them still compiles but
     * shows one rank's data in another rank's slot.
     */
    public LayoutRankingListTop3HeaderBinding(ConstraintLayout rootView, View bgTop1, View bgTop2, View bgTop3, View iconTop1Bg, View iconTop2Bg, View iconTop3Bg, HFImageView ivIcon1, HFImageView ivIcon2, HFImageView ivIcon3, ImageView ivNumber1, ImageView ivNumber2, ImageView ivNumber3, HFImageView ivUserRank1, HFImageView ivUserRank2, HFImageView ivUserRank3, TextView tvContrinuteValue1, TextView tvContrinuteValue2, TextView tvContrinuteValue3, MarqueeText tvName1, MarqueeText tvName2, MarqueeText tvName3) {
        this.ranking_top3_header_root = rootView;
        this.bgTop1 = bgTop1;
        this.bgTop2 = bgTop2;
        this.bgTop3 = bgTop3;
        this.iconTop1Bg = iconTop1Bg;
        this.iconTop2Bg = iconTop2Bg;
        this.iconTop3Bg = iconTop3Bg;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.ivNumber1 = ivNumber1;
        this.ivNumber2 = ivNumber2;
        this.ivNumber3 = ivNumber3;
        this.ivUserRank1 = ivUserRank1;
        this.ivUserRank2 = ivUserRank2;
        this.ivUserRank3 = ivUserRank3;
        this.tvContrinuteValue1 = tvContrinuteValue1;
        this.tvContrinuteValue2 = tvContrinuteValue2;
        this.tvContrinuteValue3 = tvContrinuteValue3;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvName3 = tvName3;
    }

    /**
     * id is updated before each lookup, so at the throw it holds the last ID tried. For example,
     * if every child through tv_contrinute_value_3 is found but tv_name1 is missing, id holds
     * R.id.tv_name1. tv_name2 and tv_name3 are then never searched, and the message ends with a
     * name of the form package:id/tv_name1.
     */
    @NonNull
    public static LayoutRankingListTop3HeaderBinding bind(@NonNull View view) {
        // holds the ID being looked up, reported if that view is missing
        int id = R.id.bg_top_1;
        View bgTop1 = ViewBindings.findChildViewById(view, id);
        if (bgTop1 != null) {
            id = R.id.bg_top_2;
            View bgTop2 = ViewBindings.findChildViewById(view, id);
            if (bgTop2 != null) {
                id = R.id.bg_top_3;
                View bgTop3 = ViewBindings.findChildViewById(view, id);
                if (bgTop3 != null) {
                    id = R.id.icon_top1_bg;
                    View iconTop1Bg = ViewBindings.findChildViewById(view, id);
                    if (iconTop1Bg != null) {
                        id = R.id.icon_top2_bg;
                        View iconTop2Bg = ViewBindings.findChildViewById(view, id);
                        if (iconTop2Bg != null) {
                            id = R.id.icon_top3_bg;
                            View iconTop3Bg = ViewBindings.findChildViewById(view, id);
                            if (iconTop3Bg != null) {
                                id = R.id.iv_icon_1;
                                HFImageView ivIcon1 = (HFImageView) ViewBindings.findChildViewById(view, id);
                                if (ivIcon1 != null) {
                                    id = R.id.iv_icon_2;
                                    HFImageView ivIcon2 = (HFImageView) ViewBindings.findChildViewById(view, id);
                                    if (ivIcon2 != null) {
                                        id = R.id.iv_icon_3;
                                        HFImageView ivIcon3 = (HFImageView) ViewBindings.findChildViewById(view, id);
                                        if (ivIcon3 != null) {
                                            id = R.id.iv_number1;
                                            ImageView ivNumber1 = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (ivNumber1 != null) {
                                                id = R.id.iv_number2;
                                                ImageView ivNumber2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (ivNumber2 != null) {
                                                    id = R.id.iv_number3;
                                                    ImageView ivNumber3 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (ivNumber3 != null) {
                                                        id = R.id.iv_user_rank_1;
                                                        HFImageView ivUserRank1 = (HFImageView) ViewBindings.findChildViewById(view, id);
                                                        if (ivUserRank1 != null) {
                                                            id = R.id.iv_user_rank_2;
                                                            HFImageView ivUserRank2 = (HFImageView) ViewBindings.findChildViewById(view, id);
                                                            if (ivUserRank2 != null) {
                                                                id = R.id.iv_user_rank_3;
                                                                HFImageView ivUserRank3 = (HFImageView) ViewBindings.findChildViewById(view, id);
                                                                if (ivUserRank3 != null) {
                                                                    id = R.id.tv_contrinute_value_1;
                                                                    TextView tvContrinuteValue1 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvContrinuteValue1 != null) {
                                                                        id = R.id.tv_contrinute_value_2;
                                                                        TextView tvContrinuteValue2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvContrinuteValue2 != null) {
                                                                            id = R.id.tv_contrinute_value_3;
                                                                            TextView tvContrinuteValue3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvContrinuteValue3 != null) {
                                                                                id = R.id.tv_name1;
                                                                                MarqueeText tvName1 = (MarqueeText) ViewBindings.findChildViewById(view, id);
                                                                                if (tvName1 != null) {
                                                                                    id = R.id.tv_name2;
                                                                                    MarqueeText tvName2 = (MarqueeText) ViewBindings.findChildViewById(view, id);
                                                                                    if (tvName2 != null) {
                                                                                        id = R.id.tv_name3;
                                                                                        MarqueeText tvName3 = (MarqueeText) ViewBindings.findChildViewById(view, id);
                                                                                        if (tvName3 != null) {
                                                                                            // The root is cast only after every child is found.
                                                                                            // A root that is not a ConstraintLayout therefore
                                                                                            // fails with ClassCastException even when all 21
                                                                                            // children exist.
                                                                                            return new LayoutRankingListTop3HeaderBinding((ConstraintLayout) view, bgTop1, bgTop2, bgTop3, iconTop1Bg, iconTop2Bg, iconTop3Bg, ivIcon1, ivIcon2, ivIcon3, ivNumber1, ivNumber2, ivNumber3, ivUserRank1, ivUserRank2, ivUserRank3, tvContrinuteValue1, tvContrinuteValue2, tvContrinuteValue3, tvName1, tvName2, tvName3);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The full resource name of that ID is appended
        // to the fixed message prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
