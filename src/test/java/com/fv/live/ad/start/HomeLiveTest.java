package com.fv.live.ad.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fv.live.mine.R;
import com.fv.live.mine.fragment.MineFragment;
import com.fv.live.room.live.LiveRoomActivity;
import com.fv.live.room.activity.RoomWatchingTest;
import com.fv.live.room.live.TestDevice;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hf.baselib.net.TestSandbox;
import com.hf.baselib.router.UserInfoService;
import com.hf.routerlib.facade.HFRouterManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import apiserver.ApiServer;
import apiserver.RoomClient;
import apiserver.World;

/**
 * An anchor's way to his live from the logged-in start: Home's live button leads to the pre-live page the server
 * names; the anchor centre's start opens the host's live screen, from which he goes live (his title kept to its counter's
 * limit); the centre shows what he
 * lacks to the next level, his sign entry and the audience of his day's lives. Home's ranking and search, each tapped on
 * its word, open their pages; the search's 清除 empties its box and its 清空 its history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class HomeLiveTest {

    private final AppDriver driver = new AppDriver(null, false);
    private ApiServer api;

    @Before
    public void start() throws Exception {
        TestSandbox.renew();
        HFRouterManager.getInstance().navigation(UserInfoService.class).logout();
        api = new ApiServer();
        api.attach();
    }

    @After
    public void close() throws Exception {
        driver.closeAll();
        api.shutdown();
    }

    @Test
    public void anAnchorsLiveButtonOpensThePreLivePage() throws Exception {
        // Morpheus, an anchor of a video room (a voice anchor's button opens the voice start instead)
        World.User morpheus = api.world().user("1003");
        Fragment home = StartRun.run(driver, morpheus).values().iterator().next();
        // the start ends on the last tab: he goes back to Home
        BottomNavigationView tabs = home.requireActivity().findViewById(com.fv.live.ad.R.id.nav_view);
        driver.tap(tabs.findViewById(tabs.getMenu().getItem(0).getItemId()));
        View live = home.requireView().findViewById(home.getResources().getIdentifier("img_home_live", "id",
                home.requireContext().getPackageName()));
        assertEquals(View.VISIBLE, live.getVisibility());
        assertEquals(api.url("/h5/prelive?rid=" + morpheus.rid()), tapToStart(live).getStringExtra("h5url"));
    }

    @Test
    public void anAnchorGoesLiveFromTheAnchorCentresStartAndItsDataCountsHisAudience() throws Exception {
        Fragment mine = null;
        for (Fragment tab : StartRun.run(driver, api.world().user("1003")).values()) {
            mine = tab instanceof MineFragment ? tab : mine;
        }
        TestDevice.install();
        android.app.Activity centre = driver.follow(tapToStart(mine.requireView().findViewById(R.id.tv_live_center)));
        // the head shows the coins he lacks to the next level (he spent none: the first level's 100)
        assertEquals("100", ((TextView) centre.findViewById(com.hf.usercenter.R.id.tv_to_next_level_coin)).getText().toString());
        // an anchor's centre offers him its sign entry
        assertNull(AppDriver.unreachable(centre.findViewById(com.hf.usercenter.R.id.tv_mine_sign)));
        View start = centre.findViewById(com.hf.usercenter.R.id.item_iv_start_live);
        // the centre's head shows him his start, where he can tap it
        assertTrue(start.getGlobalVisibleRect(new Rect()));
        LiveRoomActivity host = (LiveRoomActivity) driver.follow(tapToStart(start));
        // his room is still live from another device: he starts it anew, and the room is live again on the server
        assertTrue(driver.settleUntil(() -> driver.dialogView() != null, 30_000));
        ArrayList<View> anew = new ArrayList<>();
        driver.dialogView().findViewsWithText(anew, "重新开播", View.FIND_VIEWS_WITH_TEXT);
        driver.tap(anew.get(0));
        assertTrue(driver.settleUntil(() -> !listed(), 30_000));
        // he taps his live's title, which takes no more than its counter counts
        driver.tap(host.findViewById(com.fv.live.room.R.id.et_title));
        ((TextView) host.findViewById(com.fv.live.room.R.id.et_title)).setText("一二三四五六七八九十十一");
        assertEquals("10/10", ((TextView) host.findViewById(com.fv.live.room.R.id.title_num)).getText().toString());
        // the start screen's title, camera and start, and once live his tools' button, lie where he can tap them
        for (int id : new int[]{com.fv.live.room.R.id.et_title, com.fv.live.room.R.id.iv_camera_btn, com.fv.live.room.R.id.tv_play_live}) {
            assertNull(AppDriver.unreachable(host.findViewById(id)));
        }
        assertTrue(TestDevice.goLive(host));
        assertNull(AppDriver.unreachable(host.findViewById(com.fv.live.room.R.id.tv_hold_all)));
        assertTrue(listed());
        // Neo watches; he ends the live from his title row's close and its 关闭直播: his live's end page opens, his room
        // leaves the list, and the centre, opened again, counts Neo in the day's audience
        RoomClient neo = new RoomClient(api, "1001", "1003");
        driver.tap(host.findViewById(com.fv.live.room.R.id.iv_title_close_room));
        View[] end = {null};
        assertTrue(driver.settleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && dialog.getContext() instanceof ContextWrapper wrapper && wrapper.getBaseContext() == host
                && (end[0] = RoomWatchingTest.textView(dialog.getWindow().getDecorView(), "关闭直播")) != null), 10_000));
        assertTrue(tapToStart(end[0]).getStringExtra("h5url").contains("/appmate/live-end"));
        assertTrue(driver.settleUntil(() -> !listed(), 30_000));
        neo.close();
        AppDriver.back(centre.getWindow().getDecorView());
        TextView audience = driver.follow(tapToStart(mine.requireView().findViewById(R.id.tv_live_center)))
                .findViewById(com.hf.usercenter.R.id.tv_audience_num);
        assertTrue(driver.settleUntil(() -> "1".contentEquals(audience.getText()), 30_000));
    }

    @Test
    public void homesRankingAndSearchOpenTheirPagesWhereAWordAndTheHistoryAreCleared() throws Exception {
        apiserver.PeopleLogin.as(api, "1001");
        com.fv.live.ad.activity.MainActivity main = driver.launch(com.fv.live.ad.activity.MainActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.fv.live.ad.activity.MainActivity.class));
        com.fv.live.room.fragment.TabHomeFragmentV2[] home = {null};
        assertTrue(driver.settleUntil(() -> (home[0] = (com.fv.live.room.fragment.TabHomeFragmentV2) AppDriver.visibleFragments(main)
                .stream().filter(f -> f instanceof com.fv.live.room.fragment.TabHomeFragmentV2).findFirst().orElse(null)) != null
                && home[0].getView() != null, 30_000));
        View page = home[0].requireView();
        // Home's event page, a few seconds on, and the teenager notice are closed first
        StartRun.awaitEventPage(driver);
        StartRun.closePopups(driver, main);
        // 排行榜 opens the rooms' ranking page; 搜索 the search
        assertTrue(AppDriver.visibleTexts(page).containsAll(java.util.List.of("排行榜", "搜索")));
        assertTrue(pageOf(started(page.findViewById(com.fv.live.room.R.id.img_home_ranking), "voiceroom-list")).contains("voiceroom-list"));
        android.app.Activity search = driver.follow(started(page.findViewById(com.fv.live.room.R.id.img_home_search), "SearchActivity"));
        TextView word = search.findViewById(com.fv.live.search.R.id.edittext);
        word.setText("Morpheus");
        // the app asks the server for the typed word's suggestions, and shows whichever answer comes last: the word's
        // answer is awaited before 搜索 and 清除, so it can't come after the clear's
        com.fv.live.search.viewmodel.SearchResultViewModel keys = ((com.fv.live.search.activity.SearchActivity) search).getResultViewModel();
        assertTrue(driver.settleUntil(() -> keys.getSearchKeySuccess().getValue() != null
                && "Morpheus".equals(keys.getSearchKeySuccess().getValue().getQ()), 30_000));
        driver.tap(search.findViewById(com.fv.live.search.R.id.tv_search));
        // 清除 empties the box and brings the history back, with the word searched
        View clear = search.findViewById(com.fv.live.search.R.id.iv_clear_search);
        assertTrue(driver.settleUntil(clear::isShown, 10_000));
        driver.tap(clear);
        assertEquals("", word.getText().toString());
        View delete = search.findViewById(com.fv.live.search.R.id.iv_del_history);
        View records = search.findViewById(com.fv.live.search.R.id.search_records);
        View suggestions = search.findViewById(com.fv.live.search.R.id.view_fuzzy_search);
        assertTrue(driver.settleUntil(() -> delete.isShown() && AppDriver.visibleTexts(records).contains("Morpheus")
                && !suggestions.isShown(), 10_000));
        // the server's AI search is off: no AI button shows
        assertTrue(!AppDriver.visibleTexts(search.getWindow().getDecorView()).contains("AI"));
        // 清空 clears the history, and 返回 leaves the search
        driver.tap(delete);
        assertTrue(driver.settleUntil(() -> !delete.isShown() && !AppDriver.visibleTexts(records).contains("Morpheus"), 10_000));
        driver.tap(search.findViewById(com.fv.live.search.R.id.iv_back));
        assertTrue(search.isFinishing());
    }

    /** The page an h5 screen opens. */
    private static String pageOf(Intent intent) {
        return String.valueOf(intent.getStringExtra("h5url")) + intent.getStringExtra("url") + intent.getDataString();
    }

    /** The screen a tap of the view starts whose page or class names the given part (Home's own auto-open page passed over). */
    private Intent started(View view, String part) {
        driver.tap(view);
        Intent[] next = new Intent[1];
        assertTrue(part, driver.settleUntil(() -> {
            for (Intent intent = driver.nextStarted(); intent != null; intent = driver.nextStarted()) {
                if (pageOf(intent).contains(part) || intent.getComponent().getClassName().endsWith(part)) {
                    next[0] = intent;
                    return true;
                }
            }
            return false;
        }, 30_000));
        return next[0];
    }

    /** The screen the app starts on a tap of the view, waited for. */
    private Intent tapToStart(View view) {
        while (driver.nextStarted() != null) {
            driver.settle(0);
        }
        driver.tap(view);
        Intent[] next = new Intent[1];
        assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 30_000));
        return next[0];
    }

    /** Whether the watchers' Home list, as another client asks for it, shows Morpheus's room. */
    private boolean listed() {
        okhttp3.Request request = new okhttp3.Request.Builder().url(api.url("/api/live/list")).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string().contains("\"uid\":\"1003\"");
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
