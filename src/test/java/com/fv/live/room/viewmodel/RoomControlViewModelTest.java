/*
 * Logs in as 1003 and asks RoomControlViewModel to clear room 1003's chat. It then waits until the
 * view model holds a clear time no earlier than a clock reading taken in seconds before the call.
 */
package com.fv.live.room.viewmodel;

import static com.fv.live.room.RoomServer.settle;
import static org.junit.Assert.assertTrue;

import com.fv.live.room.RoomServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Clearing a room's public chat against the server stand-in: the anchor's clear comes back as the room's clear time. */
@RunWith(RobolectricTestRunner.class)
public class RoomControlViewModelTest {

    private RoomServer room;

    @After
    public void tearDown() throws Exception {
        room.shutdown();
    }

    @Test
    public void anchorClearsTheRoomChat() throws Exception {
        room = new RoomServer();
        room.login("1003");
        // Read in seconds before the call, so a clear time in seconds set afterwards is at least
        // this value.
        long before = System.currentTimeMillis() / 1000;
        RoomControlViewModel control = new RoomControlViewModel();
        control.clearRoomChat("1003");
        assertTrue(settle(() -> control.getRoomChatClearTm("1003") != null));
        assertTrue(control.getRoomChatClearTm("1003") >= before);
    }
}
