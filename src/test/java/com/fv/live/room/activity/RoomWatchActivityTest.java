package com.fv.live.room.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.fv.live.ad.activity.MainActivity;
import com.fv.live.ad.start.AppDriver;
import com.fv.live.room.RoomServer;
import com.fv.live.room.widget.floatview.FloatRoomViewManager;
import com.hf.baselib.event.ExitRoomEvent;
import com.hf.sdk.func.communication.bus.HFBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A room left with the in-app small window switched on (its default) stays on in the floating window. */
@RunWith(RobolectricTestRunner.class)
public class RoomWatchActivityTest {

    @Test
    public void roomLeftShowsTheFloatingWindow() throws Exception {
        AppDriver driver = new AppDriver(null, false);
        RoomServer room = new RoomServer();
        try {
            room.login("1001");
            Context app = RuntimeEnvironment.getApplication();
            driver.launch(MainActivity.class, new Intent(app, MainActivity.class));
            driver.settle(1000);
            RoomWatchActivity watch = driver.launch(RoomWatchActivity.class,
                    new Intent(app, RoomWatchActivity.class).putExtra("key_ruid", "1003"));
            driver.settle(1000);

            HFBus.getInstance().postEvent(new ExitRoomEvent("1003"));
            assertTrue(driver.settleUntil(() -> FloatRoomViewManager.Companion.getInstance().isFloatViewVisible(), 10_000));
            assertEquals("1003", FloatRoomViewManager.Companion.getInstance().getCurRuid());
            assertTrue(watch.isFinishing());
        } finally {
            room.shutdown();
        }
    }
}
