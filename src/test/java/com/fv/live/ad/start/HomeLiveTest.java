package com.fv.live.ad.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hf.baselib.net.TestSandbox;
import com.hf.baselib.router.UserInfoService;
import com.hf.routerlib.facade.HFRouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import apiserver.World;

/** Home's live button: shown to an anchor from the logged-in start, it leads to the pre-live page the server names. */
@RunWith(RobolectricTestRunner.class)
public class HomeLiveTest {

    @Test
    public void anAnchorsLiveButtonOpensThePreLivePage() throws Exception {
        TestSandbox.renew();
        HFRouterManager.getInstance().navigation(UserInfoService.class).logout();
        ApiServer api = new ApiServer();
        api.attach();
        AppDriver driver = new AppDriver(null, false);
        try {
            // Morpheus, an anchor of a video room (a voice anchor's button opens the voice start instead)
            World.User morpheus = api.world().user("1003");
            Fragment home = StartRun.run(driver, morpheus).values().iterator().next();
            View live = home.requireView().findViewById(home.getResources().getIdentifier("img_home_live", "id",
                    home.requireContext().getPackageName()));
            assertEquals(View.VISIBLE, live.getVisibility());
            while (driver.nextStarted() != null) {
                driver.settle(0);
            }
            driver.tap(live);
            Intent[] page = new Intent[1];
            assertTrue(driver.settleUntil(() -> (page[0] = driver.nextStarted()) != null, 30_000));
            assertEquals(api.url("/h5/prelive?rid=" + morpheus.rid()), page[0].getStringExtra("h5url"));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }
}
