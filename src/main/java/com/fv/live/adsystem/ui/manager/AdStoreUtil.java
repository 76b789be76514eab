/*
 * Stores a JSON list of pop-up records in HFKVStore under one key. Each record is identified by
 * event name plus login uid and holds a count and a timestamp. putPopupCount reads the whole list,
 * updates or appends one record and writes the list back. The getters parse the same JSON and
 * return the matching record's value, or a default when none matches. clearPopupCount removes the
 * key, after which getPopupCount returns 0 and getPopupTime returns -1.
 */
package com.fv.live.adsystem.ui.manager;

import android.text.TextUtils;

import com.fv.live.adsystem.ui.bean.AdCacheListBean;
import com.fv.live.adsystem.ui.bean.AdCustomCacheBean;
import com.hf.baselib.utils.CollectionUtils;
import com.hf.baselib.utils.JsonParseUtils;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.baselibcore.kvstore.HFKVStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdStoreUtil {
    public static final String AD_CACHE_POP_COUNT_BEAN = "ad_pop_count_bean";

    /**
     * The stored count and time are replaced, not added to. For example, with {event "e", uid "u",
     * num 2} stored, putting {event "e", uid "u", num 3} leaves one record with num 3. A pair that
     * is not yet stored is appended. When nothing parses from the store, a new list holding only
     * this record is written.
     */
    public static void putPopupCount(AdCustomCacheBean adCustomCacheBean) {
        if (adCustomCacheBean == null) return;
        HFLog.d("putPopupCount", adCustomCacheBean.toString());
        String strJson = HFKVStore.getString(AD_CACHE_POP_COUNT_BEAN, "");
        AdCacheListBean bean = JsonParseUtils.json2Obj(strJson, AdCacheListBean.class);
        if (bean != null) {
            List<AdCustomCacheBean> list = bean.getList();
            if (!CollectionUtils.isEmpty(list)) {
                boolean isFound = false;
                for (AdCustomCacheBean adCache : list) {
                    // TextUtils.equals treats two nulls as equal, so records with a null event
                    // name or a null uid still match each other.
                    if (TextUtils.equals(adCache.getEventName(), adCustomCacheBean.getEventName())
                            && TextUtils.equals(adCache.getLoginUid(), adCustomCacheBean.getLoginUid())) {
                        adCache.setNum(adCustomCacheBean.getNum());
                        adCache.setTimestamp(adCustomCacheBean.getTimestamp());
                        // 更新
                        isFound = true;
                        break;
                    }
                }
                if (!isFound) {
                    list.add(adCustomCacheBean);
                }
                bean.setList(list);
            } else {
                List<AdCustomCacheBean> newList = new ArrayList<>();
                newList.add(adCustomCacheBean);
                bean.setList(newList);
            }
        } else {
            bean = new AdCacheListBean();
            List<AdCustomCacheBean> newList = new ArrayList<>();
            newList.add(adCustomCacheBean);
            bean.setList(newList);
        }
        HFKVStore.put(AD_CACHE_POP_COUNT_BEAN, JsonParseUtils.objectToJson(bean));
    }


    /**
     * Returns 0 both when the store is empty and when no record matches, so a missing record reads
     * the same as zero pop-ups.
     */
    public static int getPopupCount(String uid, String eventName) {
        String strJson = HFKVStore.getString(AD_CACHE_POP_COUNT_BEAN, "");
        if (TextUtils.isEmpty(strJson)) {
            return 0;
        }
        AdCacheListBean bean = JsonParseUtils.json2Obj(strJson, AdCacheListBean.class);
        if (bean != null && !CollectionUtils.isEmpty(bean.getList())) {
            List<AdCustomCacheBean> list = bean.getList();
            for (AdCustomCacheBean adCache : list) {
                if (TextUtils.equals(adCache.getLoginUid(), uid) && TextUtils.equals(adCache.getEventName(), eventName)) {
                    return adCache.getNum();
                }
            }
        }
        return 0;
    }

    /**
     * Returns -1 when nothing is stored or no record matches; that value marks that no record was
     * found.
     */
    public static long getPopupTime(String uid, String eventName) {
        String strJson = HFKVStore.getString(AD_CACHE_POP_COUNT_BEAN, "");
        if (TextUtils.isEmpty(strJson)) {
            return -1;
        }
        AdCacheListBean bean = JsonParseUtils.json2Obj(strJson, AdCacheListBean.class);
        if (bean != null && !CollectionUtils.isEmpty(bean.getList())) {
            List<AdCustomCacheBean> list = bean.getList();
            for (AdCustomCacheBean adCache : list) {
                if (TextUtils.equals(adCache.getLoginUid(), uid) && TextUtils.equals(adCache.getEventName(), eventName)) {
                    return adCache.getTimestamp();
                }
            }
        }
        return -1;
    }

    public static void clearPopupCount() {
        HFKVStore.remove(AD_CACHE_POP_COUNT_BEAN);
    }


}
