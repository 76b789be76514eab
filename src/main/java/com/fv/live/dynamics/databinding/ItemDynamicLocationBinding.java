/*
 * Binds item_dynamic_location, whose root is a single TextView. rootView and tvTitle are therefore
 * the same view, and no child lookup is needed. inflate builds the view and passes it to bind,
 * which only checks it for null and casts it.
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

public final class ItemDynamicLocationBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView tvTitle;

    public ItemDynamicLocationBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDynamicLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDynamicLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dynamic_location, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDynamicLocationBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would pass the casts
        // and produce a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the title itself; a root of any other view type throws ClassCastException
        // here.
        TextView tvTitle = (TextView) rootView;

        return new ItemDynamicLocationBinding((TextView) rootView, tvTitle);
    }
}
