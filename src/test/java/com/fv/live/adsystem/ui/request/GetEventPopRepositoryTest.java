/*
 * Asks GetEventPopRepository for the event pop-ups served by a local API server and waits up to 10
 * s for the callback's bean. It then runs the app's pop and chartlet rules on that bean for
 * several page types. Each entry must match its own page and no other.
 */
package com.fv.live.adsystem.ui.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.adsystem.ui.annotation.ActivitiesElementType;
import com.fv.live.adsystem.ui.annotation.ActivitiesPageType;
import com.fv.live.adsystem.ui.bean.GetActivitiesBean;
import com.fv.live.adsystem.ui.bean.SubscribePageInfo;
import com.fv.live.adsystem.ui.rules.ActivitiesChartletRule;
import com.fv.live.adsystem.ui.rules.ActivitiesPopRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import apiserver.ApiServer;

/** api-getEventPop.php answers the data file's pop-ups and chartlets, their pages on this server; the app's rules pick them by page. */
@RunWith(RobolectricTestRunner.class)
public class GetEventPopRepositoryTest {

    /**
     * Every page gets the same empty element types and the same numbers 1, 2, 1, so only the page
     * type differs between the rule checks.
     */
    private static SubscribePageInfo page(ActivitiesPageType type) {
        return new SubscribePageInfo(GetEventPopRepositoryTest.class, new ActivitiesElementType[0], type, 1, 2, 1);
    }

    @Test
    public void entriesShowOnTheirPagesOnly() throws Exception {
        ApiServer api = new ApiServer();
        api.attach();
        try {
            AtomicReference<GetActivitiesBean> got = new AtomicReference<>();
            // Only success is recorded. On error, got stays null, settleUntil runs out its time,
            // and the assertTrue below fails.
            GetEventPopRepository.INSTANCE.getEventPop(null, "1", new EventPopCallback() {
                @Override
                public void onSucceed(GetActivitiesBean bean) {
                    got.set(bean);
                }

                @Override
                public void onError(Throwable throwable) {
                }
            });
            assertTrue(new AppDriver(null, false).settleUntil(() -> got.get() != null, 10000));
            // pop_cht carries both lists checked below: popups and chartlets.
            GetActivitiesBean.PopChtBean popCht = got.get().getPop_cht();

            // On the room page the pop rule's first match is the entry named weekend.
            assertEquals("weekend", new ActivitiesPopRule().match(page(ActivitiesPageType.ROOM), popCht.getPopup(), "http")
                    .get(0).getEventName());
            // the pop opens the event's page on this server, its address whole
            assertEquals(api.url("/h5/event/weekend"), popCht.getPopup().get(0).getUrl());
            // The same popup list on the MY page matches nothing.
            assertEquals(0, new ActivitiesPopRule().match(page(ActivitiesPageType.MY), popCht.getPopup(), "http").size());
            // Exactly one chartlet matches the index page.
            assertEquals(1, new ActivitiesChartletRule().match(page(ActivitiesPageType.INDEX), popCht.getChartlet(), "http").size());
            // None matches the FOLLOW page.
            assertEquals(0, new ActivitiesChartletRule().match(page(ActivitiesPageType.FOLLOW), popCht.getChartlet(), "http").size());
        } finally {
            api.shutdown();
        }
    }
}
