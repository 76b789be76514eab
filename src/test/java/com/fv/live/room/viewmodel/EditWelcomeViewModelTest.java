/*
 * Saves a welcome line as anchor 1003 through EditWelcomeViewModel and waits for its save result
 * to become true. It then fetches room 1003's info through RoomInfoViewModel and checks that the
 * returned welcome is the saved text. Waiting on the save first means the read cannot return the
 * earlier welcome.
 */
package com.fv.live.room.viewmodel;

import static com.fv.live.room.RoomServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.room.RoomServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The anchor's welcome line saved from the video room's editor greets the room. */
@RunWith(RobolectricTestRunner.class)
public class EditWelcomeViewModelTest {

    private RoomServer room;

    @After
    public void tearDown() throws Exception {
        room.shutdown();
    }

    @Test
    public void savedWelcomeGreetsTheRoom() throws Exception {
        room = new RoomServer();
        room.login("1003");
        EditWelcomeViewModel editor = new EditWelcomeViewModel();
        editor.saveWelcomeMsg("take the red pill, friends");
        assertTrue(settle(() -> Boolean.TRUE.equals(editor.getSaveWelcomeResult().getValue())));

        RoomInfoViewModel info = new RoomInfoViewModel();
        info.getRoomInfo("1003", "201003", false);
        assertTrue(settle(() -> info.getWrapRoomInfo().getValue() != null));
        assertEquals("take the red pill, friends", info.getWrapRoomInfo().getValue().getWelcome());
    }
}
