/*
 * Stores the user level JSON config and its ver in HFKVStore, and keeps no parsed copy in memory.
 * Every read parses the stored JSON again. getUserLevel finds the rank's entry in new_list, gets
 * its image info from UserLevelUtils.findWealthLevelImgInfo, and builds a UserLevel with the size
 * scaled to the screen.
 */
package com.fv.live.userlevel.utils

import com.fv.live.userlevel.bean.LevelConfigBean
import com.hf.baselib.bean.UserLevel
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.kvstore.HFKVStore

object UserLevelCache {
    /**
     * 缓存等级配置文件
     */
    fun cacheLevelConfig(levelConfigString: String?) {

        levelConfigString?.let {

            try {

                // Config that does not parse is not stored, and any error is swallowed, so the
                // previously stored config stays in place.
                val configBean = JsonParseUtils.json2Obj(it, LevelConfigBean::class.java) ?: return@let

                // 缓存
                HFKVStore.put("user_level_configs", levelConfigString)
                HFKVStore.put("user_level_version", configBean?.ver)

            } catch (e: Throwable) {
            }
        }
    }

    /**
     * 获取等级配置bean
     */
    fun getLevelConfigBean(): LevelConfigBean? {

        // Parses the stored JSON on every call. Returns null when nothing is stored or parsing
        // fails.
        return try {
            JsonParseUtils.json2Obj(
                HFKVStore.getString("user_level_configs"),
                LevelConfigBean::class.java
            )
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 获得指定等级数据
     */
    fun getUserLevel(rank: Int?, type: Int): UserLevel? {

        // The rank's entry in new_list: its image under new_pre, its size (given for a 3.0 screen, scaled as the
        // level images are) and its title
        rank ?: return null
        // The rank is matched as text, so rank 5 matches r "5" but not "05".
        val entry = getLevelConfigBean()?.list?.new_list?.firstOrNull { it.r == rank.toString() } ?: return null
        val info = UserLevelUtils.findWealthLevelImgInfo(entry.r) ?: return null
        // For example, at density 2.0 an image width of 48 becomes 48 × (2 / 3) = 32.
        val scale = DensityUtil.getScreenDensity() / 3.0f
        // spic is always an empty string here.
        return UserLevel(rank = rank, rpic = info.imgUrl, isRankPicGif = info.isGif, spic = "", title = entry.t,
            rankPicWidth = (info.width * scale).toInt(), rankPicHeight = (info.height * scale).toInt())
    }
}
