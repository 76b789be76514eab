package com.fv.live.room.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.connectseat.R;
import com.fv.live.connectseat.widget.SingleSeatFrameLayout;
import com.fv.live.room.activity.RoomWatchingTest;
import com.fv.live.room.fragment.TestRoom;
import com.hf.baselib.socketcore.TcpPipeBus;
import com.mh.routersys.RouterDispatcher;
import com.mh.routersys.RouterTabGenerator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import apiserver.PeopleLogin;
import apiserver.RoomClient;

/**
 * Co-host from the host's live: the host invites a watcher by room number, who accepts; both seats show until the host
 * ends the link from the connect list.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class LiveRoomCoHostTest {

    @After
    public void close() {
        TestRoom.DRIVER.closeAll();
    }

    private static int seats(View view) {
        int seats = view instanceof SingleSeatFrameLayout ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            seats += seats(((ViewGroup) view).getChildAt(i));
        }
        return seats;
    }

    /** The seats' change button: the picture the seat layer lays under its word. */
    private static View seatChange(View extra) {
        View word = RoomWatchingTest.textView(extra, "换位");
        ViewGroup layer = (ViewGroup) word.getParent();
        return layer.getChildAt(layer.indexOfChild(word) - 1);
    }

    @Test
    public void aWatcherInvitedFromTheLiveConnectsAndBothSeatsShowUntilTheHostEndsIt() throws Exception {
        ApiServer api = PeopleLogin.start();
        PeopleLogin.as(api, "1004");
        TcpPipeBus.Companion.getInstance().getPublicCache().remove("auth_key");
        TestDevice.install();
        LiveRoomActivity activity = TestRoom.DRIVER.launch(LiveRoomActivity.class, null);
        assertTrue(TestDevice.goLive(activity));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> TcpPipeBus.Companion.getInstance().getPublicCache().getString("auth_key") != null, 30_000));
        RoomClient morpheus = new RoomClient(api, "1003", "1004");

        // the host's more panel (a page whose item asks for this route) opens the connect list; the host looks
        // Morpheus up by his room number and calls him
        RouterTabGenerator.getInstance().generatorRouterTab(); // as the splash does
        RouterDispatcher.getInstance().executeRouter(activity, "router://ad/acivity/module/rmore_videoAndVoiceLinkMic");
        TestRoom.DRIVER.settle(500);
        TestRoom.DRIVER.tap(TestRoom.DRIVER.dialogView().findViewById(R.ViewIds.tv_apply_call_anchor));
        View search = TestRoom.DRIVER.dialogView();
        ((EditText) search.findViewById(R.ViewIds.et_anchor_no)).setText(api.world().user("1003").rid());
        TestRoom.DRIVER.tap(search.findViewById(R.ViewIds.tv_call));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> morpheus.got(861), 30_000));

        // Morpheus accepts on his app: the link starts (862) and lays both seats over the host's push
        morpheus.send("connect_user_agree", "tuid", "1004");
        assertTrue(TestRoom.DRIVER.settleUntil(() -> {
            Fragment seat = activity.getSupportFragmentManager().findFragmentByTag("ConnectSeatFragment");
            return seat != null && seats(seat.requireView()) == 2;
        }, 30_000));
        assertTrue(morpheus.got(862));
        // over the seats, the change of seats, the link and the layout panel's fold say what they do; folded away, the
        // panel keeps its fold within reach, and the fold spreads it
        // the host puts the connect list, shown again with the link, away with Back
        for (int i = 0; i < 3 && TestRoom.DRIVER.dialogView() != null; i++) {
            AppDriver.back(TestRoom.DRIVER.dialogView());
        }
        View extra = activity.findViewById(com.fv.live.room.R.id.fl_seat_extra_view);
        assertTrue(TestRoom.DRIVER.settleUntil(() -> extra.findViewById(R.id.iv_btn) != null
                && RoomWatchingTest.textView(extra, "换位") != null, 10_000));
        assertEquals("换位", RoomWatchingTest.wordOn(seatChange(extra)).getText().toString());
        assertEquals("连麦", RoomWatchingTest.wordOn(extra.findViewById(R.id.iv_lian_mai)).getText().toString());
        View fold = extra.findViewById(R.id.iv_btn);
        assertEquals("布局", RoomWatchingTest.wordOn(fold).getText().toString());
        View panel = (View) fold.getParent().getParent();
        assertTrue(TestRoom.DRIVER.settleUntil(() -> panel.getTranslationX() < 0, 10_000));
        TestRoom.DRIVER.tap(fold);
        assertTrue(TestRoom.DRIVER.settleUntil(() -> panel.getTranslationX() == 0, 10_000));
        // linked, the title's rows lie above the seats and take his touches: his info block opens his card
        Fragment room = activity.getSupportFragmentManager().findFragmentByTag("LiveRoomFragment");
        View title = room.requireView().findViewById(com.fv.live.room.R.id.room_title_view);
        String[] words = {"守护", "粉丝团", "关注", "资料"};
        int[] buttons = {com.fv.live.room.R.id.guard_avatar, com.fv.live.room.R.id.img_fans,
                com.fv.live.room.R.id.send_gift_list_layout, com.fv.live.room.R.id.rl_info_left};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(words[i], RoomWatchingTest.wordOn(title.findViewById(buttons[i])).getText().toString());
            TestRoom.DRIVER.settle(500);
            TestRoom.DRIVER.tap(title.findViewById(buttons[i]));
            if (i < buttons.length - 1) {
                // the page it opened is closed with its 返回
                TestRoom.DRIVER.settle(500);
                com.fv.live.ad.start.StartRun.closePopups(TestRoom.DRIVER, activity);
            }
        }
        assertTrue(TestRoom.DRIVER.settleUntil(() -> room.getChildFragmentManager().findFragmentByTag("UserInfoDialogBridging") != null, 10_000));
        TestRoom.DRIVER.settle(500);
        AppDriver.back(TestRoom.DRIVER.dialogView());
        // the connect list, opened again from the bar's more panel (whose item asks for the route), shows Morpheus on its row
        TestRoom.DRIVER.tap(room.requireView().findViewById(com.fv.live.room.R.id.fl_more));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> room.getChildFragmentManager().findFragmentByTag("roomBottomMoreFragment") != null, 10_000));
        RouterDispatcher.getInstance().executeRouter(activity, "router://ad/acivity/module/rmore_videoAndVoiceLinkMic");
        View[] row = {null};
        assertTrue(TestRoom.DRIVER.settleUntil(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(dialog ->
                dialog.isShowing() && dialog.getOwnerActivity() == activity
                        && (row[0] = RoomWatchingTest.textView(dialog.findViewById(R.ViewIds.lv_connect_sequence), "Morpheus")) != null), 10_000));
        assertNull(AppDriver.unreachable(row[0]));

        // the host ends it from the row's 断开连麦, which reads on the list: the link stops (864) and his push is back alone
        View item = row[0];
        while (item.findViewById(R.id.close_lian_mai) == null) {
            item = (View) item.getParent();
        }
        assertNull(AppDriver.unread(item.findViewById(R.id.close_lian_mai)));
        TestRoom.DRIVER.settle(500); // the new list takes no tap in its first 300 ms (its double-tap guard)
        TestRoom.DRIVER.tap(item.findViewById(R.id.close_lian_mai));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ConnectSeatFragment") == null, 30_000));
        assertTrue(morpheus.got(864));
        morpheus.close();
    }
}
