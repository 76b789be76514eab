package com.fv.live.search.repository;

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
public class LocalSearchCacheRepositoryTest {

    @Test
    public void historyKeepsTenNewestFirstAndSurvivesARestart() throws Exception {
        ApiTestSupport.login("8001", "t1");
        LocalSearchCacheRepository repository = new LocalSearchCacheRepository();
        assertTrue(repository.getLocalRecord().blockingFirst().isEmpty());

        for (int i = 0; i < 10; i++) {
            add(repository, "k" + i);
        }
        List<SearchHistoryListBean> history = add(repository, "k0");
        assertEquals("a repeated keyword only moves to the top", 10, history.size());
        assertEquals("k0", history.get(0).getSearchKwd());

        history = add(repository, "k10");
        assertEquals(10, history.size());
        assertEquals("k10", history.get(0).getSearchKwd());
        assertFalse("the oldest keyword made room", keywords(history).contains("k1"));

        List<SearchHistoryListBean> reloaded = new LocalSearchCacheRepository().getLocalRecord().blockingFirst();
        assertEquals(keywords(history), keywords(reloaded));

        assertTrue(repository.deleteLocalRecord().blockingFirst().isEmpty());
        assertTrue(new LocalSearchCacheRepository().getLocalRecord().blockingFirst().isEmpty());
    }

    @Test
    public void nothingIsKeptForAnEmptyKeywordOrWhenLoggedOut() throws Exception {
        ApiTestSupport.login("8002", "t2");
        HFKVStore.put("search_history", "");
        LocalSearchCacheRepository repository = new LocalSearchCacheRepository();
        assertTrue(repository.addLocalSearch("").blockingFirst().isEmpty());

        HFKVStore.put("login_user_bean", "");
        assertTrue(repository.addLocalSearch("x").blockingFirst().isEmpty());
        assertEquals("", HFKVStore.getString("search_history", ""));
    }

    private static List<SearchHistoryListBean> add(LocalSearchCacheRepository repository, String keyword)
            throws InterruptedException {
        Thread.sleep(3); // entries are ordered by the time they were searched
        return repository.addLocalSearch(keyword).blockingFirst();
    }

    private static List<String> keywords(List<SearchHistoryListBean> history) {
        List<String> keywords = new ArrayList<>();
        for (SearchHistoryListBean bean : history) {
            keywords.add(bean.getSearchKwd());
        }
        return keywords;
    }
}
