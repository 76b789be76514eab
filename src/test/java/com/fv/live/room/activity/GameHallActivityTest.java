package com.fv.live.room.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.activity.MainActivity;
import com.fv.live.ad.start.AppDriver;
import com.fv.live.room.R;
import com.fv.live.room.RoomServer;
import com.fv.live.room.api.HomeBannerItemBean;
import com.fv.live.room.repository.CommonConfigRepository;
import com.fv.live.room.viewmodel.RoomGameViewModel;
import com.fv.live.room.viewmodel.GameHallViewModel;
import com.hf.baselib.event.OpenRoomGameV2Event;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import apiserver.Reply;

/**
 * The game hall: its title, and a failed load ends the refresh and shows the empty view; opened from Home's banner it
 * lists the live room playing the game, and a tap enters that room.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHallActivityTest {

    private final AppDriver driver = new AppDriver(null, false);
    private RoomServer room;

    @After
    public void tearDown() throws Exception {
        if (room != null) {
            driver.closeAll();
            room.shutdown();
            RoomServer.forgetGiftTable(driver);
        }
    }

    @Test
    public void homeBannerOpensTheHallListingTheRoomPlayingTheGame() throws Exception {
        room = new RoomServer();
        // Trinity opens 你画我猜 (gid 101) in her voice room
        room.login("1002");
        assertTrue(room.joined("1002"));
        RoomGameViewModel games = new RoomGameViewModel();
        games.observerOpenRoomGameActivity();
        games.enterSudV2Game("1002", new OpenRoomGameV2Event("101", "full", "1"));
        assertTrue(driver.settleUntil(() -> games.getOpenRoomGameLiveData().getValue() != null, 10_000));
        room.leave();

        // Neo on Home: the banner turns to the game hall's page and he taps it
        room.login("1001");
        CommonConfigRepository.INSTANCE.getCommonConfig();
        Activity main = driver.launch(MainActivity.class,
                new Intent().setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName()));
        driver.settle(1000);
        View notice = driver.dialogView();
        int close = main.getResources().getIdentifier("tv_close", "id", main.getPackageName());
        if (notice != null && notice.findViewById(close) != null) {
            driver.tap(notice.findViewById(close));
        }
        View[] page = new View[1];
        assertTrue(driver.settleUntil(() -> (page[0] = hallPage(main.findViewById(R.id.banner))) != null, 10_000));
        driver.tap(page[0]);
        Intent[] next = new Intent[1];
        // (Home's auto-open page, opened by itself, is passed over)
        assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null && !next[0].hasExtra("h5url"), 10_000));
        assertEquals("101", next[0].getStringExtra("key"));
        Activity hall = driver.follow(next[0]);
        assertTrue(hall instanceof GameHallActivity);

        // the hall lists Trinity's room, not Morpheus's (live, no game open); a tap enters it
        View[] card = new View[1];
        assertTrue(driver.settleUntil(
                () -> (card[0] = RoomJourneyTest.row(hall.getWindow().getDecorView(), "come sing with me")) != null,
                10_000));
        assertTrue(RoomJourneyTest.row(hall.getWindow().getDecorView(), "red pill or blue pill") == null);
        driver.tap(card[0]);
        assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null && !next[0].hasExtra("h5url"), 10_000));
        assertEquals("1002", next[0].getStringExtra("key_ruid"));
        assertTrue(driver.follow(next[0]) instanceof RoomWatchActivity);
    }

    /** The banner's page shown now when it is the game hall's (link type 3), else null. */
    private static View hallPage(Banner banner) {
        if (banner == null || banner.getAdapter() == null || banner.getRealCount() == 0) {
            return null;
        }
        int current = banner.getCurrentItem();
        HomeBannerItemBean data = (HomeBannerItemBean) banner.getAdapter().getRealData(current);
        RecyclerView.ViewHolder holder = ((RecyclerView) banner.getViewPager2().getChildAt(0))
                .findViewHolderForAdapterPosition(current);
        return "3".equals(data.getLinkType()) && holder != null ? holder.itemView : null;
    }

    @Test
    public void failedLoadEndsTheRefreshAndShowsEmpty() throws Exception {
        com.hf.baselib.net.TestSandbox.renew();
        ApiServer api = new ApiServer();
        api.attach();
        api.on("fastVoice-getPlaying.php", call -> {
            throw Reply.refuse("106", "服务繁忙");
        });
        try {
            AppDriver driver = new AppDriver(null, false);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameHallActivity.class)
                    .putExtra("type", "1").putExtra("key", "7");
            GameHallActivity activity = driver.launch(GameHallActivity.class, intent);
            assertEquals("游戏大厅", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            SmartRefreshLayout refresh = activity.findViewById(R.id.smart_refresh_layout);
            View empty = activity.findViewById(R.id.layout_empty);
            // the first load has ended (its refusal taken by the screen) before the person pulls: a refusal that
            // comes back during the pull ends the pull, as the refresh layout means, and no reload is asked
            Job loads = ViewModelKt.getViewModelScope(new ViewModelProvider(activity).get(GameHallViewModel.class))
                    .getCoroutineContext().get(Job.Key);
            assertTrue(driver.settleUntil(() -> api.requestCount() > 0 && !loads.getChildren().iterator().hasNext(),
                    20_000));
            driver.settle(500);
            assertTrue(empty.getVisibility() == View.VISIBLE && refresh.getState() == RefreshState.None);
            // pull to refresh: the failed load ends the spinner
            int asked = api.requestCount();
            assertTrue(refresh.autoRefresh(0));
            assertTrue(driver.settleUntil(() -> api.requestCount() > asked && refresh.getState() == RefreshState.None, 20_000));
            assertEquals(View.VISIBLE, empty.getVisibility());
            driver.closeAll();
        } finally {
            api.shutdown();
        }
    }
}
