package com.fv.live.room.viewmodel;

import static com.fv.live.room.RoomServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fv.live.room.RoomServer;
import com.fv.live.room.bean.RadioMICListBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Voice-room seats against the server stand-in: a seat taken shows on the seat list, leaving it frees it; the seats
 * the host closes and the asking the host demands show on the seat list too. (The host's invite from an empty seat's
 * sheet is driven through the seats in RadioRoomSeatsTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class RadioRoomSeatViewModelTest {

    private RoomServer room;

    @After
    public void tearDown() throws Exception {
        room.shutdown();
    }

    private static String seatOf(RadioRoomSeatViewModel seats, String uid) {
        for (RadioMICListBean.RadioMICContentBean mic : seats.getOnlineMICList().toArray(new RadioMICListBean.RadioMICContentBean[0])) {
            if (uid.equals(mic.getUid())) {
                return mic.getSeat();
            }
        }
        return null;
    }

    @Test
    public void seatTakenShowsOnTheSeatListAndLeavingFreesIt() throws Exception {
        room = new RoomServer();
        room.login("1001");
        assertTrue(room.joined("1002"));
        RadioRoomSeatViewModel seats = new RadioRoomSeatViewModel();
        seats.updateRoomContext("1002", "201002");
        seats.registerSocket();

        seats.sendVoiceRequest("3", null, null);
        assertTrue(settle(() -> "3".equals(seatOf(seats, "1001"))));
        assertTrue(seats.isMyselfOnMic());

        seats.sendVoiceClose("1001", "3");
        assertTrue(settle(() -> seatOf(seats, "1001") == null));
    }

    @Test
    public void seatsTheHostClosesAndAskingForASeatShowOnTheSeatList() throws Exception {
        room = new RoomServer();
        room.login("1002");
        assertTrue(room.joined("1002"));
        RadioRoomSeatViewModel seats = new RadioRoomSeatViewModel();
        seats.updateRoomContext("1002", "201002");
        seats.registerSocket();
        RadioCallSequenceViewModel settings = new RadioCallSequenceViewModel();

        // four seats open (and the host's), and a seat must be asked for
        settings.setSiteNumber("1002", "4", false);
        assertTrue(settle(() -> seats.getMSeatSize() == 5));
        settings.sendChangeWheatMode("1002", "1", false);
        assertTrue(settle(() -> Boolean.FALSE.equals(settings.getMChangeWheatMode().getValue())));
        room.leave();

        room.login("1001");
        assertTrue(room.joined("1002"));
        seats.sendVoiceRequest("6", null, null);
        seats.sendVoiceRequest("3", null, null);
        assertTrue(settle(() -> seats.getApplyingMICList().size() == 1));
        assertEquals("3", seats.getApplyingMICList().get(0).getSeat());
        assertFalse(seats.isMyselfOnMic());
    }
}
