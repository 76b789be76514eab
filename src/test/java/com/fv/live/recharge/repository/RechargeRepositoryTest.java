/*
 * Runs RechargeRepository against a local server logged in as 1001 and collects every
 * OrderStatusBean posted on HFBus into a list. Before each test the bus subscriber is registered
 * and a bare FragmentActivity is launched; after each test the subscriber is disposed, activities
 * are closed and the server is stopped. pay records the list's size before starting a recharge and
 * returns the first result posted after that point. That way, results from earlier steps are never
 * taken for the current one.
 */
package com.fv.live.recharge.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.fv.live.ad.start.AppDriver;
import com.google.gson.JsonObject;
import com.hf.baselib.recharge.OrderStatusBean;
import com.hf.baselib.recharge.RechargeParams;
import com.hf.sdk.func.communication.bus.HFBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import apiserver.ApiServer;
import apiserver.PeopleLogin;
import apiserver.MeActions;
import io.reactivex.rxjava3.disposables.Disposable;

/** Recharge: the server makes and keeps the order; it stays unpaid, as nothing here pays on its own. */
@RunWith(RobolectricTestRunner.class)
public class RechargeRepositoryTest {

    private ApiServer api;
    private final AppDriver driver = new AppDriver(null, false);
    /**
     * Copy-on-write, so the bus subscriber can add results while the test thread polls and reads
     * the list.
     */
    private final List<OrderStatusBean> results = new CopyOnWriteArrayList<>();
    private Disposable sub;
    private FragmentActivity activity;

    @Before
    public void logIn() throws Exception {
        api = PeopleLogin.start();
        PeopleLogin.as(api, "1001");
        sub = HFBus.getInstance().register("RechargeRepositoryTest", OrderStatusBean.class).subscribe(results::add);
        activity = driver.launch(FragmentActivity.class, null);
    }

    @After
    public void stop() throws Exception {
        sub.dispose();
        driver.closeAll();
        api.shutdown();
    }

    private OrderStatusBean pay(int payType, String money) {
        RechargeParams params = new RechargeParams();
        params.payType = payType;
        // Type 1 picks the WeChat gateway, and any other type the Alipay one.
        params.gatetype = payType == 1 ? "ddyy_wechat" : "ddyy_alipay";
        params.money = money;
        // ovalue is money with two zeros appended: 30 gives 3000, the value the order check below
        // expects.
        params.ovalue = money + "00";
        // Index of the first result this call will post.
        int seen = results.size();
        RechargeRepository.INSTANCE.recharge(activity, params);
        assertTrue("no pay result posted", driver.settleUntil(() -> results.size() > seen, 10000));
        return results.get(seen);
    }

    @Test
    public void orderIsMadeAndStaysUnpaidUntilThePlatformSaysSo() {
        OrderStatusBean result = pay(1, "30");
        // WeChat is not installed here: the order fails, it is never reported paid
        assertEquals(OrderStatusBean.FLAG_FAIL, result.getFlag());
        assertEquals("请安装微信", result.getContent());
        // The server holds exactly one order even though the pay failed on the device.
        assertEquals(1, MeActions.orders(api).size());
        JsonObject order = MeActions.orders(api).get(0);
        assertEquals("1001", order.get("uid").getAsString());
        assertEquals("3000", order.get("ovalue").getAsString());
        assertEquals("0", order.get("status").getAsString());

        // asking the server: still unpaid, three tries, then "-6"
        RechargeRepository.INSTANCE.queryRechargeResult(activity);
        assertTrue(driver.settleUntil(() -> results.size() > 1 && "-6".equals(results.get(results.size() - 1).getFlag()), 10000));
        assertEquals("0", order.get("status").getAsString());
        // The balance is still 5000 because the order is unpaid.
        assertEquals(5000, api.world().user("1001").coins());

        // only the platform's notice (this test's own call) pays it: then the app's query confirms it
        MeActions.markPaid(api, order.get("oid").getAsString());
        int seen = results.size();
        RechargeRepository.INSTANCE.queryRechargeResult(activity);
        assertTrue(driver.settleUntil(() -> results.size() > seen, 10000));
        // Flag "1" is the paid answer, now that the server marks the order paid.
        assertEquals("1", results.get(seen).getFlag());
        // 5000 plus the order's ovalue of 3000 gives 8000.
        assertEquals(8000, api.world().user("1001").coins());
    }

    @Test
    public void serverRefusalOfTheOrderIsReportedAsFailure() {
        // Amount 0 is refused by the server.
        OrderStatusBean result = pay(2, "0");
        assertEquals(OrderStatusBean.FLAG_FAIL, result.getFlag());
        // The bean carries the server's own flag, 106, separately from its FLAG_FAIL flag.
        assertEquals("106", result.getServerFlag());
        assertEquals("充值金额错误", result.getContent());
    }
}
