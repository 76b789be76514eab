package com.hf.badge;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * {@link HFBadgeDrawable} 相关的工具类
 */
public class HFBadgeUtils {
    /**
     * 附加 BadgeDrawable 到 anchor view 上
     */
    public static void attachBadgeDrawable(
            @NonNull HFBadgeDrawable badgeDrawable, @NonNull View anchorView) {
        // A drawable with no callback is taken as not yet attached. Calling this again for an
        // attached badge adds no second overlay entry and no second layout listener.
        if (badgeDrawable.getCallback() == null) {
            anchorView.getOverlay().add(badgeDrawable);
            //监听 anchorView 的变化，执行badge 位置更新。
            anchorView.addOnLayoutChangeListener(
                    (View v,
                     int left,
                     int top,
                     int right,
                     int bottom,
                     int oldLeft,
                     int oldTop,
                     int oldRight,
                     int oldBottom) -> badgeDrawable.updateBadgeCoordinates(anchorView));
        }
    }

    /**
     * 从 anchorView 中删除附加的 BadgeDrawable
     */
    public static void detachBadgeDrawable(
            @NonNull HFBadgeDrawable badgeDrawable, @NonNull View anchorView) {
        // Only the overlay entry is removed here. The layout listener added in attachBadgeDrawable
        // stays registered on the anchor view.
        anchorView.getOverlay().remove(badgeDrawable);
    }

}
