/*
 * Loads badge definitions from JSON and serves them as a map keyed by badge id. Parsing runs on an
 * IO thread: it reads the downloaded config file if it exists, otherwise the bundled asset, then
 * swaps in a newly built map. getBadgeBadgeConfig starts a parse and returns null while the map is
 * empty, so data appears only on a later call once parsing is done. parseBadgeConfig starts a
 * parse up front.
 */
package com.hf.baselib.bean

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.FileStoragePathConfig
import com.hf.baselib.utils.FileUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.RxSchedulersUtil
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.StringReader

object BadgeConfigStore {
    const val TAG: String = "BadgeConfigStore"
    @Volatile
    private var mBadgeConfigMap: HashMap<String, Badge> = HashMap()
    const val VERSION = "ver"

    private fun analysisJson() {
        RxSchedulersUtil.doOnIOThread {
            val begin = System.currentTimeMillis()

            val configFile  = File(FileStoragePathConfig.getBadgeFilePath())
            val inputStream: InputStream = if (!configFile.exists()) {
                //用户未更新
                ContextHolder.context.assets.open("badgeConfigV1.json")
            } else {
                //从用户更新后的json文件中读取数据
                FileInputStream(configFile)
            }
            val json = FileUtils.inputStream2String(inputStream)

                // 创建一个JsonReader
                val reader = JsonReader(StringReader(json))
                // Lenient mode lets parsing accept slightly malformed JSON.
                reader.isLenient = true // 设置为宽松模式

                val badgeConfig = Gson().fromJson<BadgeConfig>(reader, BadgeConfig::class.java)
                val badges = badgeConfig.badges
                badges?.apply {
                    val tempMap = LinkedHashMap<String, Badge>()
                    forEach {
                        tempMap[it.id!!] = it
                    }
                    // If the JSON has no badges list, the previous map is kept.
                    mBadgeConfigMap = HashMap(tempMap)
                }

            val end = System.currentTimeMillis()
            HFLog.e(TAG, "analysisJson--time : ${end - begin}")
        }
    }

    fun getBadgeBadgeConfig():HashMap<String, Badge>? {
        return if (mBadgeConfigMap.isEmpty()) {
            analysisJson()
            null
        } else
            mBadgeConfigMap
    }

    fun parseBadgeConfig() {
        analysisJson()
    }


}
