/*
 * Links one Android View to the shared room layout map, so that views which overlap in the window
 * can hide each other by weight. onViewLayout and onViewVisibility call
 * roomLayoutMap.readLayoutInfo, and the map then calls onRead with every keyed list. onRead sets
 * superVisibility from the conflict and weight checks, writes itself back with writeLayoutInfo,
 * and applies the result through owner's annotated method. onWrite adds, refreshes or removes this
 * view's entry in one list, depending on superVisibility.
 */
package com.fv.live.pk.visitor

import android.text.TextUtils
import android.view.View
import com.hf.baselibcore.hflog.HFLog
import java.util.HashMap

/**
 * Weight decides conflicts, and the lower value wins. filterConflictVisitorIdList names the ids
 * that are never tested for overlap against this view.
 */
open class RoomViewVisitor(
    var visitorId: String,
    private val owner: View,
    private val weight: Int,
    private val identity: MutableList<String>,
    private val onlyWrite: Boolean = false,
    private val filterConflictVisitorIdList: MutableList<String> = mutableListOf()
) : RoomBaseVisitor() {

    override val id: String
        get() = visitorId


    //必须define距window的坐标和大小
    private var latestRoomLayoutInfo: RoomLayoutInfo? = null

    //写入时，实际上view内部也可以控制显示,view人为调用了setVisibility方法
    private var expectVisibility = owner.visibility

    //当前状态，是否显示在画布，用person来写入的，因为view的显示状态可能受子view显示状态影响
    var superVisibility = View.VISIBLE

    //上一次的的map，有变化才会进行读处理
    private var lastInfoMap: HashMap<String, List<RoomLayoutInfo>> = HashMap()

    //当布局发生改变时，比较最新的布局信息和记录的布局信息，只要其中任何属性发生变化，就进行修改，不会写map
    internal fun checkLayoutChanged(): Boolean {
        HFLog.dToFile(visitorId, "checkLayoutChanged begin")
        val info = buildRoomLayoutInfo()
        // The cache starts null, so the first call always reports a change and fills it.
        if (latestRoomLayoutInfo == info) {
            HFLog.dToFile(visitorId, "onViewLayout unChanged")
            return false
        } else {
            HFLog.dToFile(visitorId, "checkLayoutChanged changed")
            latestRoomLayoutInfo = info
            return true
        }
    }

    fun getRoomLayoutInfo(): RoomLayoutInfo {
        if (latestRoomLayoutInfo != null) {
            // Only visibility is refreshed here; position and size stay as they were at the last
            // checkLayoutChanged.
            latestRoomLayoutInfo!!.visibility = owner.visibility
            return latestRoomLayoutInfo!!
        }
        return buildRoomLayoutInfo()
    }

    //实时计算
    fun buildRoomLayoutInfo(): RoomLayoutInfo {
        val roomLayoutInfo = RoomLayoutInfo(visitorId)
        roomLayoutInfo.weight = weight
        roomLayoutInfo.width = owner.width
        roomLayoutInfo.height = owner.height
        roomLayoutInfo.visibility = owner.visibility
        val location = IntArray(2)
        // Fills the array with the view's top-left x and y relative to the window, not the screen.
        owner.getLocationInWindow(location)
        roomLayoutInfo.x = location[0]
        roomLayoutInfo.y = location[1]
        HFLog.dToFile(visitorId, "getRoomLayoutInfo : $roomLayoutInfo")
        return roomLayoutInfo
    }


    //onRoot 方法调用后，决定自己的大小，如果是view本身，这些大小封装在onMeasure中
    fun onViewLayout() {
        if (checkLayoutChanged()) {
            HFLog.dToFile(visitorId, "onViewLayout changed $latestRoomLayoutInfo")
            roomLayoutMap?.readLayoutInfo(this)
        }
    }

    //写入方法，原则上当自己的layout变化时，会调用到
    override fun onWrite(key: String, infoArray: List<RoomLayoutInfo>): List<RoomLayoutInfo> {
        HFLog.dToFile(visitorId, "onWrite $key :  $infoArray")
        //普通view只需要判断自己的显示状态就可以了
        val isNeedAddInMap = superVisibility == View.VISIBLE
        val resultInfoList = updateRoomLayoutMap(infoArray.toMutableList(), getRoomLayoutInfo(), isNeedAddInMap)
        HFLog.dToFile(visitorId, "$key ==== $resultInfoList")

        return resultInfoList
    }

    //读取方法，原则上当自身变化时，需要根据最新map调整属性
    override fun onRead(infoMap: HashMap<String, List<RoomLayoutInfo>>) {
        //首先判断map是否相同，相同的话，根本不需要做任何读操作
        if (!isInfoMapChanged(infoMap)) {
            return
        }
        lastInfoMap = infoMap
        // A write-only view copies its real visibility and writes it, but never hides itself
        // because of other entries.
        if (onlyWrite) {
            //如果不需要进行读map的话，只让写入，不让修改自身状态
            //需要写入写入自身的当前显示状态
            //理论上view如果被other设置了 superVisibility为不可见，那么等到这个view被设置可见时，就会onLayoutChange触发checkLayout
            //所以不需要在这里重新计算layout信息
            superVisibility = owner.visibility
            roomLayoutMap?.writeLayoutInfo(this)
            return
        }

        //先检测window->view（正常情况view自身清楚自己的布局变化）
        var resultVisibility = true
        var infoIndex = 1
        // Each key's list is checked in turn, and the first list that denies visibility stops the
        // loop. An empty map leaves resultVisibility true, so the view ends up VISIBLE.
        for (item in infoMap) {
            // Bounds are refreshed only while the view is both allowed and actually visible, so a
            // hidden view keeps comparing its last visible bounds.
            if (superVisibility == View.VISIBLE && owner.visibility == View.VISIBLE) {
                //当自身是可见的，此时如果onLayout变化，自己的expectShow必定是true
                checkLayoutChanged()
            }
            resultVisibility = judgeCanShowInRoomMap(
                item.key,
                item.value,
                getRoomLayoutInfo(),
                filterConflictVisitorIdList
            )
            HFLog.dToFile(visitorId, "${item.key} onRead canVisible =  $resultVisibility ($infoIndex)")
            if (!resultVisibility) {
                HFLog.dToFile(visitorId, "${item.key} canVisible is false break ($infoIndex)")
                break
            }
            infoIndex++
        }
        //设置superVisiable，但不真正调用view的setVisibility，等调用基类setVisibility中生效
        superVisibility = if (resultVisibility) {
            View.VISIBLE
        } else {
            View.GONE
        }
        //写入自身的当前显示状态
        roomLayoutMap?.writeLayoutInfo(this)
        // The new state is written into the map before it is applied to the view.
        invokeSuperSetVisibility(superVisibility)

    }


    /**
     * The stored value gates judgeCanShowInRoomMap: anything other than VISIBLE makes every list
     * deny showing.
     */
    fun onViewVisibility(visibility: Int) {
        expectVisibility = visibility
        HFLog.dToFile(visitorId, "onViewVisibility : $visibility, owner visibility : ${owner.visibility}")
        //当自身setVisibility的时候，需要告诉map 自己的显示状态发生了变化，重新计算map
        roomLayoutMap?.readLayoutInfo(this)
    }


    //反射调用owner中带RoomViewSuperVisibility注解的方法
    private fun invokeSuperSetVisibility(visibility: Int) {
        HFLog.dToFile(visitorId, "invokeSuperSetVisibility $visibility")
        // getDeclaredMethods covers only methods declared on owner's concrete class, not inherited
        // ones. Every annotated method there is invoked with one Int argument, so it must accept
        // exactly that.
        owner::class.java.declaredMethods.forEach {
            if (it.isAnnotationPresent(RoomViewSuperVisibility::class.java)) {
                it.isAccessible = true
                it.invoke(owner, visibility)
            }
        }
    }


    //对比前后的map,避免同样的map做读处理
    private fun isInfoMapChanged(infoMap: HashMap<String, List<RoomLayoutInfo>>): Boolean {
        // The map counts as changed if it differs by equals, or if some list lacks this view's
        // current entry. That way a view whose own bounds moved is read again even when the map is
        // equal.
        if (infoMap != lastInfoMap || !containsRoomLayoutInfo(infoMap)) {
            HFLog.dToFile(
                visitorId,
                "$visitorId onRead map 不相同 $infoMap --- $lastInfoMap"
            )
            return true
        }
        HFLog.dToFile(
            visitorId,
            "$visitorId onRead map 相同 $infoMap --- $lastInfoMap"
        )
        return false
    }

    //map中每个列表都包含自身当前的布局信息时才返回true
    private fun containsRoomLayoutInfo(infoMap: HashMap<String, List<RoomLayoutInfo>>): Boolean {
        // An empty map returns false here, so it is always treated as changed.
        if (infoMap.isEmpty()) {
            return false
        }
        val currentInfo = getRoomLayoutInfo()
        for (keyValue in infoMap) {
            var contains = false
            keyValue.value.forEach {
                if (it == currentInfo) {
                    contains = true
                }
            }
            if (!contains) {
                return false
            }
        }
        return true
    }

    open protected fun judgeCanShowInRoomMap(
        key: String,
        layoutInfoList: List<RoomLayoutInfo>,
        info: RoomLayoutInfo,
        filterConflictVisitorIdList: MutableList<String>
    ): Boolean {
        //整体规则：自身不可见则直接return false
        var canVisible = expectVisibility == View.VISIBLE
        HFLog.dToFile(
            visitorId,
            "judgeCanShowInRoomMap key = '$key', " +
                    "expectVisibility = $expectVisibility "
        )
        if (expectVisibility != View.VISIBLE) return false

        // Entries with the same id or a filtered id are skipped, and so are entries that do not
        // overlap. Only an overlapping entry can change the result.
        for (item in layoutInfoList) {
            if (item.id == info.id) {
                //自己和自己不比较
                continue
            }
            if (filterConflictVisitorIdList.contains(item.id)) {
                //对象中的visitor不比较
                continue
            }
            HFLog.d(
                visitorId,
                "judgeCanShowInRoomMap key = '$key' $info ----- $item"
            )
            if (!isViewConflict(item, info)) {
                //view之间不冲突
                continue
            }
            HFLog.d(
                visitorId,
                "judgeCanShowInRoomMap  key = '$key' view conflict (${info.id},${item.id})"
            )

            //1.2 判断权重
            canVisible = info.weight < item.weight
            if (canVisible) {
                //如果canShow为true，检测下一个
                continue
            }
            //如果canShow为false，直接break
            break
        }
        return canVisible
    }

    //判断两个布局区域是否相交
    protected fun isViewConflict(info1: RoomLayoutInfo, info2: RoomLayoutInfo): Boolean {
        // An entry with zero width or height never conflicts, whatever its position.
        if (info1.width == 0 || info1.height == 0 || info2.width == 0 || info2.height == 0) {
            return false
        }
        val top1 = info1.y
        val bottom1 = info1.y + info1.height
        val left1 = info1.x
        val right1 = info1.x + info1.width

        val top2 = info2.y
        val bottom2 = info2.y + info2.height
        val left2 = info2.x
        val right2 = info2.x + info2.width

        // The comparisons are strict, so edges that only touch still count as overlapping: bottom1
        // = 100 with top2 = 100 gives a conflict.
        return !(bottom1 < top2 ||
                top1 > bottom2 ||
                left1 > right2 ||
                right1 < left2)
    }

    override val visitorIdentity: List<String>
        get() = identity


    fun updateRoomLayoutMap(
        infoList: MutableList<RoomLayoutInfo>,
        newInfo: RoomLayoutInfo,
        isShownInMap: Boolean
    ): MutableList<RoomLayoutInfo> {
        // Entries are matched by id. A visible view updates the existing entry in place, or adds a
        // new one, copying weight, size and position but not visibility. A hidden view removes its
        // entry. The same list is returned.
        var needRemoveInfo = infoList.firstOrNull {
            TextUtils.equals(it.id, newInfo.id)
        }
        if (isShownInMap) {
            //要显示
            if (needRemoveInfo == null) {
                //只有为null时，才需要添加新
                needRemoveInfo = RoomLayoutInfo(newInfo.id)
                infoList.add(needRemoveInfo)
            }
            needRemoveInfo.weight = newInfo.weight
            needRemoveInfo.width = newInfo.width
            needRemoveInfo.height = newInfo.height
            needRemoveInfo.x = newInfo.x
            needRemoveInfo.y = newInfo.y
        } else {
            //不显示时，移除信息
            if (needRemoveInfo != null) {
                infoList.remove(needRemoveInfo)
            }
        }
        return infoList
    }
}
