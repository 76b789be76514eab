/*
 * Holds the parsed gift configuration and builds per-tab gift lists from it. The config JSON
 * enters through cacheGiftConfig or is read back from the key-value store by getGiftList, is
 * indexed by id in getGiftMap, and is then spread over tabs: groupGiftsByTab fills the non-package
 * tabs from each gift's cidList, and buildGiftBoxes merges in tab-supplied entries and the package
 * tab "11". updateStockGift rebuilds only the package list from stock data and posts a
 * GiftStockUpdateEvent on HFBus. GiftBean objects are shared between the id map and every tab
 * list, so writes to sort or stock info show up everywhere the bean appears.
 */
package com.fv.live.gift.helper

import android.text.TextUtils
import com.fv.live.gift.bean.GiftBean
import com.fv.live.gift.bean.GiftCidBean
import com.fv.live.gift.bean.GiftInfoBean
import com.fv.live.gift.bean.GiftTabBean
import com.fv.live.gift.event.GiftStockUpdateEvent
import com.hf.baselib.bean.StockGiftUpdateInfoBean
import com.hf.baselib.consts.AppConstants
import com.hf.baselib.utils.CollectionUtils
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.sdk.func.communication.bus.HFBus
import java.util.Collections

/**
 * Callers reach one shared instance through the companion getInstance, so the cached lists and
 * maps below are shared by all of them.
 */
class GiftConfigHelper {

    /**
     * 日志输出的tag
     */
    private val logTag = "GiftConfigHelper"

    /**
     * Stays null until getGiftList loads it from the store or cacheGiftConfig sets it; once
     * non-null it is never reloaded from the store.
     */
    private var giftList: MutableList<GiftBean>? = null

    /**
     * 快捷礼物ID
     */
    private var quickSendGifts: List<String>? = null

    /**
     * Keyed by gift id in giftList order; a later gift with the same id overwrites an earlier one.
     */
    private val giftMapById = LinkedHashMap<String, GiftBean>()

    /**
     * 按tab的cid分组的礼物
     */
    private var groupGiftList: LinkedHashMap<String, MutableList<GiftBean>>? =
        LinkedHashMap()

    /**
     * tab列表
     */
    var tabTitleList: List<GiftTabBean>? = null
        private set

    /**
     * Returns the current map object, and buildGiftBoxes replaces that object, so a reference
     * taken earlier does not see later rebuilds.
     */
    val groupGiftListByRoom: LinkedHashMap<String, MutableList<GiftBean>>?
        get() {
            return groupGiftList
        }

    //维护着所有礼物
    fun getGiftList(): MutableList<GiftBean>? {
        // If nothing is stored or parsing throws, the error is logged, null is returned, and the
        // next call tries again.
        if (giftList == null) {
            try {
                val configStr = HFKVStore.getString("gift_config_bean")
                val giftInfo = JsonParseUtils.json2Obj(configStr, GiftInfoBean::class.java)
                if (giftInfo != null) {
                    giftList = giftInfo.gifts?.toMutableList()
                }
            } catch (e: Throwable) {
                HFLog.dToFile("cacheGiftConfig", "getGiftList =${e.message}")
            }

        }
        return giftList
    }

    /**
     * Map<礼物ID,礼物对象>
     */
    fun getGiftMap(): LinkedHashMap<String, GiftBean> {
        // The map is filled from giftList and reused until cacheGiftConfig clears it.
        if (giftMapById.isEmpty()) {
            val list = getGiftList()
            if (list.isNullOrEmpty()) {
                return giftMapById
            }
            // A gift with a null id throws here.
            list.forEach { giftMapById[it.id!!] = it }
        }
        return giftMapById
    }

    /**
     * 构建礼物盒子列表
     * 背包数据的改变
     */
    fun buildGiftBoxes(giftTabList: List<GiftTabBean>) {
        val giftsMap: LinkedHashMap<String, GiftBean> = getGiftMap()
        // This builds the non-package tabs from the config's cidList; the loop below then adds
        // gifts listed by the tabs themselves. For example, a tab with cid "3" listing gid "7"
        // gets gift 7 with sort "0" even if its cidList lacks cid "3".
        groupGiftList = groupGiftsByTab(giftTabList)
        for (index in giftTabList.indices) {
            val giftTab = giftTabList[index]
            val cid = giftTab.cid
            val updateInfoList = giftTab.list
            if (updateInfoList.isNullOrEmpty()) {
                //如果目前的tab是背包，并且没有礼物,那么背包数据为空
                if (cid == CID_PACKAGE_1) {
                    // An empty list, rather than a missing key, makes isInitialPackageGiftEmpty
                    // return false.
                    groupGiftList!![CID_PACKAGE_1] = mutableListOf()
                }
                continue
            }
            for (i in updateInfoList.indices) {
                val updateGiftInfo = updateInfoList[i]
                val giftId = updateGiftInfo.gid
                val updateSort = updateGiftInfo.sort
                // A null gid throws; an id unknown to the config yields null, which both branches
                // below skip.
                val updateGiftBean: GiftBean? = giftsMap[giftId!!]
                val giftCidBean = GiftCidBean(CID_PACKAGE_1, updateSort)
                // groupGiftsByTab created a list for every tab cid, so this lookup finds one.
                val giftBoxes: MutableList<GiftBean>? = groupGiftList!![cid]

                //非背包tab，清除库存信息并使用默认排序
                if (!TextUtils.equals(CID_PACKAGE_1, cid)) {
                    updateGiftBean?.stockGiftUpdateInfoBean = null

                    //非背包的礼物，显示在哪个tab是按照本身的cid决定的
                    updateGiftBean?.sort = SORT.toString()
                    //当前tab不存在这个礼物的时候，添加并进行排序
                    if (!giftBoxes!!.contains(updateGiftBean)) {
                        updateGiftBean?.let { giftBoxes.add(it) }
                        // The list is re-sorted after each insertion, using GiftBean's own
                        // ordering.
                        Collections.sort(giftBoxes)
                    }
                    continue
                }
                //确保该礼物属于背包tab
                if (updateGiftBean?.cidList?.contains(giftCidBean) != true) {
                    continue
                }
                updateGiftBean!!.stockGiftUpdateInfoBean = updateGiftInfo
                updateGiftBean.sort = updateSort
                if (!giftBoxes!!.contains(updateGiftBean)) {
                    giftBoxes.add(updateGiftBean)
                    Collections.sort(giftBoxes)
                }
            }
        }
    }

    /**
     * 缓存礼物的配置
     */
    fun cacheGiftConfig(giftConfigString: String?) {
        // Parsing happens before the store writes, so JSON that fails to parse leaves the stored
        // config unchanged; a null argument does nothing.
        if (giftConfigString != null) {
            try {
                val giftConfig = JsonParseUtils.json2Obj(giftConfigString, GiftInfoBean::class.java)
                HFKVStore.put("gift_config_bean", giftConfigString)
                HFKVStore.put("gift_config_version", giftConfig.ver)
                // giftMapById is cleared here so getGiftMap refills it from the new list.
                giftList = giftConfig.gifts?.toMutableList()
                giftMapById.clear()
                effectUrlCache.clear()
                HFLog.dToFile("cacheGiftConfig", "${giftConfig.toString()}")
            } catch (e: Throwable) {
                HFLog.dToFile("cacheGiftConfig", "${e.message}")
            }
        }
    }

    /**
     * 按cid对应到tab对应的礼物
     */
    fun groupGiftsByTab(tabList: List<GiftTabBean>): LinkedHashMap<String, MutableList<GiftBean>> {
        val giftsMap: LinkedHashMap<String, GiftBean> = getGiftMap()
        val map: LinkedHashMap<String, MutableList<GiftBean>> =
            LinkedHashMap()
        if (tabList.isNotEmpty()) {
            for (tab in tabList) {
                // A tab with a null cid throws.
                val tabCid = tab.cid!!
                map[tabCid] = mutableListOf()
            }
        }
        map.entries.forEach {
            val curCid = it.key
            //根据cid和cid的排序规则，对应到需要显示的tab
            //背包tab不在这里处理
            if (TextUtils.equals(CID_PACKAGE_1, curCid)) {
                // The package tab is left empty here; buildGiftBoxes and updateStockGift fill it.
                return@forEach
            }
            for (gift in giftsMap.values) {
                if (!isVisibleInCurrentRoom(gift)) {
                    continue
                }
                val giftCidList = gift.cidList!!
                giftCidList.forEach { item ->
                    //cid相等，则该礼物展示在当前tab
                    if (TextUtils.equals(curCid, item.cid)) {
                        val giftList = map[curCid]!!
                        // Because sort is written on the shared bean, a gift shown in several tabs
                        // ends up holding the sort from the last matching cid processed.
                        gift.sort = item.sort
                        giftList.add(gift)
                        Collections.sort(giftList)
                    }
                }
            }

        }
        return map
    }

    /**
     * 礼物未限定房间，或当前房间在限定列表中时可见
     */
    fun isVisibleInCurrentRoom(giftBean: GiftBean): Boolean {
        // The uids field is a comma-separated list of room uids. Matching is exact with no
        // trimming: "12,34" matches room "34" but "12, 34" does not.
        val visibleUIds = giftBean.uids
        if (visibleUIds.isNullOrEmpty()) {
            return true
        }
        val currentUId = AppConstants.mCurrentRoomUid
        if (TextUtils.isEmpty(currentUId)) {
            // A gift restricted to certain rooms is hidden when no current room uid is set.
            return false
        }
        val uIdList = visibleUIds.split(",")
        return uIdList.any { TextUtils.equals(it, currentUId) }

    }

    fun logStockChange(clsLog: String, stockList: MutableList<GiftBean>?) {
        HFLog.dToFile(logTag, clsLog)
    }

    fun getGiftBeanById(giftId: String): GiftBean? {
        return getGiftMap()[giftId]
    }

    /**
     * Only non-empty URLs are cached, so a gift without a URL is searched again on each call;
     * cacheGiftConfig clears the cache.
     */
    private val effectUrlCache: HashMap<String, String?> = HashMap<String, String?>()

    /**
     * 获取礼物的效果图地址
     */
    fun getGiftEffectUrl(giftId: String?): String? {
        if (giftId.isNullOrEmpty()) {
            // Null and empty ids both return an empty string, never null.
            return ""
        }
        if (effectUrlCache.containsKey(giftId)) {
            return effectUrlCache[giftId]
        }
        val giftsMap: LinkedHashMap<String, GiftBean> = getGiftMap()
        if (CollectionUtils.isEmpty(giftsMap)) {
            return ""
        }
        var giftBean: GiftBean? = null
        giftsMap.keys.forEach {
            if (TextUtils.equals(giftId, it)) {
                giftBean = giftsMap[it]
                // return@forEach ends only this lambda call, so the scan goes on, but keys are
                // unique and at most one can match.
                return@forEach
            }
        }
        val effectUrl = giftBean?.mobilenewpath
        if (!effectUrl.isNullOrEmpty()) {
            effectUrlCache[giftId] = effectUrl
            return effectUrl
        }
        return ""
    }

    fun getPackageAppointGiftBean(giftId: String): GiftBean? {
        // Reads the package list built by buildGiftBoxes or updateStockGift; both add each bean at
        // most once, so at most one entry matches.
        val statckProp = groupGiftList!![CID_PACKAGE_1]
        if (CollectionUtils.isEmpty(statckProp)) {
            return null
        }
        var bestMatchesGiftBean: GiftBean? = null
        statckProp!!.forEach {
            if (TextUtils.equals(it.id, giftId)) {
                bestMatchesGiftBean = it
                return@forEach
            }
        }
        return bestMatchesGiftBean
    }

    fun getQuickGiftFromPackage(stockList: List<StockGiftUpdateInfoBean>?): GiftBean? {
        if (CollectionUtils.isEmpty(stockList)) {
            return null
        }
        if (CollectionUtils.isEmpty(quickSendGifts)) {
            return null
        }
        // Only the first quick-send id is checked.
        val quickGiftId = quickSendGifts?.get(0) ?: ""
        for (stockGift in stockList!!) {
            if (!TextUtils.equals(stockGift.gid, quickGiftId)) {
                continue
            }
            val num = stockGift.num
            //背包中该礼物数量不为0时才返回
            if (num == null || num != 0) {
                return getGiftBeanById(quickGiftId)
            }
            break
        }
        return null
    }


    fun initGiftBoxList(list: List<GiftTabBean>?) {
        // A null or empty list keeps the previous tabs and gift boxes.
        if (!list.isNullOrEmpty()) {
            tabTitleList = list
            buildGiftBoxes(list)
        }
    }

    fun isInitialPackageGiftEmpty(): Boolean {
        // True when neither a package tab in buildGiftBoxes nor updateStockGift has created the
        // "11" key yet.
        return groupGiftList?.get(CID_PACKAGE_1) == null
    }

    fun setQuickSendGifts(list: List<String>?) {
        quickSendGifts = list
    }

    /**
     * 更新背包礼物,重建背包tab的礼物列表
     */
    fun updateStockGift(stockGiftUpdateInfoList: List<StockGiftUpdateInfoBean>?) {
        val giftsMap: LinkedHashMap<String, GiftBean> = getGiftMap()
        if (stockGiftUpdateInfoList.isNullOrEmpty() || stockGiftUpdateInfoList.size == 0) {
            // An empty update still posts an event, with an empty package list.
            groupGiftList!![CID_PACKAGE_1] = mutableListOf()
            HFBus.getInstance().postEvent(GiftStockUpdateEvent(groupGiftList!![CID_PACKAGE_1]))
            logStockChange("stock_gift", groupGiftList!![CID_PACKAGE_1])
            return
        }
        // A new list is created on every update, so gifts missing from this update drop out, and
        // lists sent with earlier events are not changed.
        groupGiftList!![CID_PACKAGE_1] = mutableListOf()
        val stockGiftBoxes: MutableList<GiftBean>? = groupGiftList!![CID_PACKAGE_1]
        val size = stockGiftUpdateInfoList.size
        for (i in 0 until size) {
            val giftInfo: StockGiftUpdateInfoBean = stockGiftUpdateInfoList[i]
            val tempGiftBean = giftsMap[giftInfo.gid]
            if (tempGiftBean != null) {
                val curGiftSort: String? = tempGiftBean.sort
                // Unlike buildGiftBoxes, the check here uses the bean's current sort, so the gift
                // must have a cidList entry equal to ("11", that sort).
                val giftCidBean = GiftCidBean(CID_PACKAGE_1, curGiftSort)
                val cidList = tempGiftBean.cidList
                //确保该礼物在背包tab中
                if (cidList?.contains(giftCidBean)!!) {
                    tempGiftBean.stockGiftUpdateInfoBean = giftInfo
                    // A duplicate gid keeps one entry for the bean, with stock info from the last
                    // update entry; no sorting is done, so the order follows the update list.
                    if (stockGiftBoxes!!.contains(tempGiftBean)) {
                        val giftIndex = stockGiftBoxes.indexOf(tempGiftBean)
                        stockGiftBoxes[giftIndex] = tempGiftBean
                    } else {
                        stockGiftBoxes.add(tempGiftBean)
                    }
                }
            }
        }
        HFBus.getInstance().postEvent(GiftStockUpdateEvent(stockGiftBoxes))
        logStockChange("stock_gift", stockGiftBoxes)
    }

    companion object {
        /**
         * 单一实例
         */
        @Volatile
        private var instance: GiftConfigHelper? = null

        /**
         * double check 单例实现
         */
        fun getInstance(): GiftConfigHelper? {
            // The volatile field and second null check inside the lock ensure only one instance is
            // ever created.
            if (instance == null) {
                synchronized(GiftConfigHelper::class.java) {
                    if (instance == null) {
                        instance =
                            GiftConfigHelper()
                    }
                }
            }
            return instance
        }

        /**
         * 背包tab的cid
         */
        private const val CID_PACKAGE_1 = "11"

        /**
         * 非背包礼物的默认排序值
         */
        private const val SORT = 0
    }
}
