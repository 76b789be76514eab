package com.fv.live.room.fragment;

import static org.junit.Assert.assertTrue;

import com.fv.live.room.bean.WatchRoomInfo;
import com.hf.baselib.bean.RoomGameConfig;
import com.hf.baselib.event.OpenRoomGameActivityEvent;
import com.hf.sdk.func.communication.bus.HFBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video room's panel shows the game dialog a router's game opening names. */
@RunWith(RobolectricTestRunner.class)
public class RoomGameEventsTest {

    @Test
    public void routerGameOpeningShowsTheHalfGameDialog() throws Exception {
        LiveRoomControlFragment room = new LiveRoomControlFragment();
        WatchRoomInfo info = new WatchRoomInfo();
        info.setUid("10086");
        room.setWatchRoomInfo(info);
        TestRoom.enter(room, 1);
        HFBus.getInstance().postEvent(new OpenRoomGameActivityEvent("https://games.local/half", new RoomGameConfig(null, null, null, null, "half", null, null, null, null),
                false, true, false, false, null, "", false, "", null, "", "", "", false, ""));
        TestRoom.DRIVER.settle(300);
        assertTrue(room.getChildFragmentManager().findFragmentByTag("LiveRoomControlFragment_game") instanceof RoomGameDialogHalfFragment);
    }
}
