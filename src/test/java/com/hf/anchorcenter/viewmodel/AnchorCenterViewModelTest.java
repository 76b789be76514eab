/*
 * Two tests of anchor income against in-process servers. The first logs in 1002, performs the task
 * sign-in and waits for it, then reads the anchor centre info and expects total and remaining
 * wealth of 300 each. The second sets a default time zone whose date differs from Shanghai's and
 * sends a gift over the room socket from 1001 to 1003. It waits for the sender's coins to drop,
 * loads the level config, then opens the reward list as 1003 and expects the giver's name with a
 * level-1 icon. The default zone is restored in finally, since it is shared by the whole process.
 */
package com.hf.anchorcenter.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;
import com.hf.anchorcenter.bean.AnchorCenterBean;
import com.hf.baselib.router.UserInfoService;
import com.hf.routerlib.facade.HFRouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/**
 * The anchor centre counts the income the anchor received (gifts, not the coins of a sign-in reward); what was
 * exchanged leaves the remaining wealth.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorCenterViewModelTest {

    @Test
    public void centreShowsTheIncomeReceived() throws Exception {
        ApiServer api = new ApiServer();
        api.attach();
        try {
            String ticket = api.world().login(api.world().user("1002"));
            UserInfoService users = HFRouterManager.getInstance().navigation(UserInfoService.class);
            users.cacheLoginUserBean("{\"id\":\"1002\",\"rid\":\"201002\"}");
            users.cacheTicket(ticket);

            // The driver is used here only for settleUntil; it launches no screen.
            AppDriver driver = new AppDriver(null, false);
            com.fv.live.mine.viewmodel.MineViewModel mine = new com.fv.live.mine.viewmodel.MineViewModel();
            mine.setTaskSign();
            // Sign-in is finished before the centre is read, so its coins would show up in the
            // totals if they were counted as income.
            assertTrue(driver.settleUntil(() -> mine.getSetTaskSignLiveData().getValue() != null, 30000));

            AnchorCenterViewModel vm = new AnchorCenterViewModel();
            vm.getAnchorCenterInfo();
            assertTrue(driver.settleUntil(() -> vm.getAnchorCenterInfoLiveData().getValue() != null, 30000));
            AnchorCenterBean centre = vm.getAnchorCenterInfoLiveData().getValue();
            // Both figures are compared as strings, so "300.0" or "300.00" would fail.
            assertEquals("300", centre.getTotalWealth());
            assertEquals("300", centre.getWealthRemaining());
        } finally {
            api.shutdown();
        }
    }

    @Test
    public void theRewardListShowsTodaysGiversWithTheirLevelOnADeviceWhoseDayIsNotShanghais() throws Exception {
        // Saved so the finally block can restore it; otherwise the changed zone would carry into
        // later tests.
        java.util.TimeZone device = java.util.TimeZone.getDefault();
        // Zone "Etc/GMT+12" is UTC-12, 20 hours behind Shanghai, and Kiritimati is 6 hours ahead.
        // Before 20:00 Shanghai time the UTC-12 date is a day behind, and from 18:00 on the
        // Kiritimati date is a day ahead, so at least one zone always differs. Between 18:00 and
        // 20:00 both differ, and Kiritimati, set last, wins.
        for (String id : new String[]{"Etc/GMT+12", "Pacific/Kiritimati"}) {
            if (!java.time.LocalDate.now(java.time.ZoneId.of(id)).equals(java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")))) {
                java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(id));
            }
        }
        com.fv.live.room.RoomServer room = new com.fv.live.room.RoomServer();
        AppDriver driver = new AppDriver(null, false);
        try {
            // Neo gives Morpheus four of gift 2 (400 coins): wealth level 1
            room.login("1001");
            // 1001 must be in 1003's room before the gift is sent.
            assertTrue(room.joined("1003"));
            // Item 2 with a count of 4, addressed to 1003 by tid.
            com.hf.baselib.bean.GiftContent content = new com.hf.baselib.bean.GiftContent();
            content.setItem(2L);
            content.setNum(4);
            com.hf.baselib.bean.SendGiftBean gift = new com.hf.baselib.bean.SendGiftBean();
            gift.setTid(1003L);
            gift.setContent(content);
            // The reply is subscribed with an empty handler; success is judged by the server's
            // balance on the next line.
            com.hf.baselib.socketcore.TcpPipeBus.Companion.getInstance()
                    .sendTcpCmd(new com.hf.baselib.bean.SendGiftConverter(false, gift)).subscribe(response -> { });
            // 4600 is what the sender keeps after the 400 coins that four of gift 2 cost.
            assertTrue(com.fv.live.room.RoomServer.settle(() -> room.server.world().user("1001").coins() == 4600));
            room.leave();
            // The common config is requested, and the list is not opened until UserLevelCache
            // holds a level config.
            com.fv.live.room.repository.CommonConfigRepository.INSTANCE.getCommonConfig();
            assertTrue(driver.settleUntil(() -> com.fv.live.userlevel.utils.UserLevelCache.INSTANCE.getLevelConfigBean() != null, 10_000));

            // Morpheus opens his reward list (today's, by the device's date): Neo with his level
            room.login("1003");
            android.app.Activity rewards = driver.launch(com.fv.live.mine.activity.MineLiveRewardListActivity.class, null);
            android.view.View page = rewards.getWindow().getDecorView();
            // Needs the giver's name on screen, the level image view present and its imageUrl
            // ending in /files/level-1.png; String.valueOf turns a null url into "null" instead of
            // throwing.
            assertTrue(driver.settleUntil(() -> AppDriver.visibleTexts(page).contains("Neo")
                    && page.findViewById(com.fv.live.mine.R.id.imgleave) != null
                    && String.valueOf(((com.hf.imageload.HFImageView) page.findViewById(com.fv.live.mine.R.id.imgleave)).imageUrl)
                    .endsWith("/files/level-1.png"), 10_000));
        } finally {
            driver.closeAll();
            room.shutdown();
            // Restored after the room server stops, whatever the outcome.
            java.util.TimeZone.setDefault(device);
        }
    }
}
