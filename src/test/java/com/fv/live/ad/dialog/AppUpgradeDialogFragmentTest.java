/*
 * Robolectric tests of the upgrade dialog on MainActivity against ApiServer. Each test makes an
 * upgrade available, either by seeding a newer version or by overriding the upgrade call's answer,
 * and clears the stored shown-date so the dialog is offered. The dialog fragment is then found by
 * DIALOG_TAG and must have its view ready before its button is tapped. The first test follows the
 * download to the unknown-sources settings request, grants the permission through the package
 * manager shadow, passes the result back to the activity, and expects an APK install intent; the
 * second uses a missing APK and expects the update button to come back.
 */
package com.fv.live.ad.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.fv.live.ad.activity.MainActivity;
import com.fv.live.ad.start.AppDriver;
import com.hf.baselib.net.TestSandbox;
import com.hf.baselibcore.kvstore.HFKVStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** The upgrade offered on the main screen downloads, and its install reaches the package installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpgradeDialogFragmentTest {

    /**
     * One driver per test instance; each test's finally block closes its screens.
     */
    private final AppDriver driver = new AppDriver(null, false);

    @Test
    public void theDownloadedUpgradeReachesTheInstallerOnceUnknownAppsAreAllowed() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        try {
            PeopleLogin.as(api, "1001");
            // a newer version than this app's is out
            api.world().seed("account").getAsJsonObject().getAsJsonObject("upgrade").addProperty("version", "10.5.0.1100");
            // a device that has not been offered the upgrade today
            HFKVStore.put("app_upgrade_shown_date", "");
            MainActivity main = driver.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            AppUpgradeDialogFragment[] dialog = new AppUpgradeDialogFragment[1];
            // The fragment manager is polled for the dialog by its tag; a fragment that exists is
            // not enough, its view must also be ready.
            assertTrue("no upgrade offered", driver.settleUntil(() -> (dialog[0] = (AppUpgradeDialogFragment)
                    main.getSupportFragmentManager().findFragmentByTag(AppUpgradeDialogFragment.DIALOG_TAG)) != null
                    && dialog[0].isViewReady(), 30_000));
            // The button's id is looked up by name in the app's package.
            TextView button = dialog[0].requireView().findViewById(main.getResources().getIdentifier("tvUpgrade", "id", main.getPackageName()));
            // what is new reads on the upgrade's card; its button is read as it is tapped
            assertEquals(null, AppDriver.unread(dialog[0].requireView().findViewById(main.getResources().getIdentifier("tvDesc", "id", main.getPackageName()))));
            // The first tap starts the download; the button's text then changes to the install
            // text.
            driver.tap(button);
            assertTrue("not downloaded", driver.settleUntil(() -> "点击安装".contentEquals(button.getText()), 30_000));
            // Drains every intent started so far, so the next one read is the one the install tap
            // causes.
            while (driver.nextStarted() != null) {
                // screens started before the install are not looked at here
            }
            driver.tap(button);
            Intent ask = driver.nextStarted();
            // Without the permission to install unknown apps, the install first asks for the
            // settings screen.
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.getAction());
            shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
            // The permission is granted first, so the activity sees it when it receives the
            // RESULT_OK result for that settings request.
            shadowOf(main).receiveResult(ask, Activity.RESULT_OK, null);
            driver.settle(300);
            Intent install = driver.nextStarted();
            // The install intent must carry the MIME type of an Android package.
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    public void theUpdateButtonComesBackWhenTheUpgradeFileIsMissing() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        try {
            PeopleLogin.as(api, "1001");
            // an upgrade whose APK the server no longer has (404)
            api.on("fastVoice-getAppUpgrade.php", call -> com.google.gson.JsonParser.parseString("{\"status\":1,\"type\":1,\"desc\":\"修复已知问题\","
                    + "\"version\":\"10.5.0.1100\",\"apkMd5\":\"0123456789abcdef0123456789abcdef\",\"apkUrl\":\""
                    + api.url("/files/fvlive_10.5.0.apk") + "\"}"));
            HFKVStore.put("app_upgrade_shown_date", "");
            MainActivity main = driver.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            AppUpgradeDialogFragment[] dialog = new AppUpgradeDialogFragment[1];
            assertTrue("no upgrade offered", driver.settleUntil(() -> (dialog[0] = (AppUpgradeDialogFragment)
                    main.getSupportFragmentManager().findFragmentByTag(AppUpgradeDialogFragment.DIALOG_TAG)) != null
                    && dialog[0].isViewReady(), 30_000));
            TextView button = dialog[0].requireView().findViewById(main.getResources().getIdentifier("tvUpgrade", "id", main.getPackageName()));
            // The download starts and fails; the wait below holds until the button shows again
            // with the update text.
            driver.tap(button);
            // the failed download is told, and the button is offered again
            assertTrue("still downloading", driver.settleUntil(() -> button.isShown() && "立即更新".contentEquals(button.getText()), 20_000));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }
}
