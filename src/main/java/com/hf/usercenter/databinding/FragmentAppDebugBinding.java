/*
 * Inflates fragment_app_debug and binds its LinearLayout root to seven children: the btnClose
 * ImageView, two TextViews, three Buttons and the topBar RelativeLayout. The two inflate methods
 * hand the inflated tree to bind. bind resolves each child by id in a fixed order and builds the
 * binding only when all are present. Otherwise it throws, so callers never see a half-filled
 * binding.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.usercenter.R;

public final class FragmentAppDebugBinding implements ViewBinding {

    public final LinearLayout root;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView debugChannel;

    @NonNull
    public final TextView debugUid;

    @NonNull
    public final Button modifyDev;

    @NonNull
    public final Button modifyLog;

    @NonNull
    public final Button modifySocketDebug;

    @NonNull
    public final RelativeLayout topBar;

    public FragmentAppDebugBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView btnClose,
            @NonNull TextView debugChannel,
            @NonNull TextView debugUid,
            @NonNull Button modifyDev,
            @NonNull Button modifyLog,
            @NonNull Button modifySocketDebug,
            @NonNull RelativeLayout topBar
    ) {
        this.root = root;
        this.btnClose = btnClose;
        this.debugChannel = debugChannel;
        this.debugUid = debugUid;
        this.modifyDev = modifyDev;
        this.modifyLog = modifyLog;
        this.modifySocketDebug = modifySocketDebug;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentAppDebugBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Shorthand for inflating with a null parent and no attach. The result has no container
        // layout params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppDebugBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // inflate is told not to attach so that it returns the inflated root itself rather than
        // parent. Attaching, when asked, is done by hand just below. With attachToParent true, a
        // null parent throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.fragment_app_debug, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentAppDebugBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // Lookups run from btn_close to top_bar in this order. The first id that yields null
            // ends the block, and later ids are never checked.
            id = R.ViewIds.btn_close;
            // findChildViewById returns a generic type, so a view of another class under btn_close
            // fails the implicit cast here with ClassCastException rather than returning null.
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.ViewIds.debug_channel;
            TextView debugChannel = ViewBindings.findChildViewById(rootView, id);
            if (debugChannel == null) {
                break missingId;
            }

            id = R.ViewIds.debug_uid;
            TextView debugUid = ViewBindings.findChildViewById(rootView, id);
            if (debugUid == null) {
                break missingId;
            }

            id = R.ViewIds.modify_dev;
            Button modifyDev = ViewBindings.findChildViewById(rootView, id);
            if (modifyDev == null) {
                break missingId;
            }

            id = R.ViewIds.modify_log;
            Button modifyLog = ViewBindings.findChildViewById(rootView, id);
            if (modifyLog == null) {
                break missingId;
            }

            id = R.ViewIds.modify_socket_debug;
            Button modifySocketDebug = ViewBindings.findChildViewById(rootView, id);
            if (modifySocketDebug == null) {
                break missingId;
            }

            id = R.ViewIds.top_bar;
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Needs the layout's outermost element to be a LinearLayout, or this cast throws
            // ClassCastException.
            return new FragmentAppDebugBinding((LinearLayout) rootView, btnClose, debugChannel,
                    debugUid, modifyDev, modifyLog, modifySocketDebug, topBar);
        }
        // id is the value set just before the failed lookup. For example, if modify_log is absent
        // while btn_close through modify_dev exist, the message names modify_log in
        // package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
