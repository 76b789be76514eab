/*
 * Binds the item_radio_pk_time_setting layout, whose root is itself a single TextView. bind
 * performs no child lookups, so the only ways it fails are a null root or a root of another type.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fv.live.room.R;

public final class ItemRadioPkTimeSettingBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    /**
     * The same object as rootView, since the layout has no children to look up.
     */
    @NonNull
    public final TextView tvTime;

    public ItemRadioPkTimeSettingBinding(@NonNull TextView rootView, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRadioPkTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRadioPkTimeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the TextView root is returned; attaching is done
        // manually and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_radio_pk_time_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRadioPkTimeSettingBinding bind(@NonNull View rootView) {
        // An explicit null check replaces the missing-child path, because there are no children to
        // find.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a TextView.
        TextView tvTime = (TextView) rootView;

        return new ItemRadioPkTimeSettingBinding((TextView) rootView, tvTime);
    }
}
