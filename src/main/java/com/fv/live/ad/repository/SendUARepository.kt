/*
 * Reports device and app identity fields to the server, at most once per version code unless the
 * last report failed. sendUAInfo decides whether a report is needed and fetches the OAID on an IO
 * thread. Three seconds after the OAID arrives or fails, it calls sendUAInfoWithOaid, which builds
 * the form map and posts it through SplashApi.sendUAInfo. Two HFKVStore keys carry the shared
 * state: client_ua records whether the last post succeeded, and app_version_code records which
 * version last tried.
 */
package com.fv.live.ad.repository

import com.bytedance.applog.AppLog
import com.hf.baselib.channel.ChannelUtil
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.socketcore.HFSocketUtil
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.URLEncoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object SendUARepository {

    /**
     * Fire-and-forget: nothing is returned, and the outcome is kept only in the client_ua flag. An
     * empty oaid is still passed through encryptContent.
     */
    fun sendUAInfoWithOaid(oaid: String) {
        val map = HashMap<String, String>()
        map["oid"] = HFSocketUtil.encryptContent(oaid)
        map["imd"] = ""
        map["aid"] = HFSocketUtil.encryptContent(AppInfoUtils.androidId)
        map["app_version"] = AppInfoUtils.appVersion
        map["os_version"] = AppInfoUtils.deviceVersion
        map["ua"] = HFSocketUtil.encryptContent(AppInfoUtils.appInfo)
        var srcUA = AppInfoUtils.srcUserAgent
        // If encoding throws, the raw user agent is sent, and a null one becomes an empty string
        // below.
        try {
            srcUA = URLEncoder.encode(srcUA, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        map["srcUA"] = srcUA ?: ""
        map["time"] = System.currentTimeMillis().toString()
        HFLog.dToFile("SendUARepository", "-----getDid--${AppLog.getDid()}")
        map["did"] = AppLog.getDid()
        map["padapi"] = "cooperate-clientad-clientAdActive.php"
        HFNetWorkManager.getInstance()
            .getRXJsonRetrofit()
            .create(SplashApi::class.java)
            .sendUAInfo(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object :
                    HFHttpObserver<String>() {
                    // A null body counts as neither success nor failure, so client_ua keeps its
                    // earlier value.
                    override fun onSucceed(content: String?) {
                        if (content != null) {
                            HFKVStore.put("client_ua", true)
                            HFLog.dToFile("SendUARepository", "------sendUAInfo-$content")
                        }
                    }

                    override fun onServiceError(e: HFServerException?) {
                        HFKVStore.put("client_ua", false)
                        HFLog.dToFile("SendUARepository", "------sendUAInfo-${e?.message}")
                    }
                }
            )
    }

    /**
     * Skips the report only when three things all hold: the stored version code equals the running
     * one, ChannelUtil says this is not an update package, and the last post succeeded. With
     * stored 12, running 12 and client_ua false, it reports. With stored 11 and running 12, it
     * always reports.
     */
    fun sendUAInfo() {
        val cacheVersionCode: Int = HFKVStore.getInt("app_version_code")
        val actualCode: Int = AppInfoUtils.appCode
        HFLog.dToFile("SendUARepository", "---------cacheVersionCode:---$cacheVersionCode----actualCode:---$actualCode")
        val uaFlag = HFKVStore.getBool("client_ua", false)
        if (cacheVersionCode == actualCode && !ChannelUtil.isUpdatePackage() && uaFlag) return
        // The version code is saved before the request, so a failed post is caught on the next
        // launch through client_ua, not through the version.
        HFKVStore.put("app_version_code", actualCode)
        AppInfoUtils.getOAID()
            .subscribeOn(Schedulers.io())
            .subscribe({ oaid ->
                GlobalScope.launch {
                    delay(3 * 1000L)
                    sendUAInfoWithOaid(oaid)
                }

            }, {
                GlobalScope.launch {
                    delay(3 * 1000L)
                    sendUAInfoWithOaid("")
                }

            })
    }

}
