package com.fv.live.room.viewmodel;

import static com.fv.live.room.RoomServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.room.RoomServer;
import com.fv.live.room.bean.TalentGameStartSocketInfo;
import com.fv.live.room.bean.TalentPerformerInfo;
import com.fv.live.room.bean.TalentRoundEndSocketInfo;
import com.fv.live.shudong.viewmodel.ApiTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The voice-room talent show against the server stand-in: started, the seated user performs; ended, it is over. */
@RunWith(RobolectricTestRunner.class)
public class RadioTalentGameViewModelTest {

    private RoomServer room;

    @After
    public void tearDown() throws Exception {
        // the socket's close handshake is let run before the server stops
        room.leave();
        settle(() -> false, 500);
        room.shutdown();
    }

    @Test
    public void showStartedPutsTheSeatedUserOnStageUntilItIsOver() throws Exception {
        room = new RoomServer();
        room.login("1002");
        assertTrue(room.joined("1002"));
        RadioRoomSeatViewModel seats = new RadioRoomSeatViewModel();
        seats.updateRoomContext("1002", "201002");
        seats.registerSocket();
        seats.sendVoiceRequest("2", null, null);
        assertTrue(settle(seats::isMyselfOnMic));

        RadioTalentGameViewModel talent = new RadioTalentGameViewModel();
        talent.setRuid("1002");
        List<TalentGameStartSocketInfo> starts = ApiTestSupport.record(talent, talent.getGameStartInfoFlow());
        List<TalentRoundEndSocketInfo> ends = ApiTestSupport.record(talent, talent.getEndInfoFlow());
        talent.startTalent("");
        assertTrue(settle(() -> !starts.isEmpty()));
        TalentPerformerInfo performer = starts.get(0).getContent().getContent().getTalentInfo();
        assertEquals("1002", performer.getUid());
        assertEquals(2, performer.getSeat());
        assertEquals(TalentGameStatus.START, talent.getTalentGameStatus());

        talent.overTalent();
        assertTrue(settle(() -> !ends.isEmpty()));
        assertEquals(TalentGameStatus.NOT_START, talent.getTalentGameStatus());
    }
}
