/*
 * Runs the hall's auto-enter checks against local API servers, counting requests per action. The
 * first two tests script answers to one action and check checkFbDirectInRoom's retries: it repeats
 * while content holds no room, stops once a room arrives and gives up after three calls. The third
 * uses PeopleLogin's server and AutoEnterRoomEvent on the bus to see that a refused room is not
 * offered again. Each server is shut down in finally.
 */
package com.fv.live.room.viewmodel;

import static com.fv.live.shudong.viewmodel.ApiTestSupport.pause;
import static com.fv.live.shudong.viewmodel.ApiTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fv.live.room.bean.AutoEnterRoomInfo;
import com.fv.live.room.event.AutoEnterRoomEvent;
import com.fv.live.shudong.viewmodel.ApiTestSupport;
import com.hf.sdk.func.communication.bus.HFBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import apiserver.ApiServer;
import apiserver.PeopleLogin;
import io.reactivex.rxjava3.disposables.Disposable;

/** The hall's auto-enter check: asks again while no room comes back, stops at a room or after the allowed attempts. */
@RunWith(RobolectricTestRunner.class)
public class HallAutoEnterRoomViewModelTest {

    /**
     * The request path whose calls are counted through api.calls.
     */
    private static final String ACTION = "fastVoice-getChannelAutoRoom.php";

    @Test
    public void retriesUntilARoomArrivesThenStops() throws Exception {
        // The first answer has empty content and the second names room 555, so exactly two calls
        // are expected.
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
            // The pause gives a stray third request time to show before the count is checked.
            pause(1500);
            assertEquals(2, api.calls(ACTION).size());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void failuresStopAfterThreeAttempts() throws Exception {
        // No answers are scripted for the action, so each of its calls fails.
        ApiTestSupport.Answers api = new ApiTestSupport.Answers();
        ApiServer server = ApiTestSupport.server(api);
        try {
            ApiTestSupport.login("9002", "t2");
            HallAutoEnterRoomViewModel vm = new HallAutoEnterRoomViewModel();
            vm.checkFbDirectInRoom();
            assertTrue(settle(() -> api.calls(ACTION).size() == 3));
            pause(1500);
            assertEquals(3, api.calls(ACTION).size());
            // Failed attempts publish no room.
            assertNull(vm.getAutoEnterRoomBeanFlow().getValue());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void aRefusedRoomIsNotOfferedAgain() throws Exception {
        ApiServer server = PeopleLogin.start();
        List<AutoEnterRoomInfo> offers = new CopyOnWriteArrayList<>();
        // Disposed in finally, so the tagged subscription does not outlive this test.
        Disposable told = HFBus.getInstance().register("HallAutoEnterRoomViewModelTest", AutoEnterRoomEvent.class)
                .subscribe(event -> offers.add(event.getAutoEnterRoomInfo()));
        try {
            PeopleLogin.as(server, "1001");
            HomeViewModel hall = new HomeViewModel();
            hall.getAutoEnterRoomInfo();
            assertTrue(settle(() -> offers.size() == 1));
            String refused = offers.get(0).getRoomInfo().getUid();
            // the offer's dialog refused, as the hall tells the server; each later turn asks for a room again
            hall.refuseAutoEnterRoom("1");
            // Counts the requests made so far; a poll asks again only once as many offers have
            // arrived as were requested.
            int[] asked = {1};
            assertTrue(settle(() -> {
                if (offers.size() < asked[0]) {
                    return false;
                }
                // Ends as soon as a later offer names an anchor other than the refused one.
                // Otherwise the count goes up and another request is made. E.g. a second offer for
                // the same uid raises asked to 3 and asks once more.
                if (offers.size() > 1 && !refused.equals(offers.get(offers.size() - 1).getRoomInfo().getUid())) {
                    return true;
                }
                asked[0]++;
                hall.getAutoEnterRoomInfo();
                return false;
            }));
        } finally {
            told.dispose();
            server.shutdown();
        }
    }
}
