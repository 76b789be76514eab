/*
 * Logs in as 1001 on a PeopleLogin server, follows anchor 1003 through MineFollowViewModel and
 * waits until its success LiveData holds any value. It then loads HomeAttentionViewModel's list
 * and polls the flow's replay cache until the first cached list has a room with uid 1003.
 */
package com.fv.live.room.viewmodel;

import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.mine.viewmodel.MineFollowViewModel;
import com.fv.live.room.api.HomeRoomItemBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** An anchor followed from a user list shows in the Home tab's follow list. */
@RunWith(RobolectricTestRunner.class)
public class HomeAttentionViewModelTest {

    @Test
    public void aFollowedAnchorShowsInTheHomeFollowList() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1001");
            MineFollowViewModel follows = new MineFollowViewModel();
            follows.addMineFollow("1003");
            assertTrue(driver.settleUntil(() -> follows.getAddFollowSuccess().getValue() != null, 10000));

            HomeAttentionViewModel home = new HomeAttentionViewModel();
            home.getHomeAttentionList();
            // The flow is read through its replay cache, so no collector is needed from Java; an
            // empty cache means nothing was emitted yet.
            assertTrue(driver.settleUntil(() -> !home.getHomeRoomAttentionListFlow().getReplayCache().isEmpty()
                    && shows(home.getHomeRoomAttentionListFlow().getReplayCache().get(0), "1003"), 10000));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Linear scan by uid; an empty list gives false.
     */
    private static boolean shows(List<HomeRoomItemBean> rooms, String uid) {
        for (HomeRoomItemBean room : rooms) {
            if (uid.equals(room.getUid())) {
                return true;
            }
        }
        return false;
    }
}
