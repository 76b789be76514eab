package com.fv.live.room.viewmodel;

import static com.fv.live.room.RoomServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.room.RoomServer;
import com.fv.live.room.api.HomeBannerItemBean;
import com.fv.live.room.api.HomeRoomItemBean;
import com.fv.live.room.fragment.HotRoomBannerAdapter;
import com.fv.live.room.repository.RoomControlRepository;
import com.fv.live.shudong.viewmodel.ApiTestSupport;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The Home tab's room list against the server stand-in: the live rooms, and a room leaves it when its anchor stops;
 * its banner opens the room it names.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCuratedViewModelTest {

    private RoomServer room;
    private final AppDriver screens = new AppDriver(null, false);

    @After
    public void tearDown() throws Exception {
        screens.closeAll();
        room.shutdown();
    }

    private static List<String> rooms(List<HomeRoomItemBean> list) {
        List<String> uids = new ArrayList<>();
        for (HomeRoomItemBean item : list) {
            if (item.getType() == HomeRoomItemBean.TYPE_HOME_LIST) {
                uids.add(item.getUid());
            }
        }
        return uids;
    }

    @Test
    public void liveRoomsAreListedUntilTheirAnchorStops() throws Exception {
        room = new RoomServer();
        room.login("1003");
        HomeCuratedViewModel home = new HomeCuratedViewModel();
        List<List<HomeRoomItemBean>> lists = ApiTestSupport.record(home, home.getHomeRoomListFlow());
        home.getHomeData();
        assertTrue(settle(() -> lists.size() == 1));
        assertEquals(List.of("1002", "1003", "1005"), rooms(lists.get(0)));
        assertEquals(HomeRoomItemBean.TYPE_BASE_INFO, lists.get(0).get(0).getType());

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new RoomControlRepository().offRadioRoomLive("1003", continuation));
        home.getHomeData();
        assertTrue(settle(() -> lists.size() == 2));
        assertEquals(List.of("1002", "1005"), rooms(lists.get(1)));
    }

    @Test
    public void aTapOnTheBannerOpensItsRoom() throws Exception {
        room = new RoomServer();
        room.login("1001");
        HomeCuratedViewModel home = new HomeCuratedViewModel();
        List<List<HomeRoomItemBean>> lists = ApiTestSupport.record(home, home.getHomeRoomListFlow());
        home.getHomeData();
        assertTrue(settle(() -> lists.size() == 1));
        List<HomeBannerItemBean> banners = lists.get(0).get(0).getBaseInfoBean().getBannerList();
        HotRoomBannerAdapter adapter = new HotRoomBannerAdapter(banners, null);
        AppCompatActivity screen = screens.launch(AppCompatActivity.class, null);
        FrameLayout pager = new FrameLayout(screen);
        screen.setContentView(pager);
        HotRoomBannerAdapter.ViewHolder page = adapter.onCreateHolder(pager, 0);
        pager.addView(page.itemView);
        adapter.onBindView(page, banners.get(0), 0, banners.size());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppDriver.tap(page.itemView);
        Intent[] opened = new Intent[1];
        assertTrue(settle(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals("1003", opened[0].getStringExtra("key_ruid"));
    }
}
