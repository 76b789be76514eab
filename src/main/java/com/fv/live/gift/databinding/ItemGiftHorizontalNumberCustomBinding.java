/*
 * Binds the item_gift_horizontal_number_custom layout, exposing its ConstraintLayout root as both
 * rootLayout and clGiftNumber, plus one required text descendant. inflate builds the tree and
 * calls bind. bind casts the root, looks up et_gift_custom_num, and throws a NullPointerException
 * with that ID's resource name if it is absent.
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

public final class ItemGiftHorizontalNumberCustomBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    /**
     * This is the root view itself, so when built by bind it is the same object as rootLayout.
     */
    @NonNull
    public final ConstraintLayout clGiftNumber;

    /**
     * The field is declared as TextView, so any TextView subclass under et_gift_custom_num
     * satisfies bind.
     */
    @NonNull
    public final TextView etGiftCustomNum;

    @NonNull
    public static ItemGiftHorizontalNumberCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGiftHorizontalNumberCustomBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is inflated unattached. attachToParent true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_gift_horizontal_number_custom, parent, false);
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

    public ItemGiftHorizontalNumberCustomBinding(
            ConstraintLayout rootLayout,
            ConstraintLayout clGiftNumber,
            TextView etGiftCustomNum
    ) {
        this.rootLayout = rootLayout;
        this.clGiftNumber = clGiftNumber;
        this.etGiftCustomNum = etGiftCustomNum;
    }

    @NonNull
    public static ItemGiftHorizontalNumberCustomBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // A root that is not a ConstraintLayout throws ClassCastException here, before the
            // child lookup runs.
            ConstraintLayout clGiftNumber = (ConstraintLayout) view;

            id = R.id.et_gift_custom_num;
            // With a single lookup, id at a break can only be R.id.et_gift_custom_num.
            TextView etGiftCustomNum = ViewBindings.findChildViewById(view, id);
            if (etGiftCustomNum == null) {
                break missingId;
            }

            return new ItemGiftHorizontalNumberCustomBinding((ConstraintLayout) view, clGiftNumber,
                    etGiftCustomNum);
        }
        // The message ends with the package:id/et_gift_custom_num name produced by
        // getResourceName.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
