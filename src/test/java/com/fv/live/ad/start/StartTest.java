package com.fv.live.ad.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The app's start: from the launcher through the splash to MainActivity, and each bottom tab shows its screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReachesEveryTab() throws Exception {
        LocalApiServer api = new LocalApiServer();
        api.attach();
        try {
            Map<String, Fragment> tabs = StartRun.run(new AppDriver(null, false));
            assertEquals(tabs.toString(), 5, tabs.size());
            String[] expected = {"TabHomeFragmentV2", "FindFragment", "MsgFragment", "ShuDongFragment", "MineFragment"};
            int i = 0;
            for (Map.Entry<String, Fragment> tab : tabs.entrySet()) {
                assertNotNull("tab " + tab.getKey() + " shows no fragment", tab.getValue());
                assertEquals(expected[i++], tab.getValue().getClass().getSimpleName());
            }
        } finally {
            api.shutdown();
        }
    }
}
