/*
 * Builds the "dy_click" event for clicks in the dynamic feed from a caller-given module key plus
 * the home-page context. The dy_-prefixed constants are plain strings that msgEvent does not check
 * against.
 */
package cn.v6.sixrooms.volcanoengine.event

import android.text.TextUtils

import com.hf.baselib.statistic.StatisticValue
import com.hf.baselib.volcanoengine.event.IV6StatisticsEvent

import org.json.JSONObject

class DynamicStatisticEvents(
        override var eventName: String,
        override var params: JSONObject
) : IV6StatisticsEvent {

    companion object {

        /**
         * 动态点击事件
         */
        fun msgEvent(click_module: String?): IV6StatisticsEvent? {
            // Returns null for a null or empty module, and V6StatisticProxy.sendV6StatisticsEvent
            // drops null, so the result can be passed straight through.
            if (TextUtils.isEmpty(click_module)) {
                return null
            }
            // The click module itself takes the first parameter slot, where the other factories
            // pass "chat" or "charge". The source module and page come from the home context.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                    click_module,
                    StatisticValue.getInstance().currentPage,
                    StatisticValue.getInstance().homeFromMoudle,
                    StatisticValue.getInstance().homeFromPage,
                    StatisticValue.getInstance().roomPageId
            )

            return DynamicStatisticEvents("dy_click", publicParams)
        }

        //话题广场
        const val DY_TOPIC: String = "dy_recom_topic"

        //广场
        const val DY_SQUARE: String = "dy_square"

        //挖到啦
        const val DY_DETAIL: String = "dy_detail"

        //互动-主推荐
        const val DY_INTERACTION: String = "dy_interaction_m"

        //广场-关注
        const val DY_FOLLOW_LIVING: String = "dy_square_follow_living"

        //互动-关注
        const val DY_FOLLOW_M_LIVING: String = "dy_follow_follow_living"

        //互动-推荐
        const val DY_REC: String = "dy_recom_m"

        //互动-banner
        const val DY_BANNER: String = "dy_recom_banner"

        //短博
        const val DY_SMALL_VIDEO: String = "dy_small_video"

        //关注
        const val DY_ATTENTION: String = "dy_follow_m"

        /**
         * 发布动态
         */
        const val DY_SEND_DY: String = "dy_postMsg"

    }
}
