/*
 * Holds the app-wide config fetched from coop-mobile-getinfo.php. It serves it from memory or,
 * failing that, from the copy saved in the KV store. A successful fetch also updates the encoder
 * key map, the publish config and the global passport, update and bind-phone URLs. The accessors
 * that read the config depend on getAppInfo having run at least once in this process or an earlier
 * one.
 */
package com.hf.baselib.request

import com.hf.baselib.bean.GetInfoConfigBean
import com.hf.baselib.bean.PlayerConfigInfo
import com.hf.baselib.config.JHPublishConfig
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.config.HFEncodeList
import com.hf.baselib.net.config.HFNetConstants
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

object GetAppInfoRepository {
    /**
     * Set only by getAppInfo's success callback, including to null when the body is null.
     */
    private var appInfoConfig: GetInfoConfigBean? = null

    /**
     * Lazy cache for getRoomBg; an empty value counts as not yet loaded.
     */
    private var roomBg: String? = ""
    private var playerConfig: PlayerConfigInfo? = null
    /**
     * The in-memory copy wins. Before the first successful fetch, the last response saved under
     * app_info is parsed on every call and is not kept.
     */
    // Callers read these both as properties and through functions.
    @get:JvmName("appConfigInfoValue")
    val appConfigInfo: GetInfoConfigBean? get() = getAppConfigInfo()

    /**
     * Without the renamed getter, this property's JVM getter would be isAudit(), the same
     * signature as the function below, and the class would not compile; the same holds for the
     * other two properties.
     */
    @get:JvmName("isAuditValue")
    val isAudit: Boolean get() = isAudit()

    @get:JvmName("isDuoRankEnabledValue")
    val isDuoRankEnabled: Boolean get() = isDuoRankEnabled()

    fun getAppConfigInfo(): GetInfoConfigBean? {
        appInfoConfig?.let {
            return it
        }
        // This key must match the one written in onSucceed.
        val appInfo = HFKVStore.getString("app_info")
        return JsonParseUtils.json2Obj(appInfo, GetInfoConfigBean::class.java)
    }

    /**
     * A non-null playerConfig field is returned first; otherwise the value comes from the current
     * app config, so it is null when no config is in memory or stored.
     */
    fun getPlayerConfig(): PlayerConfigInfo? {
        playerConfig?.let {
            return it
        }
        val configInfo = getAppConfigInfo()
        return configInfo?.v6PlayerConfig
    }

    fun isAudit(): Boolean {
        // Kotlin's nullable equals makes a missing config or field return false; only the exact
        // string "1" is true, so "0" or " 1" give false.
        return getAppConfigInfo()?.isAudit.equals("1")
    }

    /**
     * Fire-and-forget: the request runs on the io scheduler, the callbacks run on the main thread,
     * and the subscription is not kept, so it cannot be cancelled from here.
     */
    fun getAppInfo() {
        val map = HashMap<String, String>()
        map["av"] = "1.0"
        map["romver"] = AppInfoUtils.getSystemVersion()
        map["brand"] = AppInfoUtils.getDeviceBrand()
        map["padapi"] = "coop-mobile-getinfo.php"
        HFNetWorkManager.getInstance().rxJsonRetrofit.create(GetInfoApi::class.java).getAppInfo(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                HFHttpObserver<GetInfoConfigBean>() {
                override fun onSucceed(data: GetInfoConfigBean?) {
                    // A null body clears the in-memory copy, so later reads fall back to whatever
                    // is stored under app_info.
                    appInfoConfig = data
                    HFLog.d("getAppInfo", data?.toJson())
                    HFKVStore.put("app_info", data?.toJson())
                    HFEncodeList.setEncoderMapKey(data?.encList, data?.encHosts)
                    // Must come after the assignment above, because applyPublishConfig reads
                    // appInfoConfig rather than data.
                    applyPublishConfig()
                    data?.let {
                        data?.ssoDomain?.let { domain ->
                            if (domain.isNotEmpty()) {
                                // For an ssoDomain value D, the passport URL becomes D/sso/ and
                                // the update URL becomes D/. A null or empty domain leaves both as
                                // they were.
                                HFNetConstants.PASSPORT_URL = "$domain/sso/"
                                HFNetConstants.APP_UPDATE_URL = "$domain/"
                                HFLog.d(
                                    "getAppInfo", "passportUrl " + HFNetConstants.PASSPORT_URL
                                )
                            }
                        }
                        val bindPhoneUrl = data.bindPhoneUrl
                        if (!bindPhoneUrl.isNullOrEmpty()) {
                            // A null or empty bindPhoneUrl keeps the existing global value.
                            UrlStrs.BIND_PHONE_URL = bindPhoneUrl
                            HFLog.d(
                                "getAppInfo",
                                "bindPhoneUrl " + UrlStrs.BIND_PHONE_URL
                            )
                        }
                    }
                }

                override fun onServiceError(e: HFServerException?) {
                    // Both error paths only delegate to the base observer, so the config cached
                    // earlier in memory and storage stays in use.
                    super.onServiceError(e)
                }

                override fun onSystemError(e: Throwable?) {
                    super.onSystemError(e)
                }

            })
    }

    fun applyPublishConfig() {
        // Reads only the in-memory copy, not the stored fallback, so before a successful fetch it
        // passes null.
        JHPublishConfig.initPublishConfig(appInfoConfig?.publishConfig)
    }

    fun isDuoRankEnabled(): Boolean {
        val appInfoConfigInfo = getAppConfigInfo()
        // True only when duoRankIsRun is exactly 1; a missing config, a null field or any other
        // number gives false.
        return appInfoConfigInfo != null && appInfoConfigInfo.duoRankIsRun != null && appInfoConfigInfo.duoRankIsRun == 1
    }
    fun getRoomBg() :String?{
        // Once a non-empty background is cached it is kept even after a new fetch changes room_bg.
        // While the config has no room_bg, every call looks it up again.
        if (null == roomBg|| roomBg?.length == 0) {
            val appConfig = getAppConfigInfo()
            roomBg = appConfig?.room_bg
        }
        return roomBg
    }
}
