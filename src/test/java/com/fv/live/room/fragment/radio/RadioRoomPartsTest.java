package com.fv.live.room.fragment.radio;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.fv.live.room.R;
import com.fv.live.room.bean.WatchRoomInfo;
import com.fv.live.room.event.InLiveRoomClickEvent;
import com.fv.live.room.event.MainKeyCodeEvent;
import com.fv.live.room.fragment.TestRoom;
import com.hf.sdk.func.communication.bus.HFBus;
import com.mh.routersys.RoutersInMoreDialog;
import com.mh.routersys.evaluator.event.RoomRouterEvent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/** The voice room's panel as the Home tab opens it: its seat layouts, game slot and exit tips. */
@RunWith(RobolectricTestRunner.class)
public class RadioRoomPartsTest {

    private static RadioRoomControlFragment openRoom() throws Exception {
        RadioRoomControlFragment room = new RadioRoomControlFragment();
        WatchRoomInfo info = new WatchRoomInfo();
        info.setUid("10086");
        info.setRid("20086");
        room.setWatchRoomInfo(info);
        return TestRoom.enter(room, 3);
    }

    private static Fragment seats(RadioRoomControlFragment room) {
        return room.getChildFragmentManager().findFragmentById(R.id.radio_seat_container);
    }

    @Test
    public void aGameChosenInTheMoreMenuTakesItsSeatLayout() throws Exception {
        RadioRoomControlFragment room = openRoom();
        HFBus.getInstance().postEvent(new RoomRouterEvent(RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_HAT_GAME, null, null, null));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> seats(room) instanceof RadioSeatGrabHatFragment, 3000));
    }

    @Test
    public void aSudGameStartedInTheRoomPlaysInItsSlotOverTheGameSeats() throws Exception {
        RadioRoomControlFragment room = openRoom();
        TestRoom.post(new JSONObject().put("typeID", 628).put("content", new JSONObject().put("gid", "g1").put("_id", "x1")
                .put("start", "1").put("players", new JSONArray().put("501")).put("game_config", new JSONObject().put("native", "1"))));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> seats(room) instanceof RadioSudV2SeatFragment, 3000));
        assertTrue(room.getChildFragmentManager().findFragmentById(R.id.sud_v2_game_container) != null);
    }

    @Test
    public void backFromASeatAsksFirst() throws Exception {
        RadioRoomControlFragment room = openRoom();
        TestRoom.post(new JSONObject().put("typeID", 905).put("wheatNum", "8").put("content", new JSONArray()
                .put(new JSONObject().put("uid", "501").put("alias", "me").put("seat", "1").put("flag", "2"))));
        TestRoom.DRIVER.settle(500);
        ShadowSettings.setCanDrawOverlays(true);
        HFBus.getInstance().postEvent(new MainKeyCodeEvent(InLiveRoomClickEvent.FromType.DEFAL_TYPE));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> room.getChildFragmentManager().findFragmentByTag("RadioExitTipsFragment") != null, 2000));
    }
}
