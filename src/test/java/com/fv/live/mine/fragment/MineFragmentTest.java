/*
 * Drives MineFragment inside a bare FragmentActivity against a test ApiServer or RoomServer. Each
 * test logs a user in first, so the fragment loads that user's profile. Views fill in
 * asynchronously, so the checks wait with settleUntil, and taps that start activities are caught
 * through nextStarted and, where the new page matters, launched with follow. Some tests change
 * server or cache state first (a posted dynamic, a sent gift, a cached config) and only then add
 * the fragment, so the head reads the new state.
 */
package com.fv.live.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.mine.R;
import com.hf.baselib.bean.ColourfulAliasConfig;
import com.hf.baselib.net.TestSandbox;
import com.hf.baselib.router.UserInfoService;
import com.hf.baselib.utils.ColorfulNickNameManager;
import com.hf.baselib.widget.ColorfulNickNameSpan;
import com.hf.routerlib.facade.HFRouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/**
 * The Mine tab's head shows the server's profile of the logged-in user, the name in its colourful nickname, and
 * counts the admins of the user's room and the user's dynamics; its follow entry opens whom the user follows.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void headShowsTheColourfulNickname() throws Exception {
        ApiServer api = new ApiServer();
        api.attach();
        try {
            String ticket = api.world().login(api.world().user("1002"));
            UserInfoService users = HFRouterManager.getInstance().navigation(UserInfoService.class);
            users.cacheLoginUserBean("{\"id\":\"1002\",\"rid\":\"201002\"}");
            users.cacheTicket(ticket);
            // The nickname config is loaded before the fragment is added, so it is in place when
            // the name is bound. The two colours share one comma-separated field.
            ColorfulNickNameManager.INSTANCE.initConfig(Collections.singletonList(
                    new ColourfulAliasConfig("3", "", "", "#FF0000,#00FF00", "", "")));

            // setup takes the activity through create, start and resume, so the fragment committed
            // next can attach at once.
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // commitNow runs the transaction before it returns, so the fragment's views can be
            // found on the next line.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
            TextView name = activity.findViewById(R.id.tv_mine_username);
            // contentEquals compares characters, because the text is a Spanned (cast below), not a
            // String.
            assertTrue(new AppDriver(null, false).settleUntil(() -> "Trinity".contentEquals(name.getText()), 10000));
            Spanned shown = (Spanned) name.getText();
            // Exactly one ColorfulNickNameSpan must cover the whole name.
            assertEquals(1, shown.getSpans(0, shown.length(), ColorfulNickNameSpan.class).length);
            // logged in, the head offers no login
            AppDriver driver = new AppDriver(null, false);
            // isShown needs the view and every ancestor to be visible, so the name must show and
            // none of the four login entries may.
            assertTrue(driver.settleUntil(() -> name.isShown() && !activity.findViewById(R.id.tv_mine_fast_login).isShown()
                    && !activity.findViewById(R.id.tv_mine_other_login).isShown() && !activity.findViewById(R.id.tv_mine_onekey_login).isShown()
                    && !activity.findViewById(R.id.tv_mine_no_login).isShown(), 10000));
        } finally {
            api.shutdown();
        }
    }

    @Test
    public void headCountsTheRoomsAdminsAndTheUsersDynamics() throws Exception {
        TestSandbox.renew(); // the router starts the admins' list on this test's application
        ApiServer api = PeopleLogin.start();
        try {
            PeopleLogin.as(api, "1002");
            AppDriver driver = new AppDriver(null, false);
            com.fv.live.dynamics.viewmodel.DynamicsCreateViewModel post =
                    new com.fv.live.dynamics.viewmodel.DynamicsCreateViewModel();
            // The dynamic is posted through its view model, with text only and empty image fields,
            // before the fragment exists, so the head's dynamics count already includes it.
            post.sendDynamicPicMsg("today's song", "", "", false);
            assertTrue(driver.settleUntil(() -> post.getSendPicMsgLiveData().getValue() != null, 30000));

            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
            TextView admins = activity.findViewById(R.id.tv_mine_manager);
            TextView dynamics = activity.findViewById(R.id.tv_dynamics_num);
            // Trinity's room has one admin (Morpheus); she posted one dynamic
            assertTrue(driver.settleUntil(() -> admins.getText().toString().startsWith("1")
                    && dynamics.getText().toString().startsWith("1"), 30000));
            // each count says what it counts, and the head's entries say their words
            assertEquals("1\n管理", admins.getText().toString());
            assertEquals("1\n动态", dynamics.getText().toString());
            assertEquals("个人主页", ((TextView) activity.findViewById(R.id.tv_mine_profile_home)).getText().toString());
            // 管理 opens the admins' list, where 移除 on Morpheus's row asks first
            driver.tap(activity.findViewById(R.id.group_mine_manager));
            // A one-slot array lets the polling lambda keep the intent it saw, since a lambda can
            // capture only effectively final locals.
            android.content.Intent[] next = new android.content.Intent[1];
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10000));
            // follow turns the caught intent into a running activity, so its views can be checked.
            Activity lists = driver.follow(next[0]);
            View[] remove = new View[1];
            assertTrue(driver.settleUntil(() -> (remove[0] = lists.findViewById(R.id.iv_clear_manage)) != null && remove[0].isShown(), 10000));
            driver.tap(remove[0]);
            // The dialog is searched for only in the child managers of visible fragments, not in
            // the activity's own manager.
            assertTrue(driver.settleUntil(() -> AppDriver.visibleFragments(lists).stream()
                    .anyMatch(shown -> shown.getChildFragmentManager().findFragmentByTag("CommonBottomDialog") != null), 10000));
        } finally {
            api.shutdown();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void followTappedOpensTheFollowListWithItsRows() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            // Neo follows Trinity in the data file
            PeopleLogin.as(api, "1001");
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
            View follow = activity.findViewById(R.id.group_mine_follow);
            // a person taps it once the page is drawn
            assertTrue(driver.settleUntil(() -> AppDriver.unreachable(follow) == null, 10000));
            driver.tap(follow);
            android.content.Intent[] next = new android.content.Intent[1];
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10000));
            Activity lists = driver.follow(next[0]);
            RecyclerView follows = lists.findViewById(R.id.recyclerView);
            // Exactly one row, laid out with a height above zero and showing Trinity: the single
            // follow Neo has in the data file.
            assertTrue(driver.settleUntil(() -> follows != null && follows.getChildCount() == 1
                    && follows.getChildAt(0).getHeight() > 0 && AppDriver.visibleTexts(follows).contains("Trinity"), 10000));
        } finally {
            // The driver closes the activities it tracks before the server goes down.
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theRowsSayWhatTheyOpenAndTheWalletAndTheEditIconOpenTheirPages() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
            View wallet = activity.findViewById(R.id.group_mine_my_wallet);
            RecyclerView signs = activity.findViewById(R.id.recyclerview_sign);
            // Both waits must hold before the labels are read: the wallet must be reachable, and
            // the sign row must have been filled from the server.
            assertTrue(driver.settleUntil(() -> AppDriver.unreachable(wallet) == null && signs.getChildCount() > 0, 10000));
            // Each pair is a row's id and the string resource its label must show.
            int[][] rows = {{R.id.group_mine_my_level, R.string.text_mine_my_level}, {R.id.group_mine_my_outfit, R.string.text_mine_my_outfit},
                    {R.id.group_mine_my_props, R.string.text_mine_my_props}, {R.id.group_mine_my_wallet, R.string.text_mine_my_wallet},
                    {R.id.group_mine_my_footstep, R.string.text_mine_footstep}};
            for (int[] row : rows) {
                // visibleTexts must equal the one label exactly, so any other visible text in a
                // row fails the test.
                assertEquals(java.util.List.of(activity.getString(row[1])), AppDriver.visibleTexts(activity.findViewById(row[0])));
            }
            assertEquals(java.util.List.of("我的贵族", "去开通"), AppDriver.visibleTexts(activity.findViewById(R.id.group_mine_my_noble)));
            // The mall's label is read on the view's parent, whose only visible text must be this
            // one.
            assertEquals(java.util.List.of("道具商城"), AppDriver.visibleTexts((View) activity.findViewById(R.id.group_mine_prop_mall).getParent()));
            driver.tap(wallet);
            android.content.Intent[] next = new android.content.Intent[1];
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10000));
            // The started activity is identified by the class name in the intent.
            assertEquals("com.fv.live.recharge.ui.GoldRechargeActivity", next[0].getComponent().getClassName());
            // the head's edit icon, its word laid on it, opens the edit page
            driver.tap(activity.findViewById(R.id.iv_mine_head_edit));
            // next[0] is reused here; this wait ends on the intent started by the second tap.
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10000));
            assertEquals("com.hf.usercenter.activity.EditUserInfoActivity", next[0].getComponent().getClassName());
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void footprintsWithNoVisitSayTheyAreEmpty() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
            View footprints = activity.findViewById(R.id.group_mine_my_footstep);
            RecyclerView signs = activity.findViewById(R.id.recyclerview_sign);
            // the sign days, come from the server, lie above the row: it is tapped where they leave it
            assertTrue(driver.settleUntil(() -> AppDriver.unreachable(footprints) == null && signs.getChildCount() > 0, 10000));
            driver.tap(footprints);
            android.content.Intent[] next = new android.content.Intent[1];
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10000));
            // The whole decor view of the footprint page is searched, so the empty text counts
            // wherever it lies.
            View page = driver.follow(next[0]).getWindow().getDecorView();
            assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(page).contains("暂无足迹"), 10000));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theLiveCentreEntryShowsWithNoInviteRewardAndOpensTheCentre() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1002");
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
            TextView name = activity.findViewById(R.id.tv_mine_username);
            // The centre entry is waited for until it shows with a width and height above zero, so
            // the tap below lands on a laid-out view.
            android.view.View centre = activity.findViewById(R.id.group_mine_anchor_center);
            // the server sends no invite reward: its entry is hidden, the live centre's is not
            assertTrue(driver.settleUntil(() -> "Trinity".contentEquals(name.getText())
                    && !activity.findViewById(R.id.group_mine_anchor_invite_reward).isShown()
                    && centre.isShown() && centre.getWidth() > 0 && centre.getHeight() > 0, 10000));
            driver.tap(centre);
            android.content.Intent[] next = new android.content.Intent[1];
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10000));
            assertEquals("com.hf.anchorcenter.activity.AnchorCenterActivity", next[0].getComponent().getClassName());
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theWeeksSignDaysFitTheRowAndTodaysIsClaimedThere() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            // The balance is read from the server before the sign-in, so the later wait can see
            // today's reward paid.
            long coins = api.world().user("1001").coins();
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
            RecyclerView days = activity.findViewById(R.id.recyclerview_sign);
            // Exactly seven children: one per weekday, all bound at once.
            assertTrue(driver.settleUntil(() -> days.isShown() && days.getChildCount() == 7, 10000));
            // the week's seven days lie side by side in the row's first screen, none scrolled off
            for (int i = 0; i < 7; i++) {
                // Each day's left and right edges must lie within the list's width, so no day is
                // cut at either side.
                View day = days.getLayoutManager().findViewByPosition(i);
                assertTrue(i + ": " + day.getLeft() + "-" + day.getRight(), day.getLeft() >= 0 && day.getRight() <= days.getWidth());
            }
            // DayOfWeek numbers Monday 1 to Sunday 7, so subtracting one gives the position with
            // Monday first; on a Wednesday that is 3 - 1 = 2. The test follows the date on the
            // device clock.
            int today = java.time.LocalDate.now().getDayOfWeek().getValue() - 1;
            View claim = days.getLayoutManager().findViewByPosition(today);
            TextView word = claim.findViewById(R.id.tv_sign_day);
            assertEquals("领取", word.getText().toString());
            driver.tap(claim);
            // The tap must not scroll the row, so its horizontal offset stays 0. Today's view is
            // then looked up again on each poll rather than reusing claim.
            assertEquals(0, days.computeHorizontalScrollOffset());
            // the server pays today's reward, and the day reads signed
            assertTrue(driver.settleUntil(() -> api.world().user("1001").coins() > coins
                    && "已签".contentEquals(((TextView) days.getLayoutManager().findViewByPosition(today)
                    .findViewById(R.id.tv_sign_day)).getText()), 10000));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    public void headShowsTheWealthLevelTheUsersGiftsReach() throws Exception {
        // Coins are spent in a room first and the head is shown afterwards, so the wealth level
        // reflects that spend.
        com.fv.live.room.RoomServer room = new com.fv.live.room.RoomServer();
        try {
            // Neo gives Morpheus four of gift 2 (400 coins): wealth level 1
            room.login("1001");
            assertTrue(room.joined("1003"));
            com.hf.baselib.bean.GiftContent content = new com.hf.baselib.bean.GiftContent();
            content.setItem(2L);
            content.setNum(4);
            com.hf.baselib.bean.SendGiftBean gift = new com.hf.baselib.bean.SendGiftBean();
            gift.setTid(1003L);
            gift.setContent(content);
            com.hf.baselib.socketcore.TcpPipeBus.Companion.getInstance()
                    .sendTcpCmd(new com.hf.baselib.bean.SendGiftConverter(false, gift)).subscribe(response -> { });
            // 4600 is the sender's balance after the gift, so the wait ends only once the server
            // has charged it.
            assertTrue(com.fv.live.room.RoomServer.settle(() -> room.server.world().user("1001").coins() == 4600));
            room.leave();
            // The common config is fetched, and the wait below holds until UserLevelCache has the
            // level config. Only then is the fragment added, so the head can pick its level icon
            // when it binds.
            com.fv.live.room.repository.CommonConfigRepository.INSTANCE.getCommonConfig();
            AppDriver driver = new AppDriver(null, false);
            assertTrue(driver.settleUntil(() -> com.fv.live.userlevel.utils.UserLevelCache.INSTANCE.getLevelConfigBean() != null, 10_000));

            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
            com.hf.imageload.HFImageView level = activity.findViewById(R.id.iv_mine_head_user_rank);
            // The icon's URL is polled until it ends with the level 1 file.
            assertTrue(driver.settleUntil(() -> level.imageUrl != null && level.imageUrl.endsWith("/files/level-1.png"), 10_000));
        } finally {
            room.shutdown();
        }
    }
}
