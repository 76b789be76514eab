/*
 * Binds the item_gift_label layout to one required text descendant under a ConstraintLayout root.
 * inflate builds the tree and calls bind. bind looks up item_gift_label below the root and throws
 * a NullPointerException naming that ID if it is missing. Otherwise it casts the root and builds
 * the instance that getRoot exposes.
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

public final class ItemGiftLabelBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView itemGiftLabel;

    @NonNull
    public static ItemGiftLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGiftLabelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches directly. When attachToParent is true, parent must be non-null
        // for the addView call.
        View root = inflater.inflate(R.layout.item_gift_label, parent, false);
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

    public ItemGiftLabelBinding(ConstraintLayout rootLayout, TextView itemGiftLabel) {
        this.rootLayout = rootLayout;
        this.itemGiftLabel = itemGiftLabel;
    }

    @NonNull
    public static ItemGiftLabelBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // The search starts below the root, so a root that itself carries item_gift_label does
            // not satisfy this lookup.
            id = R.id.item_gift_label;
            TextView itemGiftLabel = ViewBindings.findChildViewById(view, id);
            if (itemGiftLabel == null) {
                break missingId;
            }

            // The root is cast only after the child is found. A non-ConstraintLayout root fails
            // here with ClassCastException.
            return new ItemGiftLabelBinding((ConstraintLayout) view, itemGiftLabel);
        }
        // With a single lookup, the resource name reported is always the one for item_gift_label.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
