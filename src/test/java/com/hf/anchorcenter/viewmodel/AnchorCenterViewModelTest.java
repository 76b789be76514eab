package com.hf.anchorcenter.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;
import com.hf.anchorcenter.bean.AnchorCenterBean;
import com.hf.baselib.router.UserInfoService;
import com.hf.routerlib.facade.HFRouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/**
 * The anchor centre counts the income the anchor received (gifts, not the coins of a sign-in reward); what was
 * exchanged leaves the remaining wealth.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorCenterViewModelTest {

    @Test
    public void centreShowsTheIncomeReceived() throws Exception {
        ApiServer api = new ApiServer();
        api.attach();
        try {
            String ticket = api.world().login(api.world().user("1002"));
            UserInfoService users = HFRouterManager.getInstance().navigation(UserInfoService.class);
            users.cacheLoginUserBean("{\"id\":\"1002\",\"rid\":\"201002\"}");
            users.cacheTicket(ticket);

            AppDriver driver = new AppDriver(null, false);
            com.fv.live.mine.viewmodel.MineViewModel mine = new com.fv.live.mine.viewmodel.MineViewModel();
            mine.setTaskSign();
            assertTrue(driver.settleUntil(() -> mine.getSetTaskSignLiveData().getValue() != null, 30000));

            AnchorCenterViewModel vm = new AnchorCenterViewModel();
            vm.getAnchorCenterInfo();
            assertTrue(driver.settleUntil(() -> vm.getAnchorCenterInfoLiveData().getValue() != null, 30000));
            AnchorCenterBean centre = vm.getAnchorCenterInfoLiveData().getValue();
            assertEquals("300", centre.getTotalWealth());
            assertEquals("300", centre.getWealthRemaining());
        } finally {
            api.shutdown();
        }
    }
}
