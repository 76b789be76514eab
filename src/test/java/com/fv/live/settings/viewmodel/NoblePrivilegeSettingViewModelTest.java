/*
 * Checks the mystery-man settings two ways: through NoblePrivilegeSettingViewModel against the
 * local server, and on screen by opening the page from Settings. The view-model test logs in
 * directly with a cached profile and ticket, saves all-hide and reads the value back from a new
 * view model. The screen test follows the driver's started intent into
 * NoblePrivilegeSettingActivity and reads the single visible text of each row.
 */
package com.fv.live.settings.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.settings.R;
import com.fv.live.settings.activity.NoblePrivilegeSettingActivity;
import com.fv.live.settings.activity.SettingActivity;
import com.fv.live.settings.bean.SupremeMysteryInfoBean;
import com.hf.baselib.net.TestSandbox;
import com.hf.baselib.router.UserInfoService;
import com.hf.routerlib.facade.HFRouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** The mystery-man settings: a setting saved is read back; each row reads its word beside its switch. */
@RunWith(RobolectricTestRunner.class)
public class NoblePrivilegeSettingViewModelTest {

    /**
     * Gives -1 while nothing has been emitted, otherwise the first cached bean's mysteryOn. A wait
     * for a value of at least 0 is therefore a wait for any answer.
     */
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
            // The save's result is not observed, so a fixed half-second settle lets it reach the
            // server before the new view model fetches.
            vm.setSupremeMystery(NoblePrivilegeSettingViewModel.ACTION_ALL_HIDE, 1, "");
            driver.settle(500);

            // A new view model has an empty cache, so any value it shows can only come from a
            // fresh fetch.
            NoblePrivilegeSettingViewModel again = new NoblePrivilegeSettingViewModel();
            again.fetchSupremeMysteryInfo();
            assertTrue(driver.settleUntil(() -> mysteryOn(again) >= 0, 10000));
            assertEquals(1, mysteryOn(again));
        } finally {
            api.shutdown();
        }
    }

    @Test
    public void theMysteryRowsReadTheirWords() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            // Settings shows the entry to a mystery man, and opens the page from it
            SettingActivity settings = driver.launch(SettingActivity.class, null);
            View entry = settings.findViewById(R.id.view_noble_privilege);
            assertTrue(driver.settleUntil(() -> entry.getVisibility() == View.VISIBLE, 10000));
            driver.tap(entry);
            Intent[] next = new Intent[1];
            // Each poll takes the next started intent and keeps waiting until one names
            // NoblePrivilegeSettingActivity. Intents for other screens are consumed and passed
            // over.
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null
                    && NoblePrivilegeSettingActivity.class.getName().equals(next[0].getComponent().getClassName()), 10000));
            Activity page = driver.follow(next[0]);
            View rank = page.findViewById(R.id.view_mystery_rank);
            // The rows are read only once the last one is visible and laid out, which keeps the
            // text checks from running on an empty page.
            assertTrue(driver.settleUntil(() -> rank.getVisibility() == View.VISIBLE && rank.getHeight() > 0, 10000));
            assertEquals(List.of("Enter rooms quietly"), AppDriver.visibleTexts(page.findViewById(R.id.view_mystery_entry)));
            assertEquals(List.of("Mystery man: hide my identity"), AppDriver.visibleTexts(page.findViewById(R.id.view_mystery_identity)));
            assertEquals(List.of("Hide my messages"), AppDriver.visibleTexts(page.findViewById(R.id.view_mystery_message)));
            assertEquals(List.of("Hide me on the rankings"), AppDriver.visibleTexts(rank));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }
}
