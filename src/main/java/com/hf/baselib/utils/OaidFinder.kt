/*
 * Fetches the device OAID from one of two sources and reports it to an AppIdsUpdater, with
 * OnIdsAvalid for a non-empty id and OnNoSupported otherwise. getDeviceIds picks the
 * AdvertisingIdClient path when isHonorNewDevice holds and the client says an id is available, and
 * the AppLog observer path otherwise. Each path arms a 5100 ms timer on the main dispatcher and
 * keeps it in job. An answer cancels that timer, and the timer cancels the pending lookup and
 * reports OnNoSupported.
 */
package com.hf.baselib.utils

import android.os.Build
import android.text.TextUtils
import com.bytedance.applog.AppLog
import com.bytedance.applog.IOaidObserver
import com.hf.baselibcore.hflog.HFLog
import com.hihonor.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 获取 oaid
 */
class OaidFinder(var appIdsUpdater: AppIdsUpdater?) {
    var iOaidObserver: IOaidObserver? = null
    var job: Job? = null

    fun getOaidFromFinder() {
        iOaidObserver = object : IOaidObserver {
            override fun onOaidLoaded(oaid: IOaidObserver.Oaid) {
                // Cancels the timeout first so it can't report OnNoSupported after a real answer;
                // the observer then unregisters itself.
                job?.cancel()
                val id = oaid.id
                HFLog.dToFile("OaidFinder", "Finder获取 oaid ：" + id)
                if (!TextUtils.isEmpty(id)) {
                    appIdsUpdater?.OnIdsAvalid(id)
                } else {
                    appIdsUpdater?.OnNoSupported()
                }
                AppLog.removeOaidObserver(iOaidObserver)
            }
        }
        //5秒后，如果未获取到oaid则回调不支持,同时移除监听器，避免内存泄漏
        job = CoroutineScope(Dispatchers.Main).launch {
            delay(5100)
            AppLog.removeOaidObserver(iOaidObserver)
            appIdsUpdater?.OnNoSupported()
        }
        AppLog.setOaidObserver(iOaidObserver)
    }

    fun getOaidFromHonorSdk() {
        // The lookup runs on the IO dispatcher, so its callbacks arrive on an IO thread, unlike
        // the timeout's main-thread callback.
        val oaidJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                val advertisingIdInfo =
                    AdvertisingIdClient.getAdvertisingIdInfo(ContextHolder.context)
                // Cancelling can't interrupt the blocking lookup; if the timeout has already
                // cancelled this coroutine, it stops here so no second callback follows the
                // timeout's OnNoSupported.
                if (!isActive) return@launch
                job?.cancel()
                if (advertisingIdInfo != null) {
                    HFLog.dToFile(
                        TAG,
                        "getAdvertisingIdInfo id=" + advertisingIdInfo.id + ", isLimitAdTrackingEnabled=" + advertisingIdInfo.isLimit
                    )
                    if (!TextUtils.isEmpty(advertisingIdInfo.id)) {
                        appIdsUpdater!!.OnIdsAvalid(advertisingIdInfo.id)
                    } else {
                        appIdsUpdater!!.OnNoSupported()
                    }
                } else {
                    appIdsUpdater!!.OnNoSupported()
                }
            } catch (ex: Throwable) {
                job?.cancel()
                HFLog.eToFile(TAG, "getAdvertisingIdInfo Exception: $ex")
                appIdsUpdater!!.OnNoSupported()
            }
        }
        //5秒后，如果未获取到oaid则回调不支持,同时取消获取任务
        job = CoroutineScope(Dispatchers.Main).launch {
            delay(5100)
            oaidJob.cancel()
            appIdsUpdater?.OnNoSupported()
        }
    }

    /**
     * 判断制造商品牌是否荣耀
     * @return Boolean
     */
    val isHonorBrand: Boolean
        get() = Build.MANUFACTURER.equals("HONOR", ignoreCase = true)

    /**
     * 判断是否 emui 系统
     * @return Boolean
     */

    val isEmuiDevice: Boolean
        get() {
            // Any non-empty value of this system property counts as EMUI; a missing property
            // yields the empty default.
            val isEmuiDevice =
                SystemProperties.get("ro.build.version.emui", "")
            return !TextUtils.isEmpty(isEmuiDevice)
        }

    fun getDeviceIds() {
        if (isHonorNewDevice && AdvertisingIdClient.isAdvertisingIdAvailable(ContextHolder.context)) {
            HFLog.dToFile("OaidFinder", "荣耀手机支持sdk获取oaid")
            getOaidFromHonorSdk()
        } else {
            getOaidFromFinder()
        }
    }


    /**
     * 判断是否是荣耀新设备
     * @return Boolean
     */
    val isHonorNewDevice: Boolean
        get() {
            // For example, MANUFACTURER "honor" (case ignored) with no EMUI property gives true,
            // while the same device with the property set gives false and falls back to the AppLog
            // path.
            val newDevice = isHonorBrand && (!isEmuiDevice)
            if (newDevice) {
                HFLog.iToFile("DeviceUtils", "isHonorNewDevice: true")
                return true
            }
            HFLog.iToFile("DeviceUtils", "isHonorNewDevice: false")
            return false
        }

    interface AppIdsUpdater {
        /**
         * 返回广告跟踪标识符
         * @param ids
         */
        fun OnIdsAvalid(ids: String?)

        /**
         * 不支持获取广告标识符
         */
        fun OnNoSupported()
    }
}
private const val TAG: String = "OaidFinder"
