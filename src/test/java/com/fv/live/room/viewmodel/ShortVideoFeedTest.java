/*
 * Exercises short videos and the video wall against the rooms seeded in RoomServer, logging in as
 * 1001 on a fresh RoomServer in each test. Some tests call view models directly and read their
 * LiveData after settle. Others launch activities through an AppDriver, whose closeAll ends them.
 * View and like counts are read back from the world's seed JSON through the video helper. One test
 * changes which rooms are live by calling the live-video padapi as 1005 over plain OkHttp.
 */
package com.fv.live.room.viewmodel;

import static com.fv.live.room.RoomServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fv.live.ad.activity.SplashActivity;
import com.fv.live.ad.repository.TeenagerRepository;
import com.fv.live.ad.start.AppDriver;
import com.fv.live.room.RoomServer;
import com.fv.live.room.activity.TeenagerVideoListActivity;
import com.fv.live.room.activity.ShortVideoListActivity;
import com.fv.live.room.bean.WatchRoomInfo;
import com.fv.live.room.fragment.ShortVideoForListFragment;
import com.fv.live.room.fragment.ShortVideoHomeFragment;
import com.google.gson.JsonObject;
import com.hf.baselib.bean.SmallVideoBean;
import com.hf.baselib.bean.VideoWallLiveBean;
import com.hf.baselib.request.RoomOverlayViewMode;
import com.hf.baselibcore.kvstore.HFKVStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The data file's short videos against the server stand-in: the teenager feed plays them (the app opens on them, the
 * video wholly on the screen, once teenager mode is on), the slide list pages them (the published wallpapers after
 * them), their list screen makes a page that counts a view and its 返回 leaves it, and their likes count once a user; the
 * video wall shows the anchor's room with the other live video rooms, a card's 进入直播间 enters its anchor's room, and
 * with too few rooms live its confirmed exit still closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoFeedTest {

    private RoomServer room;
    /**
     * Shared driver for launched screens, closed in tearDown; the teenager-mode test uses its own.
     */
    private final AppDriver screens = new AppDriver(null, false);

    @After
    public void tearDown() throws Exception {
        // Screens are closed before the server they talk to shuts down.
        screens.closeAll();
        room.shutdown();
    }

    @Test
    public void teenagerFeedListsTheVideosAndFindsTheirFiles() throws Exception {
        room = new RoomServer();
        room.login("1001");
        TeenagerViewModel teenager = new TeenagerViewModel();
        // The teenager list must come back with two rooms, the first for video 501.
        teenager.getlivelistnew();
        assertTrue(settle(() -> teenager.getTeenagerVideoBean().getValue() != null));
        assertEquals(501L, teenager.getTeenagerVideoBean().getValue().getRoomList().get(0).getVid());
        assertEquals(2, teenager.getTeenagerVideoBean().getValue().getRoomList().size());

        // Looking up video 502 must resolve to the server's file URL for it.
        teenager.getliveVideoInfo("502");
        assertTrue(settle(() -> teenager.getTeenagerVideoUrl().getValue() != null));
        assertEquals(room.server.url("/files/video-502.mp4"), teenager.getTeenagerVideoUrl().getValue());
    }

    @Test
    public void withTeenagerModeOnTheAppOpensOnTheVideosWhollyOnTheScreen() throws Exception {
        room = new RoomServer();
        room.login("1001");
        HFKVStore.put("APP_FIRST_OPEN", 1);
        // turned on from the settings' teenager page
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new TeenagerRepository().setPwd("on", "1234", cont));
        // A separate driver, so the intents the splash starts are tracked apart from the class's
        // driver.
        AppDriver driver = new AppDriver(null, false);
        try {
            driver.launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
            Intent[] next = {null};
            // nextStarted returns the next intent an activity started; the splash's must name
            // TeenagerVideoListActivity.
            assertTrue(settle(() -> (next[0] = driver.nextStarted()) != null, 30_000));
            assertEquals(TeenagerVideoListActivity.class.getName(), next[0].getComponent().getClassName());
            // follow launches the activity that intent names.
            Activity list = driver.follow(next[0]);
            View[] video = {null};
            // Waits until the video layout exists and has a height, since a view not yet laid out
            // cannot be checked against the screen.
            assertTrue(settle(() -> (video[0] = list.findViewById(com.fv.live.room.R.id.video_layout)) != null && video[0].getHeight() > 0, 30_000));
            assertNull(AppDriver.unreachable(video[0]));
        } finally {
            driver.closeAll();
            HFKVStore.put("younger_mode_status", false); // the mode is kept on the phone: later tests start without it
        }
    }

    @Test
    public void slideListPagesTheShortVideosAndWallpapersAfterTheRooms() throws Exception {
        room = new RoomServer();
        room.login("1001");
        RoomSlideViewModel slide = new RoomSlideViewModel();
        // Requests page 1 of the slide list.
        slide.getRandRoomListData(1, true, false);
        assertTrue(settle(() -> slide.getRoomSlideData().getValue() != null));
        List<String> pages = new ArrayList<>();
        // Each entry becomes type:id so the whole order compares in one assertion. Type 2 shows
        // vid@uid, type 3 shows tid@uid, and any other type just the uid; for example, a type 2
        // entry with vid 501 and uid 1003 becomes 2:501@1003.
        for (WatchRoomInfo info : slide.getRoomSlideData().getValue().getRoomSlideList()) {
            pages.add(info.getType() + ":" + (info.getType() == 2 ? info.getVid() + "@" + info.getUid()
                    : info.getType() == 3 ? info.getTid() + "@" + info.getUid() : info.getUid()));
        }
        assertEquals(List.of("1:1002", "1:1003", "1:1005", "2:501@1003", "2:502@1002", "3:7001@1004", "3:7002@1004"), pages);
    }

    /**
     * Reads entry index of the rooms seed's videos array afresh on each call, so polling sees what
     * the server has written since.
     */
    private JsonObject video(int index) {
        return room.server.world().seed("rooms").getAsJsonObject().getAsJsonArray("videos").get(index).getAsJsonObject();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theListScreenMakesAFullPageThatCountsAView() throws Exception {
        room = new RoomServer();
        room.login("1001");
        // as a video search result opens it
        SmallVideoBean video = new SmallVideoBean("501", room.server.url("/files/video-501.mp4"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoListActivity.class)
                .putExtra("video", video).putParcelableArrayListExtra("list", new ArrayList<>(List.of(video)));
        ShortVideoListActivity screen = screens.launch(ShortVideoListActivity.class, intent);
        Fragment[] home = new Fragment[1];
        // Waits for a ShortVideoHomeFragment in fragment_layout with a ShortVideoForListFragment
        // among its children.
        assertTrue(settle(() -> (home[0] = screen.getSupportFragmentManager().findFragmentById(com.fv.live.room.R.id.fragment_layout)) instanceof ShortVideoHomeFragment
                && home[0].getChildFragmentManager().getFragments().stream().anyMatch(page -> page instanceof ShortVideoForListFragment)));
        // The home fragment must fill the window's height to within 200 px.
        assertEquals(screen.getWindow().getDecorView().getHeight(), home[0].requireView().getHeight(), 200);
        // Opening the page must write a views field of 1 on video 0.
        assertTrue(settle(() -> video(0).has("views") && video(0).get("views").getAsInt() == 1));
        // its 返回 leaves the list
        screens.tap(home[0].requireView().findViewById(com.fv.live.room.R.id.iv_back));
        assertTrue(screen.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void aVideoWallsCardEntersItsAnchorsRoom() throws Exception {
        room = new RoomServer();
        room.login("1001");
        // as the room's bar opens the wall from Morpheus's room
        VideoWallLiveBean from = new VideoWallLiveBean();
        from.setUid("1003");
        com.fv.live.room.activity.VideoWallActivity wall = screens.launch(com.fv.live.room.activity.VideoWallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.fv.live.room.activity.VideoWallActivity.class).putExtra("VideoWallLiveBean", from));
        View card = wall.findViewById(com.fv.live.room.R.id.card2);
        // The card is taken as filled once its tag is a VideoWallLiveBean.
        assertTrue(settle(() -> card.getTag() instanceof VideoWallLiveBean));
        assertTrue(AppDriver.visibleTexts(card).contains("进入直播间"));
        String anchor = ((VideoWallLiveBean) card.getTag()).getUid();
        // Drains the intents started so far, so the next one read is the tap's.
        while (screens.nextStarted() != null) {
            // the screens started so far
        }
        screens.tap(card);
        Intent[] next = {null};
        assertTrue(settle(() -> (next[0] = screens.nextStarted()) != null));
        // The started room screen gets the card's uid as key_ruid, and the wall finishes.
        assertEquals(anchor, next[0].getStringExtra("key_ruid"));
        assertTrue(wall.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void aVideoWallWithTooFewLiveRoomsStillClosesWhenItsExitIsConfirmed() throws Exception {
        room = new RoomServer();
        room.login("1001");
        // Tank ends his live on his own phone: Morpheus's room is the only video room live
        String tank = room.server.world().login(room.server.world().user("1005"));
        okhttp3.HttpUrl end = okhttp3.HttpUrl.get(room.server.url("/coop/mobile/index.php")).newBuilder()
                .addQueryParameter("padapi", "room-liveVideoAct.php").addQueryParameter("encpass", tank).build();
        // The response is closed at once; only its effect on the server matters.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(end).build()).execute().close();
        // as the room's bar opens the wall from Morpheus's room: too few anchors to show
        VideoWallLiveBean from = new VideoWallLiveBean();
        from.setUid("1003");
        com.fv.live.room.activity.VideoWallActivity wall = screens.launch(com.fv.live.room.activity.VideoWallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.fv.live.room.activity.VideoWallActivity.class).putExtra("VideoWallLiveBean", from));
        // Waits up to 30 s for the wall's toast text.
        assertTrue(settle(() -> "当前主播人数过少，请稍后再试".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 30_000));
        // Back asks whether to leave; 确认 leaves the wall
        AppDriver.back(wall.getWindow().getDecorView());
        assertTrue(settle(() -> screens.dialogView() != null, 30_000));
        ArrayList<View> ok = new ArrayList<>();
        // Finds the confirm button in the dialog by its text.
        screens.dialogView().findViewsWithText(ok, "确认", View.FIND_VIEWS_WITH_TEXT);
        AppDriver.tap(ok.get(0));
        assertTrue(wall.isFinishing());
    }

    @Test
    public void aLikeCountsOnceAUserAndIsTakenBack() throws Exception {
        room = new RoomServer();
        room.login("1001");
        RoomOverlayViewMode overlay = new RoomOverlayViewMode();
        // The first like fills the LiveData. A second like, given a second to land, must leave
        // video 1 at 31, and deLlike must bring it back to 30.
        overlay.addLike("502");
        assertTrue(settle(() -> overlay.getWrapRoomOverAddLike().getValue() != null));
        overlay.addLike("502");
        // A condition that is never true makes this a plain one-second wait.
        settle(() -> false, 1000);
        assertEquals(31, video(1).get("likes").getAsInt());
        overlay.deLlike("502");
        assertTrue(settle(() -> video(1).get("likes").getAsInt() == 30));
    }

    @Test
    public void theVideoWallShowsTheAnchorAndTheOtherLiveVideoRooms() throws Exception {
        room = new RoomServer();
        room.login("1001");
        VideoWallViewModel wall = new VideoWallViewModel();
        // Anchor 1003 must be listed first, followed by the other live video room, 1005.
        wall.getVideoWallList("1003", 0);
        assertTrue(settle(() -> wall.getVideoWallListLiveData().getValue() != null));
        List<String> shown = new ArrayList<>();
        for (VideoWallLiveBean anchor : wall.getVideoWallListLiveData().getValue()) {
            shown.add(anchor.getUid());
        }
        assertEquals(List.of("1003", "1005"), shown);
    }
}
