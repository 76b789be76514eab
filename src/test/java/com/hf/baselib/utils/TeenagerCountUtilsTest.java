/*
 * Tests TeenagerCountUtils' countdown. A user and ticket are stored as for a login, teenager mode
 * is on and the limit has a maxtm of 1. Idling the main looper for two simulated minutes must post
 * exactly one TeenagerMaxTimeEvent on HFBus and end the tick. A second run, after the mode is
 * turned off, posts no further event.
 */
package com.hf.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.hf.baselib.bean.SetTeenagerPwd;
import com.hf.baselib.event.TeenagerMaxTimeEvent;
import com.hf.baselibcore.kvstore.HFKVStore;
import com.hf.sdk.func.communication.bus.HFBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.rxjava3.disposables.Disposable;

/** Teenager mode's usage timer: when the allowed time is used up, the app is told to lock. */
@RunWith(RobolectricTestRunner.class)
public class TeenagerCountUtilsTest {

    @Test
    public void usedUpTimeLocksOnlyWhileTeenagerModeIsOn() {
        // A thread-safe list is used because the bus subscriber may add to it from a thread other
        // than the test's.
        List<TeenagerMaxTimeEvent> locks = new CopyOnWriteArrayList<>();
        Disposable sub = HFBus.getInstance().register("TeenagerCountUtilsTest", TeenagerMaxTimeEvent.class).subscribe(locks::add);
        // The keys are written directly into HFKVStore, the same way a login and the mode switch
        // would store them.
        HFKVStore.put("login_user_bean", "{\"id\":\"1001\"}");
        HFKVStore.put("login_user_ticket", "tk");
        HFKVStore.put("younger_mode_status", true);
        SetTeenagerPwd limit = new SetTeenagerPwd();
        limit.setMaxtm(1);
        TeenagerCountUtils.INSTANCE.setTeenagerTime(limit);

        TeenagerCountUtils.INSTANCE.runCountdown();
        assertTrue(TeenagerCountUtils.INSTANCE.isTick());
        // Robolectric's paused main looper runs the timer's delayed tasks that fall due within the
        // two simulated minutes.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(1, locks.size());
        // After the lock the countdown is no longer ticking, which lets runCountdown start a new
        // period.
        assertFalse(TeenagerCountUtils.INSTANCE.isTick());

        // mode switched off meanwhile: the next period ends without a lock
        HFKVStore.put("younger_mode_status", false);
        TeenagerCountUtils.INSTANCE.runCountdown();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        // The count is still the single event from the first period.
        assertEquals(1, locks.size());
        // Disposing the subscription keeps later events on the shared bus out of this list.
        sub.dispose();
    }
}
