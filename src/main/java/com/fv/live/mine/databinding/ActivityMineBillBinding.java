/*
 * Holds typed references to the views of the bill layout: a ConstraintLayout root with a status
 * bar view, a title bar, four TextViews and a ViewPager2. Callers get an instance either from
 * inflate, which builds R.layout.activity_mine_bill and hands the new root to bind, or by calling
 * bind on a root inflated elsewhere. bind looks up every child id in a fixed order and builds the
 * object only when all of them are found. Each view field is final, so it is set once and never
 * changes.
 */
package com.fv.live.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fv.live.mine.R;
import com.hf.baselib.widget.CustomTitleBarView;

public final class ActivityMineBillBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind gets it by casting the view it was
     * given, so that view must be a ConstraintLayout or the cast throws ClassCastException.
     */
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View statusBar;
    @NonNull
    public final TextView tvBillIncome;
    @NonNull
    public final TextView tvBillRecharge;
    @NonNull
    public final TextView tvBillSend;
    @NonNull
    public final TextView tvBillUse;
    @NonNull
    public final CustomTitleBarView viewTitleBar;
    @NonNull
    public final ViewPager2 vpMineBill;

    @NonNull
    public static ActivityMineBillBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given here, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityMineBillBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so inflate returns the layout root itself rather than the
        // parent. A non-null viewGroup only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.activity_mine_bill, viewGroup, false);
        // Attaching is done by hand here instead, which needs a non-null viewGroup whenever z is
        // true.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public ActivityMineBillBinding(ConstraintLayout constraintLayout, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, CustomTitleBarView customTitleBarView, ViewPager2 viewPager2) {
        this.rootLayout = constraintLayout;
        this.statusBar = view;
        this.tvBillIncome = textView;
        this.tvBillRecharge = textView2;
        this.tvBillSend = textView3;
        this.tvBillUse = textView4;
        this.viewTitleBar = customTitleBarView;
        this.vpMineBill = viewPager2;
    }

    @NonNull
    public static ActivityMineBillBinding bind(@NonNull View view) {
        // i always holds the id of the lookup being tried, so when a lookup returns null the chain
        // falls through with i naming that view. For example, if tv_bill_recharge is absent, i is
        // R.id.tv_bill_recharge when the exception is built.
        int i = R.id.status_bar;
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            i = R.id.tv_bill_income;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.tv_bill_recharge;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.tv_bill_send;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = R.id.tv_bill_use;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView4 != null) {
                            i = R.id.view_title_bar;
                            CustomTitleBarView customTitleBarView = (CustomTitleBarView) ViewBindings.findChildViewById(view, i);
                            if (customTitleBarView != null) {
                                i = R.id.vp_mine_bill;
                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                                if (viewPager2 != null) {
                                    return new ActivityMineBillBinding((ConstraintLayout) view, findChildViewById, textView, textView2, textView3, textView4, customTitleBarView, viewPager2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the id left in i into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
