package com.fv.live.shudong.activity;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.shudong.R;
import com.fv.live.shudong.bean.ShuDongEvent;
import com.fv.live.shudong.databinding.ActivityShudongMyPublishBinding;
import com.fv.live.shudong.databinding.FragmentShudongBinding;
import com.fv.live.shudong.fragment.ShuDongFragment;
import com.fv.live.shudong.viewmodel.ApiTestSupport;
import com.fv.live.shudong.viewmodel.ShuDongViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** My posts lists the posts published, one row each; a card post's picture opens its preview. */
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

    @Test
    public void aCardPostsPictureOpensItsPreview() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1001");
            // a post on the first card, as the tab publishes it with that background chosen
            ShuDongViewModel vm = new ShuDongViewModel();
            List<ShuDongEvent> events = ApiTestSupport.record(vm, vm.getEvent());
            vm.publishText("一张卡片", 4, 1);
            assertTrue(driver.settleUntil(() -> !events.isEmpty() && events.get(0) instanceof ShuDongEvent.PublishSuccess, 10000));

            ShuDongMyPublishActivity mine = driver.launch(ShuDongMyPublishActivity.class, null);
            ActivityShudongMyPublishBinding m = mine.getBinding();
            View[] cover = {null};
            assertTrue(driver.settleUntil(() -> m.list.getChildCount() > 0
                    && (cover[0] = m.list.getChildAt(0).findViewById(R.id.cover)) != null && cover[0].getHeight() > 0, 10000));
            driver.tap((View) cover[0].getParent());
            // the preview's page fills its pager, the picture on the screen
            ViewGroup[] pager = {null};
            assertTrue(driver.settleUntil(() -> driver.dialogView() != null
                    && (pager[0] = driver.dialogView().findViewById(R.id.pager)) != null
                    && ((ViewGroup) pager[0].getChildAt(0)).getChildCount() == 1, 10000));
            View page = ((ViewGroup) pager[0].getChildAt(0)).getChildAt(0);
            View photo = page.findViewById(R.id.photo);
            Rect shown = new Rect();
            assertTrue(page.getHeight() == pager[0].getHeight() && photo.getGlobalVisibleRect(shown) && photo.getHeight() > 0
                    && shown.height() == photo.getHeight());
        } finally {
            server.shutdown();
        }
    }
}
