/*
 * Registers a PushService implementation under the router path /room/PushService. Each method
 * except init simply passes its arguments to the matching NotificationPushUtils method and returns
 * its result.
 */
package com.fv.live.room.router;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hf.baselib.router.PushService;
import com.hf.baselib.utils.NotificationPushUtils;

@Route(path = "/room/PushService")
public class PushServiceImpl implements PushService {

    @Override
    public void showNotification(int id, @NonNull Pair<String, String> text, boolean isVibrate, @NonNull PendingIntent contentPendingIntent, boolean isIos) {
        NotificationPushUtils.showNotification(id, text, isVibrate, contentPendingIntent, isIos);
    }

    /**
     * Intentionally empty, so no setup call is required before using the other methods.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * Callers must be on API level 19 (KITKAT) or higher.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public boolean isNotificationEnabled(Context context) {
        return NotificationPushUtils.isNotificationEnabled(context);
    }

    @Override
    public void gotoNotiySet(Context context) {
        NotificationPushUtils.gotoNotiySet(context);
    }
}
