/*
 * Drives MineViewModel against a local ApiServer, which is started and logged in as user 1001
 * before each test and shut down after it. Each test calls a view-model request, then polls the
 * matching LiveData through AppDriver.settleUntil for up to ten seconds before checking the posted
 * bean. The sign-in test also reads the coin count from the server's own world, so a payout is
 * checked outside the app's view of it.
 */
package com.fv.live.mine.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.mine.bean.MineTaskSignListBean;
import com.fv.live.mine.bean.MineUserBean;
import com.hf.baselib.utils.UserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** The Mine tab against the server: the profile and wallet, and the once-a-day sign-in. */
@RunWith(RobolectricTestRunner.class)
public class MineViewModelTest {

    /**
     * Recreated for every test in logIn; world() holds the server-side user whose coins the
     * sign-in test checks.
     */
    private ApiServer api;
    private final AppDriver driver = new AppDriver(null, false);

    @Before
    public void logIn() throws Exception {
        api = PeopleLogin.start();
        PeopleLogin.as(api, "1001");
    }

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    /**
     * Matches on LocalDate.toString(), an ISO date such as 2024-05-01 in the system zone; get()
     * throws, failing the test, when the list has no entry for today.
     */
    private static MineTaskSignListBean today(java.util.List<MineTaskSignListBean> days) {
        String today = LocalDate.now(ZoneId.systemDefault()).toString();
        return days.stream().filter(d -> today.equals(d.getDay())).findFirst().get();
    }

    @Test
    public void profileShowsTheUsersOwnWallet() {
        MineViewModel vm = new MineViewModel();
        vm.getUserInfo();
        assertTrue(driver.settleUntil(() -> vm.getGetUserInfoSuccess().getValue() != null, 10000));
        MineUserBean bean = vm.getGetUserInfoSuccess().getValue();
        assertEquals(Integer.valueOf(1), bean.isLogged());
        assertEquals("Neo", bean.getBaseInfo().getAlias());
        // 5000 is the starting balance that the sign-in test adds its payout to.
        assertEquals(5000, bean.getWalletInfo().getCoin6());
    }

    @Test
    public void signInPaysOnceAndRefusesASecondSignTheSameDay() {
        MineViewModel vm = new MineViewModel();
        vm.getTaskSign();
        assertTrue(driver.settleUntil(() -> vm.getGetTaskSignLiveData().getValue() != null, 10000));
        // Before any sign, today's entry must carry status 3; after the sign below it must carry
        // 1.
        assertEquals(Integer.valueOf(3), today(vm.getGetTaskSignLiveData().getValue().getTask_sign().getDaily_config()).getShow_status());

        vm.setTaskSign();
        assertTrue(driver.settleUntil(() -> vm.getSetTaskSignLiveData().getValue() != null, 10000));
        MineTaskSignListBean signed = today(vm.getSetTaskSignLiveData().getValue().getTask_sign().getDaily_config());
        assertEquals(Integer.valueOf(1), signed.getShow_status());
        long coins = api.world().user("1001").coins();
        // The payout is read from today's show_num, so a show_num of "20" requires 5020 coins.
        assertEquals(5000 + Long.parseLong(signed.getShow_num()), coins);

        vm.setTaskSign();
        // The refusal arrives on the error LiveData, not on the sign LiveData.
        assertTrue(driver.settleUntil(() -> vm.getMinNeterror().getValue() != null, 10000));
        assertEquals("今天已经签到过了", vm.getMinNeterror().getValue());
        // Compared with the balance after the first sign, so a second payout of any size fails
        // here.
        assertEquals(coins, api.world().user("1001").coins());
    }

    @Test
    public void loggedOutElsewhereEndsTheSession() {
        // A fresh server-side login for the same user issues a new ticket, leaving the app holding
        // an older one.
        api.world().login(api.world().user("1001"));
        MineViewModel vm = new MineViewModel();
        vm.getUserInfo();
        // the ticket was replaced by a login on another device: 203 ends this session
        assertTrue(driver.settleUntil(() -> !UserInfoUtils.INSTANCE.isLogin(), 10000));
        // With the session ended, the profile LiveData must stay unset.
        assertNull(vm.getGetUserInfoSuccess().getValue());
    }
}
