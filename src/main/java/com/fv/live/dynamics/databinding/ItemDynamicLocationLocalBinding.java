/*
 * Binds item_dynamic_location_local, whose root is one TextView that serves as both rootView and
 * tvTitle. inflate builds that view and forwards it to bind, which checks that it is non-null and
 * casts it, with no child lookups.
 */
package com.fv.live.dynamics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fv.live.dynamics.R;

public final class ItemDynamicLocationLocalBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView tvTitle;

    public ItemDynamicLocationLocalBinding(@NonNull TextView rootView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDynamicLocationLocalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDynamicLocationLocalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attaching fixed to false, so the parent only supplies layout params. The
        // optional addView below attaches the root and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_dynamic_location_local, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDynamicLocationLocalBinding bind(@NonNull View rootView) {
        // Stops a null root early. Casting null succeeds in Java, so without this check the
        // binding would hold null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException.
        TextView tvTitle = (TextView) rootView;

        return new ItemDynamicLocationLocalBinding((TextView) rootView, tvTitle);
    }
}
