package com.fv.live.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fv.live.ad.repository.TeenagerRepository;
import com.fv.live.ad.start.AppDriver;
import com.hf.baselib.bean.SetTeenagerPwd;
import com.hf.baselib.net.bean.HttpContentBean;
import com.hf.baselib.router.UserInfoService;
import com.hf.baselib.utils.TeenagerCountUtils;
import com.hf.routerlib.facade.HFRouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Teenager mode's usage countdown ran out: the lock page reports the counted time to the server. */
@RunWith(RobolectricTestRunner.class)
public class TeenagerActivityTest {

    @Test
    public void usedUpCountdownReportsItsTime() throws Exception {
        ApiServer api = new ApiServer();
        api.attach();
        try {
            UserInfoService users = HFRouterManager.getInstance().navigation(UserInfoService.class);
            users.cacheLoginUserBean("{\"id\":\"1001\"}");
            users.cacheTicket(api.world().login(api.world().user("1001")));
            SetTeenagerPwd limit = new SetTeenagerPwd();
            limit.setMaxtm(40);
            TeenagerCountUtils.INSTANCE.setTeenagerTime(limit);

            // where TeenagerMaxTimeEvent's receivers go when the countdown ends
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeenagerActivity.class).putExtra("pwdmode", "3");
            TeenagerActivity page = Robolectric.buildActivity(TeenagerActivity.class, intent).setup().get();
            assertTrue(new AppDriver(null, false).settleUntil(() -> page.getViewModel().getIncrTime().getValue() != null, 10000));

            HttpContentBean<SetTeenagerPwd> status = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> new TeenagerRepository().teenagerStatus(cont));
            assertEquals(40L, status.getContent().getCurtm());
        } finally {
            api.shutdown();
        }
    }
}
