/*
 * Checks that fetching the common config ends with the routed level service answering from the
 * level data served by the default ApiServer. The test renews the sandbox, attaches a server, then
 * triggers getCommonConfig. It looks the service up through ARouter and waits up to 30 s for the
 * level name and anchor level to appear before checking the values.
 */
package com.fv.live.userlevel.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fv.live.ad.start.AppDriver;
import com.fv.live.room.repository.CommonConfigRepository;
import com.hf.baselib.net.TestSandbox;
import com.hf.baselib.router.UserLevelService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/** The level provider answers from the level and anchor-level files that the start's common config fetches. */
@RunWith(RobolectricTestRunner.class)
public class UserLevelServiceImplTest {

    @Test
    public void theStartsConfigFillsTheLevelProvider() throws Exception {
        TestSandbox.renew();
        ApiServer api = new ApiServer();
        api.attach();
        try {
            CommonConfigRepository.INSTANCE.getCommonConfig();
            UserLevelService levels = (UserLevelService) ARouter.getInstance().build("/userlevel/userLevelService").navigation();
            // The wait needs both the level name and anchor level 1, because each comes from a
            // different file and one can arrive before the other.
            assertTrue("no level file", new AppDriver(null, false).settleUntil(() -> "二富".equals(levels.getUserLevelName("2"))
                    && levels.getAnchorLevel(1) != null, 30_000));
            assertEquals(2, levels.getPrivilegeUnlockLevel("bubble"));
            assertEquals("一星主播", levels.getAnchorLevel(1).getT());
        } finally {
            // Shutting down in finally stops the server even when an assertion fails.
            api.shutdown();
        }
    }
}
