/*
 * Keeps a per-user search-keyword history as JSON under the "search_history" key, and exposes
 * load, add and clear as RxJava Observables that run on the io scheduler. All three share the
 * searchHistory field: loading fills it, adding reuses it or reads the store, and clearing
 * replaces it. Load and add give logged-out users empty lists without touching the store.
 */
package com.fv.live.search.repository;

import android.text.TextUtils;

import com.fv.live.search.bean.SearchHistoryListBean;
import com.google.common.reflect.TypeToken;
import com.hf.baselib.utils.JsonParseUtils;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.baselibcore.kvstore.HFKVStore;
import com.hf.sdk.func.mvvm.model.BaseRepository;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalSearchCacheRepository extends BaseRepository {

    /**
     * Save and clear replace this list with a new one before emitting it, so a list already
     * emitted is not changed.
     */
    public List<SearchHistoryListBean> searchHistory;

    public Observable<List<SearchHistoryListBean>> getLocalRecord() {
        // The store is read only when someone subscribes, on an io thread, and each subscription
        // reloads and replaces the shared list.
        return Observable.create(this::loadHistory).subscribeOn(Schedulers.io());
    }

    private void loadHistory(ObservableEmitter<List<SearchHistoryListBean>> emitter) {
        // A logged-out user gets an empty history even if the store still holds entries.
        if (UserInfoUtils.INSTANCE.isLogin()) {
            String searchHistoryStr = HFKVStore.getString("search_history", "");
            if (!TextUtils.isEmpty(searchHistoryStr)) {
                // The TypeToken keeps the generic element type, so entries parse as
                // SearchHistoryListBean.
                searchHistory = JsonParseUtils.json2List(searchHistoryStr, new TypeToken<List<SearchHistoryListBean>>() {
                }.getType());
            } else {
                searchHistory = new ArrayList<>();
            }
        } else {
            searchHistory = new ArrayList<>();
        }
        emitter.onNext(searchHistory);
    }

    public Observable<List<SearchHistoryListBean>> addLocalSearch(String content) {
        // The explicit type argument is needed because the lambda alone gives create no element
        // type to infer.
        return Observable.<List<SearchHistoryListBean>>create(emitter -> saveSearchKeyword(content, emitter)).subscribeOn(Schedulers.io());
    }

    /**
     * Synchronized so adds and clears running on io threads do not interleave edits of the shared
     * list; an empty keyword emits an empty list.
     */
    public final synchronized void saveSearchKeyword(String keyWord, ObservableEmitter<List<SearchHistoryListBean>> emitter) {
        if (!TextUtils.isEmpty(keyWord) && UserInfoUtils.INSTANCE.isLogin()) {
            // The list is read from the store only if loadHistory has not already filled it;
            // otherwise a copy of the cached list is edited.
            if (null == searchHistory) {
                String searchHistoryStr = HFKVStore.getString("search_history", "");
                if (!TextUtils.isEmpty(searchHistoryStr)) {
                    searchHistory = JsonParseUtils.json2List(searchHistoryStr, new TypeToken<List<SearchHistoryListBean>>() {
                    }.getType());
                } else {
                    searchHistory = new ArrayList<>();
                }
            }
            searchHistory = new ArrayList<>(searchHistory);
            boolean modify = false;
            for (SearchHistoryListBean dao : searchHistory) {
                // Matching is exact and case-sensitive, and a repeated keyword only gets a new
                // timestamp, so no duplicates are stored.
                if (dao.getSearchKwd().equals(keyWord)) {
                    dao.setSearchTime(System.currentTimeMillis());
                    modify = true;
                    break;
                }
            }
            if (!modify) {
                // at most 10 entries are kept; when full, the 10th entry is overwritten
                if (searchHistory.size() < 10) {
                    SearchHistoryListBean searchHistoryListBean = new SearchHistoryListBean(keyWord, System.currentTimeMillis());
                    searchHistory.add(searchHistoryListBean);
                } else {
                    // With ten entries, a new eleventh keyword replaces index 9, the last entry in
                    // the order the previous sort left, and the size stays 10.
                    searchHistory.get(9).setSearchKwd(keyWord);
                    searchHistory.get(9).setSearchTime(System.currentTimeMillis());
                }
            }
            Collections.sort(searchHistory);
            // The whole sorted list is rewritten as JSON each time, so the stored history matches
            // what is emitted.
            HFKVStore.put("search_history", JsonParseUtils.obj2Json(searchHistory));
            emitter.onNext(searchHistory);
        } else {
            emitter.onNext(new ArrayList<>());
        }
    }

    public Observable<List<SearchHistoryListBean>> deleteLocalRecord() {
        return Observable.create(this::clearHistory).subscribeOn(Schedulers.io());
    }

    public final synchronized void clearHistory(ObservableEmitter<List<SearchHistoryListBean>> emitter) {
        // If neither load nor add has run yet, nothing is cached, so the store is left as it is
        // and only an empty list is emitted.
        if (null != searchHistory) {
            searchHistory = new ArrayList<>();
            // Storing an empty string sends later loads down the empty branch, so they start a
            // fresh list.
            HFKVStore.put("search_history", "");
            emitter.onNext(searchHistory);
        } else {
            emitter.onNext(new ArrayList<>());
        }
    }

}
