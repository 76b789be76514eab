/*
 * Builds the "follow_click" analytics event for taps on the follow page. The constants below name
 * what was tapped, and msgEvent turns one of them into an IV6StatisticsEvent. Its parameters are
 * the shared public parameters plus an optional "op" value. The current page, home-source module
 * and page, and room page id are read from StatisticValue when msgEvent is called. A null result
 * means nothing is to be reported.
 */
package cn.v6.sixrooms.volcanoengine.event

import android.text.TextUtils

import com.hf.baselib.statistic.StatisticValue
import com.hf.baselib.volcanoengine.event.IV6StatisticsEvent

import org.json.JSONObject

class FollowStatisticEvents(
    override val eventName: String,
    override val params: JSONObject
) : IV6StatisticsEvent {

    /**
     * 关注页点击动作统计
     */
    companion object {

        const val ALL_FOLLOW_LIVING = "all_follow_living" // 全部关注-直播
        const val SPECIAL_FOLLOW_LIVING = "special_follow_living" // 特殊关注-直播

        const val FOLLOW_ME_FOLLOW_CLICK = "follow_mefollow" // 关注我"的粉丝
        const val FOLLOW_SPECIAL_CLICK = "follow_special" // 特别关注点击
        const val FOLLOW_ALL_CLICK = "follow_all" // 全部关注点击

        const val FOLLOW_LIVING_TIP = "follow_livingTip" // 关注页 - 有关注的人直播时的tip点击
        const val FOLLOW_MORE_HANDLE = "follow_more" // 关注页 - 更多入口点击
        const val FOLLOW_FILTER_POP = "follow_sort" // 关注页 - 全部关注和特殊关注的筛选弹窗点击

        /**
         * Returns null when click_module is null or empty, so callers must handle a missing event.
         */
        fun msgEvent(click_module: String?, op: String? = null): IV6StatisticsEvent? {
            if (TextUtils.isEmpty(click_module)) {
                return null
            }
            val publicParams: JSONObject =
                V6StatisticParamUtils.getPublicParams(
                    click_module,
                    StatisticValue.getInstance().currentPage,
                    StatisticValue.getInstance().homeFromMoudle,
                    StatisticValue.getInstance().homeFromPage,
                    StatisticValue.getInstance().roomPageId
                )
            // "op" is added only when it is neither null nor empty; e.g.
            // msgEvent(FOLLOW_ALL_CLICK) yields params with no "op" key.
            if (!op.isNullOrEmpty()) {
                publicParams.put("op", op)
            }
            return FollowStatisticEvents(
                "follow_click",
                publicParams
            )
        }
    }

}
