/*
 * Binds the share confirmation dialog layout, whose root is a RelativeLayout containing a center
 * card, receiver and live-room images, name, number and title texts, a divider view, and ok and
 * cancel TextViews. inflate builds the view from share_confirm_dialog and passes it to bind, which
 * looks up ten children in a fixed order and stops at the first missing one. The root is stored
 * twice, in root and rootView, and getRoot returns root.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.msg.R;
import com.hf.baselib.widget.DraweeTextView;
import com.hf.imageload.HFImageView;

public final class ShareConfirmDialogBinding implements ViewBinding {
    @NonNull
    public final TextView cancel;
    @NonNull
    public final ConstraintLayout csCenterCard;
    @NonNull
    public final HFImageView ivReceiverIcon;
    @NonNull
    public final HFImageView liveRoomIcon;
    @NonNull
    public final TextView ok;
    public final RelativeLayout root;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final DraweeTextView tvLiveRoomName;
    @NonNull
    public final TextView tvLiveRoomNumber;
    @NonNull
    public final DraweeTextView tvReceiveName;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewLine;

    /**
     * Parameter order differs from field order: root comes first and rootView seventh, between ok
     * and tvLiveRoomName.
     */
    public ShareConfirmDialogBinding(RelativeLayout root, TextView cancel, ConstraintLayout csCenterCard, HFImageView ivReceiverIcon, HFImageView liveRoomIcon, TextView ok, RelativeLayout rootView, DraweeTextView tvLiveRoomName, TextView tvLiveRoomNumber, DraweeTextView tvReceiveName, TextView tvTitle, View viewLine) {
        this.root = root;
        this.cancel = cancel;
        this.csCenterCard = csCenterCard;
        this.ivReceiverIcon = ivReceiverIcon;
        this.liveRoomIcon = liveRoomIcon;
        this.ok = ok;
        this.rootView = rootView;
        this.tvLiveRoomName = tvLiveRoomName;
        this.tvLiveRoomNumber = tvLiveRoomNumber;
        this.tvReceiveName = tvReceiveName;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ShareConfirmDialogBinding bind(@NonNull View view) {
        // Each found child advances to the next id, and on a miss i is set to the id that failed
        // so the exception names it. For example, a layout lacking only view_line reaches the
        // innermost branch and sets i to i10.
        int i = R.id.cancel;
        TextView cancel = (TextView) ViewBindings.findChildViewById(view, i);
        if (cancel != null) {
            int i2 = R.id.cs_center_card;
            ConstraintLayout csCenterCard = (ConstraintLayout) ViewBindings.findChildViewById(view, i2);
            if (csCenterCard != null) {
                int i3 = R.id.iv_receiver_icon;
                HFImageView ivReceiverIcon = (HFImageView) ViewBindings.findChildViewById(view, i3);
                if (ivReceiverIcon != null) {
                    int i4 = R.id.live_room_icon;
                    HFImageView liveRoomIcon = (HFImageView) ViewBindings.findChildViewById(view, i4);
                    if (liveRoomIcon != null) {
                        int i5 = R.id.ok;
                        TextView ok = (TextView) ViewBindings.findChildViewById(view, i5);
                        if (ok != null) {
                            // The root is cast only after the first five children are found, so a
                            // root that is not a RelativeLayout and is also missing cancel reports
                            // the missing id rather than a ClassCastException.
                            RelativeLayout rootView = (RelativeLayout) view;
                            int i6 = R.id.tv_live_room_name;
                            DraweeTextView tvLiveRoomName = (DraweeTextView) ViewBindings.findChildViewById(view, i6);
                            if (tvLiveRoomName != null) {
                                int i7 = R.id.tv_live_room_number;
                                TextView tvLiveRoomNumber = (TextView) ViewBindings.findChildViewById(view, i7);
                                if (tvLiveRoomNumber != null) {
                                    int i8 = R.id.tv_receive_name;
                                    DraweeTextView tvReceiveName = (DraweeTextView) ViewBindings.findChildViewById(view, i8);
                                    if (tvReceiveName != null) {
                                        int i9 = R.id.tv_title;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, i9);
                                        if (tvTitle != null) {
                                            int i10 = R.id.view_line;
                                            // viewLine is kept as a plain View, so its concrete
                                            // type in the layout does not matter to this lookup.
                                            View viewLine = ViewBindings.findChildViewById(view, i10);
                                            if (viewLine != null) {
                                                // rootView is passed twice so that both root and
                                                // rootView refer to the inflated view.
                                                return new ShareConfirmDialogBinding(rootView, cancel, csCenterCard, ivReceiverIcon, liveRoomIcon, ok, rootView, tvLiveRoomName, tvLiveRoomNumber, tvReceiveName, tvTitle, viewLine);
                                            }
                                            i = i10;
                                        } else {
                                            i = i9;
                                        }
                                    } else {
                                        i = i8;
                                    }
                                } else {
                                    i = i7;
                                }
                            } else {
                                i = i6;
                            }
                        } else {
                            i = i5;
                        }
                    } else {
                        i = i4;
                    }
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ShareConfirmDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ShareConfirmDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout parameters here; when z is true the view is added to
        // viewGroup afterwards, which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.share_confirm_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns root rather than rootView, which after bind are the same view.
        return this.root;
    }
}
