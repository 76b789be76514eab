/*
 * Drives the host's live room under Robolectric through four PK flows: a linked PK decided by one
 * gift, the host's on-screen PK bar from start to result, a random match, and the picker that
 * invites a live anchor. Each test logs the host in as user 1004, registers cameras and encoders
 * through TestDevice, launches LiveRoomActivity and goes live, then waits for the socket's
 * auth_key before doing anything else. Other anchors and viewers are RoomClient connections, and
 * their received message codes are polled with settleUntil. The @After hook closes whatever
 * TestRoom.DRIVER launched, after each test.
 */
package com.fv.live.room.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fv.live.connectseat.bean.ConnectPk1570Bean;
import com.fv.live.connectseat.bean.ConnectUserInfoBean;
import com.fv.live.connectseat.bean.UserPkInfo;
import com.fv.live.connectseat.viewmodel.ConnectSequenceViewModel;
import com.fv.live.pk.bean.Pk1570Bean;
import com.fv.live.pk.viewmodel.PkViewModel;
import com.fv.live.room.activity.RoomWatchingTest;
import com.fv.live.room.fragment.TestRoom;
import com.hf.baselib.bean.GiftContent;
import com.hf.baselib.bean.SendGiftBean;
import com.hf.baselib.bean.SendGiftConverter;
import com.hf.baselib.socketcore.TcpPipeBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.start.AppDriver;
import com.mh.routersys.RouterDispatcher;
import com.mh.routersys.RouterTabGenerator;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import apiserver.ApiServer;
import apiserver.PeopleLogin;
import apiserver.RoomClient;
import io.reactivex.rxjava3.disposables.Disposable;

/** A video PK from the host's live: another anchor, on his own app, accepts the invitation; the gifts decide it; a random PK finds one live. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomPkTest {

    /**
     * Runs after each test, pass or fail, so the activities this test launched are closed before
     * the next test starts.
     */
    @After
    public void close() {
        TestRoom.DRIVER.closeAll();
    }

    /**
     * Host 1004 links with Morpheus (1003), starts a friend PK, and one rose to Morpheus decides
     * it. The test collects the content of every 1570 message and expects exactly three: the start
     * (state 1), the update after the gift, and the result (state 0) after the link closes.
     */
    @Test
    public void aPkWithAnotherAnchorFromTheLiveEndsWithTheResultOfItsGifts() throws Exception {
        ApiServer api = PeopleLogin.start();
        // The host gets 100 more coins so the rose sent below can be paid for.
        PeopleLogin.as(api, "1004").addCoins(100);
        // Dropping the cached auth_key means the wait after going live passes only once this
        // session's socket has stored a key, not one left over from an earlier test.
        TcpPipeBus.Companion.getInstance().getPublicCache().remove("auth_key");
        TestDevice.install();
        LiveRoomActivity activity = TestRoom.DRIVER.launch(LiveRoomActivity.class, null);
        // goLive returns false if the room never leaves its start layout within 30 seconds.
        assertTrue(TestDevice.goLive(activity));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> TcpPipeBus.Companion.getInstance().getPublicCache().getString("auth_key") != null, 30_000));

        // Morpheus, live in his own room on his own app, is invited to a PK link and accepts
        RoomClient morpheus = new RoomClient(api, "1003", "1003");
        // The invite goes straight through the view model, without the UI. The test waits for
        // Morpheus's client to receive a 861 message before he answers, and then for a 865 message
        // after he agrees, before the PK is started.
        new ConnectSequenceViewModel().sendInviteConnect(new ConnectUserInfoBean("201003", "1003", "Morpheus", "", ""), true);
        assertTrue(TestRoom.DRIVER.settleUntil(() -> morpheus.got(861), 30_000));
        morpheus.send("connect_user_agree", "tuid", "1004");
        assertTrue(TestRoom.DRIVER.settleUntil(() -> morpheus.got(865), 30_000));

        // A copy-on-write list is used because the bus callback can add entries while the test
        // thread polls size() and reads them.
        List<ConnectPk1570Bean> pk = new CopyOnWriteArrayList<>();
        Disposable listening = TcpPipeBus.Companion.getInstance().toObservable(1570, Pk1570Bean.class)
                .subscribe(bean -> pk.add(bean.getContent()));
        new PkViewModel().sendFriendPk("0");
        assertTrue(TestRoom.DRIVER.settleUntil(() -> pk.size() == 1, 30_000));
        assertEquals(1, pk.get(0).getState());
        // a rose (10 coins) to Morpheus while it runs; closing the link ends it
        GiftContent rose = new GiftContent();
        rose.setItem(1L);
        rose.setNum(1);
        SendGiftBean gift = new SendGiftBean();
        gift.setTid(1003L);
        gift.setContent(rose);
        // The send response is ignored; the gift shows only as the second 1570 message.
        TcpPipeBus.Companion.getInstance().sendTcpCmd(new SendGiftConverter(false, gift)).subscribe(response -> { });
        assertTrue(TestRoom.DRIVER.settleUntil(() -> pk.size() == 2, 30_000));
        // Ending the link with Morpheus is what ends the PK here, so the third message carries its
        // result.
        new ConnectSequenceViewModel().endLianMai("1003");
        assertTrue(TestRoom.DRIVER.settleUntil(() -> pk.size() == 3, 30_000));
        // The subscription is disposed before Morpheus closes, so later bus traffic cannot grow
        // the list.
        listening.dispose();
        morpheus.close();

        // Each side's uid maps to its isWin value. Map.equals ignores order, so the assertion
        // holds whichever side the list names first.
        Map<String, Integer> wins = new LinkedHashMap<>();
        for (UserPkInfo side : pk.get(2).getUserlist()) {
            wins.put(side.getUid(), side.isWin());
        }
        assertEquals(0, pk.get(2).getState());
        // Morpheus, who got the only gift, must have 1 and the host 0.
        assertEquals(Map.of("1004", 0, "1003", 1), wins);
    }

    /**
     * Same link as above, but the PK is started the way a host does it, from the PK types dialog
     * opened by router. The test then checks the bar's place, countdown, scores, contribution
     * lists, the Tools dialog and the end buttons on a 360×780dp xxhdpi screen, which is 1080×2340
     * pixels.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theInvitingHostSeesHisPkBarItsRunningTimerAndItsResultOnHisOwnScreen() throws Exception {
        com.hf.baselib.net.TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        PeopleLogin.as(api, "1004");
        TcpPipeBus.Companion.getInstance().getPublicCache().remove("auth_key");
        TestDevice.install();
        LiveRoomActivity activity = TestRoom.DRIVER.launch(LiveRoomActivity.class, null);
        assertTrue(TestDevice.goLive(activity));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> TcpPipeBus.Companion.getInstance().getPublicCache().getString("auth_key") != null, 10_000));
        // his room's effect and fly layers lie over it
        assertNull(AppDriver.unreachable(activity.findViewById(com.fv.live.room.R.id.fragment_effects_container)));
        assertNull(AppDriver.unreachable(activity.findViewById(com.fv.live.room.R.id.fragment_fly_container)));
        RoomClient morpheus = new RoomClient(api, "1003", "1003");
        new ConnectSequenceViewModel().sendInviteConnect(new ConnectUserInfoBean("201003", "1003", "Morpheus", "", ""), true);
        assertTrue(TestRoom.DRIVER.settleUntil(() -> morpheus.got(861), 10_000));
        morpheus.send("connect_user_agree", "tuid", "1004");
        assertTrue(TestRoom.DRIVER.settleUntil(() -> morpheus.got(865), 10_000));

        // linked, the host taps 连麦PK in his PK types: his own screen shows the bar, its timer counting down
        RouterTabGenerator.getInstance().generatorRouterTab(); // as the splash does
        // The route opens the PK types dialog; its view is fetched through
        // TestRoom.DRIVER.dialogView() until ll_pk1 is shown.
        RouterDispatcher.getInstance().executeRouter(activity, "router://ad/acivity/module/rmore_pk");
        // One-element arrays let the lambdas given to settleUntil store what they find, since a
        // lambda can only capture effectively final locals.
        View[] types = {null};
        assertTrue(TestRoom.DRIVER.settleUntil(() -> (types[0] = TestRoom.DRIVER.dialogView()) != null
                && types[0].findViewById(com.fv.live.pk.R.id.ll_pk1) != null
                && types[0].findViewById(com.fv.live.pk.R.id.ll_pk1).isShown(), 10_000));
        TestRoom.DRIVER.tap(types[0].findViewById(com.fv.live.pk.R.id.ll_pk1));
        View bar = activity.findViewById(com.fv.live.room.R.id.pk_layout);
        TextView[] timer = {null};
        // The timer must be found inside the shown bar and read as zero-padded mm:ss under six
        // minutes, such as 04:59.
        assertTrue(TestRoom.DRIVER.settleUntil(() -> bar.isShown()
                && (timer[0] = bar.findViewById(com.fv.live.pk.R.id.tv_pk_timer)) != null
                && timer[0].getText().toString().matches("0[0-5]:[0-5][0-9]"), 10_000));
        String started = timer[0].getText().toString();
        // Both strings have the same fixed width, so string order equals time order: 04:58
        // compares below 04:59. A later reading that is smaller proves the timer counts down.
        assertTrue(TestRoom.DRIVER.settleUntil(() -> timer[0].getText().toString().matches("0[0-5]:[0-5][0-9]")
                && timer[0].getText().toString().compareTo(started) < 0, 10_000));
        // the bar lies below his title, wholly on his screen: its timer, and later its score
        int[] title = new int[2];
        activity.findViewById(com.fv.live.room.R.id.room_title_view).getLocationOnScreen(title);
        int[] at = new int[2];
        bar.getLocationOnScreen(at);
        // The bar's top must be at or below the title's bottom edge; for a title at y 120 with
        // height 150, the bar must start at 270 or lower. The failure message shows both tops.
        assertTrue(at[1] + " under " + title[1], at[1] >= title[1] + activity.findViewById(com.fv.live.room.R.id.room_title_view).getHeight());
        assertTrue(whole(timer[0]));
        assertNull(AppDriver.unread(timer[0]));
        // during the PK his Tools open where he taps them, and their back closes them
        TestRoom.DRIVER.tap(activity.findViewById(com.fv.live.room.R.id.tv_hold_all));
        androidx.fragment.app.Fragment room = activity.getSupportFragmentManager().findFragmentByTag("LiveRoomFragment");
        androidx.fragment.app.Fragment[] tools = {null};
        assertTrue(TestRoom.DRIVER.settleUntil(() -> (tools[0] = room.getChildFragmentManager()
                .findFragmentByTag("PublishHolderAllDialogFragment")) != null && tools[0].getView() != null, 10_000));
        // Its back button must remove the fragment, not only hide its view.
        TestRoom.DRIVER.tap(tools[0].requireView().findViewById(com.fv.live.room.R.id.iv_back));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> !tools[0].isAdded(), 10_000));

        // Neo, in his audience, gives him a rose; Morpheus leaves the link: the bar shows the end, the host's side ahead
        RoomClient neo = new RoomClient(api, "1001", "1004");
        neo.send("prop_prop", "i", "1", "t", "1004", "n", "1");
        TextView ours = bar.findViewById(com.fv.live.pk.R.id.tv_red_value);
        assertTrue(TestRoom.DRIVER.settleUntil(() -> "10".equals(ours.getText().toString()), 10_000));
        // Both scores must be whole on screen, which whole() also takes to mean not cut off below
        // the display.
        assertTrue(whole(ours) && whole(bar.findViewById(com.fv.live.pk.R.id.tv_blue_value)));
        assertNull(AppDriver.unread(ours));
        assertNull(AppDriver.unread(bar.findViewById(com.fv.live.pk.R.id.tv_blue_value)));
        // each side's contributors' row, named, opens the PK's contribution lists; his back closes them
        assertTrue(AppDriver.visibleTexts(bar).containsAll(java.util.List.of("我方榜单", "对方榜单")));
        // while it runs the close and again buttons are hidden, and so are their words
        assertEquals(bar.findViewById(com.fv.live.pk.R.id.tv_close).isShown(), AppDriver.visibleTexts(bar).contains("关闭"));
        assertEquals(bar.findViewById(com.fv.live.pk.R.id.tv_again).isShown(), AppDriver.visibleTexts(bar).contains("再来一局"));
        // Both contributor rows go through the same steps: tap, lists dialog shown, both tabs
        // tapped, back pressed, and then the dialog and its pages gone.
        for (int row : new int[]{com.fv.live.pk.R.id.view_left_mvp_group, com.fv.live.pk.R.id.view_right_mvp_group}) {
            assertTrue(whole(bar.findViewById(row)));
            TestRoom.DRIVER.settle(600); // the rows take one tap in half a second
            AppDriver.tap(bar.findViewById(row));
            androidx.fragment.app.DialogFragment[] lists = {null};
            // The lists dialog is a child of LiveRoomFragment, tagged PkHelpListDialogFragment.
            // Its Dialog must exist and be showing; the fragment merely being added is not enough.
            assertTrue(TestRoom.DRIVER.settleUntil(() -> (lists[0] = (androidx.fragment.app.DialogFragment) room.getChildFragmentManager()
                    .findFragmentByTag("PkHelpListDialogFragment")) != null && lists[0].getDialog() != null && lists[0].getDialog().isShowing(), 10_000));
            View tabs = lists[0].requireView().findViewById(com.fv.live.pk.R.id.magic_indicator);
            AppDriver.tap(RoomWatchingTest.textView(tabs, "对方榜单"));
            AppDriver.tap(RoomWatchingTest.textView(tabs, "我方榜单"));
            // Back goes through the Dialog itself, as the system back key would, and the fragment
            // must then be removed.
            lists[0].getDialog().onBackPressed();
            assertTrue(TestRoom.DRIVER.settleUntil(() -> !lists[0].isAdded(), 10_000));
            // its two pages leave with it
            assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                    .noneMatch(page -> page instanceof com.fv.live.pk.fragment.PkHelpFragment));
        }
        // Morpheus leaving the link ends the PK. The bar must stay shown and now show both end
        // buttons.
        morpheus.send("connect_close");
        assertTrue(TestRoom.DRIVER.settleUntil(() -> bar.isShown() && bar.findViewById(com.fv.live.pk.R.id.tv_close).isShown()
                && bar.findViewById(com.fv.live.pk.R.id.tv_again).isShown(), 10_000));
        // Final scores stay 10 for the host and 0 for Morpheus, and the red side is labelled with
        // the team_ourside string, so the host's side is the red one.
        assertEquals("10", ours.getText().toString());
        assertEquals("0", ((TextView) bar.findViewById(com.fv.live.pk.R.id.tv_blue_value)).getText().toString());
        assertEquals(activity.getString(com.fv.live.pk.R.string.team_ourside),
                ((TextView) bar.findViewById(com.fv.live.pk.R.id.tv_red)).getText().toString());
        // his gift box open below it, he asks for another round, then closes the bar
        View gift = room.requireView().findViewById(com.fv.live.room.R.id.fl_gift);
        assertTrue(TestRoom.DRIVER.settleUntil(gift::isShown, 10_000));
        AppDriver.tap(gift);
        assertTrue(TestRoom.DRIVER.settleUntil(() -> activity.findViewById(com.fv.live.room.R.id.fl_dialog_container).isShown(), 10_000));
        AppDriver.tap(bar.findViewById(com.fv.live.pk.R.id.tv_again));
        AppDriver.tap(bar.findViewById(com.fv.live.pk.R.id.tv_close));
        // The bar must be hidden within 20 seconds of the close tap.
        assertTrue(TestRoom.DRIVER.settleUntil(() -> !bar.isShown(), 20_000));
        neo.close();
        morpheus.close();
    }

    /**
     * Morpheus turns random PK on through the HTTP API. The host then opens the random PK sheet,
     * switches it on, starts a match, must see Morpheus found and invites him, which Morpheus's
     * client sees as a 861 message.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void aRandomPkFromThePkTypesSheetMatchesALiveAnchorAndInvitesHim() throws Exception {
        ApiServer api = PeopleLogin.start();
        PeopleLogin.as(api, "1004");
        TcpPipeBus.Companion.getInstance().getPublicCache().remove("auth_key");
        TestDevice.install();
        LiveRoomActivity activity = TestRoom.DRIVER.launch(LiveRoomActivity.class, null);
        assertTrue(TestDevice.goLive(activity));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> TcpPipeBus.Companion.getInstance().getPublicCache().getString("auth_key") != null, 30_000));
        // Morpheus, live, has random PK on in his app
        RoomClient morpheus = new RoomClient(api, "1003", "1003");
        // The ticket from the world's login is passed as encpass to the status call that opens
        // random PK for 1003. The call runs synchronously and its response is closed without being
        // read.
        String ticket = api.world().login(api.world().user("1003"));
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(api.url("/api/pk/status?act=setstatus&type=open&logiuid=1003&encpass=" + ticket)).build()).execute().close();

        // the PK types' 随机PK opens its sheet: the host turns random PK on, starts a match and invites the one found
        RouterTabGenerator.getInstance().generatorRouterTab(); // as the splash does
        RouterDispatcher.getInstance().executeRouter(activity, "router://ad/acivity/module/rmore_pk");
        View[] sheet = {null};
        assertTrue(TestRoom.DRIVER.settleUntil(() -> (sheet[0] = TestRoom.DRIVER.dialogView()) != null
                && sheet[0].findViewById(com.fv.live.pk.R.id.ll_pk2) != null && sheet[0].findViewById(com.fv.live.pk.R.id.ll_pk2).isShown(), 10_000));
        TestRoom.DRIVER.tap(sheet[0].findViewById(com.fv.live.pk.R.id.ll_pk2));
        // Tapping ll_pk2 brings up a new dialog, so sheet[0] is fetched again until it holds the
        // switch.
        assertTrue(TestRoom.DRIVER.settleUntil(() -> (sheet[0] = TestRoom.DRIVER.dialogView()) != null
                && sheet[0].findViewById(com.fv.live.pk.R.id.iv_pk_switch) != null, 10_000));
        View start = sheet[0].findViewById(com.fv.live.pk.R.id.ll_btn_start);
        // Some part of the start button must be visible on screen.
        assertTrue(start.getGlobalVisibleRect(new android.graphics.Rect()));
        // the switch and the start read what they do
        View onOff = sheet[0].findViewById(com.fv.live.pk.R.id.iv_pk_switch);
        assertTrue(RoomWatchingTest.wordOn(onOff, "开关"));
        assertTrue(RoomWatchingTest.wordOn(start, "开始匹配"));
        TestRoom.DRIVER.tap(onOff);
        // Start is tapped only once it becomes enabled after the switch is turned on.
        assertTrue(TestRoom.DRIVER.settleUntil(start::isEnabled, 10_000));
        TestRoom.DRIVER.tap(start);
        TextView found = sheet[0].findViewById(com.fv.live.pk.R.id.tv_alias);
        // contentEquals compares the CharSequence itself, so spans on the text don't affect the
        // match.
        assertTrue(TestRoom.DRIVER.settleUntil(() -> "Morpheus".contentEquals(found.getText()), 10_000));
        TestRoom.DRIVER.tap(sheet[0].findViewById(com.fv.live.pk.R.id.btn_pk));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> morpheus.got(861), 10_000));
        morpheus.close();
    }

    /** Whether the view is shown whole on the screen, with no scrolling. */
    private static boolean whole(View view) {
        // True only when the view is shown, some part of it is visible, the visible rectangle has
        // its full width and height so nothing is clipped, and its bottom is no lower than
        // heightPixels. A view whose rectangle is whole but ends past the display height fails.
        android.graphics.Rect shown = new android.graphics.Rect();
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight()
                && shown.bottom <= view.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * A depth-first, pre-order search for the picker list. It returns the first RecyclerView with
     * id recyclerView whose visible texts include Morpheus, or null if the tree has none; for a
     * view that is not a ViewGroup, the loop condition ends the loop at once.
     */
    private static RecyclerView friends(View view) {
        if (view instanceof RecyclerView && view.getId() == com.fv.live.pk.R.id.recyclerView
                && AppDriver.visibleTexts(view).contains("Morpheus")) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = friends(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Logs the host in through LoginViewModel, then opens the PK types and checks that the more
     * menu's 说明 and 设置 entries each open and close their dialog. Finally it opens the link PK
     * picker and invites Morpheus from its list.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theLinkPkPickerOpensFromTheMorePanelListsTheLiveAnchorsAndInvitesOne() throws Exception {
        com.hf.baselib.net.TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        // Oracle logs in with her password, as the login screen does: the app keeps the user the server answers
        com.hf.baselib.utils.AppInfoUtils.INSTANCE.setUuId("device-1");
        com.hf.login.viewmodel.LoginViewModel login = new com.hf.login.viewmodel.LoginViewModel();
        // The pre-login looks the account up by 1004's phone. Its answer is then given the
        // password and sent as the login, and a value in gotoMain marks success.
        login.checkPreLogin(api.world().user("1004").phone());
        assertTrue(TestRoom.DRIVER.settleUntil(() -> login.getPreLoginSuccess().getValue() != null, 10_000));
        login.getPreLoginSuccess().getValue().setPassword(api.world().user("1004").get("password"));
        login.login(login.getPreLoginSuccess().getValue());
        assertTrue(TestRoom.DRIVER.settleUntil(() -> login.getGotoMain().getValue() != null, 10_000));
        TcpPipeBus.Companion.getInstance().getPublicCache().remove("auth_key");
        TestDevice.install();
        LiveRoomActivity activity = TestRoom.DRIVER.launch(LiveRoomActivity.class, null);
        assertTrue(TestDevice.goLive(activity));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> TcpPipeBus.Companion.getInstance().getPublicCache().getString("auth_key") != null, 30_000));
        RoomClient morpheus = new RoomClient(api, "1003", "1003");

        // the more panel's PK entry opens the PK types; 连麦PK, with no link yet, opens the picker (the host's seat is built first)
        RouterTabGenerator.getInstance().generatorRouterTab(); // as the splash does
        RouterDispatcher.getInstance().executeRouter(activity, "router://ad/acivity/module/rmore_pk");
        View[] types = {null};
        assertTrue(TestRoom.DRIVER.settleUntil(() -> (types[0] = TestRoom.DRIVER.dialogView()) != null
                && types[0].findViewById(com.fv.live.pk.R.id.ll_pk1) != null
                && types[0].findViewById(com.fv.live.pk.R.id.ll_pk1).isShown(), 10_000));
        // the types read on the sheet's ground over the live
        assertNull(AppDriver.unread(types[0].findViewById(com.fv.live.pk.R.id.ll_pk1)));
        assertNull(AppDriver.unread(types[0].findViewById(com.fv.live.pk.R.id.ll_pk2)));
        // its more opens the PK settings' menu: 说明 shows the PK rules, 设置 the PK settings, each closed with its 关闭
        androidx.fragment.app.FragmentManager launcher = activity.getSupportFragmentManager().findFragmentByTag("LiveRoomFragment")
                .getChildFragmentManager().findFragmentByTag("PkLauncherDialogFragment").getChildFragmentManager();
        // Each pair is a more-menu word and the tag of the dialog it opens. Both dialogs are
        // looked up in PkLauncherDialogFragment's child manager.
        String[][] items = {{"说明", "PkPlayDialogFragment"}, {"设置", "PkSettingDialogFragment"}};
        for (String[] item : items) {
            TestRoom.DRIVER.tap(types[0].findViewById(com.fv.live.pk.R.id.iv_more));
            // The menu is a PopupWindow, not a dialog, so it is taken from Robolectric's record of
            // the latest popup shown by the application.
            android.widget.PopupWindow more = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(more != null && more.isShowing());
            assertTrue(whole(RoomWatchingTest.textView(more.getContentView(), item[0])));
            TestRoom.DRIVER.tap(RoomWatchingTest.textView(more.getContentView(), item[0]));
            androidx.fragment.app.DialogFragment[] shown = {null};
            assertTrue(TestRoom.DRIVER.settleUntil(() -> (shown[0] = (androidx.fragment.app.DialogFragment) launcher.findFragmentByTag(item[1])) != null
                    && shown[0].getDialog() != null && shown[0].getDialog().isShowing(), 10_000));
            View page = shown[0].getDialog().findViewById(com.fv.live.pk.R.id.web_view); // the rules' page has room
            // && binds tighter than ||, so a dialog without web_view passes. A dialog with one
            // needs a measured height above zero and a parent taller than that height.
            assertTrue(page == null || page.getMeasuredHeight() > 0 && ((View) page.getParent()).getHeight() > page.getMeasuredHeight());
            View close = shown[0].getDialog().findViewById(com.fv.live.pk.R.id.iv_close);
            // wordOn finds the word attached to the close icon, which must be 关闭.
            assertEquals("关闭", RoomWatchingTest.wordOn(close).getText().toString());
            TestRoom.DRIVER.tap(close);
            assertTrue(TestRoom.DRIVER.settleUntil(() -> !shown[0].isAdded(), 10_000));
        }
        // With no link yet, ll_pk1 opens the picker. friends() waits for a list that already shows
        // Morpheus.
        TestRoom.DRIVER.tap(types[0].findViewById(com.fv.live.pk.R.id.ll_pk1));
        RecyclerView[] list = {null};
        assertTrue(TestRoom.DRIVER.settleUntil(() -> TestRoom.DRIVER.dialogView() != null
                && (list[0] = friends(TestRoom.DRIVER.dialogView())) != null, 10_000));

        // Morpheus, live, is invited from the list
        for (int i = 0; i < list[0].getChildCount(); i++) {
            if (AppDriver.visibleTexts(list[0].getChildAt(i)).contains("Morpheus")) {
                TestRoom.DRIVER.tap(list[0].getChildAt(i).findViewById(com.fv.live.pk.R.id.tv_pk_invite));
            }
        }
        assertTrue(TestRoom.DRIVER.settleUntil(() -> morpheus.got(861), 10_000));
        morpheus.close();
    }
}
