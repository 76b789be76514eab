/*
 * Inflates or binds the welcome set-up edit item layout and exposes its root ConstraintLayout plus
 * four required child views as final fields. Both inflate overloads end in bind. bind looks each
 * child up by ID in a fixed order and stops at the first one that is absent, so a constructed
 * binding always holds all four views.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class WelcomeSetUpEditItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView allNum;

    @NonNull
    public final TextView allUser;

    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final TextView num;

    public WelcomeSetUpEditItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allNum,
            @NonNull TextView allUser, @NonNull EditText contentEdit, @NonNull TextView num) {
        this.rootView = rootView;
        this.allNum = allNum;
        this.allUser = allUser;
        this.contentEdit = contentEdit;
        this.num = num;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static WelcomeSetUpEditItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelcomeSetUpEditItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params here.
        // The view is added by hand below, and bind runs in either case.
        View root = inflater.inflate(R.layout.welcome_set_up_edit_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelcomeSetUpEditItemBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each lookup breaks out on null and leaves id on the view that failed. For
        // example, a layout lacking content_edit exits with id equal to R.id.content_edit after
        // all_num and all_user were found.
        missingId: {
            id = R.id.all_num;
            TextView allNum = ViewBindings.findChildViewById(rootView, id);
            if (allNum == null) {
                break missingId;
            }

            id = R.id.all_user;
            TextView allUser = ViewBindings.findChildViewById(rootView, id);
            if (allUser == null) {
                break missingId;
            }

            id = R.id.content_edit;
            EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
            if (contentEdit == null) {
                break missingId;
            }

            id = R.id.num;
            TextView num = ViewBindings.findChildViewById(rootView, id);
            if (num == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of another type fails with
            // ClassCastException even when all children exist.
            return new WelcomeSetUpEditItemBinding((ConstraintLayout) rootView, allNum, allUser,
                    contentEdit, num);
        }
        // Reached only through a break; the name of the failing ID goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
