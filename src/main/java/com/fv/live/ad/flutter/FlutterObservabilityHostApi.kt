/*
 * Turns Flutter's reports into native calls. An error's context map, together with its source,
 * fatal flag and route, becomes the extra data of an APM exception built from the Dart stack, with
 * the error's message and type passed alongside. An event's name and parameters are wrapped in a
 * small statistics event object and sent on.
 */
package com.fv.live.ad.flutter

import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import com.fv.live.flutter.pigeon.FlutterAnalyticsEvent
import com.fv.live.flutter.pigeon.FlutterApmError
import com.fv.live.flutter.pigeon.FvLiveAnalyticsApi
import com.fv.live.flutter.pigeon.FvLiveApmApi
import com.hf.baselib.apm.APMProxy
import com.hf.baselib.apm.V6APMException
import com.hf.baselib.volcanoengine.event.IV6StatisticsEvent
import org.json.JSONObject

/**
 * Native side of FvLiveApmApi and FvLiveAnalyticsApi: Flutter errors go to the APM custom-error
 * report, Flutter events to the statistics SDK.
 */
class FlutterObservabilityHostApi : FvLiveApmApi, FvLiveAnalyticsApi {

    override fun reportFlutterError(error: FlutterApmError) {
        val extraData = HashMap<String, String>()
        error.context?.let { extraData.putAll(it) }
        // source, fatal and route are written after the context map, so they overwrite context
        // entries with those keys. For example, a context key "fatal" is replaced by error.fatal,
        // and a null route leaves any context "route" entry in place.
        extraData["source"] = error.source.name
        extraData["fatal"] = error.fatal.toString()
        error.route?.let { extraData["route"] = it }
        APMProxy.captureAPMException(
            V6APMException(error.dartStack),
            error.message,
            error.type,
            extraData,
        )
    }

    override fun trackEvent(event: FlutterAnalyticsEvent) {
        V6StatisticProxy.sendV6StatisticsEvent(FlutterStatisticsEvent(event.name, JSONObject(event.parameters)))
    }

    private class FlutterStatisticsEvent(
        override val eventName: String,
        override val params: JSONObject,
    ) : IV6StatisticsEvent
}
