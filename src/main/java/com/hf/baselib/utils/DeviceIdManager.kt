/*
 * Resolves a device id in order: the in-memory value, then the one persisted under key_oaid, then
 * an OAID lookup on Android 10 and later, and finally a random UUID. The chosen id is reported to
 * the listener. Unless it came from memory or the store, it is also saved under the same key so
 * later runs reuse it.
 */
package com.hf.baselib.utils

import android.os.Build
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import java.util.UUID

/**
 * 设备ID管理类（oaid、uuid等）
 */
object DeviceIdManager {

    var deviceId: String? = null

    interface onDeviceIdUpdateListener {
        fun onUpdateDeviceId(oaId: String?)
    }

    fun getDeviceId(listener: onDeviceIdUpdateListener?) {
        if (deviceId.isNullOrEmpty()) {
            deviceId = HFKVStore.getString("key_oaid")
        }
        // A usable cached or stored id is reported synchronously, and no lookup happens.
        if (!isIllegalId(deviceId)) {
            listener?.onUpdateDeviceId(deviceId)
            return
        }

        run {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    OaidFinder(object : OaidFinder.AppIdsUpdater {
                        override fun OnIdsAvalid(ids: String?) {
                            HFLog.dToFile("uuidTrack", " DeviceIdManager OAID---$ids")
                            // An OAID that isIllegalId rejects, such as all zeros, is replaced by
                            // a fresh UUID.
                            if (!isIllegalId(ids)) {
                                deviceId = ids
                                listener?.onUpdateDeviceId(deviceId)
                                saveOAID(ids)
                            } else {
                                readDeviceUUID(listener)
                            }
                        }

                        override fun OnNoSupported() {
                            HFLog.dToFile("uuidTrack", "OnNoSupported")
                            readDeviceUUID(listener)
                        }
                    }).getDeviceIds()
                } else {
                    readDeviceUUID(listener)
                }
            } catch (ignored: Exception) {
                // Any exception from the OAID lookup falls back to a fresh UUID.
                readDeviceUUID(listener)
            }
        }
    }

    fun isIllegalId(id: String?): Boolean {
        // An id made only of zeros, dashes and surrounding whitespace, such as
        // "00000000-0000-0000-0000-000000000000", counts as illegal.
        return id.isNullOrEmpty() || id.replace("-", "").replace("0".toRegex(), "").trim().length < 1
    }

    fun readDeviceUUID(listener: onDeviceIdUpdateListener?) {
        deviceId = wrapUUID()
        listener?.onUpdateDeviceId(deviceId)
        saveOAID(deviceId)
    }

    fun saveOAID(oaid: String?) {
        HFKVStore.put("key_oaid", oaid)
    }

    fun wrapUUID(): String? {
        var id: String
        // If UUID generation throws, it is retried once, and this time the exception is not
        // caught.
        try {
            id = UUID.randomUUID().toString()
        } catch (e: Exception) {
            e.printStackTrace()
            id = UUID.randomUUID().toString()
            HFLog.dToFile("uuidTrack", "wrapUUID exception $id ")
        }
        HFLog.dToFile("uuidTrack", "wrapUUID end $id ")
        return id
    }
}
