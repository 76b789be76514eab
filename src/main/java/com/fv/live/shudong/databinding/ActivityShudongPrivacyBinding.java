/*
 * Binds the views of the activity_shudong_privacy layout to typed fields: a LinearLayout root, two
 * radio groups, their titles, help and rules labels, a tip label, a save label and the included
 * toolbar. inflate creates the layout and passes its root to bind. bind resolves nine ids in a
 * fixed order and throws with the resource name of the first missing one. Instances only hold the
 * references and keep no other state.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;

public final class ActivityShudongPrivacyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView aiPrivateTip;

    /**
     * Only the RadioGroup is bound; its individual radio buttons are not looked up, so bind does
     * not check them and the layout can change its options without changes here. The same holds
     * for replyGroup.
     */
    @NonNull
    public final RadioGroup postGroup;

    @NonNull
    public final TextView postVisibilityTitle;

    @NonNull
    public final TextView privacyHelp;

    @NonNull
    public final TextView privacyRules;

    @NonNull
    public final RadioGroup replyGroup;

    @NonNull
    public final TextView replyVisibilityTitle;

    /**
     * Bound as a TextView; the binding attaches no click handling, so the screen code must wire
     * it.
     */
    @NonNull
    public final TextView save;

    /**
     * Nested binding for the included toolbar layout, created in bind from the view under
     * R.ViewIds.toolbar.
     */
    @NonNull
    public final ViewShudongToolbarBinding toolbar;

    /**
     * Assigns the references without checks; use bind to get an instance whose views are verified
     * present.
     */
    public ActivityShudongPrivacyBinding(@NonNull LinearLayout rootView,
            @NonNull TextView aiPrivateTip, @NonNull RadioGroup postGroup,
            @NonNull TextView postVisibilityTitle, @NonNull TextView privacyHelp,
            @NonNull TextView privacyRules, @NonNull RadioGroup replyGroup,
            @NonNull TextView replyVisibilityTitle, @NonNull TextView save,
            @NonNull ViewShudongToolbarBinding toolbar) {
        this.rootView = rootView;
        this.aiPrivateTip = aiPrivateTip;
        this.postGroup = postGroup;
        this.postVisibilityTitle = postVisibilityTitle;
        this.privacyHelp = privacyHelp;
        this.privacyRules = privacyRules;
        this.replyGroup = replyGroup;
        this.replyVisibilityTitle = replyVisibilityTitle;
        this.save = save;
        this.toolbar = toolbar;
    }

    /**
     * Returns the LinearLayout given to bind, the view to set as the screen's content.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not resolved against a
     * container.
     */
    @NonNull
    public static ActivityShudongPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it directly.
     */
    @NonNull
    public static ActivityShudongPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate with false returns the layout's own root rather than parent, so bind always gets
        // the LinearLayout; the explicit addView below does any attaching.
        View root = inflater.inflate(R.layout.activity_shudong_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs nine lookups in a fixed order. A layout without privacyRules passes the first four
     * lookups (aiPrivateTip, postGroup, postVisibilityTitle, privacyHelp) and throws on the fifth,
     * naming privacyRules.
     */
    @NonNull
    public static ActivityShudongPrivacyBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Each break leaves this block early and falls through to the throw, with id set to the
        // lookup that failed; only a full pass reaches the return.
        missingId: {
            id = R.ViewIds.aiPrivateTip;
            TextView aiPrivateTip = ViewBindings.findChildViewById(rootView, id);
            if (aiPrivateTip == null) {
                break missingId;
            }

            id = R.ViewIds.postGroup;
            RadioGroup postGroup = ViewBindings.findChildViewById(rootView, id);
            if (postGroup == null) {
                break missingId;
            }

            id = R.ViewIds.postVisibilityTitle;
            TextView postVisibilityTitle = ViewBindings.findChildViewById(rootView, id);
            if (postVisibilityTitle == null) {
                break missingId;
            }

            id = R.ViewIds.privacyHelp;
            TextView privacyHelp = ViewBindings.findChildViewById(rootView, id);
            if (privacyHelp == null) {
                break missingId;
            }

            id = R.ViewIds.privacyRules;
            TextView privacyRules = ViewBindings.findChildViewById(rootView, id);
            if (privacyRules == null) {
                break missingId;
            }

            id = R.ViewIds.replyGroup;
            RadioGroup replyGroup = ViewBindings.findChildViewById(rootView, id);
            if (replyGroup == null) {
                break missingId;
            }

            id = R.ViewIds.replyVisibilityTitle;
            TextView replyVisibilityTitle = ViewBindings.findChildViewById(rootView, id);
            if (replyVisibilityTitle == null) {
                break missingId;
            }

            id = R.ViewIds.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.ViewIds.toolbar;
            // Looked up as a plain View and wrapped in a nested binding, so the toolbar's own
            // children are resolved by ViewShudongToolbarBinding.bind.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ViewShudongToolbarBinding binding_toolbar = ViewShudongToolbarBinding.bind(toolbar);

            // The layout root must be a LinearLayout for this cast to succeed.
            return new ActivityShudongPrivacyBinding((LinearLayout) rootView, aiPrivateTip,
                    postGroup, postVisibilityTitle, privacyHelp, privacyRules, replyGroup,
                    replyVisibilityTitle, save, binding_toolbar);
        }
        // The name comes back in package:type/entry form and is reported through a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
