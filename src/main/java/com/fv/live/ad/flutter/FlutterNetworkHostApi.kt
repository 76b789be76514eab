package com.fv.live.ad.flutter

import android.app.Activity
import android.net.Uri
import com.fv.live.flutter.pigeon.FvLiveNetworkContextApi
import com.fv.live.flutter.pigeon.HostNetworkContext
import com.hf.baselib.net.config.HFEncodeList
import com.hf.baselib.net.config.HFNetConstants
import com.hf.baselib.net.interceptors.CommonParamsInterceptor
import com.hf.baselib.net.interceptors.HFUAInterceptor
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.LoginSessionManager
import com.hf.baselib.utils.RefererUtil
import com.hf.baselib.utils.UserInfoUtils

/**
 * Native side of FvLiveNetworkContextApi: hands Flutter what the app's own HTTP client adds to a
 * padapi request (base URL, headers, common parameters, encoding), and ends the login session when
 * Flutter reports it expired.
 */
class FlutterNetworkHostApi(
    private val activity: Activity,
    private val onSessionChanged: () -> Unit,
) : FvLiveNetworkContextApi {

    override fun getNetworkContext(padApi: String): HostNetworkContext {
        val baseUrl = HFNetConstants.BASE_URL
        val requestUrl = "$baseUrl${HFNetConstants.URL_MOBILE_INDEX}?padapi=$padApi"
        val uaInterceptor = HFUAInterceptor()
        val isLoggedIn = UserInfoUtils.isLogin
        return HostNetworkContext(
            baseUrl = baseUrl,
            userAgent = uaInterceptor.encodeUserAgent(uaInterceptor.userAgent),
            referer = RefererUtil.getReferer(activity),
            project = PROJECT,
            buildNumber = AppInfoUtils.getAppCode().toString(),
            isNewDuoDuo = CommonParamsInterceptor.isReqWithDuoDuo,
            encodeParameters = HFEncodeList.contains(requestUrl, Uri.parse(requestUrl).host),
            userId = if (isLoggedIn) UserInfoUtils.getLoginUid().takeIf { it.isNotBlank() } else null,
            encpass = if (isLoggedIn) UserInfoUtils.getTicket().takeIf { it.isNotBlank() } else null,
        )
    }

    /**
     * The same handling as a native request answered with 203: the session is cleared, then the
     * new (logged-out) session is pushed to Flutter.
     */
    override fun onSessionExpired() {
        LoginSessionManager.invalidate(UserInfoUtils.getLoginUid(), UserInfoUtils.getTicket())
        onSessionChanged()
    }

    private companion object {
        const val PROJECT = "fvlive"
    }
}
