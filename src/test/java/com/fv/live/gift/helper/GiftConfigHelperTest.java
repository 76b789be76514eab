/*
 * Tests GiftConfigHelper on a fixed four-gift catalogue cached before each test. Tab configs are
 * either built from a GiftViewModel reply served by an ApiServer or written directly as
 * GiftTabBean lists, then passed to initGiftBoxList. The tests check the per-tab gift lists, the
 * room filter driven by AppConstants.mCurrentRoomUid, the quick-send choice and the backpack
 * rebuilt by stock updates. setUp sets the room uid to 10086, which the server's dispatcher also
 * requires.
 */
package com.fv.live.gift.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.gift.bean.GiftBean;
import com.fv.live.gift.bean.GiftTabBean;
import com.fv.live.gift.bean.GiftTabInfoBean;
import com.fv.live.gift.viewmodel.GiftViewModel;
import com.hf.baselib.bean.StockGiftUpdateInfoBean;
import com.hf.baselib.consts.AppConstants;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import apiserver.ApiServer;

/** The gift box: tabs from the server, gifts grouped by tab, the backpack's stock and the quick-send gift. */
@RunWith(RobolectricTestRunner.class)
public class GiftConfigHelperTest {

    /**
     * Catalogue version 7: each cidList entry places a gift under a tab with a sort value. Gift 2
     * sits under tabs 1 and 11, and gift 3 carries a uids list of 777 and 888.
     */
    private static final String GIFTS = "{\"ver\":\"7\",\"gifts\":["
            + "{\"id\":\"1\",\"title\":\"rose\",\"cidList\":[{\"cid\":\"1\",\"sort\":\"5\"}]},"
            + "{\"id\":\"2\",\"title\":\"car\",\"cidList\":[{\"cid\":\"1\",\"sort\":\"9\"},{\"cid\":\"11\",\"sort\":\"3\"}]},"
            + "{\"id\":\"3\",\"title\":\"club\",\"uids\":\"777,888\",\"cidList\":[{\"cid\":\"1\",\"sort\":\"7\"}]},"
            + "{\"id\":\"4\",\"title\":\"star\",\"cidList\":[{\"cid\":\"2\",\"sort\":\"1\"}]}]}";

    /**
     * JUnit makes a new instance per test method, so each test gets its own helper.
     */
    private final GiftConfigHelper helper = new GiftConfigHelper();

    @Before
    public void setUp() {
        // Every test's tab lists are grouped from this cached catalogue.
        helper.cacheGiftConfig(GIFTS);
        // The room uid is a static field; resetting it here keeps one test's "888" or "" from
        // carrying into the next.
        AppConstants.mCurrentRoomUid = "10086";
    }

    private static List<String> ids(List<GiftBean> gifts) {
        List<String> ids = new ArrayList<>();
        for (GiftBean gift : gifts) {
            ids.add(gift.getId());
        }
        return ids;
    }

    private static StockGiftUpdateInfoBean stock(String gid, int num) {
        // A stock entry for the given gift id and count; the remaining arguments are the same for
        // every entry.
        return new StockGiftUpdateInfoBean(gid, "3", num, 0L, 0);
    }

    @Test
    public void tabsFromTheServerFillTheGiftBox() throws Exception {
        ApiServer server = new ApiServer(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the box-category request for room 10086 gets this reply; any other request
                // is answered with flag 503 and no content.
                if ("gift-giftFastBoxCate.php".equals(request.getRequestUrl().queryParameter("padapi"))
                        && "10086".equals(request.getRequestUrl().queryParameter("ruid"))) {
                    // Tab 11 carries its own list holding gift 2 with stock 4.
                    return ApiServer.json("{\"flag\":\"001\",\"content\":{\"newBox\":\"1\",\"quickGift\":[\"2\"],"
                            + "\"typeCfgV1\":[{\"cid\":\"1\",\"title\":\"hot\"},{\"cid\":\"2\",\"title\":\"lux\"},"
                            + "{\"cid\":\"11\",\"title\":\"bag\",\"list\":[{\"gid\":\"2\",\"sort\":\"3\",\"num\":4}]}]}}");
                }
                return ApiServer.json("{\"flag\":\"503\",\"msg\":\"service unavailable\",\"content\":null}");
            }
        });
        // Attached before the view model makes its request.
        server.attach();
        try {
            GiftViewModel viewModel = new GiftViewModel();
            viewModel.getGiftTabListConfig("10086");
            assertTrue(new AppDriver(null, false).settleUntil(
                    () -> viewModel.getGiftTabConfigSuccess().getValue() != null, 10000));
            GiftTabInfoBean config = viewModel.getGiftTabConfigSuccess().getValue();

            // With room 10086, tab 1's gifts sort 9 (gift 2), 7 (gift 3) and 5 (gift 1); gift 3 is
            // limited to rooms 777 and 888, which leaves 2, 1.
            helper.initGiftBoxList(config.getTypeCfgV1());
            assertEquals(Arrays.asList("hot", "lux", "bag"), Arrays.asList(helper.getTabTitleList().get(0).getTitle(),
                    helper.getTabTitleList().get(1).getTitle(), helper.getTabTitleList().get(2).getTitle()));
            // highest sort first; a gift kept for other rooms is not shown here
            assertEquals(Arrays.asList("2", "1"), ids(helper.getGroupGiftListByRoom().get("1")));
            // Gift 4 is the only one whose cidList names tab 2.
            assertEquals(Collections.singletonList("4"), ids(helper.getGroupGiftListByRoom().get("2")));
            List<GiftBean> bag = helper.getGroupGiftListByRoom().get("11");
            assertEquals(Collections.singletonList("2"), ids(bag));
            // The backpack gift takes its count, 4, from tab 11's list entry.
            assertEquals(Integer.valueOf(4), bag.get(0).getStockGiftUpdateInfoBean().getNum());
            assertFalse(helper.isInitialPackageGiftEmpty());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void roomRestrictedGiftShowsOnlyInItsRooms() {
        // Room 888 is in gift 3's uids, so gift 3 stays and sorts between gift 2 (9) and gift 1
        // (5).
        AppConstants.mCurrentRoomUid = "888";
        // A single tab with a null list; no tab 11 is given.
        helper.initGiftBoxList(Collections.singletonList(new GiftTabBean("1", "hot", "", "", "", null)));
        assertEquals(Arrays.asList("2", "3", "1"), ids(helper.getGroupGiftListByRoom().get("1")));
        // no backpack tab yet
        assertTrue(helper.isInitialPackageGiftEmpty());
        // With an empty room uid, gift 3's room limit hides it, while unrestricted gift 1 stays
        // visible.
        AppConstants.mCurrentRoomUid = "";
        assertFalse(helper.isVisibleInCurrentRoom(helper.getGiftBeanById("3")));
        assertTrue(helper.isVisibleInCurrentRoom(helper.getGiftBeanById("1")));
    }

    @Test
    public void quickSendGiftNeedsStockInTheBackpack() {
        helper.setQuickSendGifts(Arrays.asList("2", "1"));
        // A stock count of 0 gives no quick gift.
        assertNull(helper.getQuickGiftFromPackage(Collections.singletonList(stock("2", 0))));
        // assertSame requires the catalogue's own GiftBean instance for gift 2.
        assertSame(helper.getGiftBeanById("2"), helper.getQuickGiftFromPackage(Collections.singletonList(stock("2", 6))));
        // only the first quick-send id counts
        assertNull(helper.getQuickGiftFromPackage(Collections.singletonList(stock("1", 6))));
        // An empty backpack gives null.
        assertNull(helper.getQuickGiftFromPackage(Collections.emptyList()));
        // A null quick-send list gives null even when the backpack holds gift 2.
        helper.setQuickSendGifts(null);
        assertNull(helper.getQuickGiftFromPackage(Collections.singletonList(stock("2", 6))));
    }

    @Test
    public void stockUpdateRebuildsTheBackpackWithBackpackGiftsOnly() {
        // Tab 11 exists but has no list, so the backpack starts empty.
        helper.initGiftBoxList(Arrays.asList(new GiftTabBean("1", "hot", "", "", "", null),
                new GiftTabBean("11", "bag", "", "", "", null)));
        assertTrue(helper.getGroupGiftListByRoom().get("11").isEmpty());

        // Gift 2 is listed under tab 11, gift 4 is not, and gift 99 is not in the catalogue; only
        // gift 2 should remain, with count 1.
        helper.updateStockGift(Arrays.asList(stock("2", 1), stock("4", 5), stock("99", 1)));
        List<GiftBean> bag = helper.getGroupGiftListByRoom().get("11");
        assertEquals(Collections.singletonList("2"), ids(bag));
        assertEquals(Integer.valueOf(1), bag.get(0).getStockGiftUpdateInfoBean().getNum());

        // A null update empties the backpack list rather than keeping the previous stock.
        helper.updateStockGift(null);
        assertTrue(helper.getGroupGiftListByRoom().get("11").isEmpty());
    }
}
