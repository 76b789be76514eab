/*
 * Fixed destination for AliyunSLS: initConfig builds its LogProducerConfig from ENDPOINT, PROJECT
 * and LOG_STORE.
 */
package com.hf.baselib.sls

object SLSConfig {
    const val ENDPOINT = "https://cn-beijing.log.aliyuncs.com"
    const val PROJECT = "v6-android-err"
    const val LOG_STORE = "android_err"
    const val SLS_ACCESS_KEY_ID_ENCRYPT = "YOUR_SLS_ACCESS_KEY_ID_ENCRYPT"
    const val SLS_ACCESS_KEY_SECRET_ENCRYPT = "YOUR_SLS_ACCESS_KEY_SECRET_ENCRYPT"
}
