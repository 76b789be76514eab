/*
 * Creates analytics events for the IM screen. The constants name click modules for the tab bar and
 * categories, and msgEvent turns one into a "msg_click" event. The two banner methods report
 * clicks on and displays of the live-invitation banner. Every method builds its parameters from
 * the shared public parameters, reading the current page, home-source module and page, and room
 * page id from StatisticValue when called.
 */
package cn.v6.sixrooms.volcanoengine.event

import android.text.TextUtils

import com.hf.baselib.statistic.StatisticValue
import com.hf.baselib.volcanoengine.event.IV6StatisticsEvent

import org.json.JSONObject

class IMStatisticEvents(
    override val eventName: String,
    override val params: JSONObject,
) : IV6StatisticsEvent {

    /**
     * IM顶部的tabbar及分类的点击事件
     */
    companion object {

        /**
         * Click-module values for msgEvent; the one passed becomes the module in the public
         * parameters.
         */
        const val IM_ADDRESS_BOOK = "im_addressBook" // 通讯录
        const val IM_ADD_FRIEND = "im_add_friend" // 添加好友
        const val IM_GROUP = "im_group" // 群
        const val IM_FRIEND = "im_friend" // 好友
        const val IM_SETTINGS = "im_settings" // im设置
        const val IM_CLEAR_UNREAD = "im_clear_unread" // 清除未读数
        const val IM_MSG = "im_msg" // 消息按钮点击统计

        /**
         * 用户点击即将开启/收听/直播间邀请Banner
         */
        fun imLiveBannerClick(): IV6StatisticsEvent {
            // The module is fixed to "im_msg", the same value as IM_MSG, so banner clicks are
            // tagged with the message module; unlike msgEvent, this method never returns null.
            val publicParams: JSONObject =
                V6StatisticParamUtils.getPublicParams(
                    "im_msg",
                    StatisticValue.getInstance().currentPage,
                    StatisticValue.getInstance().homeFromMoudle,
                    StatisticValue.getInstance().homeFromPage,
                    StatisticValue.getInstance().roomPageId
                )
            return IMStatisticEvents(
                "im_live_banner_click",
                publicParams
            )
        }

        /**
         * 即将开启/收听/直播间邀请Banner显示
         */
        fun imLiveBannerShow(): IV6StatisticsEvent {
            // Built with the same parameters as imLiveBannerClick; only the event name differs.
            val publicParams: JSONObject =
                V6StatisticParamUtils.getPublicParams(
                    "im_msg",
                    StatisticValue.getInstance().currentPage,
                    StatisticValue.getInstance().homeFromMoudle,
                    StatisticValue.getInstance().homeFromPage,
                    StatisticValue.getInstance().roomPageId
                )
            return IMStatisticEvents(
                "im_live_banner_show",
                publicParams
            )
        }

        fun msgEvent(click_module: String?): IV6StatisticsEvent? {
            // A null or empty click_module returns null instead of an event.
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
            return IMStatisticEvents(
                "msg_click",
                publicParams
            )
        }

    }
}
