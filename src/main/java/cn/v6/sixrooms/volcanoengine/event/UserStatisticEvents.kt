/*
 * Builds analytics events for the login and registration screens. Each companion factory gets the
 * shared fields from V6StatisticParamUtils.getPublicParams, passing the module name "login" or
 * "register" along with the current page, source module, source page and room page id read from
 * the StatisticValue singleton. It then adds at most one field of its own and wraps the result in
 * a UserStatisticEvents. Those singleton fields are read when the factory runs, so the event
 * records the navigation state at that moment, and callers should build it before changing that
 * state.
 */
package cn.v6.sixrooms.volcanoengine.event

import android.text.TextUtils
import com.hf.baselib.statistic.StatisticValue
import com.hf.baselib.volcanoengine.event.IV6StatisticsEvent
import org.json.JSONException
import org.json.JSONObject

/**
 * Pairs an event name with its JSON parameters and holds no logic of its own.
 */
class UserStatisticEvents(
    override val eventName: String,

    jsonParams: JSONObject,
) : IV6StatisticsEvent {

    /**
     * The event keeps the JSONObject it is given rather than a copy, so any later change the
     * caller makes to that object shows up in params.
     */
    override val params: JSONObject = jsonParams

    companion object {

        /**
         * Label strings sent as field values, and registerEvent uses LOGIN_TYPE_USER for
         * regist_type.
         */
        const val LOGIN_TYPE_PHONE = "手机号"
        const val LOGIN_TYPE_QQ = "QQ"
        const val LOGIN_TYPE_WX = "微信"
        const val LOGIN_TYPE_WEIBO = "微博"
        const val LOGIN_TYPE_USER = "用户名"
        const val LOGIN_TYPE_VISITOR = "游客"
        const val LOGIN_TYPE_JIGUANG = "一键登录"

        /**
         * Label strings naming where a login started, the kind of value passed as loginSuccess's
         * login_from.
         */
        const val LOGIN_FROM_LOGIN_PAGE = "全屏登录页"
        const val LOGIN_FROM_HALL_LAYER = "首页登录浮层"
        const val LOGIN_FROM_HALF_DIALOG = "半屏登录弹框"

        /**
         * 登陆页面展示
         */
        fun loginPageShowEvent(): IV6StatisticsEvent? {
            // The four show and agree factories differ only in event name: each uses module
            // "login" and adds nothing beyond the public params.
            val params = V6StatisticParamUtils.getPublicParams(
                "login",
                StatisticValue.getInstance().currentPage,
                StatisticValue.getInstance().registerFromModule,
                StatisticValue.getInstance().registerFromPage,
                StatisticValue.getInstance().roomPageId
            )
            return UserStatisticEvents("login_page_show", params)
        }

        /**
         * 首页登录浮层展示
         */
        fun hallLoginShowEvent(): IV6StatisticsEvent? {
            val params = V6StatisticParamUtils.getPublicParams(
                "login",
                StatisticValue.getInstance().currentPage,
                StatisticValue.getInstance().registerFromModule,
                StatisticValue.getInstance().registerFromPage,
                StatisticValue.getInstance().roomPageId
            )
            return UserStatisticEvents("hall_login_show", params)
        }

        /**
         * 首页半屏登录弹框弹出
         */
        fun halfLoginShowEvent(): IV6StatisticsEvent? {
            val params = V6StatisticParamUtils.getPublicParams(
                "login",
                StatisticValue.getInstance().currentPage,
                StatisticValue.getInstance().registerFromModule,
                StatisticValue.getInstance().registerFromPage,
                StatisticValue.getInstance().roomPageId
            )
            return UserStatisticEvents("half_login_show", params)
        }

        /**
         * 用户同意隐私政策
         */
        fun agreePrivacyPolicy(): IV6StatisticsEvent? {
            val params = V6StatisticParamUtils.getPublicParams(
                "login",
                StatisticValue.getInstance().currentPage,
                StatisticValue.getInstance().registerFromModule,
                StatisticValue.getInstance().registerFromPage,
                StatisticValue.getInstance().roomPageId
            )
            return UserStatisticEvents("agree_privacy_policy", params)
        }

        /**
         * 获取登陆方式事件。
         */
        fun loginEvent(login_type: String?): IV6StatisticsEvent? {
            // A null or empty login_type produces no event, so callers must handle a null return,
            // and this is the only factory here that can return null.
            if (TextUtils.isEmpty(login_type)) {
                return null
            }
            val params = V6StatisticParamUtils.getPublicParams(
                "login",
                StatisticValue.getInstance().currentPage,
                StatisticValue.getInstance().registerFromModule,
                StatisticValue.getInstance().registerFromPage,
                StatisticValue.getInstance().roomPageId
            )
            params.put("login_type", login_type)
            return UserStatisticEvents("login_click", params)

        }

        /**
         * 登录流程成功事件
         */
        fun loginSuccess(login_from: String?): IV6StatisticsEvent? {
            val params = V6StatisticParamUtils.getPublicParams(
                "login",
                StatisticValue.getInstance().currentPage,
                StatisticValue.getInstance().registerFromModule,
                StatisticValue.getInstance().registerFromPage,
                StatisticValue.getInstance().roomPageId
            )
            // Unlike loginEvent, a null login_from is not rejected: the event is still built, and
            // JSONObject.put with null leaves the login_from key out.
            params.put("login_from", login_from)
            return UserStatisticEvents("login_success", params)
        }

        /**
         * 注册流程开始(用户名)
         */
        @Throws(JSONException::class)
        fun registerEvent(): IV6StatisticsEvent {
            // Registration events use module "register" instead of "login", and that is the only
            // difference in their public params; regist_type is always LOGIN_TYPE_USER, so this
            // event cannot report any other registration method.
            val params = V6StatisticParamUtils.getPublicParams(
                "register",
                StatisticValue.getInstance().currentPage,
                StatisticValue.getInstance().registerFromModule,
                StatisticValue.getInstance().registerFromPage,
                StatisticValue.getInstance().roomPageId
            )
            params.put("regist_type", LOGIN_TYPE_USER)
            return UserStatisticEvents("register_click", params)
        }

        /**
         * 进入APP完善用户资料。
         */
        fun completeUserInfoJoinAppEvent(): IV6StatisticsEvent {
            // Carries only the public params under module "register", with no event-specific
            // field.
            val params = V6StatisticParamUtils.getPublicParams(
                "register",
                StatisticValue.getInstance().currentPage,
                StatisticValue.getInstance().registerFromModule,
                StatisticValue.getInstance().registerFromPage,
                StatisticValue.getInstance().roomPageId
            )
            return UserStatisticEvents("complete_user_info_join_app", params)
        }
    }
}
