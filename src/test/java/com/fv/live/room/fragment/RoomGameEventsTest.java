/*
 * Opens the video room panel and posts OpenRoomGameActivityEvent on the app bus, then checks which
 * game dialog the panel adds under the tag "LiveRoomControlFragment_game". A config whose fifth
 * field is "half" should give the half dialog, and "full" the full dialog. The test hides the full
 * dialog's player card with its put-away button and brings it back with the show-player button. A
 * later event with no url or config should replace the tagged fragment with the SDK full dialog,
 * which slides aside when its back button is tapped.
 */
package com.fv.live.room.fragment;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.fv.live.room.R;
import com.fv.live.room.bean.WatchRoomInfo;
import com.hf.baselib.bean.RoomGameConfig;
import com.hf.baselib.event.OpenRoomGameActivityEvent;
import com.hf.sdk.func.communication.bus.HFBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The video room's panel shows the game dialog a router's game opening names; the full one puts its player away and shows it again. */
@RunWith(RobolectricTestRunner.class)
public class RoomGameEventsTest {

    @After
    public void leaveRoom() {
        TestRoom.leave();
    }

    @Test
    public void routerGameOpeningShowsTheHalfGameDialog() throws Exception {
        LiveRoomControlFragment room = new LiveRoomControlFragment();
        WatchRoomInfo info = new WatchRoomInfo();
        info.setUid("10086");
        room.setWatchRoomInfo(info);
        TestRoom.enter(room, 1);
        // Only the url and the config's fifth field differ from the full-dialog test; all the
        // flags and trailing strings are the same.
        HFBus.getInstance().postEvent(new OpenRoomGameActivityEvent("https://games.local/half", new RoomGameConfig(null, null, null, null, "half", null, null, null, null),
                false, true, false, false, null, "", false, "", null, "", "", "", false, ""));
        // A fixed 300 ms settle lets the bus delivery and the dialog transaction run before the
        // tag is looked up.
        TestRoom.DRIVER.settle(300);
        assertTrue(room.getChildFragmentManager().findFragmentByTag("LiveRoomControlFragment_game") instanceof RoomGameDialogHalfFragment);
    }

    /**
     * The qualifiers fix a 360 by 780 dp xxhdpi screen for this test alone.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theFullGameDialogsPlayerIsPutAwayAndShownAgain() throws Exception {
        LiveRoomControlFragment room = new LiveRoomControlFragment();
        WatchRoomInfo info = new WatchRoomInfo();
        info.setUid("10086");
        room.setWatchRoomInfo(info);
        TestRoom.enter(room, 1);
        HFBus.getInstance().postEvent(new OpenRoomGameActivityEvent("https://games.local/full", new RoomGameConfig(null, null, null, null, "full", null, null, null, null),
                false, true, false, false, null, "", false, "", null, "", "", "", false, ""));
        Fragment[] game = {null};
        // The found fragment is kept in the array for later steps. Polling also waits for its
        // view, because requireView throws until the view exists.
        assertTrue(TestRoom.DRIVER.settleUntil(() -> (game[0] = room.getChildFragmentManager().findFragmentByTag("LiveRoomControlFragment_game")) instanceof RoomGameDialogFullFragment
                && game[0].getView() != null, 10_000));
        View player = game[0].requireView().findViewById(R.id.card_player);
        assertTrue(player.isShown());
        TestRoom.DRIVER.tap(game[0].requireView().findViewById(R.id.iv_put_away));
        // The put-away must set the player to GONE, not just make it unshown through a hidden
        // parent.
        assertTrue(TestRoom.DRIVER.settleUntil(() -> player.getVisibility() == View.GONE, 10_000));
        // the show-player button, not put away with the player, brings it back
        TestRoom.DRIVER.tap(game[0].requireView().findViewById(R.id.tv_show_player));
        assertTrue(TestRoom.DRIVER.settleUntil(player::isShown, 10_000));
        // a native game (五子棋) opens over the room; its 返回房间 puts it aside
        HFBus.getInstance().postEvent(new OpenRoomGameActivityEvent(null, null, false, true, true, false, null, "", false, "", null, "", "103", "", false, ""));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> (game[0] = room.getChildFragmentManager().findFragmentByTag("LiveRoomControlFragment_game"))
                instanceof RoomSDKGameDialogFullFragment && game[0].getView() != null && game[0].getView().isShown(), 10_000));
        View back = game[0].requireView().findViewById(R.id.tv_back_room);
        TestRoom.DRIVER.tap(back);
        // The back tap must move the dialog's view right rather than remove it, since game[0] is
        // still read after the tap.
        assertTrue(TestRoom.DRIVER.settleUntil(() -> game[0].requireView().getTranslationX() > 0, 10_000));
    }
}
