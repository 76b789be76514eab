/*
 * Runs the app against an ApiServer started by PeopleLogin. App and server act as user 1001, and
 * then the server records a second login of the same user. Opening a room watch screen must then
 * lead the app to LoginActivity, with no login and an empty ticket left.
 */
package com.hf.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fv.live.ad.start.AppDriver;
import com.hf.baselib.net.TestSandbox;
import com.hf.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import apiserver.PeopleLogin;
import apiserver.World;

/** A login of the same user elsewhere ends this session on the next room entry (203), and the login screen opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginSessionManagerTest {

    @Test
    public void aLoginElsewhereEndsTheSessionOnTheNextRoomEntry() throws Exception {
        // The sandbox is renewed before the driver and server are built, so that no stored state
        // from another test reaches this one.
        TestSandbox.renew();
        AppDriver driver = new AppDriver(null, false);
        ApiServer api = PeopleLogin.start();
        try {
            World.User neo = PeopleLogin.as(api, "1001");
            // The login is made on the server's side only, so the app learns of it when it next
            // talks to the server.
            api.world().login(neo);
            IntentUtils.Companion.startRoomWatchActivity("1002", "201002", "", false, "");
            Intent[] next = new Intent[1];
            // The first started screen is the room's. Following it launches the room, whose entry
            // request gets the 203.
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 30_000));
            driver.follow(next[0]);
            // Other screens may start first. Polling keeps taking started intents until one names
            // LoginActivity.
            assertTrue("no login screen", driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null
                    && LoginActivity.class.getName().equals(next[0].getComponent().getClassName()), 30_000));
            assertFalse(UserInfoUtils.INSTANCE.isLogin());
            assertEquals("", UserInfoUtils.INSTANCE.getTicket());
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }
}
