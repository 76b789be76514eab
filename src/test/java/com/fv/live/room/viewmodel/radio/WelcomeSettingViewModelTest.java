/*
 * Drives WelcomeSettingViewModel against a RoomServer logged in as user 1002. It first loads the
 * guide settings and expects the guide to be off with three entries. It then switches the guide
 * on, fills the all-people description and saves it. A separate RoomInfoViewModel reads the room
 * back to show the saved text arrives as its welcome. Each asynchronous result is awaited through
 * settle before it is read.
 */
package com.fv.live.room.viewmodel.radio;

import static com.fv.live.room.RoomServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.room.RoomServer;
import com.fv.live.room.viewmodel.RoomInfoViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The anchor's welcome guide against the server stand-in: switched on and edited, the room greets with its text. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeSettingViewModelTest {

    private RoomServer room;

    /**
     * Runs after each test and shuts down the server that the test body created and assigned to
     * room.
     */
    @After
    public void tearDown() throws Exception {
        room.shutdown();
    }

    @Test
    public void guideSwitchedOnAndEditedGreetsTheRoom() throws Exception {
        room = new RoomServer();
        room.login("1002");
        WelcomeSettingViewModel welcome = new WelcomeSettingViewModel();
        welcome.getGuideParam();
        assertTrue(settle(() -> welcome.getWelcomeGuideParamBean().getValue() != null));
        assertEquals("0", welcome.getWelcomeGuideParamBean().getValue().getOpen_guide());
        assertEquals(3, welcome.getWelcomeGuideParamBean().getValue().getGuideArr().size());

        welcome.setGuideParam("open_guide", "1");
        // Waits until the posted bean reports the guide as on before going on to edit the
        // description.
        assertTrue(settle(() -> "1".equals(welcome.getWelcomeGuideParamBean().getValue().getOpen_guide())));
        welcome.getAllPeopleDesc().setValue("tonight we sing together");
        welcome.setGuideDesc();
        // The save is judged finished once getDismissSafe has posted true.
        assertTrue(settle(() -> Boolean.TRUE.equals(welcome.getDismissSafe().getValue())));

        RoomInfoViewModel info = new RoomInfoViewModel();
        // The room is read through a different view model, so the welcome text must come from the
        // server and not from the welcome model's own state.
        info.getRoomInfo("1002", "201002", false);
        assertTrue(settle(() -> info.getWrapRoomInfo().getValue() != null));
        assertEquals("tonight we sing together", info.getWrapRoomInfo().getValue().getWelcome());
    }
}
