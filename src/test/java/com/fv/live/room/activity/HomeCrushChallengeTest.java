package com.fv.live.room.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fv.live.msg.utils.RongYunManager;
import com.fv.live.room.R;
import com.fv.live.room.dialog.HeartBeatMatchDialog;
import com.fv.live.shudong.viewmodel.ApiTestSupport;
import com.hf.baselib.bean.HeartBeatMatchNoticeMsg;
import com.hf.baselib.net.TestSandbox;
import com.hf.baselib.router.IMService;
import com.hf.baselib.router.UserInfoService;
import com.hf.routerlib.facade.HFRouterManager;
import com.hf.sdk.func.communication.bus.HFBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import apiserver.ApiServer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.rong.imkit.RongIM;

/**
 * The crush challenge between two phones: the server pairs the two waiting users and tells each through IM of the
 * other (the match dialog a room shows); once both accept, the result opens the chat with the match.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCrushChallengeTest {

    private ApiServer server;

    @Before
    public void start() throws Exception {
        TestSandbox.renew();
        server = new ApiServer();
        server.attach();
        RongYunManager.INSTANCE.init((Application) RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void bothAreToldOfTheMatchAndTheResultOpensTheChat() {
        List<HeartBeatMatchNoticeMsg> notices = new CopyOnWriteArrayList<>();
        Disposable told = HFBus.getInstance().register("HomeCrushChallengeTest", HeartBeatMatchNoticeMsg.class).subscribe(notices::add);
        try {
            login("1002");
            HomeCrushChallengeActivity trinity = waiting();
            login("1001");
            ActivityController<HomeCrushChallengeActivity> neo = Robolectric.buildActivity(HomeCrushChallengeActivity.class).setup();
            assertTrue(ApiTestSupport.settle(() -> notices.size() == 1));
            assertEquals("1002", notices.get(0).getUid());
            accept(neo.get(), notices.get(0));
            assertTrue(ApiTestSupport.settle(() -> "已接受，等待对方".equals(ShadowToast.getTextOfLatestToast())));
            neo.pause().stop().destroy();

            // Trinity's phone: the match that came while she was away, then her answer
            login("1002");
            assertTrue(ApiTestSupport.settle(() -> notices.size() == 2));
            assertEquals("1001", notices.get(1).getUid());
            accept(trinity, notices.get(1));
            Intent[] chat = new Intent[1];
            assertTrue(ApiTestSupport.settle(() -> (chat[0] = shadowOf(trinity).getNextStartedActivity()) != null));
            assertEquals("1001", chat[0].getStringExtra("mTargetId"));
        } finally {
            told.dispose();
        }
    }

    /** The crush screen opened; true once the server put the user in the pool. */
    private static HomeCrushChallengeActivity waiting() {
        HomeCrushChallengeActivity screen = Robolectric.buildActivity(HomeCrushChallengeActivity.class).setup().get();
        TextView status = screen.findViewById(R.id.tv_match_status);
        assertTrue(ApiTestSupport.settle(() -> "匹配心动嘉宾中...".contentEquals(status.getText())));
        return screen;
    }

    /** The match dialog as a room shows it for the notice, and its accept button. */
    private static void accept(FragmentActivity screen, HeartBeatMatchNoticeMsg notice) {
        HeartBeatMatchDialog dialog = new HeartBeatMatchDialog(screen, notice);
        dialog.show();
        dialog.findViewById(R.id.tv_accept).performClick();
    }

    /** Logs in as the login screens store it and connects IM as the app does after a login. */
    private void login(String uid) {
        UserInfoService users = HFRouterManager.getInstance().navigation(UserInfoService.class);
        users.cacheLoginUserBean(server.world().user(uid).card().toString().replace("\"uid\"", "\"id\""));
        users.cacheTicket(server.world().login(server.world().user(uid)));
        HFRouterManager.getInstance().navigation(IMService.class).getIMToken();
        assertTrue(ApiTestSupport.settle(() -> uid.equals(RongIM.getInstance().getCurrentUserId())));
    }
}
