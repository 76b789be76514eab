/*
 * Binds item_dynamics_picture, a ConstraintLayout that holds one required image view. inflate
 * builds the tree and passes its root to bind. bind looks the image up by id and either returns a
 * binding or throws with the missing id's name, so imageUrl is never null once the binding is
 * constructed.
 */
package com.fv.live.dynamics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.dynamics.R;
import com.hf.imageload.HFImageView;

public final class ItemDynamicsPictureBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under the image_url id as a descendant of the root; the root itself is never matched.
     */
    @NonNull
    public final HFImageView imageUrl;

    public ItemDynamicsPictureBinding(@NonNull ConstraintLayout rootView,
            @NonNull HFImageView imageUrl) {
        this.rootView = rootView;
        this.imageUrl = imageUrl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDynamicsPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDynamicsPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching later lets the root's layout width and height be resolved
        // against parent. Inflating with a null parent would drop them.
        View root = inflater.inflate(R.layout.item_dynamics_picture, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDynamicsPictureBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.image_url;
            HFImageView imageUrl = ViewBindings.findChildViewById(rootView, id);
            if (imageUrl == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
            return new ItemDynamicsPictureBinding((ConstraintLayout) rootView, imageUrl);
        }
        // image_url is the only lookup, so it is the only id that can be reported here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
