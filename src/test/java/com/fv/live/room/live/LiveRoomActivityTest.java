/*
 * Robolectric tests that drive the host's own live room against a local ApiServer. Most tests log
 * in with PeopleLogin, install the test camera with TestDevice.install, launch LiveRoomActivity
 * through TestRoom.DRIVER and go live with TestDevice.goLive before checking the screen. Pushes,
 * sockets, dialogs and server replies arrive later, so checks poll with settleUntil under a time
 * limit instead of asserting at once. The tests share singletons across runs: the TcpPipeBus
 * public cache's "auth_key", HFBus registrations and the KV store. For that reason the key is
 * removed before launch, and the @After tears the driver's screens and gift table down.
 */
package com.fv.live.room.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.fv.live.room.R;
import com.fv.live.room.activity.RoomWatchingTest;
import com.fv.live.room.fragment.TestRoom;
import com.fv.live.webview.event.RoomLayoutChangeEvent;
import com.hf.baselib.socketcore.TcpPipeBus;
import com.hf.sdk.func.communication.bus.HFBus;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/**
 * The host's room: its bars follow the push, the room's black-screen order shows, the version prompt closes it, the
 * tools under its button flip the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomActivityTest {

    /**
     * Runs after every test: the driver closes what it launched, then RoomServer drops the gift
     * table it keeps for this driver, so the next test does not inherit a cached room or gift
     * config.
     */
    @After
    public void close() throws Exception {
        TestRoom.DRIVER.closeAll();
        com.fv.live.room.RoomServer.forgetGiftTable(TestRoom.DRIVER);
    }

    /**
     * Attaches a fresh ApiServer and launches the room without a PeopleLogin step or going live;
     * only the version prompt test uses it, since it needs just a running activity.
     */
    private LiveRoomActivity open() throws Exception {
        new ApiServer().attach();
        return TestRoom.DRIVER.launch(LiveRoomActivity.class, null);
    }

    @Test
    public void theStartGoesLivePushingToTheStreamRouterAndTheBarsComeBackWhenThePushBreaksOff() throws Exception {
        // The "1004" login is the host's identity for the whole test, and the removed "auth_key"
        // means the later poll can only pass on a key written after this launch.
        ApiServer api = PeopleLogin.start();
        PeopleLogin.as(api, "1004");
        TcpPipeBus.Companion.getInstance().getPublicCache().remove("auth_key");
        TestDevice.install();
        LiveRoomActivity activity = TestRoom.DRIVER.launch(LiveRoomActivity.class, null);
        LiveRoomFragment room = (LiveRoomFragment) activity.getSupportFragmentManager().findFragmentByTag("LiveRoomFragment");
        PublishFragment publish = (PublishFragment) activity.getSupportFragmentManager().findFragmentByTag("PublishFragment");
        // The bottom start layout and the post button are fetched up front so that the same views
        // can be checked again after the push breaks off.
        View start = activity.findViewById(R.id.live_room_bottom_layout);
        View post = activity.findViewById(R.id.tv_post_dynamic);
        assertNotNull(((android.widget.ImageView) activity.findViewById(R.id.iv_room_background)).getDrawable());
        // The router's expected value is the host part of the local server's root URL; polling the
        // publish fragment's private uploadIp field for it shows the app took its stream address
        // from this server, allowing up to 30 s.
        String router = okhttp3.HttpUrl.get(api.url("/")).host();
        assertTrue(TestRoom.DRIVER.settleUntil(() -> router.equals(ReflectionHelpers.getField(publish, "uploadIp")), 30_000));
        // the start: the pre-live check lets it on, the live is created, the push goes out once the camera's frames come
        assertTrue(TestDevice.goLive(activity));
        // Once live, the post-dynamic button must be hidden; it comes back below only when the
        // push breaks.
        assertEquals(View.GONE, post.getVisibility());
        assertTrue(TestRoom.DRIVER.settleUntil(() -> TcpPipeBus.Companion.getInstance().getPublicCache().getString("auth_key") != null, 30_000));
        // The live list fetched as an outside client must already carry uid 1004, so the live
        // exists on the server side and not only in the app.
        assertTrue(listed(api).contains("\"uid\":\"1004\""));
        // Calling onConnectError(true) stands for the push breaking off; both bars are asserted at
        // once without settling, so the room must restore them synchronously inside that call.
        room.onConnectError(true);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.VISIBLE, post.getVisibility());

        // A room message of typeID 1725 with msg and end_tm must show its msg text word for word
        // in the black-screen view and then hide that view again by itself, each within a 10 s
        // poll.
        TestRoom.post(new JSONObject().put("typeID", 1725).put("uid", "501").put("msg", "直播间黑屏中").put("end_tm", "2"));
        android.widget.TextView blackScreen = activity.findViewById(R.id.tv_live_blace_screen);
        assertTrue(TestRoom.DRIVER.settleUntil(() -> blackScreen.getVisibility() == View.VISIBLE, 10000));
        assertEquals("直播间黑屏中", blackScreen.getText().toString());
        assertTrue(TestRoom.DRIVER.settleUntil(() -> blackScreen.getVisibility() == View.GONE, 10000));
    }

    /**
     * The fixed 360x780 dp xxhdpi screen gives the visible-rect and on-screen checks below a known
     * size to measure against.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theHostsToolsLieInRowsAndTheFlipTurnsTheCamera() throws Exception {
        PeopleLogin.as(PeopleLogin.start(), "1004");
        // The gift box opened later needs the gift table, so its fetch is started here and the
        // poll waits until "gift_config_bean" in the KV store is non-empty.
        com.fv.live.room.repository.CommonConfigRepository.INSTANCE.getCommonConfig(); // the start's configs: the gift table
        assertTrue(TestRoom.DRIVER.settleUntil(() -> !com.hf.baselibcore.kvstore.HFKVStore.getString("gift_config_bean", "").isEmpty(), 10_000));
        TestDevice.install();
        LiveRoomActivity activity = TestRoom.DRIVER.launch(LiveRoomActivity.class, null);
        // the start screen's buttons read on the camera's picture and say what they do
        TestRoom.DRIVER.settle(1000);
        RoomWatchingTest.assertReads(activity.findViewById(R.id.tv_play_live), "开始直播");
        RoomWatchingTest.assertReads(activity.findViewById(R.id.tv_ai_wallpaper), "AI壁纸");
        RoomWatchingTest.assertReads(activity.findViewById(R.id.tv_post_dynamic), "发布动态");
        // the live tab beside it says the mode it picks: from the post's camera it brings the live's start back
        RoomWatchingTest.assertReads(activity.findViewById(R.id.tv_start_live), "直播");
        // Tapping the post button switches away from the live start, so tv_play_live must stop
        // being shown; tapping the live tab must show it again.
        TestRoom.DRIVER.tap(activity.findViewById(R.id.tv_post_dynamic));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> !activity.findViewById(R.id.tv_play_live).isShown(), 10_000));
        TestRoom.DRIVER.tap(activity.findViewById(R.id.tv_start_live));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> activity.findViewById(R.id.tv_play_live).isShown(), 10_000));
        RoomWatchingTest.assertReads(activity.findViewById(R.id.tv_location_city), "定位关闭");
        RoomWatchingTest.assertReads(activity.findViewById(R.id.iv_back_btn), "返回");
        RoomWatchingTest.assertReads(activity.findViewById(R.id.iv_camera_btn), "翻转");
        RoomWatchingTest.assertReads(activity.findViewById(R.id.btn_share), "分享");
        RoomWatchingTest.assertReads(activity.findViewById(R.id.btn_qq), "QQ");
        // Going live only after the start screen has been read keeps those checks on the pre-live
        // layout.
        assertTrue(TestDevice.goLive(activity));
        // live, the title's and the bar's buttons say what they do, the bar's messages read on the room
        View live = activity.getSupportFragmentManager().findFragmentByTag("LiveRoomFragment").requireView();
        View title = live.findViewById(R.id.room_title_view);
        RoomWatchingTest.assertReads(title.findViewById(R.id.iv_title_close_room), "关闭");
        RoomWatchingTest.assertReads(title.findViewById(R.id.img_fans), "粉丝团");
        RoomWatchingTest.assertReads(title.findViewById(R.id.guard_avatar), "守护");
        RoomWatchingTest.assertReads(title.findViewById(R.id.rl_info_left), "资料");
        RoomWatchingTest.assertReads(title.findViewById(R.id.send_gift_list_layout), "关注");
        RoomWatchingTest.assertReads(live.findViewById(R.id.iv_msg), "私信");
        RoomWatchingTest.assertReads(live.findViewById(R.id.fl_pk), "开始PK");
        RoomWatchingTest.assertReads(live.findViewById(R.id.fl_more), "更多");
        RoomWatchingTest.assertReads(live.findViewById(R.id.fl_gift), "礼物");
        RoomWatchingTest.assertReads(activity.findViewById(R.id.tv_hold_all), "工具");
        // his gift box lies whole at the foot: a gift's tile shows, 取消 and the send row read, its close takes the tap
        TestRoom.DRIVER.tap(live.findViewById(R.id.fl_gift));
        // One-element arrays let the polling lambdas keep the view they found, since a lambda can
        // capture only effectively final locals.
        android.widget.TextView[] rose = new android.widget.TextView[1];
        android.graphics.Rect at = new android.graphics.Rect();
        // The Rose tile must be found in the gift pager with a visible rect as tall as the view
        // and above zero; a tile cut off by the screen's foot would give a shorter rect and fail.
        assertTrue(TestRoom.DRIVER.settleUntil(() -> (rose[0] = RoomWatchingTest.textView(live.findViewById(com.fv.live.gift.R.id.vp_giftbox),
                "Rose")) != null && rose[0].getGlobalVisibleRect(at) && at.height() == rose[0].getHeight() && at.height() > 0, 30_000));
        RoomWatchingTest.assertReads(live.findViewById(com.fv.live.gift.R.id.tv_gift_send), "发送");
        TestRoom.DRIVER.tap(live.findViewById(com.fv.live.gift.R.id.tv_select_all));
        // After select-all, a tap on the empty view above the gift box must close it, which shows
        // as the dialog container no longer being shown.
        TestRoom.DRIVER.tap(live.findViewById(com.fv.live.gift.R.id.view_gift_top_empty_view));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> !live.findViewById(R.id.fl_dialog_container).isShown(), 10_000));
        // a slide right on his bare preview clears his screen for the clear view: its 退出 asks first (等等观众 keeps the
        // live), its 恢复 brings the screen back; cleared again, a slide back restores it; his tools take taps after
        View clear = live.findViewById(R.id.room_clear_view);
        android.graphics.Rect seen = new android.graphics.Rect();
        // Two passes: pass 0 swipes right from 20% of the width by 60% of it and leaves through
        // the exit dialog's "等等观众" and then "恢复"; pass 1 swipes back left from 80% instead. Each
        // pass needs the clear view shown with the title fully off screen, then hidden again with
        // the title visible and untranslated.
        for (int slide = 0; slide < 2; slide++) {
            com.fv.live.ad.start.AppDriver.swipe(live, live.getWidth() * 0.2f, live.getHeight() * 0.5f, live.getWidth() * 0.6f, 0);
            assertTrue(TestRoom.DRIVER.settleUntil(() -> clear.isShown() && !title.getGlobalVisibleRect(seen), 5000));
            if (slide == 0) {
                RoomWatchingTest.assertReads(clear.findViewById(R.id.image_room_exit), "退出");
                TestRoom.DRIVER.tap(clear.findViewById(R.id.image_room_exit));
                // The dialog must stay open until "等等观众" is tapped, and the activity must still be
                // running afterwards, so this choice keeps the live.
                assertTrue(TestRoom.DRIVER.settleUntil(() -> TestRoom.DRIVER.dialogView() != null, 5000));
                TestRoom.DRIVER.tap(RoomWatchingTest.textView(TestRoom.DRIVER.dialogView(), "等等观众"));
                assertTrue(TestRoom.DRIVER.settleUntil(() -> TestRoom.DRIVER.dialogView() == null, 5000));
                assertFalse(activity.isFinishing());
                RoomWatchingTest.assertReads(clear.findViewById(R.id.image_room_clear_exit), "恢复");
                TestRoom.DRIVER.tap(clear.findViewById(R.id.image_room_clear_exit));
            } else {
                com.fv.live.ad.start.AppDriver.swipe(live, live.getWidth() * 0.8f, live.getHeight() * 0.5f, -live.getWidth() * 0.6f, 0);
            }
            assertTrue(TestRoom.DRIVER.settleUntil(() -> !clear.isShown() && title.getGlobalVisibleRect(seen) && title.getTranslationX() == 0, 5000));
        }
        LiveRoomFragment room = (LiveRoomFragment) activity.getSupportFragmentManager().findFragmentByTag("LiveRoomFragment");
        PublishFragment publish = (PublishFragment) activity.getSupportFragmentManager().findFragmentByTag("PublishFragment");
        TestRoom.DRIVER.tap(activity.findViewById(R.id.tv_hold_all));
        androidx.fragment.app.DialogFragment[] tools = new androidx.fragment.app.DialogFragment[1];
        // The tools panel is a dialog fragment added to the room fragment's child manager, not the
        // activity's, and it counts as ready only once its view exists.
        assertTrue(TestRoom.DRIVER.settleUntil(() -> (tools[0] = (androidx.fragment.app.DialogFragment) room.getChildFragmentManager()
                .findFragmentByTag("PublishHolderAllDialogFragment")) != null && tools[0].getView() != null, 10000));
        androidx.recyclerview.widget.RecyclerView list = tools[0].requireView().findViewById(R.id.rl_publish_tool);
        // The panel must hold exactly four rows, and the fourth must have a height, before any row
        // is searched by its text.
        assertTrue(TestRoom.DRIVER.settleUntil(() -> list.getChildCount() == 4 && list.getChildAt(3).getHeight() > 0, 10000));
        // a person flips once the camera's picture shows: on a busy machine the preview may still be opening
        com.v6.core.sdk.CameraPreview preview = ((com.v6.core.sdk.V6EngineImpl) org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.util.ReflectionHelpers.getField(publish, "cameraDisplay"), "engine")).controller.mCameraController.cameraImpl;
        assertTrue(TestRoom.DRIVER.settleUntil(preview::isPreviewing, 30000));
        // The facing before the tap is recorded so the poll can require a change either way; the
        // tap goes to the parent of the "翻转" label, which is its row.
        boolean front = publish.isFrontCamera();
        java.util.ArrayList<View> flip = new java.util.ArrayList<>();
        list.findViewsWithText(flip, "翻转", View.FIND_VIEWS_WITH_TEXT);
        TestRoom.DRIVER.tap((View) flip.get(0).getParent());
        assertTrue(TestRoom.DRIVER.settleUntil(() -> publish.isFrontCamera() != front, 30000));
        // the tools read on the panel's ground: 镜像 and 静音 among them; 静音 mutes (its picture turns to muted)
        for (String tool : new String[]{"镜像", "静音"}) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            list.findViewsWithText(found, tool, View.FIND_VIEWS_WITH_TEXT);
            org.junit.Assert.assertNull(com.fv.live.ad.start.AppDriver.unread(found.get(0)));
        }
        java.util.ArrayList<View> mute = new java.util.ArrayList<>();
        list.findViewsWithText(mute, "静音", View.FIND_VIEWS_WITH_TEXT);
        View muteRow = (View) mute.get(0).getParent();
        // Tapping the mute row must swap that row's icon to icon_live_tool_mute_selected, checked
        // by the resource id Robolectric records for the drawable.
        TestRoom.DRIVER.tap(muteRow);
        assertTrue(TestRoom.DRIVER.settleUntil(() -> org.robolectric.Shadows.shadowOf(((android.widget.ImageView) muteRow
                .findViewById(R.id.iv_tool_icon)).getDrawable()).getCreatedFromResId() == R.drawable.icon_live_tool_mute_selected, 10000));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theHostsWelcomeLineIsWrittenAndSavedInItsEditorOverTheLive() throws Exception {
        PeopleLogin.as(PeopleLogin.start(), "1004");
        TestDevice.install();
        LiveRoomActivity activity = TestRoom.DRIVER.launch(LiveRoomActivity.class, null);
        assertTrue(TestDevice.goLive(activity));
        LiveRoomFragment room = (LiveRoomFragment) activity.getSupportFragmentManager().findFragmentByTag("LiveRoomFragment");
        // the more panel's welcome item (its page asks for the route) opens the editor: its words read on its ground
        com.mh.routersys.RouterTabGenerator.getInstance().generatorRouterTab(); // as the splash does
        com.mh.routersys.RouterDispatcher.getInstance().executeRouter(activity, "router://ad/acivity/module/rmore_welcome_info");
        androidx.fragment.app.Fragment[] editor = new androidx.fragment.app.Fragment[1];
        // The editor is looked up by its tag in the room fragment's child manager and used only
        // after its view exists.
        assertTrue(TestRoom.DRIVER.settleUntil(() -> (editor[0] = room.getChildFragmentManager()
                .findFragmentByTag("EditWelcomeMsgDialog")) != null && editor[0].getView() != null, 10000));
        // its help opens the guide's settings
        TestRoom.DRIVER.tap(editor[0].requireView().findViewById(R.id.iv_help));
        // The help tap must show a popup window, read from the application's latest one; it is
        // dismissed so that it does not cover the editor's save.
        android.widget.PopupWindow help = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(help != null && help.isShowing());
        help.dismiss();
        ((android.widget.TextView) editor[0].requireView().findViewById(R.id.et_welcome)).setText("welcome, friends");
        org.junit.Assert.assertNull(com.fv.live.ad.start.AppDriver.unread(editor[0].requireView().findViewById(R.id.tv_save)));
        // The save is tapped with the new text in place, and the editor's removal from its manager
        // (isAdded false) is taken as proof that it saved and closed.
        TestRoom.DRIVER.tap(editor[0].requireView().findViewById(R.id.tv_save));
        // saved, it closes
        assertTrue(TestRoom.DRIVER.settleUntil(() -> !editor[0].isAdded(), 10000));
    }

    /** The watchers' Home list, as another client asks for it. */
    private static String listed(ApiServer api) throws java.io.IOException {
        // Sends a plain GET for /api/live/list with a new OkHttpClient; try-with-resources closes
        // the response after the whole body has been read as a string.
        okhttp3.Request request = new okhttp3.Request.Builder().url(api.url("/api/live/list")).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void confirmingTheVersionPromptHidesTheLoadingAndClosesTheRoom() throws Exception {
        LiveRoomActivity activity = open();
        // The loading dialog is taken as ShadowDialog's latest one, so it must be the last dialog
        // shown before the prompt's positive(0).
        activity.showLoadingDialog("");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        new VersionCheckDialogListener(activity).positive(0);
        // After 200 ms of settling, the confirmed prompt must have dismissed the loading dialog
        // and begun finishing the activity.
        TestRoom.DRIVER.settle(200);
        assertFalse(loading.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAnchorsOwnRoomFillsTheRoomItsSocketIsJoinedOnceLiveAndItsTypeIsReadOnItsLiveState() throws Exception {
        // The test logs in as "1003", whose room the server still holds as live, which is what
        // brings up the go-on dialog below.
        PeopleLogin.as(PeopleLogin.start(), "1003");
        TcpPipeBus.Companion.getInstance().getPublicCache().remove("auth_key");
        TestDevice.install();
        LiveRoomActivity activity = TestRoom.DRIVER.launch(LiveRoomActivity.class, null);
        TestDevice.surface(activity);
        LiveRoomFragment room = (LiveRoomFragment) activity.getSupportFragmentManager().findFragmentByTag("LiveRoomFragment");
        android.widget.TextView name = room.requireView().findViewById(R.id.room_title_view).findViewById(R.id.tv_host_name);
        // The title's host name must read "Morpheus", so the room is filled from the anchor's own
        // room data.
        assertTrue(TestRoom.DRIVER.settleUntil(() -> "Morpheus".contentEquals(name.getText()), 10000));
        // Morpheus's room is still live: the app offers to go on with that live, and going on hands it to the push
        java.util.concurrent.atomic.AtomicReference<com.fv.live.room.event.HasHisLiveEvent> goneOn = new java.util.concurrent.atomic.AtomicReference<>();
        // A subscriber under the key "LiveRoomActivityTest.again" keeps the HasHisLiveEvent raised
        // when "继续直播" is tapped; its live title must be "Morpheus live".
        HFBus.getInstance().register("LiveRoomActivityTest.again", com.fv.live.room.event.HasHisLiveEvent.class).subscribe(goneOn::set);
        assertTrue(TestRoom.DRIVER.settleUntil(() -> TestRoom.DRIVER.dialogView() != null, 10000));
        java.util.ArrayList<View> goOn = new java.util.ArrayList<>();
        TestRoom.DRIVER.dialogView().findViewsWithText(goOn, "继续直播", View.FIND_VIEWS_WITH_TEXT);
        TestRoom.DRIVER.tap(goOn.get(0));
        assertTrue(TestRoom.DRIVER.settleUntil(() -> goneOn.get() != null, 10000));
        assertEquals("Morpheus live", goneOn.get().getLiveBean().getTitle());
        HFBus.getInstance().unregister("LiveRoomActivityTest.again");
        // Each poll round feeds the activity a camera frame, because the push only goes out once
        // frames arrive; the socket's "auth_key" then shows the room was joined.
        assertTrue(TestRoom.DRIVER.settleUntil(() -> {
            TestDevice.frame(activity);
            return TcpPipeBus.Companion.getInstance().getPublicCache().getString("auth_key") != null;
        }, 30_000));
        // ending the live: the room's live state (105) has its type read again, the room layer takes the new type
        java.util.concurrent.atomic.AtomicBoolean relaid = new java.util.concurrent.atomic.AtomicBoolean();
        // The RoomLayoutChangeEvent subscriber is registered before stopLive, so an event raised
        // while the live ends is caught; the flag only needs to be set once.
        HFBus.getInstance().register("LiveRoomActivityTest", RoomLayoutChangeEvent.class).subscribe(e -> relaid.set(true));
        room.stopLive();
        assertTrue(TestRoom.DRIVER.settleUntil(relaid::get, 10000));
        HFBus.getInstance().unregister("LiveRoomActivityTest");
    }
}
