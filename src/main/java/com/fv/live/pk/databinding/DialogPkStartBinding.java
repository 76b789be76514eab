/*
 * Wraps the dialog_pk_start layout and exposes seventeen child views as typed final fields,
 * including four numbered sets of an image, a LinearLayout and a text view. Callers get an
 * instance from inflate or bind. inflate creates the tree and passes its root to bind, which finds
 * every child by ID and hands them all to the constructor. A missing child stops bind with a
 * NullPointerException naming its ID, so a binding is never returned with an absent view.
 */
package com.fv.live.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.pk.R;
import com.hf.imageload.HFImageView;

public final class DialogPkStartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    /**
     * Typed as LinearLayout, so the view under game_list must be a LinearLayout or one of its
     * subclasses, or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout gameList;

    @NonNull
    public final HFImageView ivClose;

    @NonNull
    public final HFImageView ivMore;

    /**
     * ivPk1 to ivPk4, llPk1 to llPk4 and tvPk1 to tvPk4 come from IDs such as iv_pk1 and ll_pk4,
     * with no underscore before the digit. Fields that share a digit are looked up separately, and
     * bind never checks that they sit in the same group.
     */
    @NonNull
    public final HFImageView ivPk1;

    @NonNull
    public final HFImageView ivPk2;

    @NonNull
    public final HFImageView ivPk3;

    @NonNull
    public final HFImageView ivPk4;

    @NonNull
    public final LinearLayout llPk1;

    @NonNull
    public final LinearLayout llPk2;

    @NonNull
    public final LinearLayout llPk3;

    @NonNull
    public final LinearLayout llPk4;

    @NonNull
    public final TextView tvPk1;

    @NonNull
    public final TextView tvPk2;

    @NonNull
    public final TextView tvPk3;

    @NonNull
    public final TextView tvPk4;

    @NonNull
    public final TextView tvTypeName;

    /**
     * Assigns arguments in order with no checks. Swapping two same-typed arguments, such as tvPk1
     * and tvPk2, still compiles, so the argument order in bind is what ties each field to its ID.
     */
    public DialogPkStartBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull LinearLayout gameList, @NonNull HFImageView ivClose, @NonNull HFImageView ivMore,
            @NonNull HFImageView ivPk1, @NonNull HFImageView ivPk2, @NonNull HFImageView ivPk3,
            @NonNull HFImageView ivPk4, @NonNull LinearLayout llPk1, @NonNull LinearLayout llPk2,
            @NonNull LinearLayout llPk3, @NonNull LinearLayout llPk4, @NonNull TextView tvPk1,
            @NonNull TextView tvPk2, @NonNull TextView tvPk3, @NonNull TextView tvPk4,
            @NonNull TextView tvTypeName) {
        this.rootView = rootView;
        this.divider = divider;
        this.gameList = gameList;
        this.ivClose = ivClose;
        this.ivMore = ivMore;
        this.ivPk1 = ivPk1;
        this.ivPk2 = ivPk2;
        this.ivPk3 = ivPk3;
        this.ivPk4 = ivPk4;
        this.llPk1 = llPk1;
        this.llPk2 = llPk2;
        this.llPk3 = llPk3;
        this.llPk4 = llPk4;
        this.tvPk1 = tvPk1;
        this.tvPk2 = tvPk2;
        this.tvPk3 = tvPk3;
        this.tvPk4 = tvPk4;
        this.tvTypeName = tvTypeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Narrows ViewBinding.getRoot from View to ConstraintLayout, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static DialogPkStartBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and stays unattached
        // until the caller places it.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because the root is then added through
     * parent.addView.
     */
    @NonNull
    public static DialogPkStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes this call return the new root; with true it
        // would return parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.dialog_pk_start, parent, false);
        if (attachToParent) {
            // addView keeps the layout params that were computed against parent during inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPkStartBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one ends the block.
        int id;
        // Lookups run in field order, so when both iv_pk3 and tv_pk1 are missing, the break
        // happens at iv_pk3 and only that ID is reported.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.game_list;
            LinearLayout gameList = ViewBindings.findChildViewById(rootView, id);
            if (gameList == null) {
                break missingId;
            }

            id = R.id.iv_close;
            HFImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_more;
            HFImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_pk1;
            HFImageView ivPk1 = ViewBindings.findChildViewById(rootView, id);
            if (ivPk1 == null) {
                break missingId;
            }

            id = R.id.iv_pk2;
            HFImageView ivPk2 = ViewBindings.findChildViewById(rootView, id);
            if (ivPk2 == null) {
                break missingId;
            }

            id = R.id.iv_pk3;
            HFImageView ivPk3 = ViewBindings.findChildViewById(rootView, id);
            if (ivPk3 == null) {
                break missingId;
            }

            id = R.id.iv_pk4;
            HFImageView ivPk4 = ViewBindings.findChildViewById(rootView, id);
            if (ivPk4 == null) {
                break missingId;
            }

            id = R.id.ll_pk1;
            LinearLayout llPk1 = ViewBindings.findChildViewById(rootView, id);
            if (llPk1 == null) {
                break missingId;
            }

            id = R.id.ll_pk2;
            LinearLayout llPk2 = ViewBindings.findChildViewById(rootView, id);
            if (llPk2 == null) {
                break missingId;
            }

            id = R.id.ll_pk3;
            LinearLayout llPk3 = ViewBindings.findChildViewById(rootView, id);
            if (llPk3 == null) {
                break missingId;
            }

            id = R.id.ll_pk4;
            LinearLayout llPk4 = ViewBindings.findChildViewById(rootView, id);
            if (llPk4 == null) {
                break missingId;
            }

            id = R.id.tv_pk1;
            TextView tvPk1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPk1 == null) {
                break missingId;
            }

            id = R.id.tv_pk2;
            TextView tvPk2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPk2 == null) {
                break missingId;
            }

            id = R.id.tv_pk3;
            TextView tvPk3 = ViewBindings.findChildViewById(rootView, id);
            if (tvPk3 == null) {
                break missingId;
            }

            id = R.id.tv_pk4;
            TextView tvPk4 = ViewBindings.findChildViewById(rootView, id);
            if (tvPk4 == null) {
                break missingId;
            }

            id = R.id.tv_type_name;
            TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeName == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed; the cast throws ClassCastException
            // if rootView is not a ConstraintLayout.
            return new DialogPkStartBinding((ConstraintLayout) rootView, divider, gameList, ivClose,
                    ivMore, ivPk1, ivPk2, ivPk3, ivPk4, llPk1, llPk2, llPk3, llPk4, tvPk1, tvPk2,
                    tvPk3, tvPk4, tvTypeName);
        }
        // getResourceName turns the numeric ID into its package:id/entry form for the message, and
        // it throws Resources.NotFoundException itself if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
