/*
 * Gets the device id from SmAntiFraud and caches the last non-null id in HFKVStore under
 * "ShuMeiSDKDeviceId". When the SDK returns null, the cached id is used instead. initSuccess must
 * be set to true first; otherwise getDeviceId only logs and returns an empty string.
 */
package com.hf.baselib.utils

import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import com.ishumei.smantifraud.SmAntiFraud

/*
数美设备指纹id管理器：
1.利用数美sdk的初始化结果，来获取数美的设备id
2.保存数美设备id，sdk取不到时使用保存的设备id
 */
object ShuMeiSDKManager {

    /**
     * Set from outside once SDK initialisation reports its result; getDeviceId reads it.
     */
    var initSuccess: Boolean = false

    fun getStoredDeviceId(): String {
        // The live SDK id is only the default for a missing key, so any stored value takes
        // priority.
        val deviceId = SmAntiFraud.getDeviceId() ?: ""
        return HFKVStore.getString("ShuMeiSDKDeviceId", deviceId) ?: ""
    }

    fun storeDeviceId(deviceId: String) {
        HFKVStore.put("ShuMeiSDKDeviceId", deviceId)
    }

    fun getDeviceId(): String {
        var deviceId: String? = null
        if (initSuccess) {//初始化成功
            deviceId = SmAntiFraud.getDeviceId()
            if (deviceId == null) {
                deviceId = getStoredDeviceId()
                HFLog.wToFile("ShuMeiSDKManager", "null == deviceId;deviceId==$deviceId")
            } else {
                HFLog.wToFile("ShuMeiSDKManager", "null != deviceId;deviceId==$deviceId")
                storeDeviceId(deviceId)
            }
        } else {
            HFLog.wToFile("ShuMeiSDKManager", "initSuccess : $initSuccess")
        }

        // Empty when init has not succeeded or when neither the SDK nor the store has an id.
        return deviceId ?: ""
    }


}
