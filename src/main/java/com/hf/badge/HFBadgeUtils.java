/*
 * Attaches a badge drawable to an anchor view's overlay and keeps it positioned by calling
 * updateBadgeCoordinates on each layout change of the anchor. Attaching registers a layout
 * listener and records it in a static map keyed by the drawable. Detaching looks the listener up
 * there to unregister it, so it needs the same drawable instance that was attached.
 */
package com.hf.badge;

import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * {@link HFBadgeDrawable} 相关的工具类
 */
public class HFBadgeUtils {
    /**
     * Held weakly on both sides: the WeakHashMap drops an entry once its drawable is unreachable,
     * and the listener is kept alive only by the anchor view's listener list.
     */
    private static final Map<HFBadgeDrawable, WeakReference<View.OnLayoutChangeListener>>
            LAYOUT_LISTENERS = new WeakHashMap<>();

    /**
     * 附加 BadgeDrawable 到 anchor view 上
     */
    public static void attachBadgeDrawable(
            @NonNull HFBadgeDrawable badgeDrawable, @NonNull View anchorView) {
        // A drawable added to a view overlay gets that view as its callback, so a non-null
        // callback means it is already attached; the call then does nothing and no second listener
        // is added.
        if (badgeDrawable.getCallback() == null) {
            anchorView.getOverlay().add(badgeDrawable);
            //监听 anchorView 的变化，执行badge 位置更新。
            View.OnLayoutChangeListener listener =
                    (View v,
                     int left,
                     int top,
                     int right,
                     int bottom,
                     int oldLeft,
                     int oldTop,
                     int oldRight,
                     int oldBottom) -> badgeDrawable.updateBadgeCoordinates(anchorView);
            anchorView.addOnLayoutChangeListener(listener);
            // Recorded so detachBadgeDrawable can find and remove this exact lambda instance.
            LAYOUT_LISTENERS.put(badgeDrawable, new WeakReference<>(listener));
        }
    }

    /**
     * 从 anchorView 中删除附加的 BadgeDrawable
     */
    public static void detachBadgeDrawable(
            @NonNull HFBadgeDrawable badgeDrawable, @NonNull View anchorView) {
        // The overlay entry and the layout listener added in attachBadgeDrawable are removed here.
        anchorView.getOverlay().remove(badgeDrawable);
        WeakReference<View.OnLayoutChangeListener> ref = LAYOUT_LISTENERS.remove(badgeDrawable);
        // The reference is null when this drawable was never attached through this class, and
        // get() is null once the listener has been collected; either way only the overlay removal
        // happens.
        View.OnLayoutChangeListener listener = ref != null ? ref.get() : null;
        if (listener != null) {
            anchorView.removeOnLayoutChangeListener(listener);
        }
    }

}
