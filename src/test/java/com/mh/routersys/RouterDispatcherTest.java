package com.mh.routersys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.fv.live.ad.activity.MainActivity;
import com.fv.live.ad.start.AppDriver;
import com.fv.live.room.RoomServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A link from outside, handed by the splash to MainActivity's deeplinkRouter, reaches the executor its target names;
 * a link that lacks the parameter its executor needs answers failure.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterDispatcherTest {

    @Test
    public void outsideRoomLinkOpensThatRoom() throws Exception {
        AppDriver driver = new AppDriver(null, false);
        RoomServer room = new RoomServer();
        try {
            room.login("1001");
            RouterTabGenerator.getInstance().generatorRouterTab(); // as the splash does
            Context app = RuntimeEnvironment.getApplication();
            MainActivity main = driver.launch(MainActivity.class, new Intent(app, MainActivity.class)
                    .putExtra("deeplinkRouter", "outsideapp://deeplink.example/splash?target=room&uid=1003"));
            Intent[] next = new Intent[1];
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null
                    && next[0].hasExtra("key_ruid"), 10_000));
            assertEquals("1003", next[0].getStringExtra("key_ruid"));
            // a customer-service link without its url answers that it lacks one, not that it ran
            String answer = RouterDispatcher.getInstance().executeRouter(main, RouterTab.ROUTER_APP_INSIDE_CUSTOM_SERVICE);
            assertTrue(answer, answer.contains("\"flag\":\"2\""));
        } finally {
            driver.closeAll();
            room.shutdown();
        }
    }
}
