/*
 * Binds the views of the activity_shudong_task layout to typed fields: a LinearLayout root, level
 * and progress labels, two progress bars, a list, an empty label and the included toolbar. inflate
 * creates the layout and passes its root to bind. bind resolves seven ids in a fixed order and
 * throws with the resource name of the first one absent. The constructor stores references without
 * checking them.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;

public final class ActivityShudongTaskBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView empty;

    @NonNull
    public final TextView level;

    @NonNull
    public final RecyclerView list;

    /**
     * loading and progress are both ProgressBar, so the compiler cannot catch a mix-up between the
     * two fields.
     */
    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView progressText;

    /**
     * Nested binding for the included toolbar layout, created in bind from the view found under
     * R.ViewIds.toolbar.
     */
    @NonNull
    public final ViewShudongToolbarBinding toolbar;

    /**
     * Stores each reference as given; the presence checks exist only in bind.
     */
    public ActivityShudongTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
            @NonNull TextView level, @NonNull RecyclerView list, @NonNull ProgressBar loading,
            @NonNull ProgressBar progress, @NonNull TextView progressText,
            @NonNull ViewShudongToolbarBinding toolbar) {
        this.rootView = rootView;
        this.empty = empty;
        this.level = level;
        this.list = list;
        this.loading = loading;
        this.progress = progress;
        this.progressText = progressText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShudongTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityShudongTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout's own root, so bind receives the LinearLayout;
        // the explicit addView below attaches it.
        View root = inflater.inflate(R.layout.activity_shudong_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order empty, level, list, loading, progress, progressText, toolbar. A
     * layout lacking progressText passes five lookups and throws on the sixth, naming
     * progressText.
     */
    @NonNull
    public static ActivityShudongTaskBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // A break skips the return and reaches the throw, with id holding the failed lookup's id.
        missingId: {
            id = R.ViewIds.empty;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.ViewIds.level;
            TextView level = ViewBindings.findChildViewById(rootView, id);
            if (level == null) {
                break missingId;
            }

            id = R.ViewIds.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.ViewIds.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.ViewIds.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.ViewIds.progressText;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.ViewIds.toolbar;
            // The include is found as a plain View and handed to ViewShudongToolbarBinding.bind,
            // which checks the toolbar's own children.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ViewShudongToolbarBinding binding_toolbar = ViewShudongToolbarBinding.bind(toolbar);

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityShudongTaskBinding((LinearLayout) rootView, empty, level, list,
                    loading, progress, progressText, binding_toolbar);
        }
        // The resource name in package:type/entry form becomes part of a NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
