/*
 * Builds one handler per Flutter host interface, binds them to an engine's messenger in attach,
 * and removes them in detach. The only outbound channel is sessionApi, which exists only between
 * those two calls. pushCurrentSession uses it to send the current login snapshot to Dart, and the
 * network handler triggers that push through its callback. attach must run before any push has
 * effect.
 */
package com.fv.live.ad.flutter

import androidx.lifecycle.lifecycleScope
import com.fv.live.flutter.pigeon.FlutterPageResult
import com.fv.live.flutter.pigeon.FvLiveAboutApi
import com.fv.live.flutter.pigeon.FvLiveAnalyticsApi
import com.fv.live.flutter.pigeon.FvLiveApmApi
import com.fv.live.flutter.pigeon.FvLiveHostApi
import com.fv.live.flutter.pigeon.FvLiveNavigationApi
import com.fv.live.flutter.pigeon.FvLiveNetworkContextApi
import com.fv.live.flutter.pigeon.FvLiveSessionApi
import com.fv.live.flutter.pigeon.FvLiveStorageApi
import com.fv.live.flutter.pigeon.PocNativeApi
import com.hf.baselibcore.hflog.HFLog
import io.flutter.embedding.engine.FlutterEngine
import kotlinx.coroutines.launch

class FlutterHostApiCoordinator(
    private val activity: FlutterPocActivity,
    onOpenNativePage: () -> Unit,
    onClosePage: () -> Unit,
    onCloseRoute: (FlutterPageResult) -> Unit,
) {
    /**
     * One instance serves two interfaces and also supplies the user snapshots for session pushes.
     */
    private val appHostApi = FlutterAppHostApi(
        onOpenNativePage = onOpenNativePage,
        onClosePage = onClosePage,
    )
    private val observabilityHostApi = FlutterObservabilityHostApi()
    /**
     * The lambda runs only when the network handler calls it, after construction, so the
     * coordinator is fully built by then.
     */
    private val networkHostApi = FlutterNetworkHostApi(activity) {
        pushCurrentSession()
    }
    private val aboutHostApi = FlutterAboutHostApi(activity)
    private val navigationHostApi = FlutterNavigationHostApi(
        onOpenNativePage = onOpenNativePage,
        onCloseRoute = onCloseRoute,
    )
    private val storageHostApi = FlutterStorageHostApi(activity)
    private var sessionApi: FvLiveSessionApi? = null

    fun attach(flutterEngine: FlutterEngine) {
        val messenger = flutterEngine.dartExecutor.binaryMessenger
        PocNativeApi.setUp(messenger, appHostApi)
        FvLiveHostApi.setUp(messenger, appHostApi)
        FvLiveApmApi.setUp(messenger, observabilityHostApi)
        FvLiveAnalyticsApi.setUp(messenger, observabilityHostApi)
        FvLiveNetworkContextApi.setUp(messenger, networkHostApi)
        FvLiveAboutApi.setUp(messenger, aboutHostApi)
        FvLiveNavigationApi.setUp(messenger, navigationHostApi)
        FvLiveStorageApi.setUp(messenger, storageHostApi)
        sessionApi = FvLiveSessionApi(binaryMessenger = messenger)
    }

    fun detach(flutterEngine: FlutterEngine) {
        val messenger = flutterEngine.dartExecutor.binaryMessenger
        // Passing null unregisters each channel's handler, so the engine no longer calls into this
        // activity's handlers.
        PocNativeApi.setUp(messenger, null)
        FvLiveHostApi.setUp(messenger, null)
        FvLiveApmApi.setUp(messenger, null)
        FvLiveAnalyticsApi.setUp(messenger, null)
        FvLiveNetworkContextApi.setUp(messenger, null)
        FvLiveAboutApi.setUp(messenger, null)
        FvLiveNavigationApi.setUp(messenger, null)
        FvLiveStorageApi.setUp(messenger, null)
        sessionApi = null
    }

    fun pushCurrentSession() {
        // Before attach or after detach there is no channel, and the push is silently dropped.
        val api = sessionApi ?: return
        // The snapshot is taken at call time, before the coroutine starts, so it reflects the
        // login state when the push was requested.
        val userSnapshot = appHostApi.currentUserSnapshot()
        // Launched in the activity's lifecycle scope, so a pending push is cancelled when the
        // activity is destroyed; failures are logged, not thrown.
        activity.lifecycleScope.launch {
            runCatching {
                api.onSessionChanged(userSnapshot)
            }.onFailure { error ->
                HFLog.e(SESSION_LOG_TAG, "Flutter session update failed: $error")
            }
        }
    }

    private companion object {
        const val SESSION_LOG_TAG = "FlutterPocSession"
    }
}
