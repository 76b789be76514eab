/*
 * Drives the voice-room talent show through a real RadioRoomControlFragment hosted in a
 * Robolectric AppCompatActivity. User 1002 is the host, and a RoomClient for 1001 takes seat 2. A
 * RoomRouterEvent posted on HFBus then starts the game. The RadioTalentGameViewModel comes from a
 * ViewModelProvider owned by the fragment, and its start and end flows are recorded before the
 * event is posted. The test waits for a RadioTalentFragment in the seat container, taps its pick
 * button, checks and fetches the URL of the panel it opens, and ends the round.
 */
package com.fv.live.room.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.room.R;
import com.fv.live.room.RoomServer;
import com.fv.live.room.bean.TalentGameStartSocketInfo;
import com.fv.live.room.bean.TalentPerformerInfo;
import com.fv.live.room.bean.TalentRoundEndSocketInfo;
import com.fv.live.room.bean.WatchRoomInfo;
import com.fv.live.room.fragment.radio.RadioRoomControlFragment;
import com.fv.live.room.fragment.radio.RadioTalentFragment;
import com.fv.live.shudong.viewmodel.ApiTestSupport;
import com.hf.sdk.func.communication.bus.HFBus;
import com.mh.routersys.RoutersInMoreDialog;
import com.mh.routersys.evaluator.event.RoomRouterEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import apiserver.RoomClient;

/**
 * The voice-room talent show against the server stand-in: picked from the host's more menu, a round starts with the
 * seated guest performing and her pick button opens the round's panel; ended, it is over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RadioTalentGameViewModelTest {

    /**
     * Provides the settleUntil polling and the taps used across the test.
     */
    private final AppDriver driver = new AppDriver(null, false);
    private RoomServer room;
    private ActivityController<AppCompatActivity> screen;
    private RoomClient guest;

    /**
     * Each resource is released only if the test got far enough to create it; the room server,
     * always created first, goes last.
     */
    @After
    public void tearDown() throws Exception {
        if (guest != null) {
            guest.close();
        }
        if (screen != null) {
            // Walks the activity through pause, stop and destroy, so the fragment's lifecycle ends
            // before the server shuts down.
            screen.pause().stop().destroy();
        }
        room.shutdown();
    }

    @Test
    public void showPickedFromTheMoreMenuPutsTheSeatedHostOnStageUntilItIsOver() throws Exception {
        // Trinity enters her voice room, its panel as the room screen adds it; Neo sits on a seat
        room = new RoomServer();
        room.login("1002");
        RadioRoomControlFragment panel = new RadioRoomControlFragment();
        WatchRoomInfo info = new WatchRoomInfo();
        info.setUid("1002");
        panel.setWatchRoomInfo(info);
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        // Waits until the seat view model sees the logged-in 1002 as compere, so the seating that
        // follows reaches a host panel.
        assertTrue(driver.settleUntil(() -> panel.getSeatViewModel().isMySelfCompere(), 30_000));
        // A separate socket client for uid 1001 in room 1002 plays the guest.
        guest = new RoomClient(room.server, "1001", "1002");
        // The request for seat 2 counts only once the guest's name appears among the seat
        // container's visible texts.
        guest.send("voice_request", "seat", "2");
        assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(panel.requireView()
                .findViewById(R.id.radio_seat_container)).stream().anyMatch(text -> text.contains("Neo")), 30_000));

        // the host's more menu's talent show: the seats take its layout and a round starts, Neo performing
        RadioTalentGameViewModel talent = new ViewModelProvider(panel).get(RadioTalentGameViewModel.class);
        List<TalentGameStartSocketInfo> starts = ApiTestSupport.record(talent, talent.getGameStartInfoFlow());
        List<TalentRoundEndSocketInfo> ends = ApiTestSupport.record(talent, talent.getEndInfoFlow());
        // The event carries only the talent-game route; after it, the start flow recorded above
        // should emit.
        HFBus.getInstance().postEvent(new RoomRouterEvent(RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_TALENT_GAME, null, null, null));
        assertTrue(driver.settleUntil(() -> !starts.isEmpty(), 10_000));
        // The performer must be the seated guest 1001, and the status must read START.
        TalentPerformerInfo performer = starts.get(0).getContent().getContent().getTalentInfo();
        assertEquals("1001", performer.getUid());
        assertEquals(TalentGameStatus.START, talent.getTalentGameStatus());

        // her pick button opens the round's panel, a page on the server
        Fragment[] seats = new Fragment[1];
        // The one-element array lets the lambda keep the fragment it found; waiting for its view
        // also keeps requireView from throwing below.
        assertTrue(driver.settleUntil(() -> (seats[0] = panel.getChildFragmentManager()
                .findFragmentById(R.id.radio_seat_container)) instanceof RadioTalentFragment && seats[0].getView() != null, 10_000));
        View pick = seats[0].requireView().findViewById(R.id.btn_pick_talent);
        driver.tap(pick);
        Fragment[] pickPanel = new Fragment[1];
        assertTrue(driver.settleUntil(() -> (pickPanel[0] = seats[0].getChildFragmentManager()
                .findFragmentByTag("roomBottomMoreFragment")) != null, 10_000));
        // startsWith allows further query parameters after the rid of room 201002.
        assertTrue(pickPanel[0].requireArguments().getString("mUrl").startsWith(room.server.url("/h5/talent?rid=201002")));
        // The page is fetched with plain OkHttp, and try-with-resources closes the response.
        try (okhttp3.Response page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(pickPanel[0].requireArguments().getString("mUrl")).build()).execute()) {
            assertTrue(page.isSuccessful() && page.body().string().contains("<title>Trinity's music corner</title>"));
        }

        // Ending the round must emit on the end flow and reset the status to NOT_START.
        talent.overTalent();
        assertTrue(driver.settleUntil(() -> !ends.isEmpty(), 10_000));
        assertEquals(TalentGameStatus.NOT_START, talent.getTalentGameStatus());
    }
}
