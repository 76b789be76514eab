/*
 * Checks the Home tab against a RoomServer. The tests cover HomeCuratedViewModel's room list
 * before and after an anchor goes off air, a banner page bound and tapped by hand, and
 * MainActivity launched after a gift in room 1003. rooms() reduces each emitted list to its plain
 * room uids. The last test moves to the Mine tab to sign today, then back to Home. There it checks
 * the sign badge is hidden and that no further h5 page was started.
 */
package com.fv.live.room.viewmodel;

import static com.fv.live.room.RoomServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.activity.MainActivity;
import com.fv.live.ad.start.AppDriver;
import com.fv.live.msg.repository.IMConfigRepository;
import com.fv.live.msg.utils.RongYunManager;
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

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import apiserver.RoomClient;

/**
 * The Home tab's room list against the server stand-in: the live rooms, and a room leaves it when its anchor stops;
 * its banner opens the room it names; Home tells the latest gift in its marquee, opens its auto-open page once and
 * shows its sign button, which reads signed once the person signed in on Mine.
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

    /**
     * Keeps only TYPE_HOME_LIST rows in their order, so header rows such as the TYPE_BASE_INFO
     * item at index 0 stay out of the uid list.
     */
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
        // Each emission of the flow is appended, so lists.size() counts completed loads.
        List<List<HomeRoomItemBean>> lists = ApiTestSupport.record(home, home.getHomeRoomListFlow());
        home.getHomeData();
        assertTrue(settle(() -> lists.size() == 1));
        // The logged-in anchor 1003 is listed alongside 1002 and 1005.
        assertEquals(List.of("1002", "1003", "1005"), rooms(lists.get(0)));
        assertEquals(HomeRoomItemBean.TYPE_BASE_INFO, lists.get(0).get(0).getType());

        // offRadioRoomLive is a suspend function; runBlocking calls it from Java and returns only
        // after it finishes, before Home reloads.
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
        // Banners come from the base-info row at index 0.
        List<HomeBannerItemBean> banners = lists.get(0).get(0).getBaseInfoBean().getBannerList();
        HotRoomBannerAdapter adapter = new HotRoomBannerAdapter(banners, null);
        AppCompatActivity screen = screens.launch(AppCompatActivity.class, null);
        // The page gets a parent inside a launched activity, so the tap has a context to start an
        // activity from.
        FrameLayout pager = new FrameLayout(screen);
        screen.setContentView(pager);
        HotRoomBannerAdapter.ViewHolder page = adapter.onCreateHolder(pager, 0);
        pager.addView(page.itemView);
        adapter.onBindView(page, banners.get(0), 0, banners.size());
        // Runs work posted to the main looper by binding before the tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppDriver.tap(page.itemView);
        Intent[] opened = new Intent[1];
        // The assignment inside the condition keeps the started Intent once one appears.
        assertTrue(settle(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals("1003", opened[0].getStringExtra("key_ruid"));
    }

    @Test
    public void homeTellsTheLatestGiftOpensItsPageOnceAndItsSignFollowsMine() throws Exception {
        room = new RoomServer();
        AppDriver driver = new AppDriver(null, false);
        try {
            // Trinity, on her own phone, gives Morpheus a Rose in his room
            RoomClient trinity = new RoomClient(room.server, "1002", "1003");
            trinity.send("prop_prop", "i", "1", "t", "1003", "n", "1");
            // Waits for the client to receive 201 before closing, so the gift is recorded before
            // the app logs in and loads Home.
            assertTrue(settle(() -> trinity.got(201)));
            trinity.close();
            room.login("1001");
            // the IM connection the splash makes for a logged-in user
            RongYunManager.INSTANCE.init(RuntimeEnvironment.getApplication());
            IMConfigRepository.INSTANCE.getIMToken();
            Activity main = driver.launch(MainActivity.class,
                    new Intent().setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName()));
            // Home opens its auto-open page by itself
            Intent[] opened = new Intent[1];
            // nextStarted hands out started Intents one at a time; the first must be the newcomer
            // page.
            assertTrue(driver.settleUntil(() -> (opened[0] = driver.nextStarted()) != null, 20_000));
            assertEquals(room.server.url("/h5/event/newcomer"), opened[0].getStringExtra("h5url"));
            // its marquee tells the gift; its sign button asks to sign
            assertTrue(driver.settleUntil(() -> main.findViewById(com.fv.live.room.R.id.tv_sign_badge) != null
                    && main.findViewById(com.fv.live.room.R.id.marquee_rv) != null, 20_000));
            View marquee = main.findViewById(com.fv.live.room.R.id.marquee_rv);
            View sign = main.findViewById(com.fv.live.room.R.id.img_home_sign);
            View badge = main.findViewById(com.fv.live.room.R.id.tv_sign_badge);
            assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(marquee).contains("Trinity 送给 Morpheus Rose x1 去围观")
                    && sign.isShown() && badge.isShown(), 20_000));

            // on Mine, today's sign is tapped; back on Home the sign button reads signed, and no page opened again
            driver.tap(main.findViewById(com.fv.live.ad.R.id.mine));
            RecyclerView days = main.findViewById(com.fv.live.mine.R.id.recyclerview_sign);
            // getDayOfWeek runs 1 for Monday to 7 for Sunday, so today is 0 to 6, the position in
            // a seven-day row starting on Monday; Wednesday gives 2.
            int today = LocalDate.now().getDayOfWeek().getValue() - 1;
            assertTrue(driver.settleUntil(() -> days.isShown() && days.getAdapter().getItemCount() == 7, 20_000));
            // the person swipes the week's row to the page's middle (clear of the tree hole's guide bubble), and to today
            View page = days;
            // Walks up the parents to the enclosing ScrollView that scrolls the Mine page.
            while (!(page instanceof ScrollView)) {
                page = (View) page.getParent();
            }
            int[] where = new int[2];
            days.getLocationOnScreen(where);
            // Scrolls by the row's screen top minus half the page height; a row at y 1500 in a
            // 1000-tall page scrolls by 1000.
            page.scrollBy(0, where[1] - page.getHeight() / 2);
            days.scrollToPosition(today);
            // scrollToPosition only takes effect at the next layout, so the tap waits until
            // today's cell has a view.
            assertTrue(driver.settleUntil(() -> days.getLayoutManager().findViewByPosition(today) != null, 10_000));
            driver.tap(days.getLayoutManager().findViewByPosition(today));
            driver.tap(main.findViewById(com.fv.live.ad.R.id.home));
            assertTrue(driver.settleUntil(() -> sign.isShown() && !badge.isShown(), 20_000));
            // Drains every remaining started Intent; none may carry an h5url, so the auto-open
            // page opened once.
            for (Intent next = driver.nextStarted(); next != null; next = driver.nextStarted()) {
                assertTrue(next.getStringExtra("h5url") == null);
            }
        } finally {
            driver.closeAll();
        }
    }
}
