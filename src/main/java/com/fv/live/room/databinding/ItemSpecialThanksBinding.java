/*
 * Binds the item_special_thanks layout, whose LinearLayout root contains a title RelativeLayout, a
 * RecyclerView and a TextView, each exposed as a final field. Callers either inflate the layout or
 * bind an existing view. bind checks rl_thanks_title, rv_thanks_userlist and tv_thanks_title in
 * that order and throws on the first one absent. The RecyclerView is only handed over here, and no
 * adapter or layout manager is set on it.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class ItemSpecialThanksBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlThanksTitle;

    @NonNull
    public final RecyclerView rvThanksUserlist;

    @NonNull
    public final TextView tvThanksTitle;

    public ItemSpecialThanksBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlThanksTitle,
                                    @NonNull RecyclerView rvThanksUserlist, @NonNull TextView tvThanksTitle) {
        this.rootView = rootView;
        this.rlThanksTitle = rlThanksTitle;
        this.rvThanksUserlist = rvThanksUserlist;
        this.tvThanksTitle = tvThanksTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpecialThanksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpecialThanksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent only shapes the layout params. Attachment happens through addView, so
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.item_special_thanks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpecialThanksBinding bind(@NonNull View rootView) {
        int id;
        // A break carries id out of the block unchanged, so the thrown message names exactly the
        // view that failed its lookup. Views after it are not searched.
        missingId: {
            id = R.id.rl_thanks_title;
            RelativeLayout rlThanksTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlThanksTitle == null) {
                break missingId;
            }

            id = R.id.rv_thanks_userlist;
            RecyclerView rvThanksUserlist = ViewBindings.findChildViewById(rootView, id);
            if (rvThanksUserlist == null) {
                break missingId;
            }

            id = R.id.tv_thanks_title;
            TextView tvThanksTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvThanksTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout.
            return new ItemSpecialThanksBinding((LinearLayout) rootView, rlThanksTitle, rvThanksUserlist,
                    tvThanksTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
