package com.v6.core.sdk

import android.content.Context
import com.tencent.xmagic.telicense.TELicenseCheck

/**
 * Licence of the xmagic beauty SDK. The check is made once through TELicenseCheck; the effects
 * load only after it has passed (V6EffectManager.initModelRes waits on getLicenseOk()).
 */
object XMagicLicense {
    private const val TAG = "XMagicLicense"

    /**
     * Licence address and key issued for the app; set by the app before the SDK is loaded.
     */
    @JvmField
    var licenseUrl: String = ""

    @JvmField
    var licenseKey: String = ""

    @Volatile
    private var licenseOk = false

    fun getLicenseOk(): Boolean = licenseOk

    fun checkLicense(context: Context) {
        TELicenseCheck.getInstance().setTELicense(context, licenseUrl, licenseKey, object : TELicenseCheck.TELicenseCheckListener {
            override fun onLicenseCheckFinish(errorCode: Int, msg: String?) {
                licenseOk = errorCode == 0
                LeveledLog.logDebug(TAG, "onLicenseCheckFinish code:$errorCode msg:$msg")
            }
        })
    }
}
