/*
 * Logs a user in against a local API server and sets the ads system up the way the splash does. It
 * then opens MainActivity and waits for an H5CommonDialogFragment among its visible fragments. The
 * server is shut down in finally, after the driver's activities, so a failed assertion still
 * releases both.
 */
package com.fv.live.adsystem.ui.manager;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.fv.live.ad.activity.MainActivity;
import com.fv.live.ad.start.AppDriver;
import com.hf.baselib.net.TestSandbox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** The event popup that api-getEventPop.php names for the home page shows there, as the splash set the ads system up. */
@RunWith(RobolectricTestRunner.class)
public class HomePopupTest {

    private final AppDriver driver = new AppDriver(null, false);

    @Test
    public void theHomePageShowsItsEventPopup() throws Exception {
        // The sandbox is renewed before the server starts, so no state from an earlier test in
        // this JVM carries over.
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        try {
            PeopleLogin.as(api, "1001");
            // as the splash's initAdSystem
            if (!AdSystem.isHasInit()) {
                // init is skipped when an earlier test in the same JVM has already run it.
                // initData is called on every run.
                AdSystem.init();
            }
            AdSystem.getInstance().initData();
            MainActivity main = driver.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            // settleUntil's boolean goes straight to assertTrue, so the test fails if no such
            // fragment shows within 30 000 ms.
            assertTrue("no popup on the home page", driver.settleUntil(() -> {
                for (Fragment shown : AppDriver.visibleFragments(main)) {
                    if (shown.getClass().getSimpleName().equals("H5CommonDialogFragment")) {
                        return true;
                    }
                }
                return false;
            }, 30_000));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }
}
