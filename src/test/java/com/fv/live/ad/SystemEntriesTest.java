/*
 * Checks the app's entry points through Robolectric's PackageManager and the shadow application.
 * It resolves the push receiver and service, feeds a notification-opened callback to the resolved
 * receiver, and runs PushActivity to see what it starts. The shadow application's queue of started
 * activities is read in order with getNextStartedActivity. So the push click's intent is taken
 * before PushActivity runs, and PushActivity's own start of SplashActivity is taken after. The
 * link test resolves two outside links to their activity.
 */
package com.fv.live.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.fv.live.ad.activity.MainActivity;
import com.fv.live.ad.activity.SplashActivity;
import com.fv.live.jpush.PushActivity;
import com.fv.live.jpush.PushNavigationManager;
import com.fv.live.jpush.service.FVJPushService;
import com.hf.baselib.utils.ActivityManagerUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/** The app's system entries: links from outside, a push click reaching the one MainActivity, upgrades that may install. */
@RunWith(RobolectricTestRunner.class)
public class SystemEntriesTest {

    @Test
    public void pushClickReachesTheOneMainActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (ActivityManagerUtils.activityStack != null) ActivityManagerUtils.activityStack.clear(); // earlier tests' screens
        PackageManager pm = app.getPackageManager();
        // The JPush client delivers through these actions.
        List<ResolveInfo> receivers = pm.queryBroadcastReceivers(new Intent("cn.jpush.android.intent.RECEIVER_MESSAGE")
                .addCategory(app.getPackageName()).setPackage(app.getPackageName()), 0);
        assertEquals(1, receivers.size());
        List<ResolveInfo> services = pm.queryIntentServices(
                new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName()), 0);
        // The first service resolved for the action must be FVJPushService.
        assertEquals(FVJPushService.class.getName(), services.get(0).serviceInfo.name);

        // Built by the resolved class name through its no-argument constructor and cast, so the
        // declared receiver has to extend JPushMessageReceiver.
        JPushMessageReceiver receiver = (JPushMessageReceiver) Class.forName(receivers.get(0).activityInfo.name)
                .getConstructor().newInstance();
        NotificationMessage message = new NotificationMessage();
        message.msgId = "m-1";
        // info is itself a JSON string inside the extras, hence the double escaping; it names a
        // room type with rid "8866" and uid "12".
        message.notificationExtras = "{\"info\":\"{\\\"type\\\":\\\"room\\\",\\\"rid\\\":\\\"8866\\\",\\\"uid\\\":\\\"12\\\"}\"}";
        receiver.onNotifyMessageOpened(app, message);
        Intent click = shadowOf(app).getNextStartedActivity();
        assertEquals(PushActivity.class.getName(), click.getComponent().getClassName());
        // The click must open PushActivity, and that activity must be exported.
        assertTrue(pm.getActivityInfo(click.getComponent(), 0).exported);

        // The full lifecycle runs before the next started activity is read; it must be
        // SplashActivity, with a navigation left pending in PushNavigationManager.
        Robolectric.buildActivity(PushActivity.class, click).setup().pause().stop().destroy();
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        assertNotNull(PushNavigationManager.INSTANCE.getPending());
        // Push, deeplink and OpenInstall all hand their intent to the running MainActivity's onNewIntent.
        ActivityInfo main = pm.getActivityInfo(new ComponentName(app, MainActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.launchMode);

        PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // requestedPermissions, read with GET_PERMISSIONS, must list REQUEST_INSTALL_PACKAGES.
        assertTrue(Arrays.asList(info.requestedPermissions).contains("android.permission.REQUEST_INSTALL_PACKAGES"));
    }

    @Test
    public void outsideLinksOpenTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        for (String link : new String[]{"outsideapp://deeplink.example/dl/eyJ9", "outsideapp://outside.example/splash?target=room"}) {
            // MATCH_DEFAULT_ONLY only resolves activities whose filter also carries the DEFAULT
            // category, next to VIEW and BROWSABLE.
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
            ResolveInfo target = app.getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
            // Each link must resolve to SplashActivity, and a mismatch message names the link.
            assertEquals(link, SplashActivity.class.getName(), target.activityInfo.name);
        }
    }
}
