/*
 * Routes Flutter navigation requests to callbacks from the creator: a native route request opens
 * the native page, and a close request hands the page result back.
 */
package com.fv.live.ad.flutter

import com.fv.live.flutter.pigeon.FlutterPageResult
import com.fv.live.flutter.pigeon.FvLiveNavigationApi
import com.fv.live.flutter.pigeon.NativeRouteAction
import com.fv.live.flutter.pigeon.NativeRouteRequest

class FlutterNavigationHostApi(
    private val onOpenNativePage: () -> Unit,
    private val onCloseRoute: (FlutterPageResult) -> Unit,
) : FvLiveNavigationApi {
    override fun openNativeRoute(request: NativeRouteRequest) {
        // Each NativeRouteAction value needs its own branch here.
        when (request.action) {
            NativeRouteAction.POC_NATIVE_PAGE -> onOpenNativePage()
        }
    }

    override fun closeFlutterRoute(result: FlutterPageResult) {
        onCloseRoute(result)
    }

    private companion object {
        const val NAVIGATION_LOG_TAG = "FlutterNavigation"
    }
}
