/*
 * Holds typed references to the views of the dialog_app_upgrade layout, so callers can reach
 * thirteen named views without repeated lookups. Both inflate methods build the view tree from the
 * layout resource and pass its top view to bind. bind finds each view by id in a fixed order and
 * creates the binding only when every lookup succeeds; otherwise it throws. All fields are final
 * and set once in the constructor, so a binding always refers to one fixed view tree.
 */
package com.fv.live.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.ad.R;

/**
 * View Binding 类：与 dialog_app_upgrade.xml 一一对应
 */
public final class DialogAppUpgradeBinding implements ViewBinding {

    /**
     * The layout's top view, as the same object bind received; bind casts it to LinearLayout, so a
     * root of any other type fails there with ClassCastException.
     */
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout cardWrapper;
    @NonNull
    public final FrameLayout flCard;
    @NonNull
    public final ImageView ivCard;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivDecor;
    @NonNull
    public final ImageView ivTitle;
    @NonNull
    public final ProgressBar pbDownload;
    @NonNull
    public final FrameLayout progressGroup;
    @NonNull
    public final ScrollView scrollDesc;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvPercent;
    @NonNull
    public final TextView tvUpdating;
    @NonNull
    public final TextView tvUpgrade;

    /**
     * Stores the views as given, without checking them; bind calls this only after every lookup
     * has returned non-null, so use bind or inflate rather than calling it directly with views
     * from elsewhere.
     */
    public DialogAppUpgradeBinding(@NonNull LinearLayout rootView,
                                   @NonNull FrameLayout cardWrapper,
                                   @NonNull FrameLayout flCard,
                                   @NonNull ImageView ivCard,
                                   @NonNull ImageView ivClose,
                                   @NonNull ImageView ivDecor,
                                   @NonNull ImageView ivTitle,
                                   @NonNull ProgressBar pbDownload,
                                   @NonNull FrameLayout progressGroup,
                                   @NonNull ScrollView scrollDesc,
                                   @NonNull TextView tvDesc,
                                   @NonNull TextView tvPercent,
                                   @NonNull TextView tvUpdating,
                                   @NonNull TextView tvUpgrade) {
        this.rootView = rootView;
        this.cardWrapper = cardWrapper;
        this.flCard = flCard;
        this.ivCard = ivCard;
        this.ivClose = ivClose;
        this.ivDecor = ivDecor;
        this.ivTitle = ivTitle;
        this.pbDownload = pbDownload;
        this.progressGroup = progressGroup;
        this.scrollDesc = scrollDesc;
        this.tvDesc = tvDesc;
        this.tvPercent = tvPercent;
        this.tvUpdating = tvUpdating;
        this.tvUpgrade = tvUpgrade;
    }

    /**
     * Returns the LinearLayout root that satisfies ViewBinding; a caller shows this view, for
     * example as a dialog's content, to display the whole layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the result detached, so the layout_ attributes on the
     * root tag are not applied and the caller must attach getRoot() itself.
     */
    @NonNull
    public static DialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Always passes false here so that inflate returns the layout's own top view rather than
        // parent; a non-null parent only supplies LayoutParams, and any attaching happens
        // explicitly on the next lines.
        View root = inflater.inflate(R.layout.dialog_app_upgrade, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAppUpgradeBinding bind(@NonNull View rootView) {
        // id is declared outside the nested checks and always holds the last id tried, so the
        // exception at the end names exactly the view whose lookup failed; if ivClose is missing,
        // the message ends with the resource name of R.id.ivClose.
        int id;
        id = R.id.cardWrapper;
        // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
        // and returns null when no view has this id.
        FrameLayout cardWrapper = ViewBindings.findChildViewById(rootView, id);
        if (cardWrapper != null) {
            id = R.id.flCard;
            FrameLayout flCard = ViewBindings.findChildViewById(rootView, id);
            if (flCard != null) {
                id = R.id.ivCard;
                ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
                if (ivCard != null) {
                    id = R.id.ivClose;
                    ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                    if (ivClose != null) {
                        id = R.id.ivDecor;
                        ImageView ivDecor = ViewBindings.findChildViewById(rootView, id);
                        if (ivDecor != null) {
                            id = R.id.ivTitle;
                            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
                            if (ivTitle != null) {
                                id = R.id.pbDownload;
                                ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
                                if (pbDownload != null) {
                                    id = R.id.progressGroup;
                                    FrameLayout progressGroup = ViewBindings.findChildViewById(rootView, id);
                                    if (progressGroup != null) {
                                        id = R.id.scrollDesc;
                                        ScrollView scrollDesc = ViewBindings.findChildViewById(rootView, id);
                                        if (scrollDesc != null) {
                                            id = R.id.tvDesc;
                                            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
                                            if (tvDesc != null) {
                                                id = R.id.tvPercent;
                                                TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
                                                if (tvPercent != null) {
                                                    id = R.id.tvUpdating;
                                                    TextView tvUpdating = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvUpdating != null) {
                                                        id = R.id.tvUpgrade;
                                                        TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvUpgrade != null) {
                                                            // Reached only after all thirteen lookups returned
                                                            // non-null; the cast requires the inflated top view
                                                            // to be a LinearLayout.
                                                            return new DialogAppUpgradeBinding((LinearLayout) rootView,
                                                                    cardWrapper,
                                                                    flCard,
                                                                    ivCard,
                                                                    ivClose,
                                                                    ivDecor,
                                                                    ivTitle,
                                                                    pbDownload,
                                                                    progressGroup,
                                                                    scrollDesc,
                                                                    tvDesc,
                                                                    tvPercent,
                                                                    tvUpdating,
                                                                    tvUpgrade);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached as soon as any lookup returns null; getResourceName turns the numeric id into
        // its package:type/name form so the message is readable.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
