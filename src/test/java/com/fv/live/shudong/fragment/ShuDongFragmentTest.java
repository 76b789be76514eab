/*
 * Robolectric tests that drive the tree-hole tab against an ApiServer started by PeopleLogin. Each
 * logs a user in, opens the tab (through openTab or inside MainActivity), acts on its views
 * through AppDriver, and polls with settleUntil until the asynchronous result shows. Pages started
 * from the tab are taken from driver.nextStarted() and launched with driver.follow; backToTab then
 * replays the host's return to the front so the tab reloads. The static host field ties openTab,
 * backToTab and the @After closeTab together: backToTab needs openTab to have run first, and
 * closeTab destroys the host after each test.
 */
package com.fv.live.shudong.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import com.fv.live.ad.activity.MainActivity;
import com.fv.live.ad.start.AppDriver;
import com.fv.live.shudong.R;
import com.fv.live.shudong.activity.ShuDongDetailActivity;
import com.fv.live.shudong.activity.ShuDongLuckActivity;
import com.fv.live.shudong.activity.ShuDongPrivacyActivity;
import com.fv.live.shudong.bean.ShuDongEvent;
import com.fv.live.shudong.bean.ShuDongReplyAdded;
import com.fv.live.shudong.databinding.ActivityShudongDetailBinding;
import com.fv.live.shudong.databinding.ActivityShudongLuckBinding;
import com.fv.live.shudong.databinding.ActivityShudongPrivacyBinding;
import com.fv.live.shudong.databinding.FragmentShudongBinding;
import com.fv.live.shudong.databinding.ItemShudongLuckGuideBinding;
import com.fv.live.shudong.viewmodel.ApiTestSupport;
import com.fv.live.shudong.viewmodel.ShuDongViewModel;
import com.hf.baselib.net.TestSandbox;
import com.hf.baselib.utils.AppInfoUtils;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.login.bean.PreLoginBean;
import com.hf.login.viewmodel.LoginViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apiserver.ApiServer;
import apiserver.PeopleLogin;
import apiserver.World;

/**
 * The tree-hole tab: a post published there shows in its feed, opens its detail and takes a reply, and deleted there
 * leaves the tab; the luck page's zodiac sheet names its signs; the privacy page opens with the saved settings, and
 * what it saves is what the tab posts with, and a switched account's tab its own; the tasks row (成长任务) opens the
 * growth tasks, each reading its reward once, an unfinished one its Go, whose 返回 closes them.
 */
@RunWith(RobolectricTestRunner.class)
public class ShuDongFragmentTest {

    @Test
    public void aPublishedPostShowsInTheFeedAndTakesAReply() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1001");
            ShuDongFragment tab = openTab();
            FragmentShudongBinding b = tab.getBinding();
            driver.settle(500);
            // Before publishing, the recent list must be empty, so the single row that appears
            // later is the post just made.
            assertEquals(0, b.recentPosts.getChildCount());
            // the inspiration tags of the server's categories
            assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(b.getRoot()).contains("失眠"), 10000));

            b.editor.setText("今天有点累");
            driver.tap(b.publish);
            assertTrue(driver.settleUntil(() -> b.recentPosts.getChildCount() == 1, 10000));
            // Each recent post appears as a TextView child holding the post's text; tapping it
            // later opens that post.
            TextView tag = (TextView) b.recentPosts.getChildAt(0);
            assertEquals("今天有点累", tag.getText().toString());

            // the AI polish is a model that isn't here: its busy answer shows and the button comes back
            b.editor.setText("再写一条");
            driver.tap(b.polish);
            // While polishing, the button is disabled. The wait passes only when it is enabled
            // again and the latest toast mentions AI.
            assertTrue(driver.settleUntil(() -> b.polish.isEnabled() && ShadowToast.getLatestToast() != null
                    && ShadowToast.getTextOfLatestToast().contains("AI"), 10000));
            // After the failed polish the button's label must be the ordinary polish string again.
            assertEquals(tab.getString(com.hf.baselib.R.string.shudong_ai_polish), b.polish.getText().toString());

            driver.tap(tag);
            // One-element array so the polling lambda can hand the started Intent back;
            // driver.follow then launches that activity.
            Intent[] open = {null};
            assertTrue(driver.settleUntil(() -> (open[0] = driver.nextStarted()) != null, 10000));
            ShuDongDetailActivity detail = (ShuDongDetailActivity) driver.follow(open[0]);
            ActivityShudongDetailBinding d = detail.getBinding();
            assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(d.getRoot()).contains("今天有点累"), 10000));
            // A hug is tapped before the reply is written; the reply must then appear among the
            // detail's visible texts.
            driver.tap(d.getRoot().findViewById(R.id.hugAction));
            d.replyEditor.setText("抱抱你");
            driver.tap(d.sendReply);
            assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(d.getRoot()).contains("抱抱你"), 10000));
            // the detail's reply count follows
            String count = detail.getString(com.hf.baselib.R.string.shudong_reply_count) + " 1";
            // The failure message lists the detail's visible texts, so a mismatch shows what was
            // on screen.
            assertTrue(AppDriver.visibleTexts(d.getRoot()).toString(),
                    driver.settleUntil(() -> AppDriver.visibleTexts(d.getRoot()).contains(count), 10000));

            // deleted from its detail, the post leaves the tab's recent list once the tab is back
            assertTrue(driver.settleUntil(() -> d.toolbar.more.isShown(), 10000));
            driver.tap(d.toolbar.more);
            // The more button opens a PopupWindow, so its delete item is found through the
            // application shadow's latest popup.
            driver.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.deletePost));
            // Deleting asks for confirmation in an AlertDialog; its positive button confirms, and
            // the detail then finishes.
            driver.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            assertTrue(driver.settleUntil(detail::isFinishing, 10000));
            // Without replaying the host's lifecycle the tab would not resume, and its recent list
            // would keep the deleted post.
            backToTab();
            assertTrue(driver.settleUntil(() -> b.recentPosts.getChildCount() == 0, 10000));
        } finally {
            driver.closeAll();
            server.shutdown();
        }
    }

    @Test
    public void theLuckPagesZodiacSheetNamesItsSignsAndSwitchesToTheOneChosen() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1001");
            ShuDongFragment tab = openTab();
            // The luck module's root is the tap target; the Intent it starts is followed into
            // ShuDongLuckActivity.
            driver.tap(tab.getBinding().moduleLuck.getRoot());
            Intent[] open = {null};
            assertTrue(driver.settleUntil(() -> (open[0] = driver.nextStarted()) != null, 10000));
            ActivityShudongLuckBinding luck = ((ShuDongLuckActivity) driver.follow(open[0])).getBinding();
            assertTrue(driver.settleUntil(() -> luck.zodiacName.getText().length() > 0, 10000));

            driver.tap(luck.zodiacButton);
            // Records whether the page currently shows Taurus, so the test taps a different sign:
            // Aries if it is Taurus, otherwise Taurus. This way the name must change.
            boolean taurus = "金牛座".contentEquals(luck.zodiacName.getText());
            // the zodiac sheet itself, among the shown dialogs (another may have come after it)
            TextView[] sign = {null};
            // Searches every shown dialog that is still showing, because another dialog may have
            // been shown after the sheet. A sign view counts only when it is laid out with a width
            // above 0, which skips views that exist but have not been measured.
            assertTrue(driver.settleUntil(() -> (sign[0] = ShadowDialog.getShownDialogs().stream()
                    .filter(Dialog::isShowing)
                    .map(d -> (TextView) d.getWindow().getDecorView().findViewById(taurus ? R.id.aries : R.id.taurus))
                    .filter(v -> v != null && v.getWidth() > 0).findFirst().orElse(null)) != null, 10000));
            TextView other = sign[0];
            assertTrue(other.getText().length() > 0);
            driver.tap(other);
            // The page's zodiac name must switch to the sign that was tapped.
            assertTrue(driver.settleUntil(() -> (taurus ? "白羊座" : "金牛座").contentEquals(luck.zodiacName.getText()), 10000));
        } finally {
            driver.closeAll();
            server.shutdown();
        }
    }

    @Test
    public void theLuckPagesSixLuckyRowsHoldValues() throws Exception {
        TestSandbox.renew();
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1001");
            ShuDongFragment tab = openTab();
            driver.tap(tab.getBinding().moduleLuck.getRoot());
            Intent[] open = {null};
            assertTrue(driver.settleUntil(() -> (open[0] = driver.nextStarted()) != null, 10000));
            ShuDongLuckActivity page = (ShuDongLuckActivity) driver.follow(open[0]);
            ActivityShudongLuckBinding luck = page.getBinding();
            assertTrue(driver.settleUntil(() -> luck.zodiacName.getText().length() > 0, 10000));
            // color, item, time, direction, number and flower: each row its title and a value of its own
            String empty = page.getString(com.hf.baselib.R.string.shudong_luck_empty_value);
            for (ItemShudongLuckGuideBinding row : new ItemShudongLuckGuideBinding[]{luck.luckyColor, luck.luckyItem,
                    luck.luckyTime, luck.luckyDirection, luck.luckyNumber, luck.luckyFlower}) {
                assertTrue(row.title.getText().length() > 0);
                String value = row.value.getText().toString();
                assertTrue(value, value.length() > 0 && !value.equals(empty));
            }
        } finally {
            driver.closeAll();
            server.shutdown();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void thePrivacyPageOpensWithTheSavedSettingsAndBothKindsOfReplyLetOthersReply() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1002");
            ShuDongViewModel vm = new ShuDongViewModel();
            // Every event the view model emits is collected into this list, in order.
            List<ShuDongEvent> events = ApiTestSupport.record(vm, vm.getEvent());
            // posts for everyone, replies from people and Xiaoting
            vm.savePrivacy(4, 1);
            assertTrue(driver.settleUntil(() -> events.contains(ShuDongEvent.PrivacySaved.INSTANCE), 10000));
            // The publish's event comes second, after PrivacySaved. That is why the wait is for
            // two events and index 1 is read as PublishSuccess; any other event there would make
            // the cast fail.
            vm.publishText("晚安", 4, 0);
            assertTrue(driver.settleUntil(() -> events.size() == 2, 10000));
            String postId = ((ShuDongEvent.PublishSuccess) events.get(1)).getPostId();

            ShuDongFragment tab = openTab();
            assertTrue(driver.settleUntil(() -> tab.getBinding().recentPosts.getChildCount() == 1, 10000));
            driver.tap(tab.getBinding().settings);
            Intent[] started = {null};
            assertTrue(driver.settleUntil(() -> (started[0] = driver.nextStarted()) != null, 10000));
            Intent privacy = started[0];
            // The settings button starts the privacy page with the saved values as extras. A
            // missing extra reads as the default 0 and fails these checks.
            assertEquals(4, privacy.getIntExtra(ShuDongPrivacyActivity.EXTRA_POST_VISIBILITY, 0));
            assertEquals(1, privacy.getIntExtra(ShuDongPrivacyActivity.EXTRA_REPLY_VISIBILITY, 0));

            // saved there as "only me": the tab's next post goes out so, and the page reopens with it
            ShuDongPrivacyActivity saving = (ShuDongPrivacyActivity) driver.follow(privacy);
            ActivityShudongPrivacyBinding page = saving.getBinding();
            // The first radio button of the post group is the only-me choice. It must be checked
            // after the tap before saving.
            driver.tap(page.postGroup.getChildAt(0));
            assertTrue(((RadioButton) page.postGroup.getChildAt(0)).isChecked());
            assertEquals("保存", page.save.getText().toString());
            driver.tap(page.save);
            assertTrue(driver.settleUntil(saving::isFinishing, 10000));
            // Saving finishes the privacy page; the tab is brought back to the front so it reloads
            // and shows the only-me label.
            backToTab();
            String onlyMe = tab.getString(com.hf.baselib.R.string.shudong_visibility_self);
            assertTrue(driver.settleUntil(() -> onlyMe.contentEquals(tab.getBinding().visibilityText.getText()), 10000));
            tab.getBinding().editor.setText("只给自己");
            driver.tap(tab.getBinding().publish);
            // A ViewModelProvider on the tab's activity returns the ShuDongViewModel stored there.
            // Its home replay cache holds the latest home state, whose first recent post is the
            // newest.
            ShuDongViewModel home = new androidx.lifecycle.ViewModelProvider(tab.requireActivity()).get(ShuDongViewModel.class);
            assertTrue(driver.settleUntil(() -> tab.getBinding().recentPosts.getChildCount() == 2, 10000));
            // The post published after choosing the first radio button carries visibility mode 1.
            assertEquals(1, home.getHome().getReplayCache().get(0).getRecentPosts().get(0).getVisibilityMode());
            driver.tap(tab.getBinding().settings);
            assertTrue(driver.settleUntil(() -> (started[0] = driver.nextStarted()) != null, 10000));
            assertEquals(1, started[0].getIntExtra(ShuDongPrivacyActivity.EXTRA_POST_VISIBILITY, 0));

            // Switching to 1001 and replying to 1002's earlier post checks that the reply setting
            // saved with 1 lets others reply. One ReplyAdded emission shows the reply went
            // through.
            PeopleLogin.as(server, "1001");
            ShuDongViewModel other = new ShuDongViewModel();
            List<ShuDongReplyAdded> added = ApiTestSupport.record(other, other.getReplyAdded());
            other.addReply(postId, "0", "晚安呀");
            assertTrue(driver.settleUntil(() -> added.size() == 1, 10000));
        } finally {
            driver.closeAll();
            server.shutdown();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theTasksRowOpensTheGrowthTasksWhoseBackClosesThem() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1001");
            ShuDongFragment tab = openTab();
            assertTrue(AppDriver.visibleTexts(tab.getBinding().taskEntry).contains("成长任务"));
            driver.tap(tab.getBinding().taskEntry);
            Intent[] started = {null};
            assertTrue(driver.settleUntil(() -> (started[0] = driver.nextStarted()) != null, 10000));
            android.app.Activity tasks = driver.follow(started[0]);
            assertEquals("ShuDongTaskActivity", tasks.getClass().getSimpleName());
            // each task reads its reward once
            androidx.recyclerview.widget.RecyclerView list = tasks.findViewById(R.id.list);
            // The task list must hold exactly two rows; the first is the publish task.
            assertTrue(driver.settleUntil(() -> list.getChildCount() == 2, 10000));
            List<String> publish = AppDriver.visibleTexts(list.getChildAt(0));
            assertTrue(publish.toString(), publish.contains("发布一条树洞，成长值+10"));
            // Counts how often 成长值 occurs across the row's joined texts. split with limit -1 keeps
            // trailing empty pieces, so occurrences equal pieces minus one. For example,
            // 发布一条树洞，成长值+10 splits into 2 pieces, which gives 1.
            assertEquals(publish.toString(), 1, String.join("", publish).split("成长值", -1).length - 1);
            // an unfinished task's Go reads on its badge, within reach
            android.view.View go = list.getChildAt(0).findViewById(R.id.status);
            assertEquals("Go", ((android.widget.TextView) go).getText().toString());
            // AppDriver.unread and AppDriver.unreachable must both return null for the Go badge.
            assertEquals(null, AppDriver.unread(go));
            assertEquals(null, AppDriver.unreachable(go));
            android.view.View back = tasks.findViewById(R.id.toolbar).findViewById(R.id.back);
            assertTrue(AppDriver.visibleTexts((android.view.View) back.getParent()).contains("返回"));
            driver.tap(back);
            // The back tap finishes the task page at once, with no settling in between.
            assertTrue(tasks.isFinishing());
        } finally {
            driver.closeAll();
            server.shutdown();
        }
    }

    @Test
    public void aSwitchedAccountsTabShowsItsOwnVisibilityAndPostsWithIt() throws Exception {
        TestSandbox.renew();
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            // Neo keeps his posts for his followers, Trinity hers for mutual follows (their privacy pages' saves)
            for (String[] saving : new String[][]{{"1001", "3"}, {"1002", "2"}}) {
                PeopleLogin.as(server, saving[0]);
                ShuDongViewModel vm = new ShuDongViewModel();
                List<ShuDongEvent> events = ApiTestSupport.record(vm, vm.getEvent());
                vm.savePrivacy(Integer.parseInt(saving[1]), 1);
                assertTrue(driver.settleUntil(() -> events.contains(ShuDongEvent.PrivacySaved.INSTANCE), 10000));
            }
            login(driver, server.world().user("1001"));
            MainActivity main = driver.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            closePopups(driver, main);
            // The bottom tab's id is looked up by resource name at run time and its view is tapped
            // to show the tree-hole tab.
            driver.tap(main.findViewById(main.getResources().getIdentifier("shudong", "id", main.getPackageName())));
            ShuDongFragment[] tab = {null};
            // Polls the activity's visible fragments until a ShuDongFragment is among them, and
            // stores it for the checks below.
            assertTrue(driver.settleUntil(() -> (tab[0] = (ShuDongFragment) AppDriver.visibleFragments(main).stream()
                    .filter(f -> f instanceof ShuDongFragment).findFirst().orElse(null)) != null, 10000));
            throughGuide(main);
            FragmentShudongBinding b = tab[0].getBinding();
            String followers = main.getString(com.hf.baselib.R.string.shudong_visibility_followers);
            // Visibility 3, saved for 1001, must show as the followers label.
            assertTrue(driver.settleUntil(() -> followers.contentEquals(b.visibilityText.getText()), 10000));

            // switched to Trinity: the tab shows her setting and her post goes out with it
            login(driver, server.world().user("1002"));
            String mutual = main.getString(com.hf.baselib.R.string.shudong_visibility_mutual);
            assertTrue(b.visibilityText.getText().toString(),
                    driver.settleUntil(() -> mutual.contentEquals(b.visibilityText.getText()), 10000));
            // The account change can bring the event page and guide back, so they are closed
            // before typing.
            closePopups(driver, main);
            b.editor.setText("换了账号");
            driver.tap(b.publish);
            ShuDongViewModel home = new androidx.lifecycle.ViewModelProvider(main).get(ShuDongViewModel.class);
            assertTrue(driver.settleUntil(() -> b.recentPosts.getChildCount() == 1, 10000));
            // The newest recent post carries 1002's saved mode 2, not 1001's 3.
            assertEquals(2, home.getHome().getReplayCache().get(0).getRecentPosts().get(0).getVisibilityMode());
        } finally {
            driver.closeAll();
            server.shutdown();
        }
    }

    /** The password login as the login screen runs it: the app's account changes (its LoginEvent). */
    private static void login(AppDriver driver, World.User user) {
        // A device id is set before the pre-login request.
        AppInfoUtils.INSTANCE.setUuId("device-1");
        LoginViewModel model = new LoginViewModel();
        model.checkPreLogin(user.phone());
        // The pre-login must succeed before login. On failure, the assertion message shows its
        // error value.
        assertTrue(String.valueOf(model.getPreLoginError().getValue()),
                driver.settleUntil(() -> model.getPreLoginSuccess().getValue() != null, 10000));
        PreLoginBean pre = model.getPreLoginSuccess().getValue();
        // The pre-login bean carries the phone's details into login, with the user's password
        // added.
        pre.setPassword(user.get("password"));
        model.login(pre);
        // Login is complete when UserInfoUtils reports this user's uid.
        assertTrue(driver.settleUntil(() -> user.uid().equals(UserInfoUtils.INSTANCE.getLoginUid()), 10000));
    }

    /**
     * Static so the static helpers can reach it. It is null whenever no tab host is open.
     */
    private static ActivityController<FragmentActivity> host;

    @After
    public void closeTab() {
        // Tests that show the tab inside MainActivity never call openTab, so the host may be null
        // here.
        if (host != null) {
            host.pause().stop().destroy();
            host = null;
        }
    }

    /** The tree-hole tab, shown in a screen of its own. */
    private static ShuDongFragment openTab() {
        // setup() takes the activity through create, start and resume, so the fragment is added to
        // a resumed screen.
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        ShuDongFragment tab = ShuDongFragment.Companion.newInstance(false);
        // commitNow adds the fragment at once, so its view exists for the layout wait below.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // shown once the screen has laid it out
        assertTrue(AppDriver.settleMainLooper(() -> tab.getView().getHeight() > 0, 10000));
        // The first-visit guide would cover the tab, so it is stepped through before the tab is
        // returned.
        throughGuide(host.get());
        return tab;
    }

    /**
     * Home's event page comes a few seconds after the screen opens or the account changes, if not yet shown to this
     * user today; it and the teenager notice are closed with their own buttons, as is the tab's guide.
     */
    private static void closePopups(AppDriver driver, android.app.Activity main) {
        // Waits for home's event page before closing anything, since that page arrives late.
        com.fv.live.ad.start.StartRun.awaitEventPage(driver);
        // the tab's guide, for a user who has not seen it, may lie over them or under them
        for (int step = 0; step < 6; step++) {
            android.view.View guide = com.fv.live.ad.start.StartRun.guideButton(main);
            if (guide != null) {
                AppDriver.tap(guide);
                driver.settle(500);
            } else {
                com.fv.live.ad.start.StartRun.closePopups(driver, main);
                if (com.fv.live.ad.start.StartRun.guideButton(main) == null) {
                    return;
                }
            }
        }
    }

    /** The tab's first-visit guide, once it has come, is gone through with its own buttons. */
    private static void throughGuide(android.app.Activity screen) {
        // Up to five guide steps. The first wait allows 10 s for the guide to come, later ones 1
        // s. When no button appears the guide is done and the method returns.
        for (int step = 0; step < 5; step++) {
            android.view.View[] next = {null};
            if (!AppDriver.settleMainLooper(() -> (next[0] = com.fv.live.ad.start.StartRun.guideButton(screen)) != null, step == 0 ? 10000 : 1000)) {
                return;
            }
            AppDriver.tap(next[0]);
            // A condition that never holds just runs the main looper for 500 ms, letting the guide
            // move to its next step.
            AppDriver.settleMainLooper(() -> false, 500);
        }
    }

    /** The tab's screen comes back to the front after a page opened from it has closed. */
    private static void backToTab() {
        // Pause, stop, restart and resume replay the host coming back to the front, so the tab's
        // resume work runs again.
        host.pause().stop().restart().resume();
    }
}
