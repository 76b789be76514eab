/*
 * Robolectric tests of GoldExchangeViewModel against a local server, logged in as user "1002" with
 * that account's exchangeCheck field set false before each test and the server shut after it. The
 * first test checks that an exchange over the income is refused with a toast and leaves the coins
 * as they were. It then checks that one within the income adds to the coins and shows up in the
 * use and income bills. The second test moves the JVM's default time zone and checks that every
 * entry in the day list is named by the date of its own time in that zone.
 */
package com.hf.usercenter.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.mine.bean.MineBillListBean;
import com.fv.live.mine.viewmodel.MineBillViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** Gold exchange turns the user's income into coins, never more than the income; both show in the bills. */
@RunWith(RobolectricTestRunner.class)
public class GoldExchangeViewModelTest {

    private ApiServer api;
    /**
     * JUnit makes a new test instance for each test, so each test gets its own driver.
     */
    private final AppDriver driver = new AppDriver(null, false);

    @Before
    public void logIn() throws Exception {
        api = PeopleLogin.start();
        PeopleLogin.as(api, "1002");
        // the data file flags Trinity for the exchange's SMS check (AccountScreensTest goes through it): here it is off
        api.world().user("1002").set("exchangeCheck", false);
    }

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    @Test
    public void exchangeBeyondTheIncomeIsRefusedAndWithinItShowsInTheBills() {
        GoldExchangeViewModel exchange = new GoldExchangeViewModel();
        // 1000 exceeds the income, so the view model reports it by toast instead of through its
        // live data.
        exchange.userExchangeGold("1000", "");
        assertTrue(driver.settleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals("金豆余额不足", ShadowToast.getTextOfLatestToast());
        // The refused exchange leaves the server's coin count at its starting 200.
        assertEquals(200, api.world().user("1002").coins());

        exchange.userExchangeGold("100", "");
        assertTrue(driver.settleUntil(() -> exchange.getUserExchangeGoldLiveData().getValue() != null, 10000));
        // 200 plus the 100 exchanged gives 300, one coin for each unit of income here.
        assertEquals(300, api.world().user("1002").coins());

        MineBillViewModel bills = new MineBillViewModel();
        // Both bill lists are requested at once and awaited together below.
        bills.getBillUseList(1);
        bills.getBillIncomeList("g", 1);
        assertTrue(driver.settleUntil(() -> bills.getGetBillUseListSuccess().getValue() != null
                && bills.getGetBillIncomeListSuccess().getValue() != null, 10000));
        List<MineBillListBean> used = bills.getGetBillUseListSuccess().getValue().getData();
        // Only the accepted exchange appears among the uses; the refused one left no entry.
        assertEquals(1, used.size());
        assertEquals("金豆兑换", used.get(0).getTitle());
        assertEquals("100", used.get(0).getNum());
        assertEquals("玫瑰", bills.getGetBillIncomeListSuccess().getValue().getData().get(0).getTitle());
    }

    @Test
    public void theBillsAreDatedByTheDevicesDay() {
        // a device whose day is not Shanghai's when Trinity's gift came in
        long came = 0;
        // Keeps the tm of the last "income" entry in the ledger, read as epoch seconds; with no
        // such entry came stays 0.
        for (com.google.gson.JsonElement line : api.world().user("1002").fields().getAsJsonArray("meLedger")) {
            if ("income".equals(line.getAsJsonObject().get("kind").getAsString())) {
                came = line.getAsJsonObject().get("tm").getAsLong();
            }
        }
        // The default zone is kept so finally can restore it for the tests that follow.
        java.util.TimeZone device = java.util.TimeZone.getDefault();
        // The two zones are twelve hours behind and fourteen ahead of UTC; each is taken when its
        // date for came differs from Shanghai's, and if both differ the second, set last, wins.
        for (String id : new String[]{"Etc/GMT+12", "Pacific/Kiritimati"}) {
            java.time.Instant at = java.time.Instant.ofEpochSecond(came);
            if (!at.atZone(java.time.ZoneId.of(id)).toLocalDate().equals(at.atZone(java.time.ZoneId.of("Asia/Shanghai")).toLocalDate())) {
                java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(id));
            }
        }
        try {
            GoldExchangeViewModel exchange = new GoldExchangeViewModel();
            exchange.userExchangeGold("100", "");
            assertTrue(driver.settleUntil(() -> exchange.getUserExchangeGoldLiveData().getValue() != null, 10000));

            MineBillViewModel bills = new MineBillViewModel();
            bills.getBillDayList();
            assertTrue(driver.settleUntil(() -> bills.getGetBillDayListSuccess().getValue() != null, 10000));
            // The formatter uses the default zone, now the one switched to, so it yields the
            // device's calendar day.
            java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
            List<String> days = new java.util.ArrayList<>();
            for (com.fv.live.mine.bean.BillTimeFilterListBean listed : bills.getGetBillDayListSuccess().getValue().getList()) {
                // Each entry's day must equal its own time formatted in the device zone; the time
                // is seconds, so "86400" becomes 86400000 ms.
                assertEquals(day.format(new java.util.Date(Long.parseLong(listed.getTime()) * 1000)), listed.getDay());
                days.add(listed.getDay());
            }
            // Today's date must be listed because the exchange above was just made.
            assertTrue(days.contains(day.format(new java.util.Date())));
        } finally {
            java.util.TimeZone.setDefault(device);
        }
    }
}
