/*
 * Keeps the anchor level JSON config in HFKVStore and parses its icon list into a SparseArray
 * keyed by the numeric level in r. cacheLevelConfig stores new config and parses it right away.
 * getAnchorLevel rebuilds the table from the stored JSON when the table is still empty. Parsing
 * changes each icon bean in place: it fills width and height from s and prefixes m with the list's
 * pre.
 */
package com.fv.live.userlevel.utils

import android.text.TextUtils
import android.util.SparseArray
import com.hf.baselib.bean.AnchorLevelConfigListBean
import com.hf.baselib.bean.AnchorLevelIconBean
import com.hf.baselib.utils.CharacterUtils
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore

/**
 * 主播等级等专用帮助类
 */
object AnchorLevelCache {

    /**
     * Never cleared. A later parse adds to it, and entries with a level that is already present
     * are replaced.
     */
    var sparseArray: SparseArray<AnchorLevelIconBean> = SparseArray()


    /**
     * 缓存并解析等级配置文件
     */
    fun cacheLevelConfig(levelConfigString: String?) {

        levelConfigString?.let {

            try {

                val configBean = JsonParseUtils.json2Obj(it, AnchorLevelConfigListBean::class.java)

                // 缓存
                HFKVStore.put("anchor_level_configs", levelConfigString)
                // The raw JSON is stored before parsing, so it stays stored even if parsing then
                // throws. That throw is logged.
                HFKVStore.put("anchor_level_version", configBean?.ver)

                // 解析
                parseLevelConfig(configBean)
            } catch (e: Throwable) {
                // On failure the existing table is left as it was.
                HFLog.d("AnchorLevelCache", "cacheLevelConfig failed: " + e.toString())
            }
        }
    }

    /**
     * 获取主播等级配置bean
     */
    fun getAnchorConfigBean(): AnchorLevelConfigListBean? {

        return try {
            JsonParseUtils.json2Obj(
                HFKVStore.getString("anchor_level_configs"),
                AnchorLevelConfigListBean::class.java
            )
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 获得指定主播等级Icon数据
     */
    fun getAnchorLevel(anchorLevel: Int): AnchorLevelIconBean? {
        // An empty table means nothing has been parsed in this process. If the store holds no
        // usable config, the table stays empty and every call tries again.
        if (sparseArray.size() == 0) {
            parseLevelConfig(getAnchorConfigBean())
        }

        // Returns null for a level that has no entry.
        return sparseArray[anchorLevel]
    }

    /**
     * 解析等级配置
     */
    fun parseLevelConfig(levelConfigBean: AnchorLevelConfigListBean?) {
        levelConfigBean?.list?.list?.let {

            for (icon in it) {

                // id不是数字
                if (!CharacterUtils.isNumber(icon.r)) {
                    continue
                }

                // 解析宽高
                icon.s?.takeIf {
                    !TextUtils.isEmpty(it)
                }?.let {

                    // The third '|' part holds "width,height". For example, an s of "a|b|60,30"
                    // gives width 60 and height 30. If the size is malformed, the bean's width and
                    // height are left unchanged.
                    val sizeArray = it.split("|")

                    if (sizeArray.size >= 3) {

                        // dropLastWhile removes trailing empty pieces, so "60,30," still splits
                        // into two numbers.
                        var wh = sizeArray[2].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()

                        if (wh.size >= 2) {
                            if (CharacterUtils.isNumber(wh[0]) && CharacterUtils.isNumber(wh[1])) {
                                icon.width = wh[0].toInt()
                                icon.height = wh[1].toInt()
                            }
                        }
                    }

                }

                // 添加路径前缀
                icon.m = levelConfigBean.list?.pre + icon.m

                // r passed the numeric check above. append falls back to a keyed put when the key
                // is not above the last key, so a repeated level replaces the earlier entry.
                sparseArray.append(icon.r!!.toInt(), icon)

            }
        }

        HFLog.d("AnchorLevelCache", sparseArray.toString())
    }
}
