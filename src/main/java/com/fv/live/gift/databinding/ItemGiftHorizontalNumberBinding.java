/*
 * Binds the item_gift_horizontal_number layout, whose ConstraintLayout root is also exposed as
 * clGiftNumber, to two required text descendants. inflate builds the tree and calls bind. bind
 * casts the root first, then looks up both text views in order and throws a NullPointerException
 * naming the first one missing.
 */
package com.fv.live.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.gift.R;

public final class ItemGiftHorizontalNumberBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    /**
     * clGiftNumber is the root itself, not a looked-up child, so after bind it is the same object
     * as rootLayout.
     */
    @NonNull
    public final ConstraintLayout clGiftNumber;

    @NonNull
    public final TextView tvHorizontalNumberSelect;

    @NonNull
    public final TextView tvHorizontalNumberTip;

    @NonNull
    public static ItemGiftHorizontalNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGiftHorizontalNumberBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches directly. When attachToParent is true, addView does the
        // attaching and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_gift_horizontal_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public ItemGiftHorizontalNumberBinding(
            ConstraintLayout rootLayout,
            ConstraintLayout clGiftNumber,
            TextView tvHorizontalNumberSelect,
            TextView tvHorizontalNumberTip
    ) {
        this.rootLayout = rootLayout;
        this.clGiftNumber = clGiftNumber;
        this.tvHorizontalNumberSelect = tvHorizontalNumberSelect;
        this.tvHorizontalNumberTip = tvHorizontalNumberTip;
    }

    @NonNull
    public static ItemGiftHorizontalNumberBinding bind(@NonNull View view) {
        // id holds the ID of the current lookup and is read only after a break, by which point it
        // has always been assigned.
        int id;
        missingId:
        {
            // The root is cast before any lookup. A root of another type throws ClassCastException
            // here, and id is not yet needed.
            ConstraintLayout clGiftNumber = (ConstraintLayout) view;

            id = R.id.tv_horizontal_number_select;
            TextView tvHorizontalNumberSelect = ViewBindings.findChildViewById(view, id);
            if (tvHorizontalNumberSelect == null) {
                break missingId;
            }

            id = R.id.tv_horizontal_number_tip;
            TextView tvHorizontalNumberTip = ViewBindings.findChildViewById(view, id);
            if (tvHorizontalNumberTip == null) {
                break missingId;
            }

            // Example: if tv_horizontal_number_tip is missing, binding stops with id at that ID,
            // even though tv_horizontal_number_select was found.
            return new ItemGiftHorizontalNumberBinding((ConstraintLayout) view, clGiftNumber,
                    tvHorizontalNumberSelect, tvHorizontalNumberTip);
        }
        // getResourceName converts the ID into its package:type/entry name for the exception text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
