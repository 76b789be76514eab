/*
 * Binds the fragment_my_contact layout: a FrameLayout root holding a RecyclerView, a TextView, and
 * a SmartRefreshLayout with a ClassicsHeader and a ClassicsFooter. inflate inflates the layout and
 * hands the root to bind. bind finds each child in order, throws a NullPointerException naming the
 * first missing id, and casts the root to FrameLayout only when building the result. The header,
 * footer and refresh layout are each searched for independently, so bind does not check how they
 * are nested, only that each exists below the root.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.msg.R;
import com.hf.baselib.smartrefreshlayout.SmartRefreshLayout;
import com.hf.baselib.smartrefreshlayout.footer.ClassicsFooter;
import com.hf.baselib.smartrefreshlayout.header.ClassicsHeader;

public final class FragmentMyContactBinding implements ViewBinding {
    /**
     * The root FrameLayout; no other field refers to it.
     */
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final ClassicsFooter refreshFooter;

    @NonNull
    public final ClassicsHeader refreshHeader;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Assigns the views with no checks; only bind verifies that each exists.
     */
    public FragmentMyContactBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerview, @NonNull ClassicsFooter refreshFooter,
            @NonNull ClassicsHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.refreshFooter = refreshFooter;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The addView below does any attaching and throws
        // a NullPointerException if attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.fragment_my_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: with every child present but a LinearLayout root, all five lookups succeed and the
     * cast in the return statement throws ClassCastException. If refresh_header is also missing,
     * the NullPointerException naming refresh_header comes first and the cast is never reached.
     */
    @NonNull
    public static FragmentMyContactBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.refresh_footer;
            ClassicsFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
            if (refreshFooter == null) {
                break missingId;
            }

            id = R.id.refresh_header;
            ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (refreshHeader == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // The root is cast here, after every lookup has succeeded.
            return new FragmentMyContactBinding((FrameLayout) rootView, recyclerview, refreshFooter,
                    refreshHeader, refreshLayout, tvEmpty);
        }
        // Reached only through a break; id holds the failed lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
