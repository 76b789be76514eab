/*
 * Binds the energy list fragment layout, a FrameLayout root that holds a single RecyclerView.
 * inflate builds the layout and passes its root to bind, which either returns the holder or
 * throws, naming the missing id.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class FragmentRoomEnergyListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RecyclerView recyclerview;

    public FragmentRoomEnergyListBinding(@NonNull FrameLayout root,
            @NonNull RecyclerView recyclerview) {
        this.root = root;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentRoomEnergyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomEnergyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off so the layout's own root comes back, then adds it to the
        // parent by hand when asked; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_room_energy_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomEnergyListBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the labelled block just routes a missing RecyclerView to the error
        // path below.
        missingId: {
            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            // The unchecked cast requires the layout's top element to be a FrameLayout.
            return new FragmentRoomEnergyListBinding((FrameLayout) rootView, recyclerview);
        }
        // Produces a message such as "Missing required view with ID: <package>:id/recyclerview".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
