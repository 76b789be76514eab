/*
 * Registers a handler on the HFBus singleton with a fragment as its owner. The host activity goes
 * through pause, stop, start and resume before one Reload is posted, and then through destroy
 * before a second one. The main looper is idled after each post so delivery runs before the count
 * is read. The count must be 1 after both posts.
 */
package com.hf.sdk.func.communication.bus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hf.sdk.func.communication.message.ComMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

/** A subscription bound to a screen lasts until the screen is destroyed, not only until it is first stopped. */
@RunWith(RobolectricTestRunner.class)
public class DefaultHFBusTest {

    /**
     * An empty ComMsg subclass, used only as the event type that is subscribed to and posted.
     */
    public static class Reload extends ComMsg {
    }

    @Test
    public void subscriptionSurvivesStopAndEndsAtDestroy() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        Fragment page = new Fragment();
        // commitNow attaches the fragment synchronously, so it is already in the activity's
        // lifecycle when it becomes the subscription's owner.
        screen.get().getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        AtomicInteger received = new AtomicInteger();
        HFBus.getInstance().register("DefaultHFBusTest", Reload.class, page, event -> received.incrementAndGet());

        screen.pause().stop();
        screen.start().resume();
        HFBus.getInstance().postEvent(new Reload());
        // Idling runs whatever the post queued on the main looper, so the count below reflects any
        // delivery.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.get());

        screen.pause().stop().destroy();
        HFBus.getInstance().postEvent(new Reload());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.get());
    }
}
