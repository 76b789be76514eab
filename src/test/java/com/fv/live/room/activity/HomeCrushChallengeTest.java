package com.fv.live.room.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.msg.utils.RongYunManager;
import com.fv.live.room.R;
import com.fv.live.room.dialog.HeartBeatMatchDialog;
import com.fv.live.room.widget.floatview.FloatRoomViewManager;
import com.fv.live.shudong.viewmodel.ApiTestSupport;
import com.hf.baselib.net.TestSandbox;
import com.hf.baselib.router.IMService;
import com.hf.baselib.router.UserInfoService;
import com.hf.baselib.socketcore.TcpPipeBus;
import com.hf.routerlib.facade.HFRouterManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;
import io.rong.imkit.RongIM;

/**
 * The crush challenge between two phones: the server asks someone watching a room for the user waiting on the crush
 * screen, through IM; the notice shows in that room, whose accept opens each one's chat with the other.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCrushChallengeTest {

    private final AppDriver driver = new AppDriver(null, false);
    private ApiServer server;

    @Before
    public void start() throws Exception {
        TestSandbox.renew();
        server = new ApiServer();
        server.attach();
        RongYunManager.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() throws Exception {
        FloatRoomViewManager.Companion.getInstance().closeFloatView(true);
        driver.closeAll();
        server.shutdown();
    }

    @Test
    public void theMatchIsAcceptedInTheRoomAndBothChatsOpen() {
        // Trinity's phone: she watches Morpheus's room
        login("1002");
        TcpPipeBus.Companion.getInstance().getPublicCache().remove("auth_key");
        Activity room = driver.launch(RoomWatchActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RoomWatchActivity.class).putExtra("key_ruid", "1003"));
        assertTrue(driver.settleUntil(() -> TcpPipeBus.Companion.getInstance().getPublicCache().getString("auth_key") != null, 30_000));

        // Neo's phone: the crush screen waits while the server asks her
        login("1001");
        ActivityController<HomeCrushChallengeActivity> neo = Robolectric.buildActivity(HomeCrushChallengeActivity.class).setup();
        TextView status = neo.get().findViewById(R.id.tv_match_status);
        assertTrue(ApiTestSupport.settle(() -> "匹配心动嘉宾中...".contentEquals(status.getText())));
        neo.pause().stop().destroy();

        // Trinity's phone: the notice shows in her room; she accepts, and her chat with Neo opens there
        login("1002");
        Dialog[] notice = new Dialog[1];
        assertTrue(ApiTestSupport.settle(() -> (notice[0] = ShadowDialog.getShownDialogs().stream().filter(shown ->
                shown instanceof HeartBeatMatchDialog && shown.isShowing()).findFirst().orElse(null)) != null));
        // the notice is a card over the room: its message, 先不了 and 接受 read on it, both buttons in reach
        TextView refuse = notice[0].findViewById(R.id.tv_disagree);
        assertTrue(refuse.getText().toString(), refuse.getText().toString().startsWith("先不了"));
        assertNull(AppDriver.unreachable(refuse));
        assertNull(AppDriver.unread(notice[0].getWindow().getDecorView()));
        driver.tap(notice[0].findViewById(R.id.tv_accept));
        Intent[] chat = new Intent[1];
        assertTrue(ApiTestSupport.settle(() -> (chat[0] = shadowOf(room).getNextStartedActivity()) != null));
        assertEquals("1001", chat[0].getStringExtra("mTargetId"));

        // Neo's phone, on the crush screen again: the result opens his chat with Trinity (her room, in this one
        // process, hears his IM too and opens a half one with her: passed over); no second chat with Neo was opened
        cache("1001");
        HomeCrushChallengeActivity back = driver.launch(HomeCrushChallengeActivity.class, null);
        im("1001");
        assertTrue(ApiTestSupport.settle(() -> (chat[0] = shadowOf(back).getNextStartedActivity()) != null
                && !(chat[0].getBooleanExtra("isHalfScreen", false) && "1002".equals(chat[0].getStringExtra("mTargetId")))));
        do {
            assertEquals("1002", chat[0].getStringExtra("mTargetId"));
        } while ((chat[0] = shadowOf(back).getNextStartedActivity()) != null);
    }

    /** Logs in as the login screens store it and connects IM as the app does after a login. */
    private void login(String uid) {
        cache(uid);
        im(uid);
    }

    private void cache(String uid) {
        UserInfoService users = HFRouterManager.getInstance().navigation(UserInfoService.class);
        users.cacheLoginUserBean(server.world().user(uid).card().toString().replace("\"uid\"", "\"id\""));
        users.cacheTicket(server.world().login(server.world().user(uid)));
    }

    private static void im(String uid) {
        HFRouterManager.getInstance().navigation(IMService.class).getIMToken();
        assertTrue(ApiTestSupport.settle(() -> uid.equals(RongIM.getInstance().getCurrentUserId())));
    }
}
