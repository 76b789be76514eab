/*
 * Runs the push id's life cycle against an attached ApiServer. The user is logged in on the server
 * and the ticket is cached, so the view model's calls are made as 1001. The id is registered, a
 * click is reported and the id is removed, and each step waits for the server state that MeMore
 * and MeActions read back.
 */
package com.fv.live.jpush.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;
import com.hf.baselib.router.UserInfoService;
import com.hf.routerlib.facade.HFRouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import apiserver.MeActions;
import apiserver.MeMore;

/** Push: the device's push id is registered for the user and dropped at logout; a click is counted. */
@RunWith(RobolectricTestRunner.class)
public class JPushViewModelTest {

    @Test
    public void pushIdIsKeptUntilLogoutAndClicksAreCounted() throws Exception {
        ApiServer api = new ApiServer();
        api.attach();
        try {
            String ticket = api.world().login(api.world().user("1001"));
            UserInfoService users = HFRouterManager.getInstance().navigation(UserInfoService.class);
            // Caching the login bean and the ticket makes the client act as the user the server
            // has just logged in.
            users.cacheLoginUserBean("{\"id\":\"1001\",\"rid\":\"201001\"}");
            users.cacheTicket(ticket);
            AppDriver driver = new AppDriver(null, false);

            JPushViewModel vm = new JPushViewModel();
            vm.uploadRegId("reg-1", "add");
            assertTrue(driver.settleUntil(() -> "reg-1".equals(MeMore.pushId(api, "1001")), 10000));
            vm.reportClick("p1");
            assertTrue(driver.settleUntil(() -> MeActions.counted(api, "pushClick:p1") == 1, 10000));
            // Removing the id is checked by polling until the server holds no push id for 1001.
            // The click count is then read again and must still be exactly one.
            vm.pushOutRegId("reg-1", "1001");
            assertTrue(driver.settleUntil(() -> MeMore.pushId(api, "1001") == null, 10000));
            assertEquals(1, MeActions.counted(api, "pushClick:p1"));
        } finally {
            api.shutdown();
        }
    }
}
