/*
 * Three screen tests of AnchorCenterActivity on a fixed 360x780dp xxhdpi screen. Each renews
 * TestSandbox, starts a server through PeopleLogin and logs in as 1003 before launching the
 * centre. Taps go through AppDriver; a screen that a tap starts is read back as an Intent from
 * nextStarted, and follow opens it. The first test reaches the rewards screen and its day picker.
 * The second checks the data and theme links by target class and label, then the room manager's
 * admin count and its remove confirmation. The third picks the first exchange row and confirms it.
 */
package com.hf.anchorcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/**
 * The anchor centre's reward list: its date opens the day picker, which lists the server's days; live data's more and
 * the theme open their pages by their words, the room manager page counts the admins, and the reward list lies on
 * the screen; the exchange's gold row is picked and confirmed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class AnchorCenterActivityTest {

    @Test
    public void theRewardListsDayPickerListsTheDays() throws Exception {
        // Runs before the server starts, as TestSandbox requires, so no client or listener from an
        // earlier test is reused.
        com.hf.baselib.net.TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1003");
            AnchorCenterActivity centre = driver.launch(AnchorCenterActivity.class, null);
            driver.tap(centre.findViewById(com.hf.usercenter.R.id.tv_reward_more));
            Intent[] next = new Intent[1];
            // The one-element array lets the lambda keep the Intent; nextStarted is polled until
            // it returns one, and a timeout fails the test.
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10_000));
            Activity rewards = driver.follow(next[0]);
            // Today in ISO form from the device clock, four-digit year, month and day joined by
            // dashes; the rewards screen's time view must show this text.
            String today = LocalDate.now().toString();
            View time = rewards.findViewById(com.fv.live.mine.R.id.tvTime);
            // the day's rewards have come from the server
            com.fv.live.mine.viewmodel.MineLiveDataModel model = new androidx.lifecycle.ViewModelProvider((FragmentActivity) rewards)
                    .get(com.fv.live.mine.viewmodel.MineLiveDataModel.class);
            // Both conditions must hold together: today's date in the time view and reward data
            // delivered to the model.
            assertTrue(driver.settleUntil(() -> today.contentEquals(((android.widget.TextView) time).getText())
                    && model.getLiveDataRewardBean().getValue() != null, 10_000));
            driver.tap(time);
            Fragment[] picker = new Fragment[1];
            // Waits for the view as well as the fragment, because requireView on the next line
            // throws until the dialog's view exists.
            assertTrue(driver.settleUntil(() -> (picker[0] = ((FragmentActivity) rewards).getSupportFragmentManager()
                    .findFragmentByTag("DayListDialog")) != null && picker[0].getView() != null, 10_000));
            RecyclerView days = picker[0].requireView().findViewById(com.fv.live.mine.R.id.rcv_list);
            // A non-zero height on the list and on its first row means the rows were laid out, not
            // only bound; exactly seven rows are required, and today must be among the visible
            // texts.
            assertTrue(driver.settleUntil(() -> days.getHeight() > 0 && days.getChildCount() == 7
                    && days.getChildAt(0).getHeight() > 0 && AppDriver.visibleTexts(days).contains(today), 10_000));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    public void liveDataMoreAndTheThemeOpenTheirPagesBesideTheRewardList() throws Exception {
        com.hf.baselib.net.TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1003");
            AnchorCenterActivity centre = driver.launch(AnchorCenterActivity.class, null);
            // The assertion expects AppDriver.unreachable to report nothing for the reward list.
            assertNull(AppDriver.unreachable(centre.findViewById(com.hf.usercenter.R.id.recyclerview_reward)));
            driver.tap(centre.findViewById(com.hf.usercenter.R.id.tv_live_data_more));
            // Only the class named by the started Intent is checked; this screen is not opened.
            assertEquals(com.fv.live.mine.activity.MinLiveDataActivity.class.getName(), next(driver).getComponent().getClassName());
            driver.tap(centre.findViewById(com.hf.usercenter.R.id.tv_live_theme));
            assertEquals(com.fv.live.ad.activity.CommonH5Activity.class.getName(), next(driver).getComponent().getClassName());
            // The labels are compared as an ordered list, so swapping the two texts fails.
            assertEquals(java.util.List.of("更多数据", "主播任务"), java.util.List.of(
                    ((android.widget.TextView) centre.findViewById(com.hf.usercenter.R.id.tv_live_data_more)).getText().toString(),
                    ((android.widget.TextView) centre.findViewById(com.hf.usercenter.R.id.tv_live_theme)).getText().toString()));
            // the room manager page counts the room's admins (the server's number): Trinity, made his room's admin
            api.world().roomAdmins("1003").add("1002");
            // The admin was added on the server before this tap, so the manager screen loads a
            // list that contains a row.
            driver.tap(centre.findViewById(com.hf.usercenter.R.id.tv_room_manager));
            Activity managers = driver.follow(next(driver));
            android.widget.TextView count = managers.findViewById(com.hf.usercenter.R.id.tv_num);
            // The label must be followed by one or more digits; no exact count is fixed.
            assertTrue(driver.settleUntil(() -> count.getText().toString().matches("房管人数：\\d+"), 10_000));
            // 移除 on an admin's row asks first
            View[] remove = new View[1];
            // The clear icon is looked up again on each check until a row carrying it exists.
            assertTrue(driver.settleUntil(() -> (remove[0] = managers.findViewById(com.hf.usercenter.R.id.iv_clear_manage)) != null, 10_000));
            driver.tap(remove[0]);
            // Removing asks for confirmation first: the tap must bring up the CommonBottomDialog
            // fragment, not remove the admin at once.
            assertTrue(driver.settleUntil(() -> ((FragmentActivity) managers).getSupportFragmentManager().findFragmentByTag("CommonBottomDialog") != null, 10_000));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    public void theExchangesGoldRowIsPickedAndConfirmed() throws Exception {
        com.hf.baselib.net.TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1003");
            AnchorCenterActivity centre = driver.launch(AnchorCenterActivity.class, null);
            driver.tap(centre.findViewById(com.hf.usercenter.R.id.tv_exchange));
            FragmentActivity exchange = (FragmentActivity) driver.follow(next(driver));
            RecyclerView rows = exchange.findViewById(com.hf.usercenter.R.id.recyclerView);
            // Waits for at least one row to be bound before tapping the first.
            assertTrue(driver.settleUntil(() -> rows.getChildCount() > 0, 10_000));
            driver.tap(rows.getChildAt(0));
            driver.tap(exchange.findViewById(com.hf.usercenter.R.id.tv_sure_equity_exchange));
            // Confirming opens the CommonBottomDialog on the exchange screen, and the test ends
            // there.
            assertTrue(driver.settleUntil(() -> exchange.getSupportFragmentManager().findFragmentByTag("CommonBottomDialog") != null, 10_000));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    /**
     * Polls nextStarted until it returns an Intent, failing the test after the limit, and returns
     * that Intent.
     */
    private static Intent next(AppDriver driver) {
        Intent[] next = new Intent[1];
        assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10_000));
        return next[0];
    }
}
