package com.hf.imageload.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Finds the Activity and the support Fragment that hold a view, so image requests can follow
 * their lifecycle.
 */
public class ViewUtils {

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The innermost added fragment of the activity whose view contains the given view, or null
     * when the view belongs to no fragment.
     */
    public static Fragment findSupportFragment(View target, FragmentActivity activity) {
        return findIn(activity.getSupportFragmentManager().getFragments(), target);
    }

    private static Fragment findIn(List<Fragment> fragments, View target) {
        for (Fragment fragment : fragments) {
            if (fragment == null || !fragment.isAdded()) {
                continue;
            }
            View fragmentView = fragment.getView();
            if (fragmentView != null && isAncestor(fragmentView, target)) {
                Fragment child = findIn(fragment.getChildFragmentManager().getFragments(), target);
                return child != null ? child : fragment;
            }
        }
        return null;
    }

    private static boolean isAncestor(View ancestor, View view) {
        View current = view;
        while (current != null) {
            if (current == ancestor) {
                return true;
            }
            if (!(current.getParent() instanceof View)) {
                return false;
            }
            current = (View) current.getParent();
        }
        return false;
    }
}
