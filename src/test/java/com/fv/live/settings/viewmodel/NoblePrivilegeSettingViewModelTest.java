package com.fv.live.settings.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.settings.bean.SupremeMysteryInfoBean;
import com.hf.baselib.router.UserInfoService;
import com.hf.routerlib.facade.HFRouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import apiserver.ApiServer;

/** The mystery-man settings: a setting saved is read back. */
@RunWith(RobolectricTestRunner.class)
public class NoblePrivilegeSettingViewModelTest {

    private static int mysteryOn(NoblePrivilegeSettingViewModel vm) {
        List<SupremeMysteryInfoBean> replay = vm.getSupremeMysteryInfo().getReplayCache();
        return replay.isEmpty() ? -1 : replay.get(0).getMysteryOn();
    }

    @Test
    public void allHideSavedReadsBack() throws Exception {
        ApiServer api = new ApiServer();
        api.attach();
        try {
            String ticket = api.world().login(api.world().user("1001"));
            UserInfoService users = HFRouterManager.getInstance().navigation(UserInfoService.class);
            users.cacheLoginUserBean("{\"id\":\"1001\",\"rid\":\"201001\"}");
            users.cacheTicket(ticket);
            AppDriver driver = new AppDriver(null, false);

            NoblePrivilegeSettingViewModel vm = new NoblePrivilegeSettingViewModel();
            vm.fetchSupremeMysteryInfo();
            assertTrue(driver.settleUntil(() -> mysteryOn(vm) == 0, 10000));
            vm.setSupremeMystery(NoblePrivilegeSettingViewModel.ACTION_ALL_HIDE, 1, "");
            driver.settle(500);

            NoblePrivilegeSettingViewModel again = new NoblePrivilegeSettingViewModel();
            again.fetchSupremeMysteryInfo();
            assertTrue(driver.settleUntil(() -> mysteryOn(again) >= 0, 10000));
            assertEquals(1, mysteryOn(again));
        } finally {
            api.shutdown();
        }
    }
}
