/*
 * Keeps badge definitions in a SparseArray keyed by numeric badge id. cacheBadgeConfig fills it
 * from new config and also stores the raw JSON and its md5. getBadgeConfigList fills it from the
 * stored JSON, and getBadge and getBadgeList call it while the table is empty. Entries are only
 * added or replaced, never removed.
 */
package com.fv.live.userlevel.utils

import android.util.SparseArray
import com.hf.baselib.bean.Badge
import com.hf.baselib.bean.BadgeConfig
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore

/**
 * 徽章专用帮助类
 */
object BadgeCache {

    var sparseArray: SparseArray<Badge> = SparseArray()

    /**
     * One list shared by all callers. Each getBadgeList call clears it and refills it, so a result
     * kept by a caller changes on the next call.
     */
    var badgeList : MutableList<Badge>? = null

    /**
     * 17dp converted to pixels once, when the object is first initialised.
     */
    var basicheight: Int = DensityUtil.dip2px(17f)

    /**
     * 缓存并解析徽章配置
     */
    fun cacheBadgeConfig(badgeConfigString: String?, md5: String?) {
        badgeConfigString?.let {
            val config = JsonParseUtils.json2Obj(it, BadgeConfig::class.java)
            HFKVStore.put("badge_configs", badgeConfigString)
            HFKVStore.put("badge_configs_md5", md5)
            config?.badges?.let {
                for (i in it.indices) {

                    // A non-numeric id is stored under key 0, so each later badge with a
                    // non-numeric id replaces the earlier one there.
                    val id = try {
                        it[i].id?.toInt()!!
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        0
                    }
                    // put replaces a badge with the same id. Ids that are missing from a newer
                    // config remain in the table.
                    sparseArray.put(id, it[i])
                }
            }
        }

        HFLog.d("BadgeCache", sparseArray.toString())
    }

    /**
     * 获得指定徽章数据
     */
    fun getBadge(badgeId: Int?): Badge? {
        if (sparseArray.size() == 0) {
            getBadgeConfigList()
        }

        // A null id looks up key 0, which holds the last badge whose id was not numeric, if there
        // was one.
        return sparseArray[badgeId?:0]
    }

    fun getBadgeList(idList: List<String>):MutableList<Badge>?{
        if (badgeList == null) {
            badgeList = mutableListOf()
        }
        // For an empty id list, the shared list comes back emptied.
        if (idList.isEmpty()) {
            badgeList?.clear()
            return badgeList
        }
        if (sparseArray.size() == 0) {
            getBadgeConfigList()
        }
        badgeList?.clear()
        for (i in idList.indices) {
            try {
                // Ids that are not numeric throw and are skipped, and unknown ids are skipped as
                // well. The order follows idList. For example, ["3","x","9"] with only badge 3
                // known gives [badge 3].
                if (sparseArray[idList[i].toInt()] != null) {
                    badgeList?.add(sparseArray[idList[i].toInt()])
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

        }
        return badgeList
    }

    fun getBadgeConfigList() {
        // Every error is swallowed, so the table may stay empty or only partly filled.
        try {
            val data = JsonParseUtils.json2Obj(
                HFKVStore.getString("badge_configs"),
                BadgeConfig::class.java
            )

            data?.let {
                data.badges?.let {
                    for (i in it.indices) {

                        val id = try {
                            it[i].id?.toInt()!!
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                            0
                        }
                        sparseArray.put(id, it[i])
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

}
