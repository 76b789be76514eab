package com.fv.live.recharge.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;
import com.hf.baselibcore.net.FreshClients;
import com.fv.live.recharge.bean.PayInfoResultBean;
import com.fv.live.recharge.bean.PayItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import apiserver.ApiServer;

/** The recharge amounts the pay page shows, from user-getPayInfo.php. */
@RunWith(RobolectricTestRunner.class)
public class PayInfoViewModelTest {

    private static String item(String rmb) {
        return "{\"rmb\":\"" + rmb + "\",\"ovalue\":\"" + rmb + "00\"}";
    }

    @Test
    public void dialogShowsFiveAmountsAndTheServersChoiceAsOwnItem() throws Exception {
        String list = String.join(",", item("6"), item("30"), item("68"), item("98"), item("198"), item("328"), item("648"));
        ApiServer api = new ApiServer(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("user-getPayInfo.php".equals(request.getRequestUrl().queryParameter("padapi"))) {
                    return ApiServer.json("{\"flag\":\"001\",\"content\":{\"payMoneyList\":[" + list
                            + "],\"payType\":{\"platform\":\"1\",\"rmb\":\"328\"}}}");
                }
                return ApiServer.json("{\"flag\":\"503\",\"msg\":\"no\",\"content\":null}");
            }
        });
        api.attach();
        FreshClients.reset();
        try {
            PayInfoViewModel vm = new PayInfoViewModel();
            vm.getPayInfo(null, true);
            boolean got = new AppDriver(null, false).settleUntil(() -> vm.getPayInfoLiveData().getValue() != null, 10000);
            assertTrue(got);
            PayInfoResultBean result = vm.getPayInfoLiveData().getValue();
            List<PayItemBean> shown = result.getPayInfoBean().getPayMoneyList();
            // five amounts, then the chosen 328 (not among them) rounded down to 320 as a selected item
            assertEquals(6, shown.size());
            for (int i = 0; i < 5; i++) {
                assertFalse(shown.get(i).isSelect());
                assertEquals(i, shown.get(i).getPosition());
            }
            PayItemBean own = shown.get(5);
            assertEquals("320", own.getRmb());
            assertEquals("32000", own.getOvalue());
            assertTrue(own.isSelect());
        } finally {
            api.shutdown();
        }
    }

    @Test
    public void givenAmountIsSelectedAndBadAmountsFallBackTo100() {
        PayInfoViewModel vm = new PayInfoViewModel();
        assertEquals(12340, vm.normalizeRmb(1234567));
        assertEquals(100000, vm.normalizeRmb(100000));

        com.fv.live.recharge.bean.PayInfoBean info = new com.fv.live.recharge.bean.PayInfoBean();
        info.setPayMoneyList(new java.util.ArrayList<>(java.util.Arrays.asList(
                new PayItemBean("30", "", 0, "3000", "", "", false), new PayItemBean("100", "", 0, "10000", "", "", false))));
        vm.handlePayInfo(info, "30", false);
        List<PayItemBean> shown = info.getPayMoneyList();
        assertTrue(shown.get(0).isSelect());
        // no own amount, so one blank item closes the list
        assertEquals(3, shown.size());
        assertEquals("", shown.get(2).getRmb());

        info.setPayMoneyList(new java.util.ArrayList<>(java.util.Arrays.asList(new PayItemBean("30", "", 0, "3000", "", "", false))));
        vm.handlePayInfo(info, "abc", false);
        assertEquals("100", info.getPayMoneyList().get(1).getRmb());
        assertTrue(info.getPayMoneyList().get(1).isSelect());
    }
}
