/*
 * Opens an H5 event page through IntentUtils, gets its JavaScript bridge through Robolectric's
 * WebView shadow, and calls requestRoute with the room_pay route so the app shows the
 * JHRechargeDialog sheet. The router tab is generated before the route is asked for. The test then
 * checks the sheet's amount tiles, the custom tile, its texts and the two pay methods. Finally it
 * picks the third amount with WeChat and checks the order the server recorded.
 */
package com.fv.live.recharge.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.activity.CommonH5Activity;
import com.fv.live.ad.start.AppDriver;
import com.fv.live.recharge.R;
import com.fv.live.recharge.utils.RechargeAgreementPrefs;
import com.fv.live.webview.core.bridge.HFBridgeInner;
import com.google.gson.JsonObject;
import com.hf.baselib.net.TestSandbox;
import com.hf.baselib.utils.IntentUtils;
import com.mh.routersys.RouterTabGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import apiserver.ApiServer;
import apiserver.MeActions;
import apiserver.PeopleLogin;

/**
 * A page's room_pay opens the recharge sheet: it lists the amounts and the custom tile, its words read on it, and a pay
 * orders the amount chosen by the pay method chosen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class GoldRechargeDialogTest {

    @Test
    public void aPagesRoomPayListsTheAmountsAndOrdersTheOneChosen() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            RouterTabGenerator.getInstance().generatorRouterTab(); // as the splash does
            IntentUtils.Companion.startEventActivity(api.url("/h5/event/weekend"), "活动");
            Intent[] started = new Intent[1];
            assertTrue(driver.settleUntil(() -> (started[0] = driver.nextStarted()) != null, 10000));
            // follow launches the intent the event call started, giving the CommonH5Activity and
            // its web view.
            CommonH5Activity page = (CommonH5Activity) driver.follow(started[0]);
            WebView web = page.findViewById(com.fv.live.ad.R.id.commonWebview);
            // hfAndroid is the name the bridge object is registered under on the web view; the
            // test calls it directly instead of through page script.
            HFBridgeInner bridge = (HFBridgeInner) shadowOf(web).getJavascriptInterface("hfAndroid");
            // the page asks for the recharge route, as its script does
            bridge.hfCall("{\"method\":\"requestRoute\",\"params\":{\"route\":\"router://ad/acivity/page/room_pay?money=30\"},\"callback\":\"onRoute\"}");

            Fragment[] sheet = new Fragment[1];
            // The sheet is found by its fragment tag and must have a view before any of its parts
            // are read.
            assertTrue(driver.settleUntil(() -> (sheet[0] = page.getSupportFragmentManager().findFragmentByTag("JHRechargeDialog")) != null
                    && sheet[0].getView() != null, 10000));
            RecyclerView amounts = sheet[0].getView().findViewById(R.id.recyclerView);
            // five amounts from the server and the custom tile, all laid out in the sheet
            assertTrue(driver.settleUntil(() -> amounts.getAdapter() != null && amounts.getAdapter().getItemCount() == 6
                    && amounts.findViewHolderForAdapterPosition(5) != null && amounts.getHeight() > 0, 10000));
            List<String> shown = AppDriver.visibleTexts(amounts);
            assertTrue(shown.toString(), shown.containsAll(List.of("6元", "30元", "68元", "98元", "198元", "Other amount")));
            // Position 5 is the sixth tile, the custom one, and its text view must be visible with
            // a non-zero size.
            View custom = amounts.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.customizeTv);
            assertTrue(custom.getVisibility() == View.VISIBLE && custom.getWidth() > 0 && custom.getHeight() > 0);
            View pay = sheet[0].getView().findViewById(R.id.rechargeIv);
            assertEquals(List.of("Pay now"), AppDriver.visibleTexts(pay));
            // the sheet's ground: the balance, the agreement and Pay now read on it; the pay methods say which is which
            for (int id : new int[]{R.id.balanceTv, R.id.protocalTv, R.id.rechargeIv}) {
                org.junit.Assert.assertNull(AppDriver.unread(sheet[0].getView().findViewById(id)));
            }
            assertEquals(List.of("支付宝"), AppDriver.visibleTexts(sheet[0].getView().findViewById(R.id.aliPayIv)));
            assertEquals(List.of("微信支付"), AppDriver.visibleTexts(sheet[0].getView().findViewById(R.id.wxPayIv)));

            // Position 2 is the third amount from the server, 68元, which the order's rmb and
            // ovalue below match.
            driver.tap(amounts.findViewHolderForAdapterPosition(2).itemView);
            if (!RechargeAgreementPrefs.INSTANCE.isAgreed(page)) {
                driver.tap(sheet[0].getView().findViewById(R.id.ivAgreement));
            }
            driver.tap(sheet[0].getView().findViewById(R.id.wxPayIv));
            driver.tap(pay);
            assertTrue(driver.settleUntil(() -> !MeActions.orders(api).isEmpty(), 10000));
            // The last order in the list is the one just made.
            JsonObject order = MeActions.orders(api).get(MeActions.orders(api).size() - 1);
            assertEquals("68", order.get("rmb").getAsString());
            // ovalue is rmb times 100: 68 gives 6800.
            assertEquals("6800", order.get("ovalue").getAsString());
            assertEquals("ddyy_wechat", order.get("channel").getAsString());
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }
}
