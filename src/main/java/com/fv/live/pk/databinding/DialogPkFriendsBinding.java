/*
 * Holds typed references to the views of the pk friends dialog layout. Callers get an instance
 * from inflate, which inflates the layout and hands the root to bind, or they call bind directly
 * on a root that is already inflated. bind looks up each required child by id in a fixed order and
 * returns a binding only if all eleven are found; otherwise it throws, naming the first missing
 * id. The fields are final and set once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fv.live.pk.R;
import com.hf.imageload.HFImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogPkFriendsBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts it, so the layout's root must
     * be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bg;

    @NonNull
    public final View divider;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final HFImageView ivClose;

    @NonNull
    public final LinearLayout llBtn;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ConstraintLayout pkHeader;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvTypeName;

    @NonNull
    public final ViewPager2 vp;

    /**
     * Takes views already resolved by bind and does no lookup of its own, so passing views by hand
     * skips bind's presence checks.
     */
    public DialogPkFriendsBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
            @NonNull View divider, @NonNull View headerDivider, @NonNull HFImageView ivClose,
            @NonNull LinearLayout llBtn, @NonNull MagicIndicator magicIndicator,
            @NonNull ConstraintLayout pkHeader, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvBtn, @NonNull TextView tvTypeName, @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.bg = bg;
        this.divider = divider;
        this.headerDivider = headerDivider;
        this.ivClose = ivClose;
        this.llBtn = llBtn;
        this.magicIndicator = magicIndicator;
        this.pkHeader = pkHeader;
        this.recyclerView = recyclerView;
        this.tvBtn = tvBtn;
        this.tvTypeName = tvTypeName;
        this.vp = vp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPkFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPkFriendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so parent is used only for layout
        // params and attaching is done by hand below; when attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_pk_friends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPkFriendsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup so that, after a break out of the labelled block,
        // it holds the id of the view that was not found.
        missingId: {
            id = R.ViewIds.bg;
            // findChildViewById searches the views below rootView; a null result means the layout
            // lacks that id and jumps to the error path.
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.ViewIds.header_divider;
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }

            id = R.ViewIds.iv_close;
            HFImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.ViewIds.ll_btn;
            LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
            if (llBtn == null) {
                break missingId;
            }

            id = R.ViewIds.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.ViewIds.pk_header;
            ConstraintLayout pkHeader = ViewBindings.findChildViewById(rootView, id);
            if (pkHeader == null) {
                break missingId;
            }

            id = R.ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.ViewIds.tv_btn;
            TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R.ViewIds.tv_type_name;
            TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeName == null) {
                break missingId;
            }

            id = R.ViewIds.vp;
            ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new DialogPkFriendsBinding((ConstraintLayout) rootView, bg, divider,
                    headerDivider, ivClose, llBtn, magicIndicator, pkHeader, recyclerView, tvBtn,
                    tvTypeName, vp);
        }
        // Turns the failing id into its resource name in package:type/entry form, so a layout
        // without vp reports that id's full name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
