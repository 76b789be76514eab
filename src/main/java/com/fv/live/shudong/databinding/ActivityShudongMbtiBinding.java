/*
 * Binds the views of the activity_shudong_mbti layout to typed final fields, so screen code can
 * reach them without repeated lookups. Both inflate methods create the layout and pass its root to
 * bind. bind looks up twenty named children plus the included toolbar, and throws with the
 * resource name of the first id it cannot find. The constructor only stores the references it is
 * given, so bind is the one place where the layout is checked for completeness.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;

public final class ActivityShudongMbtiBinding implements ViewBinding {
    /**
     * The layout root, which bind casts to FrameLayout; a layout whose root is another class fails
     * with a ClassCastException there, not with the missing-view message.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView error;

    /**
     * Typed as FrameLayout, so changing this view's class in the layout needs a matching change
     * here and in the lookup in bind.
     */
    @NonNull
    public final FrameLayout loading;

    @NonNull
    public final TextView optionA;

    @NonNull
    public final TextView optionB;

    @NonNull
    public final TextView progress;

    /**
     * A separate view from progress, which is a TextView; both must exist for bind to succeed.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressTitle;

    @NonNull
    public final TextView question;

    @NonNull
    public final LinearLayout questionGroup;

    @NonNull
    public final TextView restart;

    @NonNull
    public final FrameLayout resultBackground;

    @NonNull
    public final LinearLayout resultGroup;

    @NonNull
    public final TextView resultName;

    @NonNull
    public final TextView resultSummary;

    /**
     * This binding sets no adapter or layout manager on the RecyclerView; the code that uses the
     * binding must supply them.
     */
    @NonNull
    public final RecyclerView resultTraits;

    @NonNull
    public final TextView resultType;

    @NonNull
    public final TextView tag1;

    @NonNull
    public final TextView tag2;

    @NonNull
    public final TextView tag3;

    @NonNull
    public final TextView tag4;

    /**
     * Not a View but the nested binding for the included toolbar layout, built in bind from the
     * view found under R.ViewIds.toolbar; the toolbar's children are reached through this object.
     */
    @NonNull
    public final ViewShudongToolbarBinding toolbar;

    /**
     * Stores each reference as given and checks nothing, so building an instance directly skips
     * the presence checks that bind performs.
     */
    public ActivityShudongMbtiBinding(@NonNull FrameLayout rootView, @NonNull TextView error,
            @NonNull FrameLayout loading, @NonNull TextView optionA, @NonNull TextView optionB,
            @NonNull TextView progress, @NonNull ProgressBar progressBar,
            @NonNull TextView progressTitle, @NonNull TextView question,
            @NonNull LinearLayout questionGroup, @NonNull TextView restart,
            @NonNull FrameLayout resultBackground, @NonNull LinearLayout resultGroup,
            @NonNull TextView resultName, @NonNull TextView resultSummary,
            @NonNull RecyclerView resultTraits, @NonNull TextView resultType, @NonNull TextView tag1,
            @NonNull TextView tag2, @NonNull TextView tag3, @NonNull TextView tag4,
            @NonNull ViewShudongToolbarBinding toolbar) {
        this.rootView = rootView;
        this.error = error;
        this.loading = loading;
        this.optionA = optionA;
        this.optionB = optionB;
        this.progress = progress;
        this.progressBar = progressBar;
        this.progressTitle = progressTitle;
        this.question = question;
        this.questionGroup = questionGroup;
        this.restart = restart;
        this.resultBackground = resultBackground;
        this.resultGroup = resultGroup;
        this.resultName = resultName;
        this.resultSummary = resultSummary;
        this.resultTraits = resultTraits;
        this.resultType = resultType;
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tag3 = tag3;
        this.tag4 = tag4;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same FrameLayout that bind received, which is the view to install as the
     * screen's content.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not resolved against any
     * container; same as inflate(inflater, null, false).
     */
    @NonNull
    public static ActivityShudongMbtiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityShudongMbtiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of parent, so bind
        // always receives the FrameLayout; parent still supplies layout params, and the explicit
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_shudong_mbti, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves every required child under rootView in a fixed order and returns a binding only if
     * all of them are found. Because the order is fixed, a layout missing both loading and tag4
     * reports only loading, the second lookup.
     */
    @NonNull
    public static ActivityShudongMbtiBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Any break skips the return and lands on the throw below, with id still holding the id
        // that failed; reaching the return means every lookup succeeded.
        missingId: {
            id = R.ViewIds.error;
            TextView error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }

            id = R.ViewIds.loading;
            FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.ViewIds.optionA;
            TextView optionA = ViewBindings.findChildViewById(rootView, id);
            if (optionA == null) {
                break missingId;
            }

            id = R.ViewIds.optionB;
            TextView optionB = ViewBindings.findChildViewById(rootView, id);
            if (optionB == null) {
                break missingId;
            }

            id = R.ViewIds.progress;
            TextView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.ViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.ViewIds.progressTitle;
            TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
            if (progressTitle == null) {
                break missingId;
            }

            id = R.ViewIds.question;
            TextView question = ViewBindings.findChildViewById(rootView, id);
            if (question == null) {
                break missingId;
            }

            id = R.ViewIds.questionGroup;
            LinearLayout questionGroup = ViewBindings.findChildViewById(rootView, id);
            if (questionGroup == null) {
                break missingId;
            }

            id = R.ViewIds.restart;
            TextView restart = ViewBindings.findChildViewById(rootView, id);
            if (restart == null) {
                break missingId;
            }

            id = R.ViewIds.resultBackground;
            FrameLayout resultBackground = ViewBindings.findChildViewById(rootView, id);
            if (resultBackground == null) {
                break missingId;
            }

            id = R.ViewIds.resultGroup;
            LinearLayout resultGroup = ViewBindings.findChildViewById(rootView, id);
            if (resultGroup == null) {
                break missingId;
            }

            id = R.ViewIds.resultName;
            TextView resultName = ViewBindings.findChildViewById(rootView, id);
            if (resultName == null) {
                break missingId;
            }

            id = R.ViewIds.resultSummary;
            TextView resultSummary = ViewBindings.findChildViewById(rootView, id);
            if (resultSummary == null) {
                break missingId;
            }

            id = R.ViewIds.resultTraits;
            RecyclerView resultTraits = ViewBindings.findChildViewById(rootView, id);
            if (resultTraits == null) {
                break missingId;
            }

            id = R.ViewIds.resultType;
            TextView resultType = ViewBindings.findChildViewById(rootView, id);
            if (resultType == null) {
                break missingId;
            }

            id = R.ViewIds.tag1;
            TextView tag1 = ViewBindings.findChildViewById(rootView, id);
            if (tag1 == null) {
                break missingId;
            }

            id = R.ViewIds.tag2;
            TextView tag2 = ViewBindings.findChildViewById(rootView, id);
            if (tag2 == null) {
                break missingId;
            }

            id = R.ViewIds.tag3;
            TextView tag3 = ViewBindings.findChildViewById(rootView, id);
            if (tag3 == null) {
                break missingId;
            }

            id = R.ViewIds.tag4;
            TextView tag4 = ViewBindings.findChildViewById(rootView, id);
            if (tag4 == null) {
                break missingId;
            }

            id = R.ViewIds.toolbar;
            // The include is found as a plain View and turned into a nested binding, so the
            // toolbar's own children are checked by ViewShudongToolbarBinding.bind, not here.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ViewShudongToolbarBinding binding_toolbar = ViewShudongToolbarBinding.bind(toolbar);

            // The cast requires the layout root to be a FrameLayout, which matches the type of the
            // rootView field.
            return new ActivityShudongMbtiBinding((FrameLayout) rootView, error, loading, optionA,
                    optionB, progress, progressBar, progressTitle, question, questionGroup, restart,
                    resultBackground, resultGroup, resultName, resultSummary, resultTraits,
                    resultType, tag1, tag2, tag3, tag4, binding_toolbar);
        }
        // getResourceName gives the package:type/entry form, so a missing resultTraits yields a
        // message ending in id/resultTraits. The failure is a NullPointerException, so a caller
        // catching it must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
