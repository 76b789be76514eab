/*
 * Holds xlog and OSS upload settings as companion constants and fields. Logging is switched on or
 * off by storing a flag in HFKVStore and passing the matching level to HFLog.
 */
package com.hf.baselib.utils

import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class XLogConfigUtil {
    companion object {
        const val OSS_ACCESS_KEY_ID_ENCRYPT = "KJauAjoZYTwJAsPB84lKtnEak/gmknWi1UYCB3HmoNf="
        const val OSS_ACCESS_KEY_SECRET_ENCRYPT = "3DvbXZhjIrarsliNWk1oRgMxsCiNG9cRZTJ5Okty1hA="
        @JvmField
        var OSS_ACCESS_KEY_ID = ""
        @JvmField
        var OSS_ACCESS_KEY_SECRET = ""
        const val NAME_PREFIX = "fvlive"
        //xlog文件后缀名
        const val SUFFIX = ".xlog"
        @JvmStatic
        fun getBucketDir(): String {
            // Gives "fvlive_log".
            return NAME_PREFIX + "_log"
        }

        @JvmStatic
        val logPath: String
            get() =  "/" + NAME_PREFIX + "ivelog/xlog"
        const val BUCKET_NAME = "android-6cn"
        @JvmField
        var OSS_ENDPOINT = "https://oss-cn-beijing.aliyuncs.com"

        /*
     *获取log级别
     */
        fun getLogLevel(): Int {
            // Uses the same values as setLogEnabled: 0 when the stored flag is true and 6
            // otherwise, with disabled as the default.
            return if (HFKVStore.getBool("app_log_enabled", false)) {
                0
            } else {
                6
            }
        }

        /*
     *获取log压缩文件路径
     */
        @JvmStatic
        val logZipPath: String
            get() =  "/" + NAME_PREFIX + "ivelog/xlogZips"

        /*
     *设置是否开启log
     */
        fun setLogEnabled(enabled: Boolean) {
            // Saving the flag keeps the choice for getLogLevel, and the HFLog call applies it at
            // once.
            HFKVStore.put("app_log_enabled", enabled)
            HFLog.setLogLevel(if (enabled) 0 else 6)
        }
    }
}
