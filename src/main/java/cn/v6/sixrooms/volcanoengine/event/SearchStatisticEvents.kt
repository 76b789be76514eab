/*
 * Builds "search_click" analytics events for the search page. Both methods start from the shared
 * public parameters. They take the source module and page from the search-source fields of
 * StatisticValue, which give the place where the search pop-up was opened, instead of the
 * home-source fields. sendSearchRankingEvent also adds the ranking's name and title.
 */
package cn.v6.sixrooms.volcanoengine.event

import com.hf.baselib.statistic.StatisticValue
import com.hf.baselib.volcanoengine.event.IV6StatisticsEvent

import org.json.JSONObject

class SearchStatisticEvents(
    override val eventName: String,
    override val params: JSONObject
) : IV6StatisticsEvent {

    /**
     * 搜索页面的点击事件
     */
    companion object {

        /**
         * Module values for taps on the search history and the ranking list.
         */
        const val SEARCH_HIS = "search_history" // 搜索历史
        const val SEARCH_RANKING = "search_ranking" // 搜索排行榜

        /**
         * 搜索页面的点击事件
         */
        fun sendEvent(module: String): IV6StatisticsEvent {
            // There is no emptiness check, so every call returns an event, even for an empty
            // module.
            val publicParams: JSONObject =
                V6StatisticParamUtils.getPublicParams(
                    module,
                    StatisticValue.getInstance().currentPage,
                    StatisticValue.getInstance().searchFromPageModule, // 搜索弹窗出现位置的模块
                    StatisticValue.getInstance().searchFromPage, // 搜索弹窗出现位置的页面
                    StatisticValue.getInstance().roomPageId
                )
            return SearchStatisticEvents(
                "search_click",
                publicParams
            )
        }

        /**
         * 搜索弹窗的搜索排行榜点击
         */
        fun sendSearchRankingEvent(
            module: String,
            rankingName: String,
            rankingTitle: String
        ): IV6StatisticsEvent {
            val publicParams: JSONObject =
                V6StatisticParamUtils.getPublicParams(
                    module,
                    StatisticValue.getInstance().currentPage,
                    StatisticValue.getInstance().searchFromPageModule, // 搜索弹窗出现位置的模块
                    StatisticValue.getInstance().searchFromPage, // 搜索弹窗出现位置的页面
                    StatisticValue.getInstance().roomPageId
                )
            // Added after the public parameters; since the event name stays "search_click", these
            // two keys are what set a ranking tap apart from other search clicks.
            publicParams.put("ranking_name", rankingName)
            publicParams.put("ranking_title", rankingTitle)
            return SearchStatisticEvents(
                "search_click",
                publicParams
            )
        }
    }

}
