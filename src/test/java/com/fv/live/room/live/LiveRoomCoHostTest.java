package com.fv.live.room.live;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fv.live.connectseat.event.StartConnectEvent;
import com.fv.live.connectseat.fragment.ConnectSeatFragment;
import com.fv.live.room.fragment.TestRoom;
import com.hf.sdk.func.communication.bus.HFBus;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicBoolean;

import apiserver.ApiServer;

/** The host's room: the connect socket's start lays the co-host seats over the push, its stop takes them away. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomCoHostTest {

    private static void connect(int typeID) throws Exception {
        TestRoom.post(new JSONObject().put("typeID", typeID).put("content", new JSONObject().put("uid", "502").put("rid", "5020")));
        TestRoom.DRIVER.settle(300);
    }

    @Test
    public void connectStartShowsTheCoHostSeatsAndStopRemovesThem() throws Exception {
        new ApiServer().attach();
        ActivityController<LiveRoomActivity> screen = Robolectric.buildActivity(LiveRoomActivity.class).setup();
        AtomicBoolean started = new AtomicBoolean();
        HFBus.getInstance().register("LiveRoomCoHostTest", StartConnectEvent.class).subscribe(e -> started.set(true));
        connect(862);
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag("ConnectSeatFragment") instanceof ConnectSeatFragment);
        assertTrue(started.get());
        connect(864);
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("ConnectSeatFragment"));
        HFBus.getInstance().unregister("LiveRoomCoHostTest");
        screen.destroy();
    }
}
