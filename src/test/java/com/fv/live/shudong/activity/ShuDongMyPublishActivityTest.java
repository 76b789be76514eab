package com.fv.live.shudong.activity;

import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.shudong.databinding.ActivityShudongMyPublishBinding;
import com.fv.live.shudong.databinding.FragmentShudongBinding;
import com.fv.live.shudong.fragment.ShuDongFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** My posts lists the posts published, one row each. */
@RunWith(RobolectricTestRunner.class)
public class ShuDongMyPublishActivityTest {

    @Test
    public void twoPostsShowTwoRows() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1001");
            ShuDongPublishActivity publish = driver.launch(ShuDongPublishActivity.class, null);
            for (String text : new String[]{"第一条", "第二条"}) {
                driver.settle(300);
                ShuDongFragment page = (ShuDongFragment) publish.getSupportFragmentManager().getFragments().get(0);
                FragmentShudongBinding b = page.getBinding();
                b.editor.setText(text);
                driver.tap(b.publish);
                assertTrue(driver.settleUntil(publish::isFinishing, 10000));
                publish = driver.launch(ShuDongPublishActivity.class, null);
            }

            ShuDongMyPublishActivity mine = driver.launch(ShuDongMyPublishActivity.class, null);
            ActivityShudongMyPublishBinding m = mine.getBinding();
            // the rows are laid out; a card can take most of the screen, so the second may lie below it
            assertTrue(driver.settleUntil(() -> m.list.getAdapter() != null && m.list.getAdapter().getItemCount() == 2
                    && m.list.getChildCount() > 0, 10000));
            m.list.scrollToPosition(1);
            assertTrue(driver.settleUntil(() -> m.list.findViewHolderForAdapterPosition(1) != null, 5000));
        } finally {
            server.shutdown();
        }
    }
}
