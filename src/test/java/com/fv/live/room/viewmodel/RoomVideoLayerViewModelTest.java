package com.fv.live.room.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.room.fragment.TestRoom;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The watch side's video layer: the room's black-screen order (socket 1725) reaches it. */
@RunWith(RobolectricTestRunner.class)
public class RoomVideoLayerViewModelTest {

    @Test
    public void theBlackScreenOrderReachesTheVideoLayer() throws Exception {
        RoomVideoLayerViewModel videoLayer = new RoomVideoLayerViewModel();
        JSONObject order = new JSONObject().put("typeID", 1725).put("uid", "501").put("msg", "直播间黑屏中").put("end_tm", "2");
        // The layer subscribes to the socket's messages on a background thread, and the socket drops what comes before:
        // the order is sent again until the layer has it, however busy the machine and whatever earlier tests left running.
        assertTrue(TestRoom.DRIVER.settleUntil(() -> {
            if (videoLayer.getBlackScreenLiveData().getValue() == null) {
                post(order);
            }
            return videoLayer.getBlackScreenLiveData().getValue() != null;
        }, 10000));
        assertEquals("直播间黑屏中", videoLayer.getBlackScreenLiveData().getValue().getMsg());
    }

    private static void post(JSONObject message) {
        try {
            TestRoom.post(message);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
