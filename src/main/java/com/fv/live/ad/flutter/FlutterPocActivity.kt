package com.fv.live.ad.flutter

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.flutter.pigeon.FlutterPageResult
import com.fv.live.flutter.pigeon.FlutterPageResultStatus
import com.hf.baselib.router.FlutterEntryRoute
import com.hf.baselib.router.RouterPath
import com.hf.routerlib.facade.HFRouterManager
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

/**
 * Hosts the Flutter pages. The page to open comes from the flutter_initial_route extra (built by
 * FlutterRouteRequest); the host APIs live on the engine from configure to clean-up.
 */
@Route(path = RouterPath.FLUTTER_ACTIVITY)
class FlutterPocActivity : FlutterActivity() {

    private var hostApiCoordinator: FlutterHostApiCoordinator? = null

    override fun getInitialRoute(): String? {
        return intent?.getStringExtra(RouterPath.FLUTTER_INITIAL_ROUTE_PARAM)
            ?: FlutterEntryRoute.ABOUT.path
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val coordinator = FlutterHostApiCoordinator(
            activity = this,
            onOpenNativePage = { openNativePage() },
            onClosePage = { finish() },
            onCloseRoute = { result -> closeRoute(result) },
        )
        coordinator.attach(flutterEngine)
        hostApiCoordinator = coordinator
        // Flutter gets the login state it starts with.
        coordinator.pushCurrentSession()
    }

    override fun cleanUpFlutterEngine(flutterEngine: FlutterEngine) {
        hostApiCoordinator?.detach(flutterEngine)
        hostApiCoordinator = null
        super.cleanUpFlutterEngine(flutterEngine)
    }

    private fun openNativePage() {
        HFRouterManager.getInstance().navigateTo(this, RouterPath.MAIN_ACTIVITY)
    }

    /**
     * The Flutter page's result goes back to the caller as the activity result, then the page
     * closes.
     */
    private fun closeRoute(result: FlutterPageResult) {
        val data = Intent()
            .putExtra(EXTRA_ROUTE, result.route)
            .putExtra(EXTRA_STATUS, result.status.name)
            .putExtra(EXTRA_REQUEST_ID, result.requestId)
        result.data?.let { data.putExtra(EXTRA_DATA, HashMap(it)) }
        setResult(
            if (result.status == FlutterPageResultStatus.SUCCESS) RESULT_OK else RESULT_CANCELED,
            data,
        )
        finish()
    }

    private companion object {
        private const val EXTRA_ROUTE = "flutter_result_route"
        private const val EXTRA_STATUS = "flutter_result_status"
        private const val EXTRA_REQUEST_ID = "flutter_result_request_id"
        private const val EXTRA_DATA = "flutter_result_data"
    }
}
