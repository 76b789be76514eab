/*
 * Drives GoldRechargeActivity on a 360dp by 780dp screen against a local server logged in as 1001.
 * Each test renews the sandbox first and closes its activities and the server at the end. One test
 * taps through the pay method, amount and agreement to an order, and one types amounts into the
 * own-amount dialog and reads its tip. One opens the bill page and switches its tabs, and one
 * fills the sent-gifts list with room gifts and pages it. Waits go through settleUntil, since the
 * amount list and the bill pages fill only after server answers.
 */
package com.fv.live.recharge.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.recharge.R;
import com.hf.baselib.net.TestSandbox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import apiserver.ApiServer;
import apiserver.MeActions;
import apiserver.PeopleLogin;

/** The recharge page's own amount: the dialog its last entry opens says the rules the amount is checked by. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class GoldRechargeActivityTest {

    /** The page's two pay methods and its agreement box say what they are, and the method a person picks pays. */
    @Test
    public void thePayMethodsSayWhichIsWhichAndThePickedOnePays() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            GoldRechargeActivity page = driver.launch(GoldRechargeActivity.class, null);
            RecyclerView amounts = page.findViewById(R.id.recyclerView);
            // Waits for at least two amounts with the second one bound to a view, since the tap
            // below needs that view holder.
            assertTrue(driver.settleUntil(() -> amounts.getAdapter() != null && amounts.getAdapter().getItemCount() > 1
                    && amounts.findViewHolderForAdapterPosition(1) != null, 10000));
            assertEquals(List.of("支付宝"), AppDriver.visibleTexts(page.findViewById(R.id.aliPayIv)));
            assertEquals(List.of("微信支付"), AppDriver.visibleTexts(page.findViewById(R.id.wxPayIv)));
            // The agreement icon's parent row is read, as the word sits beside the icon rather
            // than on it.
            assertEquals(List.of("同意"), AppDriver.visibleTexts((View) page.findViewById(R.id.iv_agreement).getParent()));
            // Taps go method, amount, agreement, then confirm, and the channel of the resulting
            // order shows which method paid.
            driver.tap(page.findViewById(R.id.wxPayIv));
            driver.tap(amounts.findViewHolderForAdapterPosition(1).itemView);
            driver.tap(page.findViewById(R.id.iv_agreement));
            driver.tap(page.findViewById(R.id.tv_sure_equity_exchange));
            assertTrue(driver.settleUntil(() -> !MeActions.orders(api).isEmpty(), 10000));
            // ddyy_wechat is the gateway name sent for the WeChat choice, the same one
            // RechargeParams gets for pay type 1.
            assertEquals("ddyy_wechat", MeActions.orders(api).get(0).get("channel").getAsString());
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    public void theOwnAmountDialogSaysItsRules() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            GoldRechargeActivity page = driver.launch(GoldRechargeActivity.class, null);
            RecyclerView amounts = page.findViewById(R.id.recyclerView);
            // The last position is the own-amount tile, and it must be bound before it can be
            // tapped.
            assertTrue(driver.settleUntil(() -> amounts.getAdapter() != null && amounts.getAdapter().getItemCount() > 1
                    && amounts.findViewHolderForAdapterPosition(amounts.getAdapter().getItemCount() - 1) != null, 10000));
            driver.tap(amounts.findViewHolderForAdapterPosition(amounts.getAdapter().getItemCount() - 1).itemView);
            // dialogView returns the dialog the tap opened, where the amount field and its tip
            // live.
            View dialog = driver.dialogView();
            EditText amount = dialog.findViewById(R.id.amountEt);
            TextView tips = dialog.findViewById(R.id.tipsTv);
            assertEquals("Enter the number of coins", amount.getHint().toString());
            // An amount of 0 brings up the general rule about multiples of 100.
            amount.setText("0");
            assertEquals("Enter an amount in multiples of 100 coins; 100 coins = 1 yuan", tips.getText().toString());
            // the data file's limit is 5000 yuan: 500,000 coins
            amount.setText("600000");
            assertEquals("A single recharge is at most 50 × 10,000 coins", tips.getText().toString());
            // 150 is under the limit but not a multiple of 100, so the tip switches to the
            // multiple rule.
            amount.setText("150");
            String rule = "The amount must be a multiple of 100 coins (100 coins = 1 yuan)";
            assertEquals(rule, tips.getText().toString());
            // confirmed anyway, the amount is refused with the rule
            driver.tap(dialog.findViewById(R.id.confirmBtn));
            // The confirm tap shows a dialog whose texts must include the rule; if they don't, the
            // assertion's message lists what was shown.
            assertTrue(AppDriver.visibleTexts(driver.dialogView()).toString(), AppDriver.visibleTexts(driver.dialogView()).contains(rule));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    public void theBillsTabsSayTheirWordsInOneRowAndSwitchItsPages() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            GoldRechargeActivity page = driver.launch(GoldRechargeActivity.class, null);
            // The bill entry starts a new activity: nextStarted hands back its intent, and follow
            // launches it so its views can be read.
            driver.tap(page.findViewById(R.id.ll_my_bill));
            android.content.Intent[] next = new android.content.Intent[1];
            // The one-slot array lets the lambda pass the started intent out.
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10000));
            android.app.Activity bill = driver.follow(next[0]);
            int[] tabs = {com.fv.live.mine.R.id.tv_bill_income, com.fv.live.mine.R.id.tv_bill_send,
                    com.fv.live.mine.R.id.tv_bill_recharge, com.fv.live.mine.R.id.tv_bill_use};
            java.util.List<String> words = new java.util.ArrayList<>();
            for (int tab : tabs) {
                TextView word = bill.findViewById(tab);
                words.add(word.getText().toString());
                // the four lie in the tab row under the title bar
                assertEquals(bill.findViewById(tabs[0]).getTop(), word.getTop());
            }
            assertEquals(java.util.List.of("收入", "送出", "充值", "消费"), words);
            androidx.viewpager2.widget.ViewPager2 pages = bill.findViewById(com.fv.live.mine.R.id.vp_mine_bill);
            // Tabs are tapped out of order (1, 3, 2, 0), so each tap must move the pager to that
            // tab's own index, not just one step along.
            for (int i : new int[]{1, 3, 2, 0}) {
                driver.tap(bill.findViewById(tabs[i]));
                assertEquals(i, pages.getCurrentItem());
            }
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    /** The bills' 送出 page, pushed up at its end, adds the next page of sent gifts under the first: each line once. */
    @Test
    public void theSentBillsLoadOnUnderTheFirstPageEachLineOnce() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            // Neo sends Trinity roses in her room 24 times, 1 to 24 of them (3000 coins): with the data file's 玫瑰,
            // 25 sent lines, a page of 20 and one of 5
            apiserver.RoomClient neo = new apiserver.RoomClient(api, "1001", "1002");
            for (int n = 1; n <= 24; n++) {
                neo.send("prop_prop", "i", "1", "t", "1002", "n", String.valueOf(n));
            }
            // All 24 sends are paid once the balance drops from 5000 to 2000, that is 3000 coins,
            // so the bill is opened only after every gift is recorded.
            assertTrue(driver.settleUntil(() -> api.world().user("1001").coins() == 2000, 30000));
            neo.close();
            PeopleLogin.as(api, "1001");
            GoldRechargeActivity page = driver.launch(GoldRechargeActivity.class, null);
            driver.tap(page.findViewById(R.id.ll_my_bill));
            android.content.Intent[] next = new android.content.Intent[1];
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10000));
            android.app.Activity bill = driver.follow(next[0]);
            driver.tap(bill.findViewById(com.fv.live.mine.R.id.tv_bill_send));
            RecyclerView[] sent = new RecyclerView[1];
            // Polls the visible fragments for BillSendFragment, keeps its list in sent, and waits
            // until the first page has exactly 20 lines.
            assertTrue(driver.settleUntil(() -> AppDriver.visibleFragments(bill).stream()
                    .filter(shown -> shown instanceof com.fv.live.mine.fragment.BillSendFragment).findFirst()
                    .map(shown -> sent[0] = shown.requireView().findViewById(com.fv.live.mine.R.id.recyclerView)).isPresent()
                    && sent[0].getAdapter() != null && sent[0].getAdapter().getItemCount() == 20, 30000));
            RecyclerView list = sent[0];
            // pushed up to its end, the list loads the next page under the first
            for (int swipes = 0; swipes < 5 && list.getAdapter().getItemCount() == 20; swipes++) {
                // Drags from 90% of the list's height upward by 80% of that height, which reaches
                // the end of the list.
                AppDriver.swipe(list, list.getWidth() / 2f, list.getHeight() * 0.9f, 0, -list.getHeight() * 0.8f);
                driver.settle(500);
            }
            assertTrue(driver.settleUntil(() -> list.getAdapter().getItemCount() != 20, 30000));
            assertEquals(25, list.getAdapter().getItemCount());
            java.util.Set<String> lines = new java.util.HashSet<>();
            for (com.fv.live.mine.bean.MineBillListBean line : ((com.fv.live.mine.adapter.MineBillAdapter) list.getAdapter()).getData()) {
                // Title plus count makes one key per line, so 25 distinct keys show that no line
                // appears twice.
                lines.add(line.getTitle() + " x" + line.getNum());
            }
            assertEquals(25, lines.size());
            // pushed up once more, the footer says there is no more, and the list keeps its 25 lines, the oldest last
            AppDriver.swipe(list, list.getWidth() / 2f, list.getHeight() * 0.9f, 0, -list.getHeight() * 0.8f);
            View footer = ((View) list.getParent()).findViewById(com.fv.live.mine.R.id.refresh_footer);
            // The footer's no-more text is read from resources, so the check follows the app's own
            // wording.
            String nothing = bill.getString(com.hf.baselib.R.string.srl_footer_nothing);
            assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(footer).contains(nothing), 30000));
            assertEquals(25, list.getAdapter().getItemCount());
            // The last line, at position 24, reads as three roses.
            assertTrue(AppDriver.visibleTexts(list.getLayoutManager().findViewByPosition(24)).contains("玫瑰（x 3个）"));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }
}
