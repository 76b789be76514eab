/*
 * Opens the voice room panel (template type 3) through TestRoom and checks parts it adds or
 * changes in response to socket messages and bus events. These are the seat container switching to
 * the game seat fragment, the mute dialog writing into a view model, exit tips after taking a
 * seat, the rankings dialog, and the interactive web layer loading a page. The mute test nests the
 * panel inside a watch-layout fragment so the view model can be read from that parent's scope.
 * Each test ends with TestRoom.leave.
 */
package com.fv.live.room.fragment.radio;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.room.R;
import com.fv.live.room.bean.WatchRoomInfo;
import com.fv.live.room.dialog.RoomMuteSettingDialog;
import com.fv.live.room.event.InLiveRoomClickEvent;
import com.fv.live.room.event.MainKeyCodeEvent;
import com.fv.live.room.fragment.RankingListDialogFragment;
import com.fv.live.room.fragment.TestRoom;
import com.hf.baselib.event.OpenFansDialogEvent;
import com.fv.live.room.viewmodel.RoomVideoLayerViewModel;
import com.fv.live.webview.fragment.JHCommonWebViewFragment;
import com.hf.sdk.func.communication.bus.HFBus;
import com.mh.routersys.RoutersInMoreDialog;
import com.mh.routersys.evaluator.event.RoomRouterEvent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/**
 * The voice room's panel as the Home tab opens it: its seat layouts, game and H5 slots, mute setting, exit tips and
 * the rankings its title opens.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioRoomPartsTest {

    @After
    public void leaveRoom() {
        TestRoom.leave();
    }

    /**
     * Builds the panel without entering it, so the mute test can add it inside its own parent
     * fragment.
     */
    private static RadioRoomControlFragment room() {
        RadioRoomControlFragment room = new RadioRoomControlFragment();
        WatchRoomInfo info = new WatchRoomInfo();
        info.setUid("10086");
        info.setRid("20086");
        room.setWatchRoomInfo(info);
        return room;
    }

    /**
     * Type 3 makes the stubbed in-room reply a voice room with voiceGameMode "voiceNormal".
     */
    private static RadioRoomControlFragment openRoom() throws Exception {
        return TestRoom.enter(room(), 3);
    }

    /**
     * The seat layout is whatever child fragment occupies the seat container; its class shows
     * which layout is active.
     */
    private static Fragment seats(RadioRoomControlFragment room) {
        return room.getChildFragmentManager().findFragmentById(R.id.radio_seat_container);
    }

    @Test
    public void aSudGameStartedInTheRoomPlaysInItsSlotOverTheGameSeats() throws Exception {
        RadioRoomControlFragment room = openRoom();
        // typeID 628 starts game "g1" with the logged-in user 501 as its only player and
        // game_config native "1".
        TestRoom.post(new JSONObject().put("typeID", 628).put("content", new JSONObject().put("gid", "g1").put("_id", "x1")
                .put("start", "1").put("players", new JSONArray().put("501")).put("game_config", new JSONObject().put("native", "1"))));
        // The seat container must switch to the game seat fragment; the game and web containers
        // are then checked once, without further waiting.
        assertTrue(TestRoom.DRIVER.settleUntil(() -> seats(room) instanceof RadioSudV2SeatFragment, 10000));
        assertTrue(room.getChildFragmentManager().findFragmentById(R.id.sud_v2_game_container) != null);
        assertTrue(room.getChildFragmentManager().findFragmentById(R.id.activeWebViewContainer) instanceof JHCommonWebViewFragment);
    }

    @Test
    public void theMuteSettingMutesTheRoomsPlayer() throws Exception {
        // TestRoom adds the watch-layout fragment as the activity's panel, and the room panel goes
        // into its room_live_layout, so watch becomes the room's parent.
        Fragment watch = TestRoom.enter(new Fragment(R.layout.fragment_room_watch), 3);
        RadioRoomControlFragment room = room();
        watch.getChildFragmentManager().beginTransaction().add(R.id.room_live_layout, room).commitNow();
        TestRoom.DRIVER.settle(500);
        // The router event opens the mute setting, as the more dialog's in-room mute entry does.
        HFBus.getInstance().postEvent(new RoomRouterEvent(RoutersInMoreDialog.ROUTER_APP_INSIDE_ROOM_MUTE, null, null, null));
        TestRoom.DRIVER.settle(300);
        RoomMuteSettingDialog dialog = (RoomMuteSettingDialog) room.getChildFragmentManager().findFragmentByTag("RoomMuteSettingDialog");
        AppDriver.tap(dialog.requireView().findViewById(R.id.iv_mute_switch));
        // The switch tap must set the watch-scoped user mute to true; getValue is unboxed, so a
        // null value ends the test with an exception.
        assertTrue(new ViewModelProvider(watch).get(RoomVideoLayerViewModel.class).getUserRoomMute().getValue());
    }

    @Test
    public void backFromASeatAsksFirst() throws Exception {
        RadioRoomControlFragment room = openRoom();
        // typeID 905 puts uid "501", the logged-in user, in seat "1" of a room whose wheatNum is
        // "8".
        TestRoom.post(new JSONObject().put("typeID", 905).put("wheatNum", "8").put("content", new JSONArray()
                .put(new JSONObject().put("uid", "501").put("alias", "me").put("seat", "1").put("flag", "2"))));
        TestRoom.DRIVER.settle(500);
        // Robolectric's settings report overlay drawing as allowed before the back event arrives.
        ShadowSettings.setCanDrawOverlays(true);
        // The key event with the default from-type reaches the room as a back press; with the user
        // seated, exit tips are expected rather than an exit.
        HFBus.getInstance().postEvent(new MainKeyCodeEvent(InLiveRoomClickEvent.FromType.DEFAL_TYPE));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> room.getChildFragmentManager().findFragmentByTag("RadioExitTipsFragment") != null, 10000));
    }

    @Test
    public void theTitlesRankEntryOpensTheRoomsRankings() throws Exception {
        RadioRoomControlFragment room = openRoom();
        // the title's rank entry, as the energy router opens it
        HFBus.getInstance().postEvent(new OpenFansDialogEvent());
        // The rankings dialog must be added under its class's simple name within 5 seconds.
        assertTrue(TestRoom.DRIVER.settleUntil(() -> room.getChildFragmentManager()
                .findFragmentByTag("RankingListDialogFragment") instanceof RankingListDialogFragment, 5000));
    }

    @Test
    public void theRoomsInteractiveLayerLoadsThePageAnUpdateNames() throws Exception {
        RadioRoomControlFragment room = openRoom();
        // The interactive web fragment is added some time after entry, so its container is polled
        // before its layer is read.
        assertTrue(TestRoom.DRIVER.settleUntil(() -> room.getChildFragmentManager().findFragmentById(R.id.activeWebViewContainer) != null, 10000));
        android.view.ViewGroup layer = room.getChildFragmentManager().findFragmentById(R.id.activeWebViewContainer)
                .requireView().findViewById(R.id.fullWebViewContainer);
        // the update's own page is loaded in the layer
        TestRoom.post(new JSONObject().put("typeID", 7005).put("content", new JSONObject().put("url", "https://h5.example.com/event/spring")));
        // The first child of the layer must be a WebView whose last loaded url, as Robolectric's
        // shadow records it, starts with the message's url. startsWith allows for a suffix
        // appended to the url, and String.valueOf turns a missing url into "null" instead of
        // throwing.
        assertTrue(TestRoom.DRIVER.settleUntil(() -> layer.getChildCount() > 0 && String.valueOf(org.robolectric.Shadows.shadowOf(
                (android.webkit.WebView) layer.getChildAt(0)).getLastLoadedUrl()).startsWith("https://h5.example.com/event/spring"), 10000));
    }
}
