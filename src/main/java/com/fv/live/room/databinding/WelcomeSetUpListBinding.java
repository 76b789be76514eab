/*
 * Inflates or binds the welcome set-up list layout and exposes its root ConstraintLayout, an
 * ImageView and two TextViews as final fields. Both inflate overloads pass the inflated root to
 * bind. bind resolves the three children by ID in order and throws on the first that is absent, so
 * a returned binding never holds a missing view.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class WelcomeSetUpListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView switchBox;

    @NonNull
    public final TextView switchContent;

    @NonNull
    public final TextView switchName;

    public WelcomeSetUpListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView switchBox,
            @NonNull TextView switchContent, @NonNull TextView switchName) {
        this.rootView = rootView;
        this.switchBox = switchBox;
        this.switchContent = switchContent;
        this.switchName = switchName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching.
     */
    @NonNull
    public static WelcomeSetUpListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelcomeSetUpListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the inflater only borrows parent's layout params. When
        // attachToParent is set, the addView below does the attaching instead.
        View root = inflater.inflate(R.layout.welcome_set_up_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelcomeSetUpListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still naming that view. For example, a missing
        // switch_content leaves id equal to R.id.switch_content, and switch_name is never
        // searched.
        missingId: {
            id = R.id.switch_box;
            ImageView switchBox = ViewBindings.findChildViewById(rootView, id);
            if (switchBox == null) {
                break missingId;
            }

            id = R.id.switch_content;
            TextView switchContent = ViewBindings.findChildViewById(rootView, id);
            if (switchContent == null) {
                break missingId;
            }

            id = R.id.switch_name;
            TextView switchName = ViewBindings.findChildViewById(rootView, id);
            if (switchName == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout.
            return new WelcomeSetUpListBinding((ConstraintLayout) rootView, switchBox, switchContent,
                    switchName);
        }
        // Only reached through a break; the message carries the resource name of the first missing
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
