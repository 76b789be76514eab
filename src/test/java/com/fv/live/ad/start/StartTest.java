package com.fv.live.ad.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.hf.baselib.net.TestSandbox;
import com.hf.baselib.router.UserInfoService;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.routerlib.facade.HFRouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import apiserver.World;

/**
 * The app's start: from the launcher through the splash and the password login of a data-file user to MainActivity;
 * each bottom tab, tapped on its word, shows its screen (the tree hole's first-visit guide is gone through), and Mine
 * shows the user.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReachesEveryTab() throws Exception {
        // a fresh install: no account from an earlier test in this JVM
        TestSandbox.renew();
        HFRouterManager.getInstance().navigation(UserInfoService.class).logout();
        ApiServer api = new ApiServer();
        api.attach();
        try {
            World.User user = api.world().users().iterator().next();
            Map<String, Fragment> tabs = StartRun.run(new AppDriver(null, false), user);
            assertEquals(user.uid(), UserInfoUtils.INSTANCE.getLoginUid());
            assertEquals(tabs.toString(), 5, tabs.size());
            // each tab was tapped on the word it shows
            assertEquals(java.util.Arrays.asList("首页", "发现", "消息", "树洞", "我的"), new java.util.ArrayList<>(tabs.keySet()));
            String[] expected = {"TabHomeFragmentV2", "FindFragment", "MsgFragment", "ShuDongFragment", "MineFragment"};
            int i = 0;
            for (Map.Entry<String, Fragment> tab : tabs.entrySet()) {
                assertNotNull("tab " + tab.getKey() + " shows no fragment", tab.getValue());
                assertEquals(expected[i++], tab.getValue().getClass().getSimpleName());
            }
            // the tree hole's first-visit guide was gone through with its own buttons: both its spotlights closed
            long spotlights = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(dialog ->
                    dialog instanceof com.fv.live.shudong.widget.ShuDongSpotlightGuideDialog && !dialog.isShowing()).count();
            assertEquals(2, spotlights);
            // Mine (the last tab) shows the user who logged in and keeps the coin balance it was given
            List<String> mine = AppDriver.visibleTexts(tabs.values().toArray(new Fragment[0])[4].requireView());
            assertTrue(mine.toString(), mine.contains(user.alias()));
            assertEquals(String.valueOf(user.coins()), UserInfoUtils.INSTANCE.getLoginUserBean().getCoin6());
        } finally {
            api.shutdown();
        }
    }
}
