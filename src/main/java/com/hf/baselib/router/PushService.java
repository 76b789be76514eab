/*
 * Declares a routing-provider service for showing a notification from an id, a pair of strings, a
 * pending intent and light/sound flags, checking whether notifications are enabled, and opening a
 * settings screen.
 */
package com.hf.baselib.router;

import android.app.PendingIntent;
import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PushService extends IProvider {

    void showNotification(
            int notificationId, @NonNull Pair<String, String> content,
            boolean isLight, @NonNull PendingIntent pendingIntent, boolean allowSound
    );

    boolean isNotificationEnabled(Context context);

    void gotoNotiySet(Context context);
}
