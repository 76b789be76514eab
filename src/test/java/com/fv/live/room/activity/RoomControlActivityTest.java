package com.fv.live.room.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.adsystem.ui.manager.AdSystem;
import com.fv.live.room.R;
import com.fv.live.room.RoomServer;
import com.fv.live.room.fragment.IJKPlayerFragment;
import com.fv.live.room.repository.CommonConfigRepository;
import com.fv.live.room.util.RoomPlayerUtils;
import com.fv.live.room.widget.JHRoomAdsBanner;
import com.fv.live.room.widget.RecommendAnchorView;
import com.fv.live.room.widget.floatview.FloatRoomViewManager;
import com.hf.baselib.bean.SimpleRoomBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Set;
import java.util.TreeSet;

/**
 * The v1 room screen (RoomControlActivity, as the follow feed's recommendations open it), against the server replacement:
 * a room off air recommends the rooms live now, and a pick among them plays; a live room shows the server's chartlet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RoomControlActivityTest {

    @Test
    public void aRoomOffAirRecommendsTheRoomsLiveNowAndAPickEntersOne() throws Exception {
        RoomServer room = new RoomServer();
        AppDriver driver = new AppDriver(null, false);
        try {
            room.login("1001");
            CommonConfigRepository.INSTANCE.getCommonConfig();
            // Oracle's room, off air, opened as the follow feed opens a room
            Activity screen = driver.launch(RoomControlActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    RoomControlActivity.class).putExtra("key_ruid", "1004").putExtra("key_rid", "201004")
                    .putExtra("simpleRoomBean", new SimpleRoomBean("1004", "201004", "", "", "", null, false, "")));
            // its panel offers the rooms live now, by their anchors' names
            Set<String> names = new TreeSet<>();
            assertTrue(driver.settleUntil(() -> {
                RecommendAnchorView view = find(screen.getWindow().getDecorView(), RecommendAnchorView.class);
                names.clear();
                if (view != null && view.isShown()) {
                    names.addAll(AppDriver.visibleTexts(view));
                }
                return names.containsAll(Set.of("Trinity", "Morpheus", "Tank"));
            }, 30_000));
            assertTrue(!names.contains("Oracle"));

            // a pick among them, confirmed, enters that room (the old room's data is let go first): Trinity's room is
            // live, so it plays, with neither "live over" nor recommendations shown
            View card = RoomWatchingTest.textView(find(screen.getWindow().getDecorView(), RecommendAnchorView.class), "Trinity");
            while (!card.hasOnClickListeners()) {
                card = (View) card.getParent();
            }
            driver.tap(card);
            assertTrue(driver.settleUntil(() -> driver.dialogView() != null, 10_000));
            driver.tap(RoomWatchingTest.textView(driver.dialogView(), screen.getString(android.R.string.ok)));
            assertTrue(driver.settleUntil(() -> {
                RecommendAnchorView view = find(screen.getWindow().getDecorView(), RecommendAnchorView.class);
                View over = screen.findViewById(R.id.tv_live_over);
                return "1002".equals(((RoomControlActivity) screen).ruid) && over != null && !over.isShown()
                        && (view == null || !view.isShown()) && AppDriver.visibleFragments(screen).stream()
                        .anyMatch(fragment -> fragment instanceof IJKPlayerFragment);
            }, 30_000));
            // its video lies wholly on the screen, below the title by the margin the room gives it
            View video = screen.findViewById(R.id.video_layout);
            int[] at = new int[2];
            video.getLocationOnScreen(at);
            assertTrue(AppDriver.unreachable(video) + " at " + at[1], AppDriver.unreachable(video) == null
                    && at[1] == RoomPlayerUtils.Companion.getPlayerMarginTop(1));
        } finally {
            FloatRoomViewManager.Companion.getInstance().closeFloatView(true);
            driver.closeAll();
            room.shutdown();
        }
    }

    @Test
    public void aLiveRoomShowsTheChartletInItsBottomSlot() throws Exception {
        RoomServer room = new RoomServer();
        AppDriver driver = new AppDriver(null, false);
        try {
            // the ads system and its http list, as the splash starts them
            if (!AdSystem.isHasInit()) {
                AdSystem.init();
            }
            room.login("1001");
            CommonConfigRepository.INSTANCE.getCommonConfig();
            AdSystem.getInstance().initData();
            assertTrue(driver.settleUntil(() -> com.fv.live.adsystem.ui.manager.ActivitiesDataManager.getInstance()
                    .getUserLevelActivitiesLiveData().getValue() != null, 30_000));
            // Morpheus's room, live, opened as the follow feed opens a room: the server's chartlet shows in its bottom slot
            Activity screen = driver.launch(RoomControlActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    RoomControlActivity.class).putExtra("key_ruid", "1003").putExtra("key_rid", "201003")
                    .putExtra("simpleRoomBean", new SimpleRoomBean("1003", "201003", "", "", "", null, false, "")));
            assertTrue(driver.settleUntil(() -> {
                JHRoomAdsBanner slot = screen.findViewById(R.id.bottom_six_banner);
                return slot != null && slot.isShown() && slot.getHeight() > 0 && !slot.isDataEmpty();
            }, 30_000));
            // its shown page, after the slot's carousel had time to turn, holds the chartlet's page (under Robolectric a
            // web view has no frame of its own: its page's frame is looked at)
            driver.settle(10_000);
            com.fv.live.webview.view.JHCommonWebView page = find(screen.findViewById(R.id.bottom_six_banner),
                    com.fv.live.webview.view.JHCommonWebView.class);
            assertTrue(page != null && page.isShown() && ((View) page.getParent()).getGlobalVisibleRect(new android.graphics.Rect())
                    && String.valueOf(page.getUrl()).contains("/h5/event/newcomer?"));
        } finally {
            FloatRoomViewManager.Companion.getInstance().closeFloatView(true);
            driver.closeAll();
            room.shutdown();
        }
    }

    @Test
    public void oneWhoEntersDuringALinksPkSeesItsSeatsAndItsBar() throws Exception {
        RoomServer room = new RoomServer();
        AppDriver driver = new AppDriver(null, false);
        // Morpheus links with Tank, live in his own room, and opens a PK with him, on their apps, before Neo comes
        apiserver.RoomClient morpheus = new apiserver.RoomClient(room.server, "1003", "1003");
        apiserver.RoomClient tank = new apiserver.RoomClient(room.server, "1005", "1005");
        try {
            morpheus.send("connect_invitation", "tuid", "1005");
            assertTrue(RoomServer.settle(() -> tank.got(861)));
            tank.send("connect_user_agree", "tuid", "1003");
            assertTrue(RoomServer.settle(() -> morpheus.got(866)));
            morpheus.send("pk_openDouble");
            assertTrue(RoomServer.settle(() -> morpheus.got(1570)));
            room.login("1001");
            CommonConfigRepository.INSTANCE.getCommonConfig();
            Activity screen = driver.launch(RoomControlActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    RoomControlActivity.class).putExtra("key_ruid", "1003").putExtra("key_rid", "201003")
                    .putExtra("simpleRoomBean", new SimpleRoomBean("1003", "201003", "", "", "", null, false, "")));
            // the link's two seats are laid over its video, side by side, each half of the screen's width
            assertTrue(driver.settleUntil(() -> {
                View seats = screen.findViewById(R.id.connect_seat_select_bg);
                View morpheusSeat = seats == null ? null : seats.findViewWithTag("1003");
                View tankSeat = seats == null ? null : seats.findViewWithTag("1005");
                return morpheusSeat != null && tankSeat != null && morpheusSeat.isShown() && tankSeat.isShown()
                        && morpheusSeat.getWidth() == seats.getWidth() / 2 && tankSeat.getX() == seats.getWidth() / 2f;
            }, 30_000));
            // the PK's bar shows its timer running
            View bar = screen.findViewById(R.id.pk_layout);
            assertTrue(driver.settleUntil(() -> bar.isShown() && bar.findViewById(com.fv.live.pk.R.id.tv_pk_timer) != null
                    && ((android.widget.TextView) bar.findViewById(com.fv.live.pk.R.id.tv_pk_timer)).getText().toString()
                    .matches("0[0-5]:[0-5][0-9]"), 10_000));
        } finally {
            morpheus.close();
            tank.close();
            FloatRoomViewManager.Companion.getInstance().closeFloatView(true);
            driver.closeAll();
            room.shutdown();
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
