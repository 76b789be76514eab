/*
 * Builds analytics event objects, each pairing a fixed event name with a JSON parameter object,
 * for home page, search and personal-center actions. Every factory in the companion object first
 * asks V6StatisticParamUtils.getPublicParams for a base JSONObject. That base is built from a
 * module, a page and the home source values read from the StatisticValue singleton. The factory
 * then adds its own keys with put and wraps the result in HomePageStatisticEvents. StatisticValue
 * is read when a factory runs, so the page and source fields reflect that moment, and factories
 * with required arguments return null instead of an event when those arguments are empty.
 */
package com.hf.baselib.volcanoengine.event

import android.text.TextUtils
import cn.v6.sixrooms.volcanoengine.event.V6StatisticParamUtils
import com.google.gson.JsonObject
import com.hf.baselib.statistic.StatisticValue
import org.json.JSONObject

/**
 * Holder for IV6StatisticsEvent whose two properties are set once from the constructor and exposed
 * unchanged. The JSONObject a factory filled in is the same object handed to whoever consumes the
 * event.
 */
class HomePageStatisticEvents(eventName: String, jsonParams: JSONObject) :
    IV6StatisticsEvent {

    /**
     * Fixed per factory, for example "home_search_click". It is the only thing that tells apart
     * events whose params are built identically.
     */
    override val eventName: String = eventName

    /**
     * Same reference as the constructor argument, so a later put on that JSONObject by any holder
     * changes what this event carries.
     */
    override val params: JSONObject = jsonParams


    /**
     * All construction in this file goes through these factories. None of them keep state between
     * calls, and each reads StatisticValue afresh.
     */
    companion object {
        /**
         * 搜索入口事件
         */
        fun homeSearchClickEvent(): HomePageStatisticEvents {
            // Module is the literal "search" while page comes from StatisticValue.currentPage, so
            // the same click logs different pages depending on which screen was current. No extra
            // keys are added.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "search",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            // The return type is the concrete class and never null, unlike the validating
            // factories further down.
            return HomePageStatisticEvents(
                eventName = "home_search_click",
                jsonParams = publicParams,
            )
        }

        /**
         * 榜单入口事件
         */
        fun homeRankingClickEvent(): HomePageStatisticEvents {
            // Same base as the search entry but with module "index". Only the event name
            // "home_top_list_click" separates it from the live entry event below.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "index",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            return HomePageStatisticEvents(
                eventName = "home_top_list_click",
                jsonParams = publicParams,
            )
        }

        /**
         * 开播入口事件
         */
        fun homeLiveClickEvent(): HomePageStatisticEvents {
            // Parameters are identical to the ranking entry, so the event name
            // "home_top_open_click" is the sole difference in what gets logged.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "index",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            return HomePageStatisticEvents(
                eventName = "home_top_open_click",
                jsonParams = publicParams,
            )
        }

        /**
         * 首页广播消息点击事件
         */
        fun homeBannerMsgClickEvent(module: String?, rid: String?, giftId: String?): IV6StatisticsEvent? {
            // TextUtils.isEmpty is true for both null and "", so module = "" or rid = null each
            // yield null and nothing is built. giftId is not checked.
            if (TextUtils.isEmpty(module) || TextUtils.isEmpty(rid)) {
                return null
            }
            // Page is fixed to "index" here instead of StatisticValue.currentPage. The caller's
            // module, already known to be non-empty, is passed through.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = module,
                page = "index",
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )

            // JSONObject.put replaces any existing key of the same name, so a "rid" already
            // present in the public params would be overwritten by this value.
            publicParams.put("rid", rid)
            // With Android's org.json, put with a null value removes the key. A null giftId
            // therefore leaves no "giftId" entry at all rather than a null one.
            publicParams.put("giftId", giftId)

            return HomePageStatisticEvents(
                eventName = "home_broadcast_click",
                jsonParams = publicParams,
            )
        }

        /**
         * 首页顶部分类列表
         */
        fun homeTopTabClickEvent(module: String?, tabName: String?): IV6StatisticsEvent? {
            // Both the module and the tab label are required. Either being null or ""
            // short-circuits to null.
            if (TextUtils.isEmpty(module) || TextUtils.isEmpty(tabName)) {
                return null
            }

            // Page "index" is hard-coded, so this event reports the home page whatever
            // StatisticValue.currentPage holds.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = module,
                page = "index",
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )

            // Written under "tab_name", the same key the bottom-tab, room-card and room-exposure
            // factories write. tabName is non-empty here thanks to the check above.
            publicParams.put("tab_name", tabName)

            return HomePageStatisticEvents(
                eventName = "home_top_tab_click",
                jsonParams = publicParams,
            )
        }

        /**
         * 点击心动挑战环节入口
         */
        fun homeHeartChallengeClickEvent(module: String?): IV6StatisticsEvent? {
            // Only module is required. For example, module "" returns null.
            if (TextUtils.isEmpty(module)) {
                return null
            }

            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = module,
                page = "index",
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )

            // No extra keys are added, so the event consists of the public params alone, with the
            // given module and page "index".
            return HomePageStatisticEvents(
                eventName = "home_match_click",
                jsonParams = publicParams,
            )
        }

        /**
         * 底部标签点击事件
         */
        fun homeBottomTabClickEvent(
            module: String?,
            tab: String?,
            page: String?
        ): IV6StatisticsEvent? {
            // module and tab are required, but page is not checked. A null page still produces an
            // event and is handed to getPublicParams as is.
            if (TextUtils.isEmpty(module) || TextUtils.isEmpty(tab)) {
                return null
            }
            // Unlike the other home factories, page comes from the caller rather than from
            // StatisticValue or the literal "index".
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = module,
                page = page,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            // The tab argument is stored under "tab_name" and is non-empty by the check above.
            publicParams.put("tab_name", tab)

            return HomePageStatisticEvents(
                eventName = "home_bottom_tab_click",
                jsonParams = publicParams,
            )
        }

        /**
         * 首页热门房间卡点击事件
         * @param module 模块名称
         * @param rid 直播间Id
         */
        fun homeHotRoomClickEvent(module: String?, rid: String?): IV6StatisticsEvent? {
            // Required fields are module and rid. For example, ("hot", "") returns null.
            if (TextUtils.isEmpty(module) || TextUtils.isEmpty(rid)) {
                return null
            }
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = module,
                page = "index",
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            // rid is the only key added beyond the public params.
            publicParams.put("rid", rid)

            return HomePageStatisticEvents(
                eventName = "home_hot_room_click",
                jsonParams = publicParams,
            )
        }

        /**
         * 首页房间卡片点击事件
         * @param module 模块名称
         * @param rid 直播间Id
         * @param position 卡片位置
         * @param tab 首页Tab名称
         */
        fun homeRoomCardClickEvent(
            module: String?,
            rid: String?,
            position: String?,
            tab: String?
        ): IV6StatisticsEvent? {
            // Only module and rid are checked. position and tab may be null, in which case put
            // drops those keys from the params.
            if (TextUtils.isEmpty(module) || TextUtils.isEmpty(rid)) {
                return null
            }
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = module,
                page = "index",
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            // All values here are Strings, so they are logged as text. A position of "3" stays
            // "3", not the number 3.
            publicParams.put("rid", rid)
            // "position_num" holds the position exactly as the caller formatted it. No zero- or
            // one-based convention is imposed here.
            publicParams.put("position_num", position)
            publicParams.put("tab_name", tab)
            return HomePageStatisticEvents(
                eventName = "home_room_card_click",
                jsonParams = publicParams,
            )
        }


        /**
         * 首页房间卡片曝光事件
         *
         * @param module 模块名称
         * @param rid 直播间Id
         * @param ruid 主播Id
         * @param position 卡片位置
         * @param tab 首页Tab名称
         */
        fun homeRoomCardImpEvent(
            module: String?,
            rid: String?,
            ruid: String?,
            position: String?,
            tab: String?
        ): IV6StatisticsEvent? {
            // Uses the same module and rid checks as the click event, so a card with an empty rid
            // produces neither a click nor an exposure event.
            if (TextUtils.isEmpty(module) || TextUtils.isEmpty(rid)) {
                return null
            }
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = module,
                page = "index",
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            publicParams.put("rid", rid)
            // ruid is optional. A null ruid removes the key rather than storing null.
            publicParams.put("ruid", ruid)
            publicParams.put("position_num", position)
            publicParams.put("tab_name", tab)

            // The event name "room_exposure" carries no "home_" prefix, even though the page is
            // "index".
            return HomePageStatisticEvents(
                eventName = "room_exposure",
                jsonParams = publicParams,
            )
        }

        /**
         * 7日签到页面曝光
         */
        fun homeSevenDaySignShowEvent(): HomePageStatisticEvents {
            // Takes no inputs and cannot return null. It is built like the search entry but with
            // module "index".
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "index",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            return HomePageStatisticEvents(
                eventName = "day7_sign_home_show",
                jsonParams = publicParams,
            )
        }

        /**
         * C端推送IM消息，点击打开 通用跳转
         */
        fun smsOpenApp(
            data: JsonObject?,
        ): IV6StatisticsEvent? {
            // Module and page are passed as empty strings here. Every other factory supplies
            // "index", "search" or a caller value instead.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "",
                page = "",
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )

            // When data is null, the apply block is skipped and control falls through to the final
            // return null.
            data?.apply {
                // Inside apply, keySet() refers to data. If data has no entries, the elvis branch
                // runs return null, which exits smsOpenApp itself because apply is inline.
                keySet().takeIf { it.iterator().hasNext() } ?: return null
                // Gson's JsonObject is serialized and reparsed as org.json so that optString can
                // turn each value into text. For example, {"type":"live","id":12} yields
                // "type"="live" and "id"="12".
                val json = JSONObject(data.toString())
                // Iterates the Gson key set, which matches the reparsed object's keys. Each copied
                // key overwrites a public param of the same name.
                keySet().forEach {
                    // Every value becomes a String, so nested objects or arrays are stored as
                    // their JSON text rather than as nested JSON.
                    publicParams.put(it, json.optString(it, ""))
                }
                // Returned from inside apply, so any non-null data with at least one key always
                // produces an "openlink" event.
                return HomePageStatisticEvents(
                    eventName = "openlink",
                    jsonParams = publicParams
                )
            }
            // Reached only when data is null.
            return null
        }

        /**
         * 搜索执行事件
         */
        fun searchExecuteEvent(keyword: String): IV6StatisticsEvent {
            // keyword is non-null by type but may be empty. There is no emptiness check, so "" is
            // logged as is.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "search",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )

            // Written after getPublicParams, so this keyword replaces any "keyword" key already in
            // the base params.
            publicParams.put("keyword", keyword)
            return HomePageStatisticEvents(
                eventName = "home_search_execute",
                jsonParams = publicParams,
            )
        }

        /**
         * 搜索无结果事件
         */
        fun searchNoResultEvent(keyword: String): IV6StatisticsEvent {
            // Same parameter set as searchExecuteEvent. Only the event name "search_no_result"
            // differs.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "search",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            publicParams.put("keyword", keyword)
            return HomePageStatisticEvents(
                eventName = "search_no_result",
                jsonParams = publicParams,
            )
        }


        /**
         * 点击搜索结果事件
         */
        fun searchResultClickEvent(resultType: String, rid: String, rank: String): IV6StatisticsEvent {
            // rid is written under "result_id", not "rid", and rank is stored as text, for example
            // "1". All three arguments are non-null Strings and are not validated.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "search",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            publicParams.put("result_type", resultType)
            publicParams.put("result_id", rid)
            publicParams.put("rank", rank)
            return HomePageStatisticEvents(
                eventName = "search_result_click",
                jsonParams = publicParams,
            )
        }

        /**
         * 搜索结果页面曝光事件
         */
        fun searchResultImp(resultType: String, rid: String): IV6StatisticsEvent {
            // Shares result_type and result_id with the click event but omits rank.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "search",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            publicParams.put("result_type", resultType)
            publicParams.put("result_id", rid)
            return HomePageStatisticEvents(
                eventName = "search_result_imp",
                jsonParams = publicParams,
            )
        }

        /**
         * 搜索退出事件
         */
        fun searchExitEvent(keyword: String, duration: String): IV6StatisticsEvent {
            // duration arrives as an already formatted String, and this method does no unit
            // conversion, so its unit is whatever the caller used.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "search",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            publicParams.put("keyword", keyword)
            publicParams.put("duration", duration)
            return HomePageStatisticEvents(
                eventName = "search_exit",
                jsonParams = publicParams,
            )
        }

        /**
         * "我的动态"点击事件
         */
        fun mineTrendsClickEvent(): IV6StatisticsEvent {
            // Personal-center factories from here on each pass module "search" and the current
            // page and add no keys. They differ only in event name.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "search",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            return HomePageStatisticEvents(
                eventName = "me_trends_click",
                jsonParams = publicParams,
            )
        }

        /**
         * "关注点击"子入口事件
         */
        fun mineFollowClickEvent(): IV6StatisticsEvent {
            // The declared return type is IV6StatisticsEvent rather than the concrete class, but
            // an event is always produced since nothing is validated.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "search",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            return HomePageStatisticEvents(
                eventName = "me_follow_click",
                jsonParams = publicParams,
            )
        }

        /**
         * "装扮"子入口点击事件
         */
        fun mineDressupClickEvent(): IV6StatisticsEvent {
            // Each call re-reads StatisticValue.currentPage, so opening dress-up from different
            // screens logs different pages under the same module.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "search",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            return HomePageStatisticEvents(
                eventName = "me_dressup_click",
                jsonParams = publicParams,
            )
        }

        /**
         * "粉丝"子入口点击事件
         */
        fun mineFansClickEvent(): IV6StatisticsEvent {
            // The event name "me_fans_click" is the only value distinguishing this from the follow
            // entry event.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "search",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            return HomePageStatisticEvents(
                eventName = "me_fans_click",
                jsonParams = publicParams,
            )
        }

        /**
         * "切换账号/更多"子入口点击事件
         */
        fun mineManagerClickEvent(): IV6StatisticsEvent {
            // Shares its parameters with mineLoginClickEvent further down, but the two produce
            // different event names.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "search",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            return HomePageStatisticEvents(
                eventName = "me_manager_click",
                jsonParams = publicParams,
            )
        }

        /**
         * "钱包"子入口点击事件
         */
        fun mineBillClickEvent(): IV6StatisticsEvent {
            // The home source fields come from homeFromMoudle and homeFromPage even on the
            // personal-center page.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "search",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            return HomePageStatisticEvents(
                eventName = "me_bill_click",
                jsonParams = publicParams,
            )
        }

        /**
         * "资产"子入口点击事件
         */
        fun minePropertyClickEvent(): IV6StatisticsEvent {
            // Each call builds its own public params through a separate getPublicParams call.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "search",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            return HomePageStatisticEvents(
                eventName = "me_property_click",
                jsonParams = publicParams,
            )
        }

        /**
         * "兑换"子入口点击事件
         */
        fun mineExchangeClickEvent(): IV6StatisticsEvent {
            // Like the other personal-center events, this takes no arguments, so every detail
            // comes from StatisticValue at call time.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "search",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            return HomePageStatisticEvents(
                eventName = "me_exchange_click",
                jsonParams = publicParams,
            )
        }

        /**
         * "充值"子入口点击事件
         */
        fun mineRechargeClickEvent(): IV6StatisticsEvent {
            // The event name "me_recharge_click" is the only recharge-specific value sent.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "search",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            return HomePageStatisticEvents(
                eventName = "me_recharge_click",
                jsonParams = publicParams,
            )
        }

        /**
         * 编辑资料点击事件
         */
        fun mineEditProfileClickEvent(): IV6StatisticsEvent {
            // Produces the "me_top_edit_click" event.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "search",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            return HomePageStatisticEvents(
                eventName = "me_top_edit_click",
                jsonParams = publicParams,
            )
        }

        /**
         * 个人中心点击头像进入个人主页点击事件
         */
        fun mineProfileClickEvent(): IV6StatisticsEvent {
            // The avatar tap is logged as "me_top_profile_click" with no user identifier added
            // here.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "search",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            return HomePageStatisticEvents(
                eventName = "me_top_profile_click",
                jsonParams = publicParams,
            )
        }

        /**
         * 我的页面点击进入设置点击事件
         */
        fun mineSettingClickEvent(): IV6StatisticsEvent {
            // Creates a new HomePageStatisticEvents on every call.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "search",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            return HomePageStatisticEvents(
                eventName = "me_top_setting_click",
                jsonParams = publicParams,
            )
        }

        /**
         * "意见反馈"  我的页面点击意见反馈事件
         */
        fun mineFeedbackClickEvent(): IV6StatisticsEvent {
            // The settings and feedback entries build identical params and differ only in event
            // name.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "search",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            return HomePageStatisticEvents(
                eventName = "me_top_feedback_click",
                jsonParams = publicParams,
            )
        }

        /**
         * 切换账号点击事件
         */
        fun mineLoginClickEvent(): IV6StatisticsEvent {
            // Produces "me_top_login_click".
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "search",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            return HomePageStatisticEvents(
                eventName = "me_top_login_click",
                jsonParams = publicParams,
            )
        }


        /**
         * 足迹列表子入口点击事件
         */
        fun mineFooterListClickEvent(): IV6StatisticsEvent {
            // Only the event name separates the footprint list entry from the footprint "more"
            // action below.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "search",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            return HomePageStatisticEvents(
                eventName = "me_footer_click",
                jsonParams = publicParams,
            )
        }

        /**
         * 足迹页面更多点击事件
         */
        fun mineFooterMoreClickEvent(): IV6StatisticsEvent {
            // Same base params as the footprint list entry, logged under "me_footer_more_click".
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "search",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            return HomePageStatisticEvents(
                eventName = "me_footer_more_click",
                jsonParams = publicParams,
            )
        }

        /**
         * 主播中心点击事件
         */
        fun mineAnchorCenterClickEvent(): IV6StatisticsEvent {
            // As with the other personal-center factories, each one makes its own getPublicParams
            // call, so changing the module here affects no other event.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                module = "search",
                page = StatisticValue.getInstance().currentPage,
                fromMoudle = StatisticValue.getInstance().homeFromMoudle,
                fromPage = StatisticValue.getInstance().homeFromPage,
            )
            return HomePageStatisticEvents(
                eventName = "me_anchor_center_click",
                jsonParams = publicParams,
            )
        }
    }
}
