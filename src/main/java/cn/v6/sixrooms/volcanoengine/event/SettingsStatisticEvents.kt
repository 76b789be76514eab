/*
 * Builds analytics events for the settings screens. The constants name each settings entry.
 * sendEvent reports a tap on an entry as "setting_click", and sendSwitchEvent reports a toggle as
 * "setting_switch" along with the state passed in. Both start from the shared public parameters,
 * reading the current page, home-source module and page, and room page id from StatisticValue at
 * call time.
 */
package cn.v6.sixrooms.volcanoengine.event

import com.hf.baselib.statistic.StatisticValue
import com.hf.baselib.volcanoengine.event.IV6StatisticsEvent

import org.json.JSONObject

class SettingsStatisticEvents(
    override val eventName: String,
    override val params: JSONObject,
) : IV6StatisticsEvent {

    /**
     * 设置项内部的各个点击事件
     */
    companion object {

        /**
         * Module values for sendEvent or sendSwitchEvent; this class does not decide which entries
         * are switches, the caller chooses the method.
         */
        const val ACCOUNT_SAFE = "account_safe" // 账号安全
        const val TEENAGER_MODE = "teenager_mode"  // 青少年模式
        const val PRIVACY_SETTING = "privacy_setting" // 隐私设置
        const val MSG_NOTIFY = "msg_notify" // 消息通知
        const val ENTER_ROOM_SOURCE = "enter_room_source" // 进入直播间来源设置
        const val CONSUME_LIMIT = "consume_limit" // 消费限额
        const val SWITCH_ACCOUNT = "switch_account" // 切换账号
        const val BINDING_PHONE = "bind_phone" // 绑定手机
        const val PAY_N_PASSWORD = "pay_no_password" // 虚拟币免密支付设置
        const val SMALL_WINDOW_OUT_APP = "small_window_out_app" // 小窗模式- 去应用外使用
        const val SMALL_WINDOW_IN_APP = "small_window_in_app" // 小窗模式- 在应用内使用
        const val LICENSE_SHOW = "license_show" // 查看营业执照
        const val CERTIFICATE_SHOW = "certificate_show" // 查看经营证书
        const val INFO_RULE_SHOW = "info_rule_show" // 信息发布规则
        const val PRIVACY_POLICY = "privacy_policy" // 隐私政策
        const val ABOUT_US = "about_us" // 关于我们
        const val SETTING_SCAN = "setting_scan" // 扫一扫
        const val ONLINE_STATE = "online_state" // 在线状态
        const val LOG_ANALYSIS = "log_analysis" // 日志分析


        /**
         * Always returns an event, because an empty module is not filtered out, unlike the
         * msgEvent methods elsewhere that return null.
         */
        fun sendEvent(module: String): IV6StatisticsEvent {
            val publicParams: JSONObject =
                V6StatisticParamUtils.getPublicParams(
                    module,
                    StatisticValue.getInstance().currentPage,
                    StatisticValue.getInstance().homeFromMoudle,
                    StatisticValue.getInstance().homeFromPage,
                    StatisticValue.getInstance().roomPageId
                )
            return SettingsStatisticEvents(
                "setting_click",
                publicParams
            )
        }

        /**
         * 设置项- 开关类 开关事件
         */
        fun sendSwitchEvent(module: String, isOpen: Boolean): IV6StatisticsEvent {
            val publicParams: JSONObject =
                V6StatisticParamUtils.getPublicParams(
                    module,
                    StatisticValue.getInstance().currentPage,
                    StatisticValue.getInstance().homeFromMoudle,
                    StatisticValue.getInstance().homeFromPage,
                    StatisticValue.getInstance().roomPageId
                )
            // The flag is sent as the string "1" or "0", not as a JSON boolean; e.g.
            // sendSwitchEvent(ONLINE_STATE, false) gives "is_open": "0" in a "setting_switch"
            // event.
            if (isOpen) {
                publicParams.put("is_open", "1")
            } else {
                publicParams.put("is_open", "0")
            }
            return SettingsStatisticEvents(
                "setting_switch",
                publicParams
            )
        }

    }

}
