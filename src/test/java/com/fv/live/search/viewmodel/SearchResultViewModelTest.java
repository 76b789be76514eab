/*
 * Runs SearchResultViewModel searches against a RoomServer logged in as user 1001. The search
 * helper builds a fresh view model for each query and waits for its posted SearchBean, so one
 * query's result cannot be read as another's. Once code 201002 is bound through a separate view
 * model, searching it again reports it as bound. Searching code 201003 then reports a canBind of
 * 0.
 */
package com.fv.live.search.viewmodel;

import static com.fv.live.room.RoomServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.room.RoomServer;
import com.fv.live.search.bean.SearchBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Search against the server: the short videos and wallpapers it holds are found by their words, and an anchor's
 * invite code (their room number) offers the invite reward, bound once.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultViewModelTest {

    /**
     * Returns the SearchBean posted for one key and act pair, after waiting until the view model
     * has posted it.
     */
    private static SearchBean search(String key, String act) {
        SearchResultViewModel viewModel = new SearchResultViewModel();
        viewModel.search(key, act);
        assertTrue(settle(() -> viewModel.getSearchSuccess().getValue() != null));
        return viewModel.getSearchSuccess().getValue();
    }

    @Test
    public void videosWallpapersAndAnInviteCodeAreFound() throws Exception {
        RoomServer room = new RoomServer();
        // The server is shut down in finally, so a failed assertion still releases it.
        try {
            room.login("1001");
            assertEquals("501", search("dojo", "video").getVideo().getList().get(0).getVid());
            SearchBean wallpapers = search("雪山", "wallPaper");
            assertEquals("1", wallpapers.getWallPaper().getTotal());
            assertEquals("7001", wallpapers.getWallPaper().getList().get(0).getPicId());

            SearchBean code = search("201002", "all");
            assertEquals(1, code.getAnchorInviteReward().isInviteCode());
            assertEquals("Trinity", code.getAnchorInviteReward().getData().getAlias());
            // Binding uses its own view model, and its bind result must arrive before the repeated
            // search reads the bound flag.
            SearchResultViewModel binding = new SearchResultViewModel();
            binding.bindAnchorInviteCode("201002");
            assertTrue(settle(() -> binding.getBindInviteSuccess().getValue() != null));
            assertEquals(1, search("201002", "all").getAnchorInviteReward().getData().isBound());
            assertEquals(0, search("201003", "all").getAnchorInviteReward().getData().getCanBind());
        } finally {
            room.shutdown();
        }
    }
}
