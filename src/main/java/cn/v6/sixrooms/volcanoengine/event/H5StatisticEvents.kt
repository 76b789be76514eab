/*
 * Supplies analytics data for requests raised from H5 pages. getVolcanoCommonParam serialises the
 * shared public parameters to a JSON string, and popupClose builds a "popup_close" event. Both
 * take their source module and page from the recharge-source fields of StatisticValue, not the
 * home-source ones.
 */
package cn.v6.sixrooms.volcanoengine.event

import android.text.TextUtils

import com.hf.baselib.statistic.StatisticValue
import com.hf.baselib.volcanoengine.event.IV6StatisticsEvent

import org.json.JSONObject

class H5StatisticEvents(
    override val eventName: String,
    override val params: JSONObject,
) : IV6StatisticsEvent {

    companion object {
        /**
         * 火山引擎统计h5公共参数
         */
        fun getVolcanoCommonParam(): String {
            // The click module is passed as null because this string carries only common context,
            // not a particular click.
            val commonParams = V6StatisticParamUtils.getPublicParams(
                null,
                StatisticValue.getInstance().currentPage,
                StatisticValue.getInstance().rechargeFromModule,
                StatisticValue.getInstance().rechargeFromPage,
                StatisticValue.getInstance().roomPageId
            )
            return commonParams.toString()
        }

        /**
         * h5发起的统计事件：弹窗关闭事件
         */
        fun popupClose(module: String?, source_event: String?): IV6StatisticsEvent? {
            // A null or empty module yields null and no event.
            if (TextUtils.isEmpty(module)) {
                return null
            }
            val publicParams: JSONObject =
                V6StatisticParamUtils.getPublicParams(
                    module,
                    StatisticValue.getInstance().currentPage,
                    StatisticValue.getInstance().rechargeFromModule,
                    StatisticValue.getInstance().rechargeFromPage,
                    StatisticValue.getInstance().roomPageId
                )
            // A null source_event is stored as an empty string, so "popup_name" is always present
            // in the params.
            publicParams.put("popup_name", source_event ?: "")
            return ChargeStatisticEvents(
                "popup_close",
                publicParams
            )
        }
    }
}
