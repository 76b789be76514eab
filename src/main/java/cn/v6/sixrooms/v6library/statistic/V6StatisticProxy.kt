/*
 * Static entry point that forwards statistics calls to the VolcanoStatisticsControl singleton, so
 * callers never reach the SDK wrapper directly.
 */
package cn.v6.sixrooms.v6library.statistic

import android.content.Context

import cn.v6.sixrooms.volcanoengine.VolcanoStatisticsControl

import com.hf.baselib.volcanoengine.event.IV6StatisticsEvent

class V6StatisticProxy {

    companion object {

        val ssid: String?
            get() = VolcanoStatisticsControl.instance.getSsid()

        /**
         * 初始化统计
         */
        fun initStatistics(context: Context) {
            VolcanoStatisticsControl.instance.init(context)
        }

        /**
         * 发送埋点
         */
        fun sendV6StatisticsEvent(event: IV6StatisticsEvent?) {
            // A null event is dropped silently, so factories that return null can be passed
            // straight in.
            if (event != null) {
                VolcanoStatisticsControl.instance.onEvent(event)
            }
        }

        /**
         * 设置全局参数
         */
        fun setPublicParams(headerMap: Map<String, String>) {
            // Each entry becomes a separate header call; the control ignores them all while
            // disabled.
            for ((key, value) in headerMap) {
                VolcanoStatisticsControl.instance.setHeaderInfo(key, value)
            }
        }

        /**
         * 更新自动打点的参数
         */
        fun updatePublicParams() {
            // An empty registration id makes setPublicProperties refresh only the hf_uuid header
            // and skip the profile update.
            VolcanoStatisticsControl.instance.setPublicProperties("")
        }
    }
}
