/*
 * Robolectric tests of moderation on the host's live. Each test logs in as 1004, clears
 * "auth_key", launches LiveRoomActivity, goes live and waits for the key to return before acting,
 * so the room socket is up. Two of them add a RoomClient for uid 1001, named Neo in the lists. The
 * manage helper chains Neo's audience row, his card's more menu, a menu item and its time sheet.
 * The results of mute and kick are read on Neo's client, as the 701 reply's flag "203" and the
 * refusal "101".
 */
package com.fv.live.room.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.infocard.R;
import com.fv.live.infocard.dialog.AnchorInfoCardDialog;
import com.fv.live.infocard.dialog.AuthSetTimeDialogFragment;
import com.fv.live.room.activity.RoomWatchingTest;
import com.fv.live.room.dialog.PublicChatSettingDialog;
import com.fv.live.room.fragment.TestRoom;
import com.hf.baselib.socketcore.TcpPipeBus;
import com.mh.routersys.RouterDispatcher;
import com.mh.routersys.RouterTabGenerator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import apiserver.ApiServer;
import apiserver.PeopleLogin;
import apiserver.RoomClient;

/**
 * The host's live: a guest's row in the audience list opens his card with the manage menu; the host mutes him, then
 * kicks him; the public chat setting's rows are chosen from its sheet.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class LiveRoomModerationTest {

    /**
     * Closing every driven screen after each test keeps lists, cards and sockets from one test out
     * of the next.
     */
    @After
    public void close() {
        TestRoom.DRIVER.closeAll();
    }

    @Test
    public void theHostMutesAndKicksAGuestFromHisCardsMenu() throws Exception {
        ApiServer api = PeopleLogin.start();
        PeopleLogin.as(api, "1004");
        TcpPipeBus.Companion.getInstance().getPublicCache().remove("auth_key");
        TestDevice.install();
        LiveRoomActivity activity = TestRoom.DRIVER.launch(LiveRoomActivity.class, null);
        assertTrue(TestDevice.goLive(activity));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> TcpPipeBus.Companion.getInstance().getPublicCache().getString("auth_key") != null, 30_000));
        Fragment room = activity.getSupportFragmentManager().findFragmentByTag("LiveRoomFragment");
        // Neo joins 1004's room as a separate socket client, so both his messages and what the
        // server tells him can be checked.
        RoomClient neo = new RoomClient(api, "1001", "1004");

        // the host opens the audience list from the title's count (a while after his last tap); Neo's row opens his card
        TestRoom.DRIVER.settle(500);
        // The half-second settle before this tap lets the room accept a fresh tap; the audience
        // list is then found in the activity's manager and used only once its view exists.
        TestRoom.DRIVER.tap(room.requireView().findViewById(com.fv.live.room.R.id.title_audience_num));
        Fragment[] audience = new Fragment[1];
        assertTrue(TestRoom.DRIVER.settleUntil(() -> (audience[0] = activity.getSupportFragmentManager()
                .findFragmentByTag("RoomAudienceListFragment")) != null && audience[0].getView() != null, 10_000));
        // Muting goes first, then Neo speaks: his client must get a 701 whose content flag is
        // "203" within 10 s.
        manage(room, audience[0], "禁言");
        neo.send("msg_room", "m", "can you hear me");
        assertTrue(TestRoom.DRIVER.settleUntil(() -> neo.last(701) != null
                && "203".equals(neo.last(701).getAsJsonObject("content").get("flag").getAsString()), 10_000));

        // The same audience list is reused for the kick, and Neo's client must then receive the
        // refusal "101".
        manage(room, audience[0], "踢人");
        assertTrue(TestRoom.DRIVER.settleUntil(() -> neo.refusals.contains("101"), 10_000));
        neo.close();
    }

    @Test
    public void theHostReadsAGuestsLineInHisLivesChat() throws Exception {
        ApiServer api = PeopleLogin.start();
        PeopleLogin.as(api, "1004");
        TcpPipeBus.Companion.getInstance().getPublicCache().remove("auth_key");
        TestDevice.install();
        LiveRoomActivity activity = TestRoom.DRIVER.launch(LiveRoomActivity.class, null);
        assertTrue(TestDevice.goLive(activity));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> TcpPipeBus.Companion.getInstance().getPublicCache().getString("auth_key") != null, 30_000));
        Fragment room = activity.getSupportFragmentManager().findFragmentByTag("LiveRoomFragment");
        RoomClient neo = new RoomClient(api, "1001", "1004");
        // Neo's line must be found in the host's chat area, shown and with a height, within 10 s.
        neo.send("msg_room", "m", "hello oracle");
        // the line shows in the host's chat, which lies on the screen
        View chat = room.requireView().findViewById(com.fv.live.room.R.id.fl_chat);
        TextView[] line = new TextView[1];
        assertTrue(TestRoom.DRIVER.settleUntil(() -> (line[0] = RoomWatchingTest.textView(chat, "hello oracle")) != null
                && line[0].isShown() && line[0].getHeight() > 0, 10_000));
        int[] at = new int[2];
        chat.getLocationOnScreen(at);
        // The chat's bottom edge, its screen y plus its height, must not pass the window's decor
        // height; for example, a top of 1400 px with a height of 800 px needs a decor at least
        // 2200 px tall.
        assertTrue(chat.getHeight() > 0 && at[1] + chat.getHeight() <= activity.getWindow().getDecorView().getHeight());
        neo.close();
    }

    @Test
    public void theHostChoosesEachRowOfThePublicChatSetting() throws Exception {
        PeopleLogin.as(PeopleLogin.start(), "1004");
        TcpPipeBus.Companion.getInstance().getPublicCache().remove("auth_key");
        TestDevice.install();
        LiveRoomActivity activity = TestRoom.DRIVER.launch(LiveRoomActivity.class, null);
        assertTrue(TestDevice.goLive(activity));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> TcpPipeBus.Companion.getInstance().getPublicCache().getString("auth_key") != null, 30_000));
        Fragment room = activity.getSupportFragmentManager().findFragmentByTag("LiveRoomFragment");
        // the more panel's public chat setting opens its sheet; its four rows are chosen in turn
        RouterTabGenerator.getInstance().generatorRouterTab(); // as the splash does
        // The public chat sheet opens through its router route, which needs the router table
        // generated just before.
        RouterDispatcher.getInstance().executeRouter(activity, "router://ad/acivity/module/rmore_pub_chat_setting");
        PublicChatSettingDialog[] sheet = {null};
        assertTrue(TestRoom.DRIVER.settleUntil(() -> (sheet[0] = (PublicChatSettingDialog) room.getChildFragmentManager()
                .findFragmentByTag("PublicChatSettingDialog")) != null && sheet[0].getView() != null, 10_000));
        RecyclerView rows = sheet[0].requireView().findViewById(com.fv.live.room.R.id.rv_list);
        assertTrue(TestRoom.DRIVER.settleUntil(() -> rows.getChildCount() == 4, 10_000));
        // Row i is tapped by its position and must set getInitV to settings[i]: the first row
        // gives 0, the second 4, the third 1 and the fourth 2. All four rows must be attached
        // first, hence the count poll.
        int[] settings = {0, 4, 1, 2};
        for (int i = 0; i < settings.length; i++) {
            TestRoom.DRIVER.tap(rows.getChildAt(i));
            assertEquals(settings[i], sheet[0].getInitV());
        }
        // The back button must remove the sheet from the room's child manager.
        TestRoom.DRIVER.tap(sheet[0].requireView().findViewById(com.fv.live.room.R.id.iv_back));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> !sheet[0].isAdded(), 10_000));
    }

    /** The host taps Neo's row in the audience list, his card's more button, the menu's item and its first time. */
    private static void manage(Fragment room, Fragment audience, String item) {
        TextView[] name = new TextView[1];
        assertTrue(TestRoom.DRIVER.settleUntil(() -> (name[0] = RoomWatchingTest.textView(audience.requireView()
                .findViewById(com.fv.live.room.R.id.recyclerview), "Neo")) != null, 10_000));
        View row = name[0];
        // Climbing from the name's TextView until the parent is the RecyclerView gives the whole
        // row item, and the tap goes to that row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        TestRoom.DRIVER.tap(row);
        Fragment[] card = new Fragment[1];
        assertTrue(TestRoom.DRIVER.settleUntil(() -> (card[0] = room.getChildFragmentManager()
                .findFragmentByTag("UserInfoDialogBridging")) instanceof AnchorInfoCardDialog && card[0].getView() != null, 10_000));
        // The more button opens a popup; its menu list is read from the application's latest popup
        // window, so no other popup may appear in between.
        TestRoom.DRIVER.tap(card[0].requireView().findViewById(R.id.hf_anchor_info_card_more));
        RecyclerView menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_info_card_auth);
        View[] option = new View[1];
        assertTrue(TestRoom.DRIVER.settleUntil(() -> (option[0] = RoomWatchingTest.textView(menu, item)) != null, 10_000));
        // The tap goes to the option's parent, the menu row, not to its label.
        TestRoom.DRIVER.tap((View) option[0].getParent());
        Fragment[] times = new Fragment[1];
        // The time sheet is found by type among the room's child fragments, and the two-hours
        // choice is tapped only once its view exists.
        assertTrue(TestRoom.DRIVER.settleUntil(() -> (times[0] = room.getChildFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof AuthSetTimeDialogFragment).findFirst().orElse(null)) != null
                && times[0].getView() != null, 10_000));
        TestRoom.DRIVER.tap(times[0].requireView().findViewById(R.id.tv_kick_duration_two_hours));
        // The card leaving the room's child manager marks the action as done before the caller
        // checks Neo's client.
        assertTrue(TestRoom.DRIVER.settleUntil(() -> !card[0].isAdded(), 10_000));
    }
}
