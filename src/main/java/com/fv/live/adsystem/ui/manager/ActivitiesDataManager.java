/*
 * Fetches the activity configuration from the server through GetEventPopRepository, copies its
 * global settings into AdsConfig, keeps the result as JSON in HFKVStore under "app_event_ad" and
 * publishes it through one LiveData. A request without a scene key replaces both the cache and the
 * LiveData with the response. A request with a scene key merges only the first popup item and the
 * first chartlet item into the data already held, matching by event name. Updates go through
 * postValue, which delivers the value on the main thread.
 */
package com.fv.live.adsystem.ui.manager;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.fv.live.adsystem.ui.bean.GetActivitiesBean;
import com.fv.live.adsystem.ui.config.AdsConfig;
import com.fv.live.adsystem.ui.request.EventPopCallback;
import com.fv.live.adsystem.ui.request.GetEventPopRepository;
import com.hf.baselib.utils.JsonParseUtils;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.baselibcore.kvstore.HFKVStore;

import java.util.List;

/**
 * @description: 业务数据请求
 */
public class ActivitiesDataManager {
    private static final String TAG = ActivitiesDataManager.class.getSimpleName();

    private static volatile ActivitiesDataManager instance;
    /**
     * Raw-typed, but it only ever holds a GetActivitiesBean or null.
     */
    private MutableLiveData liveData = new MutableLiveData<GetActivitiesBean>();

    private ActivitiesDataManager() {
    }

    public static ActivitiesDataManager getInstance() {
        if (instance == null) {
            synchronized (ActivitiesDataManager.class) {
                if (instance == null) {
                    instance = new ActivitiesDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null if reading or parsing throws.
     */
    private GetActivitiesBean loadCachedBean() {
        GetActivitiesBean bean = null;
        try {
            String json = HFKVStore.getString("app_event_ad", "");
            bean = JsonParseUtils.json2Obj(json, GetActivitiesBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * clearAtFailed decides whether a failed request wipes the held data; popupPlan is passed
     * straight to the repository.
     */
    private void requestServerData(String scene_key, boolean clearAtFailed, String popupPlan) {
        HFLog.wToFile(TAG, " : to get http server data");

        GetEventPopRepository.INSTANCE.getEventPop(scene_key, popupPlan, new EventPopCallback() {
            @Override
            public void onSucceed(@Nullable GetActivitiesBean bean) {
                HFLog.wToFile(getTag(), " : getServerData success ->" + bean);

                // A missing body or pop_cht changes nothing, not even AdsConfig. Otherwise the
                // AdsConfig settings are updated on every successful response, whichever path
                // follows.
                if (bean == null || bean.getPop_cht() == null) {
                    return;
                }

                // 获取配置的轮播时间
                AdsConfig.getInstance().setChartletCarouselConfig(bean.getPop_cht().getChartlet_sec());
                // 分组弹窗数量配置
                AdsConfig.getInstance().setGroupPopNumConfig(bean.getPop_cht().getGroup_pop_num());
                // 获取 最大激活天数
                AdsConfig.getInstance().setActiveDayMax(bean.getPop_cht().getActiveDayMax());
                // 获取弹窗方案版本
                AdsConfig.getInstance().setVerB(bean.getPopupPlan());

                List<GetActivitiesBean.PopupItem> confPopupList = bean.getPop_cht().getPopup();

                // Without a scene key the response is taken as the complete configuration.
                if (TextUtils.isEmpty(scene_key)) {
                    // 更新缓存
                    writeCachedBean(bean);
                    // 通知更新liveData
                    liveDataOf().postValue(bean);
                    return;
                }

                // 是否刷新liveData
                boolean flushLiveData = false;
                List<GetActivitiesBean.ChartletItem> confChartletList = bean.getPop_cht().getChartlet();
                // The in-memory value wins over the cache. Data loaded only from the cache is
                // rewritten to storage but not posted, so the LiveData stays empty until a full
                // load.
                GetActivitiesBean memory = (GetActivitiesBean) liveDataOf().getValue();
                if (memory == null) {
                    memory = loadCachedBean();
                } else {
                    flushLiveData = true; // 当前liveData有值时，同步刷新liveData
                }

                if (memory != null && memory.getPop_cht() != null) {
                    List<GetActivitiesBean.PopupItem> currentPopupData = memory.getPop_cht().getPopup();
                    // Only the response's first popup is merged; it replaces the first held item
                    // with the same event name. Example: held [X, A, Y] with response [A2, B],
                    // where A2 has A's name, gives [X, A2, Y]. B is dropped, and a first item that
                    // matches nothing adds nothing.
                    if (currentPopupData != null && confPopupList != null && confPopupList.size() > 0) {
                        // 最新弹窗配置
                        GetActivitiesBean.PopupItem currentBestSub = confPopupList.get(0);
                        for (int i = 0; i < currentPopupData.size(); i++) {
                            GetActivitiesBean.PopupItem item = currentPopupData.get(i);
                            // 事件名称一致时，用最新配置覆盖
                            if (item != null && currentBestSub.getEventname().equals(item.getEventname())) {
                                currentPopupData.set(i, currentBestSub);
                                break;
                            }
                        }
                    }

                    List<GetActivitiesBean.ChartletItem> chartletItemList = memory.getPop_cht().getChartlet();
                    // Chartlets merge the same way, using only the first response item, but they
                    // are matched with TextUtils.equals, under which two null names count as
                    // equal.
                    if (chartletItemList != null && confChartletList != null && confChartletList.size() > 0) {
                        // 最新小图标配置
                        GetActivitiesBean.ChartletItem currentBestDispatch = confChartletList.get(0);
                        for (int i = 0; i < chartletItemList.size(); i++) {
                            GetActivitiesBean.ChartletItem item = chartletItemList.get(i);
                            // 事件名称一致时，用最新配置覆盖
                            if (item != null && TextUtils.equals(currentBestDispatch.getEventname(), item.getEventname())) {
                                chartletItemList.set(i, currentBestDispatch);
                                break;
                            }
                        }
                    }

                    // 更新缓存
                    writeCachedBean(memory);
                    // Storage has already been rewritten, even if nothing matched; the LiveData is
                    // posted only when it held a value before the request.
                    if (flushLiveData) {
                        // 通知更新liveData
                        liveDataOf().postValue(memory);
                    }

                }
            }

            @Override
            public void onError(@Nullable Throwable e) {
                String errorMsg = "get server data unknown error";
                if (e != null) {
                    errorMsg = e.toString();
                }
                HFLog.wToFile(getTag(), " : " + errorMsg);
                // With clearAtFailed, both the LiveData and the cache are emptied; otherwise a
                // failure leaves the old data untouched.
                if (clearAtFailed) {
                    liveDataOf().postValue(null);

                    writeCachedBean(null);
                }
            }
        });
    }

    /**
     * The key is removed first, so a null bean, or a serialization that throws, leaves no cached
     * entry instead of stale data.
     */
    private void writeCachedBean(GetActivitiesBean cachedBean) {
        try {
            HFKVStore.remove("app_event_ad");
            if (cachedBean != null) {
                HFKVStore.put("app_event_ad", JsonParseUtils.objectToJson(cachedBean));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return The LiveData which holds the data from server
     */
    public MutableLiveData<GetActivitiesBean> getUserLevelActivitiesLiveData() {
        return liveDataOf();
    }

    /**
     * to get server data .
     */
    public void getUserLevelData() {
        // Full load: there is no scene key, a failure never clears data, and the popup plan
        // argument is the fixed string "1".
        requestServerData(null, false, "1");
    }

    /**
     * to reset server data.
     */
    public void resetUserLevelData(String scene_key, boolean clearAtFailed, String popupPlan) {
        // An empty or null scene_key behaves like a full load; any other key takes the merge path.
        HFLog.wToFile(TAG, " : reset http data");
        requestServerData(scene_key, clearAtFailed, popupPlan);
    }

    private MutableLiveData liveDataOf() {
        return liveData;
    }

    private static String getTag() {
        return TAG;
    }

    /**
     * Only drops the singleton reference. The next getInstance builds a fresh manager with an
     * empty LiveData, and observers of the old LiveData receive nothing from later requests.
     */
    public void release() {
        instance = null;
    }
}
