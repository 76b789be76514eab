package com.fv.live.recharge.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.fv.live.ad.start.AppDriver;
import com.hf.baselibcore.net.FreshClients;
import com.hf.baselib.recharge.OrderStatusBean;
import com.hf.baselib.recharge.RechargeParams;
import com.hf.baselibcore.kvstore.HFKVStore;
import com.hf.sdk.func.communication.bus.HFBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.rxjava3.disposables.Disposable;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import apiserver.ApiServer;

/** Recharge: the order is made by the server; the payment app's answer alone never counts as paid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeRepositoryTest {

    private final List<HttpUrl> orders = new CopyOnWriteArrayList<>();

    private ApiServer server(String orderAnswer) throws Exception {
        ApiServer api = new ApiServer(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                if ("coop-mobile-payClientMakeOrder.php".equals(url.queryParameter("padapi"))) {
                    orders.add(url);
                    return ApiServer.json(orderAnswer);
                }
                return ApiServer.json("{\"flag\":\"503\",\"msg\":\"service unavailable\",\"content\":null}");
            }
        });
        api.attach();
        FreshClients.reset();
        return api;
    }

    private OrderStatusBean pay(int payType) {
        HFKVStore.put("login_user_bean", "{\"id\":\"1001\"}");
        HFKVStore.put("login_user_ticket", "tk");
        List<OrderStatusBean> results = new CopyOnWriteArrayList<>();
        Disposable sub = HFBus.getInstance().register("RechargeRepositoryTest", OrderStatusBean.class).subscribe(results::add);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RechargeParams params = new RechargeParams();
        params.payType = payType;
        params.gatetype = "1030";
        params.money = "30";
        params.ovalue = "3000";
        RechargeRepository.INSTANCE.recharge(activity, params);
        assertTrue("no pay result posted", new AppDriver(null, false).settleUntil(() -> !results.isEmpty(), 10000));
        sub.dispose();
        return results.get(0);
    }

    @Test
    public void weChatOrderIsMadeByTheServerAndFailsWithoutWeChat() throws Exception {
        ApiServer api = server("{\"flag\":\"001\",\"content\":{\"orderid\":\"O-77\",\"msg\":{\"appid\":\"wx1\",\"prepayid\":\"p\"}}}");
        try {
            OrderStatusBean result = pay(1);
            HttpUrl order = orders.get(0);
            assertEquals("1030", order.queryParameter("gatetype"));
            assertEquals("30", order.queryParameter("money"));
            assertEquals("3000", order.queryParameter("ovalue"));
            assertEquals("1001", order.queryParameter("uid"));
            assertEquals("2", order.queryParameter("packageType"));
            // WeChat is not installed here: the order fails, it is never reported paid
            assertEquals(OrderStatusBean.FLAG_FAIL, result.getFlag());
            assertEquals("请安装微信", result.getContent());
            assertEquals("3000", result.getOvalue());
        } finally {
            api.shutdown();
        }
    }

    @Test
    public void serverRefusalOfTheOrderIsReportedAsFailure() throws Exception {
        ApiServer api = server("{\"flag\":\"105\",\"content\":\"余额异常\"}");
        try {
            OrderStatusBean result = pay(2);
            assertEquals(OrderStatusBean.FLAG_FAIL, result.getFlag());
            assertEquals("105", result.getServerFlag());
            assertEquals("余额异常", result.getContent());
        } finally {
            api.shutdown();
        }
    }
}
