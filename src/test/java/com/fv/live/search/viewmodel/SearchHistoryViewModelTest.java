/*
 * Exercises SearchHistoryViewModel's locally stored search history through the list it posts. Each
 * step first resets that list to null, runs one view-model call, and waits for a non-null list, so
 * every assertion reads the result of that call alone. Fresh view models that load the same store
 * show that the history outlives the instance that wrote it. A blank keyword, or a blank stored
 * login user, shows that nothing is added.
 */
package com.fv.live.search.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fv.live.search.bean.SearchHistoryListBean;
import com.fv.live.shudong.viewmodel.ApiTestSupport;
import com.hf.baselibcore.kvstore.HFKVStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The search screen's history: newest first, no duplicates, at most ten, kept per login, cleared on demand. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryViewModelTest {

    @Test
    public void historyKeepsTenNewestFirstAndSurvivesARestart() throws Exception {
        // The first load on a fresh model proves this login starts with an empty history.
        ApiTestSupport.login("8001", "t1");
        SearchHistoryViewModel viewModel = new SearchHistoryViewModel();
        assertTrue(load(new SearchHistoryViewModel()).isEmpty());

        // Ten distinct keywords fill the history to its limit, with k9 newest and k0 oldest.
        for (int i = 0; i < 10; i++) {
            add(viewModel, "k" + i);
        }
        List<SearchHistoryListBean> history = add(viewModel, "k0");
        assertEquals("a repeated keyword only moves to the top", 10, history.size());
        assertEquals("k0", history.get(0).getSearchKwd());

        // After k0 moved to the top, k1 is the oldest entry, so adding an eleventh keyword, k10,
        // pushes out k1 and keeps the size at ten.
        history = add(viewModel, "k10");
        assertEquals(10, history.size());
        assertEquals("k10", history.get(0).getSearchKwd());
        assertFalse("the oldest keyword made room", keywords(history).contains("k1"));

        // A new view model that reads the store sees the same keywords in the same order.
        assertEquals(keywords(history), keywords(load(new SearchHistoryViewModel())));

        assertTrue(run(viewModel, viewModel::deleteLocalRecord).isEmpty());
        assertTrue(load(new SearchHistoryViewModel()).isEmpty());
    }

    @Test
    public void nothingIsKeptForAnEmptyKeywordOrWhenLoggedOut() throws Exception {
        ApiTestSupport.login("8002", "t2");
        // Blanking the stored history first gives the final check a known empty value to compare
        // against.
        HFKVStore.put("search_history", "");
        SearchHistoryViewModel viewModel = new SearchHistoryViewModel();
        assertTrue(add(viewModel, "").isEmpty());

        // Blanking the stored login user makes the next add behave as logged out, so the history
        // stays empty.
        HFKVStore.put("login_user_bean", "");
        assertTrue(add(viewModel, "x").isEmpty());
        assertEquals("", HFKVStore.getString("search_history", ""));
    }

    private static List<SearchHistoryListBean> load(SearchHistoryViewModel viewModel) {
        return run(viewModel, viewModel::getLocalData);
    }

    /** The screen's list as the view model posts it after the step. */
    private static List<SearchHistoryListBean> run(SearchHistoryViewModel viewModel, Runnable step) {
        // The reset to null makes the settle below wait for a post from this step, not for a list
        // left over from an earlier one.
        viewModel.getSearchResultList().setValue(null);
        step.run();
        assertTrue(ApiTestSupport.settle(() -> viewModel.getSearchResultList().getValue() != null));
        return viewModel.getSearchResultList().getValue();
    }

    /**
     * The short sleep gives each keyword a distinct and later time, so the newest-first order is
     * the same on every run.
     */
    private static List<SearchHistoryListBean> add(SearchHistoryViewModel viewModel, String keyword)
            throws InterruptedException {
        Thread.sleep(3); // entries are ordered by the time they were searched
        return run(viewModel, () -> viewModel.addLocalSearch(keyword));
    }

    private static List<String> keywords(List<SearchHistoryListBean> history) {
        List<String> keywords = new ArrayList<>();
        for (SearchHistoryListBean bean : history) {
            keywords.add(bean.getSearchKwd());
        }
        return keywords;
    }
}
