/*
 * Notification helpers. One checks the notification permission and routes to a listener's
 * onSetting or onNext. Others build settings intents that are returned only when some activity can
 * resolve them. showNotification posts a notification through the app-wide context from
 * ContextHolder. Before posting, it creates the im and im1 channels, picks one from the isHaoyou
 * flag, and deletes the older im2 and im3 channels. splitTime parses "hh:mm" text into an integer
 * pair.
 */
package com.hf.baselib.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.hf.baselib.R;
import com.hf.baselibcore.hflog.HFLog;

import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public class NotificationPushUtils {
    /**
     * Set only through setOnNextLitener. The static methods take their listener as a parameter
     * instead.
     */
    public OnNextLitener listener;

    /**
     * 根据通知权限是否开启，回调 onSetting 或 onNext
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void OpenNotificationSetting(Context context, OnNextLitener litener) {
        //判断通知权限是否开启？
        boolean isOpen = isNotificationEnabled(context);
        // A disabled permission leads to onSetting and an enabled one to onNext. A null listener
        // makes the call only a permission check and a log line.
        if (!isOpen) { // 如果没有通知权限  就去设置页面
            if (litener != null) {
                HFLog.d("NotificationPushUtils", "onSetting");
                litener.onSetting();
            }
        } else {  // 如果有通知权限 就走程序正常逻辑
            if (litener != null) {
                HFLog.d("NotificationPushUtils", "onNext");
                litener.onNext();
            }
        }
    }

    //可以拉取到 应用设置的intent
    public static Intent appDetailsSettingIntent(Context context) {

        Intent settingIntent = new Intent();
        // Opens the system page for this app's details; the data URI is "package:" plus the
        // package name.
        settingIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        settingIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Returns null when no activity on the device handles the intent, so callers must check
        // before starting it.
        if (canResolveIntent(context, settingIntent)) {
            HFLog.e("NotificationPushUtils", "vivo defaultSetting");
            return settingIntent;
        }
        return null;
    }

    public static boolean canResolveIntent(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that accept implicit intents with
        // CATEGORY_DEFAULT, which are the ones startActivity can reach.
        List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo.size() > 0;
    }

    public static Intent defaultNotifySet(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        // The package is passed as an extra, not as a data URI, for this notification settings
        // action.
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        // FLAG_ACTIVITY_NEW_TASK lets the caller start this intent from a non-Activity context.
        // The intent is returned, not started.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (canResolveIntent(context, intent)) {
            return intent;
        }
        return null;
    }


    public static void gotoNotiySet(Context context) {
        Intent intent = appDetailsSettingIntent(context);
        if (intent != null) {
            // Starts nothing when no activity resolves the app details intent.
            context.startActivity(intent);
        }
    }

    //判断通知权限是否开启
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabled(Context mContext) {
        HFLog.e("NotificationPushUtils", "isNotificationEnabled");
        // The result comes entirely from PermissionManager.checkNotificationPermission.
        return PermissionManager.checkNotificationPermission(mContext);
    }

    public static void showNotification(int Id, @NonNull Pair<String, String> title, boolean autoCancel, @NonNull PendingIntent intent, boolean isHaoyou) {
        // Uses the global context from ContextHolder rather than a caller-supplied one, so
        // ContextHolder must be initialised first.
        NotificationManager manager = (NotificationManager) ContextHolder.INSTANCE.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId;

        // Creating a channel that already exists is allowed, so both channels are re-registered on
        // every call.
        NotificationChannel channelDetail = new NotificationChannel(NotificationChannels.CHANNEL_ID_IM, "聊天消息", NotificationManager.IMPORTANCE_DEFAULT);
        if (manager != null)
            manager.createNotificationChannel(channelDetail);


        NotificationChannel channelPrimary = new NotificationChannel(NotificationChannels.CHANNEL_ID_IM1, "系统消息", NotificationManager.IMPORTANCE_DEFAULT);
        if (manager != null)
            manager.createNotificationChannel(channelPrimary);

        // isHaoyou selects the "im" channel; anything else goes to "im1".
        if (isHaoyou) {
            channelId = NotificationChannels.CHANNEL_ID_IM;
        } else {
            channelId = NotificationChannels.CHANNEL_ID_IM1;
        }

        //处理一下旧的渠道
        List<NotificationChannel> notificationChannels = manager.getNotificationChannels();
        if (notificationChannels != null && notificationChannels.size() > 0) {
            for (int i = 0; i < notificationChannels.size(); i++) {
                // Deletes the old im2 and im3 channels if the system still lists them.
                if (notificationChannels.get(i).getId().equals(NotificationChannels.CHANNEL_ID_IM2)) {
                    manager.deleteNotificationChannel(NotificationChannels.CHANNEL_ID_IM2);
                } else if (notificationChannels.get(i).getId().equals(NotificationChannels.CHANNEL_ID_IM3)) {
                    manager.deleteNotificationChannel(NotificationChannels.CHANNEL_ID_IM3);
                }
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(ContextHolder.INSTANCE.getContext(), channelId)
                .setSmallIcon(R.drawable.icon_look_coin)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(intent)
                .setAutoCancel(autoCancel);
        // An empty or null title.first leaves the title unset, and title.second is handled the
        // same way for the body text.
        if (!TextUtils.isEmpty(title.first)) {
            builder.setContentTitle(title.first);
        }
        if (!TextUtils.isEmpty(title.second)) {
            builder.setContentText(title.second);
        }
        builder.setDefaults(Notification.DEFAULT_LIGHTS);
        HFLog.e("NotificationPushUtils", builder.toString());
        if (manager != null) {
            // Posting again with the same Id replaces the notification already shown under that
            // Id.
            manager.notify(Id, builder.build());
        }
    }

    /**
     * 根据字符串切割 分出 hh 和 mm
     */
    public static Pair<Integer, Integer> splitTime(@Nullable String data) {
        // Null or blank input returns (0, 0).
        if (data == null || StringsKt.isBlank(data)) {
            return new Pair<>(0, 0);
        }
        //依据 : 对字符串分割
        List<String> strs = java.util.Arrays.asList(data.split(":"));

        // Only the first two parts are used, so "12:05:59" gives (12, 5). Input without a colon
        // gives (0, 0).
        if (strs.size() >= 2) {
            String hh = strs.get(0);
            String mm = strs.get(1);
            HFLog.e("NotificationPushUtils", hh + "---" + mm);
            // Each part must be non-empty and numeric. An empty part, as in ":30", fails at
            // charAt, and non-digits make parseInt throw NumberFormatException.
            if (hh.charAt(0) == '0') {
                StringsKt.removePrefix(hh, "0");
            }
            if (mm.charAt(0) == '0') {
                StringsKt.removePrefix(mm, "0");
            }
            // parseInt accepts leading zeros, so "08:30" gives (8, 30).
            Integer hhInt = Integer.parseInt(hh);
            Integer mmInt = Integer.parseInt(mm);

            return new Pair<>(hhInt, mmInt);
        } else {
            return new Pair<>(0, 0);
        }

    }

    public void setOnNextLitener(OnNextLitener litener){
        this.listener = litener;
    }

    /**
     * onNext runs when notifications are enabled, and onSetting runs when they are not.
     */
    public interface OnNextLitener {
        void onNext();

        void onSetting();
    }
}
