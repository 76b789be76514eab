/*
 * Binds the item_sub_special_thanks layout, a FrameLayout root holding one TextView, thanks_alias.
 * inflate builds the tree and passes it to bind, which returns the holder or throws.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class ItemSubSpecialThanksBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView thanksAlias;

    public ItemSubSpecialThanksBinding(@NonNull FrameLayout rootView, @NonNull TextView thanksAlias) {
        this.rootView = rootView;
        this.thanksAlias = thanksAlias;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubSpecialThanksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubSpecialThanksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sub_special_thanks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubSpecialThanksBinding bind(@NonNull View rootView) {
        // With a single required child, no labeled block is needed: one lookup and one null check
        // decide the outcome.
        int id = R.id.thanks_alias;
        TextView thanksAlias = ViewBindings.findChildViewById(rootView, id);
        if (thanksAlias == null) {
            // Resolving the numeric id to its resource name makes the message readable, for
            // example one ending in id/thanks_alias rather than a raw integer.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the root view to be a FrameLayout. Any other root type fails here with
        // a ClassCastException.
        return new ItemSubSpecialThanksBinding((FrameLayout) rootView, thanksAlias);
    }
}
