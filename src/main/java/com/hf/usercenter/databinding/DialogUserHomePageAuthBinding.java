/*
 * Inflates the dialog_user_home_page_auth layout and keeps typed references to its LinearLayout
 * root and seven child views: three ConstraintLayouts and four ImageViews. Both inflate overloads
 * end in bind. bind looks up every child under the root and throws if any is absent. Only after
 * all seven are found does it call the constructor, so each field is set once and stays non-null
 * for the binding's life.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.usercenter.R;

public final class DialogUserHomePageAuthBinding implements ViewBinding {

    public final LinearLayout root;

    @NonNull
    public final ConstraintLayout clNotes;

    @NonNull
    public final ConstraintLayout clReport;

    @NonNull
    public final ImageView ivBlack;

    @NonNull
    public final ImageView ivBlackicon;

    @NonNull
    public final ImageView ivNotes;

    @NonNull
    public final ImageView ivReport;

    /**
     * Typed as a ConstraintLayout and found through the tv_black id. Code that treats it as a text
     * view would not compile.
     */
    @NonNull
    public final ConstraintLayout tvBlack;

    public DialogUserHomePageAuthBinding(
            @NonNull LinearLayout root,
            @NonNull ConstraintLayout clNotes,
            @NonNull ConstraintLayout clReport,
            @NonNull ImageView ivBlack,
            @NonNull ImageView ivBlackicon,
            @NonNull ImageView ivNotes,
            @NonNull ImageView ivReport,
            @NonNull ConstraintLayout tvBlack
    ) {
        this.root = root;
        this.clNotes = clNotes;
        this.clReport = clReport;
        this.ivBlack = ivBlack;
        this.ivBlackicon = ivBlackicon;
        this.ivNotes = ivNotes;
        this.ivReport = ivReport;
        this.tvBlack = tvBlack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogUserHomePageAuthBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Passes no parent, so the root gets no layout params from a container and is left
        // unattached. The caller must add getRoot() to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserHomePageAuthBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is fixed to false so that inflate returns the layout's own root rather than
        // parent. A non-null parent still supplies the root's layout params. If attachToParent is
        // true, parent must be non-null, because it is dereferenced on the next line.
        View view = inflater.inflate(R.layout.dialog_user_home_page_auth, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogUserHomePageAuthBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // Each lookup searches all descendants of rootView but never rootView itself. If two
            // descendants share an id, the first match in child order wins.
            id = R.ViewIds.cl_notes;
            ConstraintLayout clNotes = ViewBindings.findChildViewById(rootView, id);
            if (clNotes == null) {
                break missingId;
            }

            id = R.ViewIds.cl_report;
            ConstraintLayout clReport = ViewBindings.findChildViewById(rootView, id);
            if (clReport == null) {
                break missingId;
            }

            id = R.ViewIds.iv_black;
            ImageView ivBlack = ViewBindings.findChildViewById(rootView, id);
            if (ivBlack == null) {
                break missingId;
            }

            id = R.ViewIds.iv_blackicon;
            ImageView ivBlackicon = ViewBindings.findChildViewById(rootView, id);
            if (ivBlackicon == null) {
                break missingId;
            }

            id = R.ViewIds.iv_notes;
            ImageView ivNotes = ViewBindings.findChildViewById(rootView, id);
            if (ivNotes == null) {
                break missingId;
            }

            id = R.ViewIds.iv_report;
            ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
            if (ivReport == null) {
                break missingId;
            }

            id = R.ViewIds.tv_black;
            ConstraintLayout tvBlack = ViewBindings.findChildViewById(rootView, id);
            if (tvBlack == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout. A different root
            // type fails here with ClassCastException, after all seven lookups have passed.
            return new DialogUserHomePageAuthBinding((LinearLayout) rootView, clNotes, clReport,
                    ivBlack, ivBlackicon, ivNotes, ivReport, tvBlack);
        }
        // Reached only through a break, so id still holds the lookup that returned null. If both
        // iv_notes and iv_report are absent, only iv_notes is reported, because it is checked
        // first. getResourceName expands that id to its full package:id/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
