package com.fv.live.room.viewmodel;

import static com.fv.live.shudong.viewmodel.ApiTestSupport.pause;
import static com.fv.live.shudong.viewmodel.ApiTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fv.live.shudong.viewmodel.ApiTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/** The hall's auto-enter check: asks again while no room comes back, stops at a room or after the allowed attempts. */
@RunWith(RobolectricTestRunner.class)
public class HallAutoEnterRoomViewModelTest {

    private static final String ACTION = "fastVoice-getChannelAutoRoom.php";

    @Test
    public void retriesUntilARoomArrivesThenStops() throws Exception {
        ApiTestSupport.Answers api = new ApiTestSupport.Answers().on(ACTION,
                "{\"flag\":\"001\",\"content\":{}}",
                "{\"flag\":\"001\",\"content\":{\"formRoomData\":{\"uid\":\"55\",\"rid\":\"555\"}}}");
        ApiServer server = ApiTestSupport.server(api);
        try {
            ApiTestSupport.login("9001", "t1");
            HallAutoEnterRoomViewModel vm = new HallAutoEnterRoomViewModel();
            vm.checkFbDirectInRoom();
            assertTrue(settle(() -> vm.getAutoEnterRoomBeanFlow().getValue() != null));
            assertEquals("555", vm.getAutoEnterRoomBeanFlow().getValue().getRid());
            pause(1500);
            assertEquals(2, api.calls(ACTION).size());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void failuresStopAfterThreeAttempts() throws Exception {
        ApiTestSupport.Answers api = new ApiTestSupport.Answers();
        ApiServer server = ApiTestSupport.server(api);
        try {
            ApiTestSupport.login("9002", "t2");
            HallAutoEnterRoomViewModel vm = new HallAutoEnterRoomViewModel();
            vm.checkFbDirectInRoom();
            assertTrue(settle(() -> api.calls(ACTION).size() == 3));
            pause(1500);
            assertEquals(3, api.calls(ACTION).size());
            assertNull(vm.getAutoEnterRoomBeanFlow().getValue());
        } finally {
            server.shutdown();
        }
    }
}
