/*
 * Builds and caches gift-panel data from a gift config stored as JSON in the key-value store. Tabs
 * arrive through cacheGiftTabList. getBaseGiftList loads the config, applies prop overrides and a
 * rank filter, and groups gifts by tab cid into baseGiftMap. getGiftListByRoom derives roomGiftMap
 * from that: it filters by room uid, splits stocked gifts into prop and backpack tabs, then
 * dedups, sorts and pins gifts. getGiftListByRoomFoldList collapses fold groups and restores the
 * selection. The singleton's maps, tab list, stock list and selectedGift are shared by every call,
 * so tabs must be cached and getBaseGiftList run before the room lists are asked for.
 */
package com.fv.live.gift.helper

import com.fv.live.gift.bean.GiftBean
import com.fv.live.gift.bean.GiftInfoBean
import com.fv.live.gift.bean.GiftTabBean
import com.fv.live.gift.event.GiftLockStatusRefreshEvent
import com.fv.live.gift.event.GiftUpdateSelectEvent
import com.hf.baselib.bean.BoxAppendPropsBean
import com.hf.baselib.bean.StockGiftUpdateInfoBean
import com.hf.baselib.bean.UserProp
import com.hf.baselib.consts.AppConstants
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.sdk.func.communication.bus.HFBus

object FastGiftConfigHelper {
    /**
     * Set by cacheGiftTabList; getGiftListByRoom adds and removes the "999" and "888" tabs in this
     * same list object, so the caller's list changes too.
     */
    private var giftTabList: MutableList<GiftTabBean>? = null
    private var giftInfo: GiftInfoBean? = null
    private var selectedGift: GiftBean? = null

    /**
     * Rebuilt by loadGiftInfo with associateBy, so when ids repeat the last gift wins.
     */
    private var giftIdMap: MutableMap<String?, GiftBean>? = null

    val cachedGiftTabList: List<GiftTabBean>?
        get() = giftTabList

    ///背包的礼物
    private val stockGiftUpdateInfoList: ArrayList<StockGiftUpdateInfoBean> =
        ArrayList<StockGiftUpdateInfoBean>()

    /**组装后的基础礼物数据，未按房间过滤*/
    private val baseGiftMap = linkedMapOf<String, MutableList<GiftBean>>()

    /**获取礼物基础列表，不按房间过滤
     *
     * boxAppendPropsBean 用于覆盖礼物配置的道具信息
     *
     */
    fun getBaseGiftList(boxAppendPropsBean: List<BoxAppendPropsBean>?): LinkedHashMap<String, MutableList<GiftBean>> {
        HFLog.d("FastGiftConfigHelper", "getBaseGiftList boxAppendPropsBean: $boxAppendPropsBean")

        // The map is cleared in place, so a map returned by an earlier call empties as well.
        baseGiftMap.clear() // 清空旧数据

        // With no tabs cached, the cleared, empty map is returned.
        val tabList = giftTabList?.takeIf { it.isNotEmpty() } ?: return baseGiftMap
        // giftInfo is replaced only when the load succeeds; a failed load returns the empty map
        // and leaves the earlier giftInfo.
        loadGiftInfo()?.apply { giftInfo = this } ?: return baseGiftMap

        // A separate list, so the removes and adds below do not reorder giftInfo.gifts.
        val giftList = giftInfo?.gifts?.toMutableList() ?: mutableListOf()

        if (!boxAppendPropsBean.isNullOrEmpty()) {
            // For each prop, every gift with that id is removed and a rewritten it.copy() is
            // appended, so overridden gifts move to the end of the list and the config instances
            // keep their values.
            boxAppendPropsBean.flatMap { prop ->
                giftList.filter { it.id == prop.id }.onEach {
                    giftList.remove(it)
                    giftList.add(
                        it.copy().apply {
                            cid = prop.rewrite.cid
                            sendBtnText = prop.rewrite.sendBtnText
                            isPopH5 = prop.rewrite.isPopH5
                            h5Url = prop.rewrite.h5Url
                            showPosition = prop.showPosition
                            // Only the int flag 1 counts as locked.
                            isLock = prop.rewrite.isLock == 1
                            lockTips = prop.rewrite.lockTips
                        }
                    )
                }
            }
        }

        HFLog.d( "FastGiftConfigHelper","giftFilter: " + GetAppInfoRepository.appConfigInfo?.giftFilter)
        // 获取 giftFilter 的 pid 和 rank
        val giftFilterPids = GetAppInfoRepository.appConfigInfo?.giftFilter?.pids ?: mutableListOf()
        // A gift whose id is in pids is hidden unless the user's rank reaches rank. With pids
        // ["5"] and rank 10, a rank-7 user loses gift 5 and a rank-10 user keeps it. Missing pids
        // or rank lets every gift through.
        val giftFilterRank = GetAppInfoRepository.appConfigInfo?.giftFilter?.rank?.toInt() ?: 0

        // 获取当前用户等级
        val userRank = UserInfoUtils.getLoginUserBean()?.newCoin6rank?.toInt() ?: 0

        // 处理 tabList 和 giftList
        tabList.forEach { tab ->
            tab.cid?.let { cid ->
                val tabGifts = giftList.filter { gift ->
                    gift.cid == cid && (gift.id !in giftFilterPids || userRank >= giftFilterRank)
                }
                // Tabs left empty after filtering get no key, so key order follows the first
                // non-empty tab for each cid.
                if (tabGifts.isNotEmpty()) {
                    mergeIntoTab(baseGiftMap, cid, tabGifts)
                }
            }
        }

        // 处理 "11" 项
        val extraGifts = giftList.filter { it.cid == "11" }
        // "11" gifts skip the rank filter and need no tab; getGiftListByRoom uses them as the
        // stock source.
        if (extraGifts.isNotEmpty()) {
            mergeIntoTab(baseGiftMap, "11", extraGifts)
        }
        // Posted only after the map is complete, so listeners read the new data.
        HFBus.getInstance().postEvent(GiftLockStatusRefreshEvent())
        return baseGiftMap
    }

    fun getGiftById(giftId: String): GiftBean? {
        // giftIdMap is only filled as a side effect of loadGiftInfo; a failed load sets giftInfo
        // to null, returns null here, and is retried on the next call.
        if (giftIdMap == null) {
            giftInfo = loadGiftInfo()
        }
        return giftIdMap?.get(giftId)
    }

     /**当前房间的礼物列表，按房间 uid 过滤*/
    private val roomGiftMap = linkedMapOf<String, MutableList<GiftBean>>()
    /**
     * Reads only baseGiftMap, so it returns empty tabs until getBaseGiftList has filled it.
     */
    fun getGiftListByRoom():LinkedHashMap<String, MutableList<GiftBean>> {
        HFLog.d("FastGiftConfigHelper", "getGiftListByRoom")
        roomGiftMap.clear()
        baseGiftMap.forEach { (key, value) ->
            if (key != "11") {
                // A new filtered list per tab, but the GiftBean objects are the ones in
                // baseGiftMap, so later isSelect changes show in both maps.
                roomGiftMap[key] = value.filter { isVisibleToCurrentRoom(it) }.toMutableList()
            }
        }

        val backPackGiftList = baseGiftMap["11"] ?: mutableListOf()
        val bagPackGiftList = arrayListOf<GiftBean>()
        val normalPackGiftList = arrayListOf<GiftBean>()
        val bagPackGiftTabBean = GiftTabBean("999", "道具")
        val normalPackGiftTabBean = GiftTabBean("888", "背包")


        HFLog.d("FastGiftConfigHelper", "stockGiftUpdateInfoList ${stockGiftUpdateInfoList}")

        // Each stock entry is matched to the first "11" gift with the same id, and entries with no
        // match are dropped. Gifts listed in giftProp go to the prop tab "999", all others to the
        // backpack tab "888".
        stockGiftUpdateInfoList.forEach { stockGift ->
            backPackGiftList.firstOrNull { it.id == stockGift.gid }?.apply {
                stockGiftUpdateInfoBean = stockGift
                if (giftInfo?.giftProp?.any { it.giftId == stockGift.gid } == true) {
                    bagPackGiftList.add(this)
                } else {
                    normalPackGiftList.add(this)
                }
            }
        }

        // Keeps the tab list in step with its content: the tab is added once when it has gifts and
        // removed when it has none.
        if (bagPackGiftList.isNotEmpty()) {
            giftTabList?.let { tabs ->
                if (tabs.none { it.cid == "999" }) tabs.add(bagPackGiftTabBean)
            }
            roomGiftMap["999"] = bagPackGiftList
        } else {
            giftTabList?.removeIf { it.cid == "999" }
        }

        if (normalPackGiftList.isNotEmpty()) {
            giftTabList?.let { tabs ->
                if (tabs.none { it.cid == "888" }) tabs.add(normalPackGiftTabBean)
            }
            roomGiftMap["888"] = normalPackGiftList
        } else {
            giftTabList?.removeIf { it.cid == "888" }
        }

        // Duplicate ids keep their first occurrence. The sort is descending by numeric sort, and a
        // missing or non-numeric sort becomes Int.MIN_VALUE, placing it last. The sort is stable,
        // so ties keep their order. Setting the value of an existing key does not change the map's
        // structure during this loop.
        roomGiftMap.forEach { (key, gifts) ->
            val uniqueGifts = gifts.distinctBy { it.id }.toMutableList()
            if (uniqueGifts.size > 1) {
                uniqueGifts.sortByDescending { it.sort?.toIntOrNull() ?: Int.MIN_VALUE }
            }

            // showPosition is 1-based, and -1 or 999 (which loadGiftInfo gives to a 0) means not
            // pinned. In a list of 4, position 10 clamps to index 3 and position -5 clamps to 0.
            val toMove = uniqueGifts.mapNotNull { gift ->
                if (gift.showPosition != -1 && gift.showPosition != 999) {
                    val targetIndex = (gift.showPosition - 1).coerceIn(0, uniqueGifts.size - 1)
                    gift to targetIndex
                } else null
            }

            // Moves run in sorted order, so a later move can shift an earlier one: if A is pinned
            // to 1 and then B is pinned to 1, B goes to index 0 and pushes A to index 1.
            toMove.forEach { (gift, index) ->
                uniqueGifts.remove(gift)
                uniqueGifts.add(index, gift)
            }

            roomGiftMap[key] = uniqueGifts
        }

        if (stockGiftUpdateInfoList.isEmpty()) {
            roomGiftMap.remove("11")
        }

        return roomGiftMap
    }

    fun getGiftListByRoomFoldList(): LinkedHashMap<String, MutableList<GiftBean>> {
        // A shallow copy: the lists are the same objects as in roomGiftMap, so the fold removals
        // below also change roomGiftMap.
        val backList: LinkedHashMap<String, MutableList<GiftBean>> = LinkedHashMap(getGiftListByRoom())
        val foldList = giftInfo?.giftFold ?: emptyList()

        // For each fold group whose default gift is in a tab, the group members found there are
        // marked and attached to the default, and the other members are removed. With default 10
        // and ids [10,11,12], tab [10,11,12,13] becomes [10,13], and gift 10's giftFoldList holds
        // 10, 11 and 12.
        backList.values.forEach { giftList ->
            foldList.forEach { fold ->
                giftList.firstOrNull { it.id == fold.defaultId.toString() }?.let { defaultGift ->
                    val foldedGifts = fold.giftIds?.mapNotNull { id ->
                        giftList.firstOrNull { it.id == id.toString() }
                    }?.onEach { it.isFoldGift = true }?.toMutableList()

                    defaultGift.giftFoldList = foldedGifts
                    defaultGift.isFoldGift = true

                    foldedGifts?.forEach { child ->
                        if (child != defaultGift) giftList.remove(child)
                    }
                }
            }
        }
        // Runs after folding, so a selected fold child can take its default's slot.
        restoreSelection(backList)
        return backList
    }

    /**
     * The contents are replaced in place, and a null input just clears the list.
     */
    fun cacheAllowReplaceSendProp(allowReplaceSendPropCaches: List<String>?) {
        allowReplaceSendPropList?.apply {
            clear()
            addAll(allowReplaceSendPropCaches ?: emptyList())
        }
    }
    /**
     * Starts non-null and is never reassigned in this object.
     */
    private var allowReplaceSendPropList: MutableList<String>? = mutableListOf()

    fun isIdInAllowReplaceSendProp(id: String? = null): Boolean {
        if (id.isNullOrEmpty()) {
            return false
        }

        return allowReplaceSendPropList?.contains(id) ?: false
    }

    // 缓存礼物tab列表
    fun cacheGiftTabList(tabList: MutableList<GiftTabBean>?) {
        // A null input keeps the earlier tabs; the list is stored by reference.
        tabList?.let { giftTabList = it }
    }

    private val cacheLock = Any()

    // 获取当前选中的GiftBean
    fun getSelectedGiftBean(): GiftBean? {
        return selectedGift
    }

    // 清除缓存
    fun clearCache() {
        // Only clearCache and resetAllGiftSelection take cacheLock. giftInfo, giftIdMap and the
        // stock list survive the clear.
        synchronized(cacheLock) {
            giftTabList = null
            selectedGift = null
            baseGiftMap.clear()
            roomGiftMap.clear()
        }
    }

    /**
     * 判断礼物配置是否准备好
     */
    fun isGiftConfigReady(): Boolean {
        HFLog.d("FastGiftConfigHelper","isGiftConfigReady " + baseGiftMap + " " + giftTabList?.size)
        // Both parts are needed: after clearCache this stays false until tabs are cached and
        // getBaseGiftList runs again.
        return baseGiftMap.isNotEmpty() && (giftTabList?.size ?: 0) > 0
    }

    fun loadGiftInfo(): GiftInfoBean? {
        return runCatching {
            // The config is read and parsed on every call; only giftIdMap keeps a result.
            val json = HFKVStore.getString("gift_config_bean")

            val config = JsonParseUtils.json2Obj(json, GiftInfoBean::class.java)
            // The id table is rebuilt on every successful load. A null config, a parse failure or
            // null gifts falls through to getOrElse and yields null.
            if (config != null) {
                // 构建礼物静态表
                giftIdMap = config.gifts!!.associateBy { it.id }.toMutableMap()
            }
            // Normalises the parsed gifts so that a 0 is treated as unpinned by getGiftListByRoom.
            config!!.gifts?.forEach { if (it.showPosition == 0) it.showPosition = 999 }
            config
        }.getOrElse {
            // The error message goes to the log file, and the failure is returned as null.
            HFLog.dToFile("cacheGiftConfig", "getGiftList error: ${it.message}")
            null
        }
    }

    fun updateStockGiftUpdateInfoList(newList: List<StockGiftUpdateInfoBean>?) {
        HFLog.d("FastGiftConfigHelper", "updateStockGiftUpdateInfoList $newList")
        stockGiftUpdateInfoList.clear();
        newList?.let { stockGiftUpdateInfoList.addAll(it) }
        // Rebuilds roomGiftMap right away so the stock tabs follow the new list; the returned map
        // is the same object as roomGiftMap.
        getGiftListByRoom()
    }

    private fun mergeIntoTab(
        targetMap: LinkedHashMap<String, MutableList<GiftBean>>,
        key: String,
        gifts: List<GiftBean>
    ) {
        // An existing key gets the gifts appended; a new key gets a copy, so the caller's list is
        // never changed later.
        targetMap.merge(key, gifts.toMutableList()) { oldList, newList ->
            oldList.apply { addAll(newList) }
        }
    }

    /**
     * 判断礼物是否对当前房间可见
     *
     *
     * 过滤规则：若礼物的 uids 非空，则只有当前房间 uid 在其 uids 列表中时，
     * 该礼物才对当前房间可见；uids 为空则对所有房间可见。
     *
     * @param giftBean 待判断的礼物
     * @return true 表示可见，需要保留；false 表示不可见，需要过滤掉
     */
    private fun isVisibleToCurrentRoom(giftBean: GiftBean): Boolean {
        val uids = giftBean.uids
        if (uids.isNullOrEmpty()) return true
        val currentRoomUid: String? = AppConstants.mCurrentRoomUid

        // uids is split on commas with no trimming, so "100, 200" does not match room "200". With
        // no current room uid, every restricted gift is hidden.
        val visible = !currentRoomUid.isNullOrEmpty() && uids.split(",").contains(currentRoomUid)
        HFLog.d(
            "FastGiftConfigHelper",
            "uids过滤 giftId=" + giftBean.id + " title=" + giftBean.title +
                    " uids=" + uids + " currentRoomUid=" + currentRoomUid + " visible=" + visible
        )
        return visible
    }

    // 更新礼物选择状态
    fun updateGiftSelection(
        tabType: String,
        id: String,
        isFoldGift: Boolean = false,
        position: Int = 0
    ) {

        val selectAllList = ArrayList<GiftBean>()
        // Changes roomGiftMap's lists, which are the same objects that getGiftListByRoomFoldList
        // returned.
        roomGiftMap.forEach { entry ->
            val currentTabType = entry.key
            val giftMap = entry.value
            giftMap.forEachIndexed { index, gift ->
                val isTargetTab = currentTabType == tabType
                val isTargetGift = gift.id == id
                val isGiftSelect = isTargetTab && isTargetGift

                if (isTargetTab) {
                    if (isGiftSelect) {
                        gift.isSelect = true
                        selectedGift = gift
                    } else {
                        gift.isSelect = false
                    }
                    // Picking a fold child replaces the default at this index with the child,
                    // which carries the whole fold list. With default 10 folding [10,11,12],
                    // selecting 11 puts 11 in slot 10 with isSelect set.
                    if (isFoldGift && gift.isFoldGift) {
                        gift.giftFoldList?.find {
                            it.id == id
                        }?.let {
                            giftMap[index] = it.apply {
                                isSelect = true
                                giftFoldList = gift.giftFoldList
                            }
                            selectedGift = it
                        }
                    }


                } else {
                    gift.isSelect = false

                }
            }
            // The flattened list of all tabs, in map order, is sent with the event.
            selectAllList.addAll(giftMap)
        }
        // 通知选中状态变更
        HFBus.getInstance()
            .postEvent(
                GiftUpdateSelectEvent(
                    tabType,
                    id,
                    isFoldGift,
                    selectAllList,
                    position
                )
            )
    }

    /**
     * Clears only the flags; selectedGift stays, so restoreSelection can apply it again.
     */
    fun resetAllGiftSelection() {
        synchronized(cacheLock) {
            roomGiftMap.forEach { (_, gifts) ->
                gifts.forEach { it.isSelect = false }
            }
        }
    }

    // 恢复选中状态
    private fun restoreSelection(giftTabMap: LinkedHashMap<String, MutableList<GiftBean>>) {
        // Does nothing when there is no selection or its id is empty. A gift found in several tabs
        // is selected in each, and selectedGift ends as the last match.
        selectedGift?.id?.takeIf { it.isNotEmpty() }?.let { selectedGiftId ->
            giftTabMap.forEach { entry ->
                entry.value.forEachIndexed { index, gift ->
                    when {
                        gift.id == selectedGiftId -> {
                            gift.isSelect = true
                            selectedGift = gift
                        }
                        gift.isFoldGift && gift.giftFoldList?.any { it.id == selectedGiftId } == true -> {
                            gift.giftFoldList?.find { it.id == selectedGiftId }?.let { foldedGift ->
                                foldedGift.apply {
                                    isSelect = true
                                    giftFoldList = gift.giftFoldList
                                }
                                entry.value[index] = foldedGift
                                selectedGift = foldedGift
                            }
                        }
                        else -> gift.isSelect = false
                    }
                }
            }
        }
    }

    /**
     * 根据背包道具数据重建库存礼物信息列表
     */
    fun pluginCaseStockGiftUpdateBean(userProplist: Map<String, UserProp>){
        // Unlike updateStockGiftUpdateInfoList, this does not rebuild roomGiftMap, so the stock
        // tabs change only on the next getGiftListByRoom call.
        stockGiftUpdateInfoList.clear()
        userProplist.let { it ->
            it.forEach { (id, prop) ->
                stockGiftUpdateInfoList.add(StockGiftUpdateInfoBean(id, null, prop.num, prop.extm, prop.exnum))
            }
        }
    }

    // 获取背包或道具礼物的库存数量
    fun getStockGiftNum(gid: String): Int {
        // The backpack tab is checked before the prop tab; the result is 0 when the gift or its
        // stock info is absent.
        return (roomGiftMap["888"]?.firstOrNull { it.id == gid }
            ?: roomGiftMap["999"]?.firstOrNull { it.id == gid })?.stockGiftUpdateInfoBean?.num
            ?: 0
    }
}
