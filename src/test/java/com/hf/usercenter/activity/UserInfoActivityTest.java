package com.hf.usercenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.fv.live.ad.start.AppDriver;
import com.hf.baselib.net.TestSandbox;
import com.hf.baselib.utils.IntentUtils;
import com.hf.usercenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/**
 * The user's own page, opened as the app opens a user's page: its head fills, with the voice tone entry, no error shows,
 * swiped up its title row stands on its own ground, and its post button opens posting; on its 关系 tab the title, a
 * long name cut short, lies apart from 关系规则, which opens the rule page; another's page is followed and chatted with
 * from its bottom actions, and a follow the server refuses closes its loading; the top row's 返回, 分享 and 更多 read
 * their words, and 返回 leaves the page; a live user's 进入直播间 enters her room, a user not live offers none; the
 * head's ID, name and profile read apart, and a
 * twelve-character name, typed on the edit page, reads whole with the mood, the tabs where a short name puts them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class UserInfoActivityTest {

    @Test
    public void theOwnPageOpensWithItsVoiceToneEntryAndNoError() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001").set("alias", "NeoOne of the Nebuchadnezzar");
            com.fv.live.dynamics.viewmodel.DynamicsCreateViewModel post = new com.fv.live.dynamics.viewmodel.DynamicsCreateViewModel();
            post.sendDynamicPicMsg("first post", "", "", false);
            assertTrue(driver.settleUntil(() -> post.getSendPicMsgLiveData().getValue() != null, 10_000));
            IntentUtils.Companion.startUserInfo("1001", false);
            android.app.Activity own = driver.follow(next(driver));
            View page = own.getWindow().getDecorView();
            assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(page).contains("ID：201001")
                    && page.findViewById(R.id.voice_tone_entry).isShown(), 10_000));
            assertEquals(0, ShadowToast.shownToastCount());
            // opened, the title row has no ground over the head and 返回 reads (the screen drawn); swiped up, its ground
            // shows over what of the head lies under it, there 声音鉴定 beside 返回, and takes the finger on it: nothing
            // opens, the page stays
            View ground = page.findViewById(R.id.cl_title);
            View head = page.findViewById(R.id.view_home_page_head);
            View voiceTone = page.findViewById(R.id.voice_tone_entry);
            assertEquals(0f, ground.getAlpha(), 0f);
            assertEquals(null, AppDriver.unread(page.findViewById(R.id.iv_top_back)));
            AppDriver.swipe(head, head.getWidth() / 2f, head.getHeight() * 0.8f, 0, -head.getHeight());
            android.graphics.Rect under = new android.graphics.Rect();
            assertTrue(driver.settleUntil(() -> ground.getAlpha() == 1f && voiceTone.getGlobalVisibleRect(under), 10_000));
            driver.settle(1000); // the head has come to rest (a finger on it while it moves stops it)
            int besideBack = at(page.findViewById(R.id.left_top_content)).right;
            assertTrue(under + " under " + at(ground), at(ground).contains(under) && ground.isShown() && under.right > besideBack);
            touch(page, (besideBack + under.right) / 2f, under.exactCenterY());
            assertEquals(null, driver.nextStarted());
            assertTrue(!own.isFinishing());
            // the post's comment count opens its comments sheet, which its 关闭 closes
            View[] comments = {null};
            assertTrue(driver.settleUntil(() -> (comments[0] = page.findViewById(R.id.iv_comment_num)) != null && comments[0].isShown(), 10_000));
            driver.tap(comments[0]);
            androidx.fragment.app.Fragment[] sheet = {null};
            assertTrue(driver.settleUntil(() -> (sheet[0] = AppDriver.visibleFragments(own).stream()
                    .filter(shown -> shown instanceof com.fv.live.dynamics.dialog.CommentMainDialog).findFirst().orElse(null)) != null, 10_000));
            driver.tap(sheet[0].requireView().findViewById(com.fv.live.dynamics.R.id.iv_back));
            assertTrue(driver.settleUntil(() -> !sheet[0].isAdded(), 10_000));
            // its post button, at the bottom, opens posting
            driver.tap(page.findViewById(R.id.view_send_dynamics));
            assertEquals(com.fv.live.dynamics.activity.DynamicCreateActivity.class.getName(), next(driver).getComponent().getClassName());
            // 关系: the title, his long name cut short, lies between 返回 and the bar's right part with 关系规则
            driver.tap(com.fv.live.room.activity.RoomWatchingTest.textView(page.findViewById(R.id.indicator), "关系"));
            View rules = page.findViewById(R.id.tv_relation_rules);
            android.widget.TextView title = page.findViewById(R.id.user_name_title);
            assertTrue(driver.settleUntil(rules::isShown, 10_000));
            assertTrue(at(title).left >= at(page.findViewById(R.id.left_top_content)).right
                    && at(title).right <= at(rules).left);
            assertTrue(title.getLayout().getEllipsisCount(0) > 0);
            // once the tab has filled (his 闺蜜 Morpheus on the wall, the relation config answered), 关系规则 opens the rule
            // page, full screen, at the server's address
            assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(page.findViewById(R.id.rv_relationship)).contains("Morpheus")
                    && !"".equals(org.robolectric.util.ReflectionHelpers.getField(own, "relationRuleUrl")), 30_000));
            driver.tap(rules);
            Intent rule = next(driver);
            assertEquals(com.fv.live.ad.activity.FullScreenH5Activity.class.getName(), rule.getComponent().getClassName());
            assertTrue(rule.getStringExtra("h5url"), rule.getStringExtra("h5url").startsWith(api.url("/h5/relation/rule") + "?a-insetTop="));
            String loaded = org.robolectric.Shadows.shadowOf((android.webkit.WebView) driver.follow(rule)
                    .findViewById(com.fv.live.ad.R.id.commonWebview)).getLastLoadedUrl();
            assertTrue(String.valueOf(loaded), loaded != null && loaded.replaceFirst("^https:", "http:").startsWith(api.url("/h5/relation/rule")));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    public void aUsersPageShowsTheWealthLevelHisGiftsReach() throws Exception {
        com.fv.live.room.RoomServer room = new com.fv.live.room.RoomServer();
        AppDriver driver = new AppDriver(null, false);
        try {
            // Neo, no anchor, gives Morpheus four of gift 2 (400 coins): wealth level 1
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
            assertTrue(com.fv.live.room.RoomServer.settle(() -> room.server.world().user("1001").coins() == 4600));
            room.leave();
            com.fv.live.room.repository.CommonConfigRepository.INSTANCE.getCommonConfig();
            assertTrue(driver.settleUntil(() -> com.fv.live.userlevel.utils.UserLevelCache.INSTANCE.getLevelConfigBean() != null, 10_000));

            IntentUtils.Companion.startUserInfo("1001", false);
            Intent[] next = new Intent[1];
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10_000));
            com.hf.imageload.HFImageView level = driver.follow(next[0]).findViewById(R.id.hf_home_page_user_rank);
            assertTrue(driver.settleUntil(() -> level.imageUrl != null && level.imageUrl.endsWith("/files/level-1.png"), 10_000));
        } finally {
            driver.closeAll();
            room.shutdown();
        }
    }

    @Test
    public void anotherUsersPageMoreSheetRowsReadTheirWords() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            IntentUtils.Companion.startUserInfo("1003", false);
            Intent[] next = new Intent[1];
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10_000));
            androidx.fragment.app.FragmentActivity page = (androidx.fragment.app.FragmentActivity) driver.follow(next[0]);
            driver.tap(page.findViewById(R.id.iv_top_more));
            androidx.fragment.app.Fragment[] sheet = new androidx.fragment.app.Fragment[1];
            assertTrue(driver.settleUntil(() -> (sheet[0] = page.getSupportFragmentManager().findFragmentByTag(
                    com.hf.usercenter.fragment.UserPageAuthDialogFragment.class.getName())) != null && sheet[0].getView() != null, 10_000));
            assertTrue(AppDriver.visibleTexts(sheet[0].requireView()).containsAll(java.util.List.of("备注", "举报", "拉黑")));
            // 拉黑 lies on its switch, which the finger turns on
            driver.tap(sheet[0].requireView().findViewById(R.id.iv_black));
            assertTrue(org.robolectric.util.ReflectionHelpers.<Boolean>getField(sheet[0], "isBlackOpen"));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    public void theTopRowsWordsSayWhatTheyDoAndItsBackLeavesThePage() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            IntentUtils.Companion.startUserInfo("1003", false);
            android.app.Activity page = driver.follow(next(driver));
            View top = page.findViewById(R.id.back_top_content);
            assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(top).containsAll(java.util.List.of("分享", "更多")), 10_000));
            assertEquals(java.util.List.of("返回"), AppDriver.visibleTexts(page.findViewById(R.id.left_top_content)));
            // the selected tab's word shows whole, with its mark, before and after 荣誉 is tapped
            View tabs = page.findViewById(R.id.indicator);
            assertSelectedTabWhole(driver, tabs, "动态");
            driver.tap(com.fv.live.room.activity.RoomWatchingTest.textView(tabs, "荣誉"));
            assertSelectedTabWhole(driver, tabs, "荣誉");
            driver.tap(page.findViewById(R.id.iv_top_back));
            assertTrue(page.isFinishing());
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    public void aLiveUsersPageEntersHerRoomByItsEntryAndANotLiveUsersOffersNone() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            // Oracle's voice room is not live: her page offers no entry
            IntentUtils.Companion.startUserInfo("1004", false);
            View oracle = driver.follow(next(driver)).getWindow().getDecorView();
            assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(oracle).contains("ID：201004"), 10_000));
            assertTrue(!AppDriver.visibleTexts(oracle).contains("进入直播间"));
            // nor its bar
            assertTrue(driver.settleUntil(() -> AppDriver.unreachable(oracle.findViewById(R.id.rl_main)) != null, 10_000));
            // Trinity's is: her page's 进入直播间 enters it
            IntentUtils.Companion.startUserInfo("1002", false);
            View trinity = driver.follow(next(driver)).getWindow().getDecorView();
            assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(trinity).contains("进入直播间"), 10_000));
            driver.settle(1000); // the page's head has come to rest
            driver.tap(trinity.findViewById(R.id.rl_main));
            Intent room = next(driver);
            assertEquals(com.fv.live.room.activity.RoomWatchActivity.class.getName(), room.getComponent().getClassName());
            assertEquals("1002", room.getStringExtra("key_ruid"));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    public void anotherUsersPageIsFollowedAndChattedFromItsBottomActions() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            IntentUtils.Companion.startUserInfo("1003", false);
            View page = driver.follow(next(driver)).getWindow().getDecorView();
            assertTrue(driver.settleUntil(() -> page.findViewById(R.id.tv_follow_no).isShown(), 10_000));
            driver.tap(page.findViewById(R.id.view_follow));
            assertTrue(driver.settleUntil(() -> page.findViewById(R.id.tv_follow_yes).isShown(), 10_000));
            driver.tap(page.findViewById(R.id.view_chat));
            Intent chat = next(driver);
            assertEquals(com.fv.live.msg.fragment.HfConversationActivity.class.getName(), chat.getComponent().getClassName());
            assertEquals("1003", chat.getStringExtra("mTargetId"));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    public void aFollowTheServerRefusesClosesItsLoadingAndLeavesThePageUnfollowed() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            api.on("coop-mobile-follow_add.php", call -> {
                throw apiserver.Reply.refuse("106", "服务繁忙");
            });
            IntentUtils.Companion.startUserInfo("1003", false);
            View page = driver.follow(next(driver)).getWindow().getDecorView();
            assertTrue(driver.settleUntil(() -> page.findViewById(R.id.tv_follow_no).isShown() && driver.dialogView() == null, 10_000));
            driver.tap(page.findViewById(R.id.view_follow));
            assertTrue(driver.settleUntil(() -> driver.dialogView() == null, 10_000));
            assertTrue(page.findViewById(R.id.tv_follow_no).isShown());
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    public void aTwelveCharacterNameReadsWholeWithItsMoodAndTheTabsStayPut() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            IntentUtils.Companion.startUserInfo("1001", false);
            android.app.Activity own = driver.follow(next(driver));
            View page = own.getWindow().getDecorView();
            android.widget.TextView name = page.findViewById(R.id.tv_home_page_name);
            android.widget.TextView mood = page.findViewById(R.id.tv_user_page_mood);
            View tabs = page.findViewById(R.id.indicator);
            assertTrue(driver.settleUntil(() -> "Neo".equals(name.getText().toString()) && mood.isShown(), 30_000));
            driver.settle(1000); // the page's head has come to rest
            assertReadApart(page.findViewById(R.id.tv_home_page_copy), page.findViewById(R.id.tv_home_page_id), name,
                    page.findViewById(R.id.tv_home_page_profile));
            int tabsTop = at(tabs).top;
            // the longest name the edit page takes, typed on its 昵称 sheet
            driver.tap(page.findViewById(R.id.iv_edit));
            androidx.fragment.app.FragmentActivity edit = (androidx.fragment.app.FragmentActivity) driver.follow(next(driver));
            driver.tap(edit.findViewById(R.id.view_mine_nickname));
            androidx.fragment.app.Fragment[] sheet = {null};
            assertTrue(driver.settleUntil(() -> (sheet[0] = edit.getSupportFragmentManager().findFragmentByTag("EditNicknameDialog")) != null
                    && sheet[0].getView() != null, 30_000));
            ((android.widget.TextView) sheet[0].requireView().findViewById(R.id.edittext)).setText("十二个字的名字刚好十二字");
            driver.tap(sheet[0].requireView().findViewById(R.id.tv_save));
            assertTrue(driver.settleUntil(() -> "十二个字的名字刚好十二字".equals(api.world().user("1001").alias()), 30_000));
            driver.tap(edit.findViewById(R.id.iv_back));
            assertTrue(driver.settleUntil(() -> "十二个字的名字刚好十二字".equals(name.getText().toString()), 30_000));
            driver.settle(1000);
            // name and mood each read on one line, and the head keeps its height
            for (android.widget.TextView text : new android.widget.TextView[]{name, mood}) {
                assertTrue(text.getText() + " at " + at(text), AppDriver.unreachable(text) == null && text.getLineCount() == 1
                        && text.getLayout().getEllipsisCount(0) == 0);
            }
            assertEquals(tabsTop, at(tabs).top);
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    /** The tab's word lies whole within its tab and the tab bar, and reads, with its mark shown whole beside it. */
    private static void assertSelectedTabWhole(AppDriver driver, View tabs, String word) {
        android.widget.TextView[] title = {null};
        assertTrue(driver.settleUntil(() -> (title[0] = com.fv.live.room.activity.RoomWatchingTest.textView(tabs, word)) != null
                && title[0].getAlpha() == 1f && ((View) title[0].getParent()).findViewById(R.id.iv_tab_indicator).isShown(), 10_000));
        View mark = ((View) title[0].getParent()).findViewById(R.id.iv_tab_indicator);
        android.graphics.Rect bar = new android.graphics.Rect();
        assertTrue(tabs.getGlobalVisibleRect(bar));
        for (View view : new View[]{title[0], mark}) {
            android.graphics.Rect seen = new android.graphics.Rect();
            assertTrue(word, view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth()
                    && seen.height() == view.getHeight() && bar.contains(seen));
        }
        assertEquals(null, AppDriver.unread(title[0]));
    }

    /** A finger down and up again at (x, y) in the window. */
    private static void touch(View root, float x, float y) {
        long time = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(time, time, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Each text's words lie a space (4dp) or more after the words before it on their line, or on another line. */
    private static void assertReadApart(android.widget.TextView... texts) {
        for (int i = 1; i < texts.length; i++) {
            android.graphics.Rect before = words(texts[i - 1]);
            android.graphics.Rect after = words(texts[i]);
            assertTrue(texts[i - 1].getText() + " " + before + ", " + texts[i].getText() + " " + after, after.top >= before.bottom
                    || after.left - before.right >= 4 * texts[i].getResources().getDisplayMetrics().density);
        }
    }

    /** Where the text's one line of words is drawn in its window. */
    private static android.graphics.Rect words(android.widget.TextView text) {
        android.graphics.Rect view = at(text);
        int left = view.left + text.getTotalPaddingLeft();
        return new android.graphics.Rect(left + (int) text.getLayout().getLineLeft(0), view.top,
                left + (int) Math.ceil(text.getLayout().getLineRight(0)), view.bottom);
    }

    private static android.graphics.Rect at(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        return new android.graphics.Rect(xy[0], xy[1], xy[0] + view.getWidth(), xy[1] + view.getHeight());
    }

    private static Intent next(AppDriver driver) {
        Intent[] next = new Intent[1];
        assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10_000));
        return next[0];
    }
}
