/*
 * Builds watch-assistant ASR recommendation events as a name and a JSON payload. The exposure and
 * send factories differ only in event name, and both go through buildEvent, which merges the
 * shared page context with the recommendation fields.
 */
package cn.v6.sixrooms.volcanoengine.event

import com.hf.baselib.statistic.StatisticValue
import com.hf.baselib.volcanoengine.event.IV6StatisticsEvent

import org.json.JSONObject

class AIStatisticEvents(
        override val eventName: String,
        override val params: JSONObject
) : IV6StatisticsEvent {

    companion object {

        fun asrRecommendExposureEvent(
                source: String?,
                rid: String?,
                recommendAsr: String
        ): IV6StatisticsEvent {
            return buildEvent(
                    "watch_assistant_asr_recommend_exposure", source, rid, recommendAsr
            )
        }

        fun asrRecommendSendEvent(
                source: String?,
                rid: String?,
                recommendAsr: String
        ): IV6StatisticsEvent {
            val buildEvent = buildEvent(
                    "watch_assistant_asr_recommend_send", source, rid, recommendAsr
            )
            return buildEvent
        }

        private fun buildEvent(
                eventName: String, source: String?, rid: String?, recommendAsr: String
        ): IV6StatisticsEvent {
            // The public params use module "chat" and take the current page and the room's source
            // module, page and page id from StatisticValue.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                    "chat",
                    StatisticValue.getInstance().currentPage,
                    StatisticValue.getInstance().roomFromModule,
                    StatisticValue.getInstance().roomFromPage,
                    StatisticValue.getInstance().roomPageId
            )
            // org.json removes a key when it is put with a null value, so a null source or rid
            // leaves that field out of the payload.
            publicParams.put("source", source)
            publicParams.put("rid", rid)
            // Set after the public params, so this value replaces any from_module they already
            // hold.
            publicParams.put("from_module", "watch_assistant")
            publicParams.put("message", recommendAsr)
            return AIStatisticEvents(eventName, publicParams)
        }
    }
}
