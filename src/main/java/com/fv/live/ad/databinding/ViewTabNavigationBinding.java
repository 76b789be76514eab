/*
 * Binds the views of the view_tab_navigation layout, which is inflated directly into a
 * caller-supplied container rather than into a view tree of its own. inflate adds the layout's
 * views to parent and then binds parent, so the binding's root is that container and every lookup
 * searches the whole container. bind checks twelve ids in a fixed order and either returns a full
 * binding or throws naming the first missing one.
 */
package com.fv.live.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.ad.R;

/**
 * View Binding 类：与 view_tab_navigation.xml 一一对应
 */
public final class ViewTabNavigationBinding implements ViewBinding {

    /**
     * Typed as plain View because the root is whatever container was passed in, not a view created
     * by this layout.
     */
    public final View rootView;
    @NonNull
    public final TextView button;
    @NonNull
    public final ImageView button1;
    @NonNull
    public final RelativeLayout button2;
    @NonNull
    public final ImageView button3;
    @NonNull
    public final RelativeLayout button4;
    @NonNull
    public final ConstraintLayout tabParent;
    @NonNull
    public final ImageView tv1;
    @NonNull
    public final ImageView tv3;
    @NonNull
    public final View tvRed1;
    @NonNull
    public final TextView tvRed2;
    @NonNull
    public final TextView tvRed3;
    @NonNull
    public final View vClick;

    /**
     * Stores the views unchecked; bind calls it only after every lookup has returned non-null.
     */
    public ViewTabNavigationBinding(@NonNull View rootView,
                                    @NonNull TextView button,
                                    @NonNull ImageView button1,
                                    @NonNull RelativeLayout button2,
                                    @NonNull ImageView button3,
                                    @NonNull RelativeLayout button4,
                                    @NonNull ConstraintLayout tabParent,
                                    @NonNull ImageView tv1,
                                    @NonNull ImageView tv3,
                                    @NonNull View tvRed1,
                                    @NonNull TextView tvRed2,
                                    @NonNull TextView tvRed3,
                                    @NonNull View vClick) {
        this.rootView = rootView;
        this.button = button;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.tabParent = tabParent;
        this.tv1 = tv1;
        this.tv3 = tv3;
        this.tvRed1 = tvRed1;
        this.tvRed2 = tvRed2;
        this.tvRed3 = tvRed3;
        this.vClick = vClick;
    }

    /**
     * Returns the container passed to bind, which after inflate is the caller's parent rather than
     * a view from this layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout into {@code parent} and binds its views; {@code parent} must not be null.
     */
    @NonNull
    public static ViewTabNavigationBinding inflate(@NonNull LayoutInflater inflater,
                                                   @NonNull ViewGroup parent) {
        // The annotation is not checked at run time, so this test makes a null parent fail at
        // once, with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent because parent is
        // non-null; its return value is not used.
        inflater.inflate(R.layout.view_tab_navigation, parent);
        // Binds parent itself, so the lookups below search all of parent's descendants; if parent
        // already holds another view with one of these ids, findChildViewById may return that
        // view.
        return bind(parent);
    }

    @NonNull
    public static ViewTabNavigationBinding bind(@NonNull View rootView) {
        // id holds the id being looked up, so the exception at the end reports the exact view that
        // was missing.
        int id;
        id = R.id.button;
        TextView button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.button1;
            ImageView button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 != null) {
                id = R.id.button2;
                RelativeLayout button2 = ViewBindings.findChildViewById(rootView, id);
                if (button2 != null) {
                    id = R.id.button3;
                    ImageView button3 = ViewBindings.findChildViewById(rootView, id);
                    if (button3 != null) {
                        id = R.id.button4;
                        RelativeLayout button4 = ViewBindings.findChildViewById(rootView, id);
                        if (button4 != null) {
                            id = R.id.tab_parent;
                            // A ConstraintLayout looked up like the other views; the root is still
                            // the container, not this view.
                            ConstraintLayout tabParent = ViewBindings.findChildViewById(rootView, id);
                            if (tabParent != null) {
                                id = R.id.tv1;
                                ImageView tv1 = ViewBindings.findChildViewById(rootView, id);
                                if (tv1 != null) {
                                    id = R.id.tv3;
                                    ImageView tv3 = ViewBindings.findChildViewById(rootView, id);
                                    if (tv3 != null) {
                                        id = R.id.tv_red1;
                                        // Typed as plain View, so any view class with id tv_red1
                                        // satisfies the lookup.
                                        View tvRed1 = ViewBindings.findChildViewById(rootView, id);
                                        if (tvRed1 != null) {
                                            id = R.id.tv_red2;
                                            TextView tvRed2 = ViewBindings.findChildViewById(rootView, id);
                                            if (tvRed2 != null) {
                                                id = R.id.tv_red3;
                                                TextView tvRed3 = ViewBindings.findChildViewById(rootView, id);
                                                if (tvRed3 != null) {
                                                    id = R.id.v_click;
                                                    View vClick = ViewBindings.findChildViewById(rootView, id);
                                                    if (vClick != null) {
                                                        // Reached only when all twelve lookups succeeded;
                                                        // rootView is passed uncast, so no root type is
                                                        // required.
                                                        return new ViewTabNavigationBinding(rootView, button, button1,
                                                                button2, button3, button4, tabParent, tv1, tv3, tvRed1,
                                                                tvRed2, tvRed3, vClick);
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

        // Reached at the first null lookup; getResourceName gives the failing id in
        // package:type/name form, for example the name of R.id.v_click if only that view is
        // missing.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
