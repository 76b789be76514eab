/*
 * Wraps the splash-screen requests on top of BaseRepository. Each method builds a fresh map whose
 * padapi entry selects the server action, then sends it through SplashApi on the coroutine JSON
 * Retrofit instance. fetchAd, getIsLogin and teenagerStatus suspend and return the nullable
 * wrapper. sendUAInfo only returns the Observable for its caller to subscribe to.
 */
package com.fv.live.ad.repository

import android.text.TextUtils
import com.fv.live.ad.bean.IsNeedLogin
import com.fv.live.ad.bean.SplashAd
import com.hf.baselib.bean.SetTeenagerPwd
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.socketcore.HFSocketUtil
import com.hf.baselib.utils.AppInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable
import java.net.URLEncoder

class SplashRepository : BaseRepository() {
    val TAG: String = "SplashRepository"
    private val isNeedLoginApi = "fastVoice-isNeedLogin.php"
    suspend fun fetchAd(): HttpContentBean<SplashAd>? {
        val map = HashMap<String, String>()

        map["padapi"] = "coop-mobile-getAppStartAd.php"
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(SplashApi::class.java)
            .getAd(map)
    }


    suspend fun getIsLogin(): HttpContentBean<IsNeedLogin>? {
        val map = HashMap<String, String>()

        map["padapi"] = isNeedLoginApi
        // The vendor field is added only for a non-empty brand; otherwise the request carries
        // padapi alone.
        val brand = AppInfoUtils.getDeviceBrand()
        if(!TextUtils.isEmpty(brand)){
            map["vendor"] = brand
        }
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(SplashApi::class.java)
            .isNeedLogin(map)
    }

    /**
     * Unlike SendUARepository.sendUAInfoWithOaid, this reads the OAID straight from AppInfoUtils
     * and sends no did field. It also never updates client_ua or app_version_code.
     */
    fun sendUAInfo(): Observable<HttpContentBean<String>> {

        val map = HashMap<String, String>()
        map["oid"] = HFSocketUtil.encryptContent(AppInfoUtils.oaid)
        map["imd"] = ""
        map["aid"] = HFSocketUtil.encryptContent(AppInfoUtils.androidId)
        map["app_version"] = AppInfoUtils.appVersion
        map["os_version"] = AppInfoUtils.deviceVersion
        map["ua"] = HFSocketUtil.encryptContent(AppInfoUtils.appInfo)
        var srcUA = AppInfoUtils.srcUserAgent
        // On an encoding failure the raw user agent is kept; a null value becomes an empty string
        // at the put below.
        try {
            srcUA = URLEncoder.encode(
                srcUA,
                "utf-8"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        map["srcUA"] = srcUA ?: ""
        map["time"] = System.currentTimeMillis().toString()
        map["padapi"] = "cooperate-clientad-clientAdActive.php"
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(SplashApi::class.java)
            .sendUAInfo(map)
    }

    suspend fun teenagerStatus():  HttpContentBean<SetTeenagerPwd>?{
        val map = HashMap<String, String>()

        map["padapi"] = "coop-mobile-teenager-status.php"
        return  HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(SplashApi::class.java).status(map)
    }
}
