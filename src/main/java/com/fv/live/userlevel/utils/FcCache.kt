/*
 * Turns the Fc JSON config into FcBean entries keyed by numeric identity in a SparseArray.
 * cacheLevelConfig stores the raw JSON and its ver in HFKVStore, then parses it. getFc parses the
 * stored JSON when the table is empty. Each parse creates new beans: it prefixes pic and epic with
 * the config's path, reads the gif flag, and derives the display size.
 */
package com.fv.live.userlevel.utils

import android.util.SparseArray
import com.fv.live.userlevel.bean.FcConfigModel
import com.hf.baselib.bean.FcBean
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore

/**
 * 粉丝卡专用帮助类
 */
object FcCache {

    var sparseArray: SparseArray<FcBean> = SparseArray()


    /**
     * 缓存并解析等级配置文件
     */
    fun cacheLevelConfig(levelConfigString: String?) {

        levelConfigString?.let {

            // Config that does not parse is neither stored nor applied.
            val configBean = JsonParseUtils.json2Obj(it, FcConfigModel::class.java) ?: return@let

            // 缓存
            HFKVStore.put("fc_level_configs", levelConfigString)
            HFKVStore.put("fc_level_version", configBean?.ver)

            // 解析
            parseLevelConfig(configBean)
        }
    }

    /**
     * 获得指定粉丝卡数据
     */
    fun getFc(identity: Int?): FcBean? {
        // A null identity or -1 returns null before the table is touched.
        if (identity == null || identity == -1)return null

        if (sparseArray.size() == 0) {
            parseLevelConfig(getFcConfigBean())
        }

        return sparseArray[identity]
    }

    /**
     * 获取粉丝卡配置bean
     */
    fun getFcConfigBean(): FcConfigModel? {

        return try {
            JsonParseUtils.json2Obj(
                HFKVStore.getString("fc_level_configs"),
                FcConfigModel::class.java
            )
        } catch (e: Throwable) {
            null
        }
    }


    /**
     * 解析等级配置
     */
    fun parseLevelConfig(levelConfigBean: FcConfigModel?) {
        levelConfigBean?.res?.let {

            for (icon in it.indices) {

                val fcBean = FcBean()
                fcBean.identity = it[icon].identity
                fcBean.pic = levelConfigBean.path + it[icon].pic

                // epic stays unset when the entry gives none.
                if (it[icon].epic.isNullOrEmpty().not()) {
                    fcBean.epic = levelConfigBean.path + it[icon].epic
                }

                // The size format is "flag|w,h", and a flag of "1" marks a gif. For example,
                // "1|70,35" at density 2.0 gives a width of 70 / 3.5 × 2 = 40 and a height of 35 /
                // 3.5 × 2 = 20.
                val array = it[icon].size?.split("|")
                if (array != null && array.size == 2) {
                    fcBean.isPicGif = array[0] == "1"
                    val size = array[1].split(",")
                    if (size.size == 2) {
                        try {
                            val width = size[0].toFloat() / 3.5f
                            val height = size[1].toFloat() / 3.5f

                            fcBean.picHeight = height * DensityUtil.getScreenDensity()
                            fcBean.picWidth = width * DensityUtil.getScreenDensity()
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }

                    }
                }


                fcBean.nameColor = it[icon].color?.name
                fcBean.levelColor = it[icon].color?.level

                try {
                    // An identity that does not parse as an integer throws NumberFormatException,
                    // and that entry is skipped. An identity that is already present is replaced.
                    sparseArray.put(fcBean.identity.toInt(), fcBean)
                } catch (e: NumberFormatException) {
                    continue
                }

            }
        }

        HFLog.d("FcCache", sparseArray.toString())
    }
}
