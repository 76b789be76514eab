/*
 * Answers Flutter's app and bootstrap queries with fixed platform and version strings plus the
 * current login state, and forwards page open and close requests to callbacks from the creator.
 * The same instance backs both PocNativeApi and FvLiveHostApi.
 */
package com.fv.live.ad.flutter

import com.fv.live.flutter.pigeon.AppInfo
import com.fv.live.flutter.pigeon.FvLiveHostApi
import com.fv.live.flutter.pigeon.HostBootstrapContext
import com.fv.live.flutter.pigeon.HostEnvironment
import com.fv.live.flutter.pigeon.HostUserSnapshot
import com.fv.live.flutter.pigeon.PocNativeApi
import com.hf.baselib.utils.UserInfoUtils

class FlutterAppHostApi(
    private val onOpenNativePage: () -> Unit,
    private val onClosePage: () -> Unit,
) : PocNativeApi, FvLiveHostApi {

    override fun getAppInfo(): AppInfo {
        val userSnapshot = currentUserSnapshot()
        return AppInfo(
            platform = "Android",
            appVersion = "10.4.0.1020",
            userId = userSnapshot.userId,
        )
    }

    /**
     * The version string here repeats the one in getAppInfo, so a version change must touch both.
     */
    override fun getBootstrapContext(): HostBootstrapContext {
        return HostBootstrapContext(
            protocolVersion = HOST_PROTOCOL_VERSION,
            platform = "Android",
            appVersion = "10.4.0.1020",
            buildNumber = "51",
            environment = if ("App".equals("Dev", ignoreCase = true)) {
                HostEnvironment.DEVELOPMENT
            } else {
                HostEnvironment.PRODUCTION
            },
            user = currentUserSnapshot(),
        )
    }

    override fun openNativePage() {
        onOpenNativePage()
    }

    override fun closePage() {
        onClosePage()
    }

    /**
     * userId is null when logged out or when the stored uid is blank, so Flutter never receives an
     * empty id.
     */
    fun currentUserSnapshot(): HostUserSnapshot {
        val isLoggedIn = UserInfoUtils.isLogin
        return HostUserSnapshot(
            isLoggedIn = isLoggedIn,
            userId = if (isLoggedIn) {
                UserInfoUtils.getLoginUid().takeIf { it.isNotBlank() }
            } else {
                null
            },
        )
    }

    private companion object {
        const val HOST_PROTOCOL_VERSION = 1L
    }
}
