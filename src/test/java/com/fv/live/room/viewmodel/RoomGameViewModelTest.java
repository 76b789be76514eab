/*
 * Host 1002 joins its room, and a RoomClient joins as guest 1001 and waits for message 413.
 * RoomGameViewModel then enters SUD v2 game 101. This must surface an OpenRoomGameActivityEvent
 * that is v2, native and for a player, and the view model keeps its id as the current game. The
 * guest must then receive 630, and after endSudV2GameFromUser, 631.
 */
package com.fv.live.room.viewmodel;

import static com.fv.live.room.RoomServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.room.RoomServer;
import com.hf.baselib.event.OpenRoomGameActivityEvent;
import com.hf.baselib.event.OpenRoomGameV2Event;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.RoomClient;

/** A SUD game in a voice room against the server stand-in: opened, it opens for its opener, the room sees it; ended, it is gone. */
@RunWith(RobolectricTestRunner.class)
public class RoomGameViewModelTest {

    private RoomServer room;
    private RoomClient guest;

    @After
    public void tearDown() throws Exception {
        // The guest socket closes before the server it talks to.
        guest.close();
        room.shutdown();
    }

    @Test
    public void aGameOpenedInTheRoomOpensForItsOpenerAndTheRoomSeesItUntilItEnds() throws Exception {
        room = new RoomServer();
        room.login("1002");
        assertTrue(room.joined("1002"));
        guest = new RoomClient(room.server, "1001", "1002");
        // Waiting for 413 makes sure the guest is in the room before the game opens.
        assertTrue(settle(() -> guest.got(413)));

        RoomGameViewModel games = new RoomGameViewModel();
        // Observation starts before the game is entered.
        games.observerOpenRoomGameActivity();
        games.enterSudV2Game("1002", new OpenRoomGameV2Event("101", "full", "1"));
        assertTrue(settle(() -> games.getOpenRoomGameLiveData().getValue() != null));
        OpenRoomGameActivityEvent game = games.getOpenRoomGameLiveData().getValue();
        assertTrue(game.isV2() && game.isNative() && game.isPlayer());
        assertEquals("101", game.getGid());
        // The open event's id must become the current SUD v2 id that ending the game works from.
        assertEquals(game.get_id(), games.getCurrentSudV2Id());
        assertTrue(settle(() -> guest.got(630)));

        games.endSudV2GameFromUser("exit");
        assertTrue(settle(() -> guest.got(631)));
    }
}
