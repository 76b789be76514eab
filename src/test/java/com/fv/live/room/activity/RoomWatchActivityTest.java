package com.fv.live.room.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import com.fv.live.ad.activity.MainActivity;
import com.fv.live.ad.start.AppDriver;
import com.fv.live.room.R;
import com.fv.live.room.RoomServer;
import com.fv.live.room.fragment.LiveRoomControlFragment;
import com.fv.live.room.widget.floatview.FloatRoomView;
import com.fv.live.room.widget.floatview.FloatRoomViewManager;
import com.hf.baselib.event.ExitRoomEvent;
import com.hf.baselib.event.ToAppBackgroundEvent;
import com.hf.sdk.func.communication.bus.HFBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * A room left, or the app sent to the background, with the small window switches on (their default): the room stays on in
 * the floating window, which shows the anchor's name and picture.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomWatchActivityTest {

    @Test
    public void roomLeftShowsTheFloatingWindow() throws Exception {
        AppDriver driver = new AppDriver(null, false);
        RoomServer room = new RoomServer();
        ActivityController<MainActivity> main = null;
        ActivityController<RoomWatchActivity> screen = null;
        try {
            room.login("1001");
            Context app = RuntimeEnvironment.getApplication();
            main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
            driver.settle(1000);
            screen = Robolectric.buildActivity(RoomWatchActivity.class,
                    new Intent(app, RoomWatchActivity.class).putExtra("key_ruid", "1003")).setup();
            RoomWatchActivity watch = screen.get();
            // Morpheus's room shows (its panel has the room's information)
            assertTrue(driver.settleUntil(() -> AppDriver.visibleFragments(watch).stream()
                    .anyMatch(fragment -> fragment instanceof LiveRoomControlFragment
                            && AppDriver.visibleTexts(fragment.requireView()).contains("ID：201003")), 10_000));

            // the app sent to the background (outside small window on): the room goes on in the floating window
            HFBus.getInstance().postEvent(new ToAppBackgroundEvent());
            assertTrue(driver.settleUntil(() -> FloatRoomViewManager.Companion.getInstance().isFloatViewVisible(), 10_000));
            FloatRoomViewManager.Companion.getInstance().closeFloatView(false);

            // the room left (in-app small window on)
            HFBus.getInstance().postEvent(new ExitRoomEvent("1003"));
            assertTrue(driver.settleUntil(() -> FloatRoomViewManager.Companion.getInstance().isFloatViewVisible(), 10_000));
            assertEquals("1003", FloatRoomViewManager.Companion.getInstance().getCurRuid());
            assertTrue(watch.isFinishing());
            // the window shows the anchor's name and picture
            View window = floatingWindow();
            assertEquals(room.server.world().user("1003").alias(),
                    ((TextView) window.findViewById(R.id.tv_user_name)).getText().toString());
            ImageView picture = window.findViewById(R.id.iv_user_pic);
            assertTrue(driver.settleUntil(() -> picture.getDrawable() instanceof BitmapDrawable, 10_000));

            // the window's check every 30 s finds the room still live: the window stays
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
            driver.settle(2000);
            assertTrue(FloatRoomViewManager.Companion.getInstance().isFloatViewVisible());
            // 关闭 closes it
            driver.tap(window.findViewById(R.id.iv_close));
            org.junit.Assert.assertFalse(FloatRoomViewManager.Companion.getInstance().isFloatViewVisible());
        } finally {
            // the person closes the floating window: the room ends there too
            FloatRoomViewManager.Companion.getInstance().closeFloatView(true);
            if (screen != null) {
                screen.pause().stop().destroy();
            }
            if (main != null) {
                main.pause().stop().destroy();
            }
            room.shutdown();
        }
    }

    /** The floating window on the screen, or null. */
    private static View floatingWindow() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root instanceof FloatRoomView) {
                return root;
            }
        }
        return null;
    }
}
