/*
 * Builds the statistics events for the match flow: loading shown, match result, invite popup
 * shown, popup reject and accept clicks, and match cancel. Each factory returns null when any of
 * its arguments is null or empty. Otherwise it starts from V6StatisticParamUtils.getPublicParams
 * with the module, the page key "match", and StatisticValue's home-from module and page, then adds
 * its own keys. Every factory wraps the result in a HomePageStatisticEvents with a fixed event
 * name, so callers only see the IV6StatisticsEvent interface.
 */
package com.hf.baselib.volcanoengine.event

import android.text.TextUtils
import cn.v6.sixrooms.volcanoengine.event.V6StatisticParamUtils
import com.hf.baselib.statistic.StatisticValue
import org.json.JSONException
import org.json.JSONObject

/**
 * 描述：匹配恋爱挑战辅助事件打点
 *
 */
class CrushChallengeStatisticEvent(
    override val eventName: String,
    override val params: JSONObject
) :IV6StatisticsEvent  {

    companion object {

        const val TAG = "CrushChallengeStatisticEvent"

        //匹配进度显示打点
        fun matchLoadingEvent(module: String?,id:String?):IV6StatisticsEvent? {
            // Both values are required, and id is sent under the key trace_id. For example, module
            // "x" with an empty id returns null.
            if (TextUtils.isEmpty(module)||TextUtils.isEmpty(id)) {
                return null
            }
            val mParams: JSONObject = V6StatisticParamUtils.getPublicParams(
                module,
                "match",
                StatisticValue.getInstance().homeFromMoudle,
                StatisticValue.getInstance().homeFromPage
            )
            //trace_id
            mParams.put("trace_id",id)
            // The result is a HomePageStatisticEvents, not a CrushChallengeStatisticEvent, and the
            // same holds for every factory in this companion.
            return HomePageStatisticEvents(
                "match_loading_imp",
                mParams
            )
        }

        //匹配结果打点
        @Throws(JSONException::class)
        fun matchResultEvent(module: String?,status:String?,userType:String?,matchUserId:String?,matchUserType:String): IV6StatisticsEvent? {
            // The @Throws annotation only declares JSONException to Java callers. matchUserType is
            // non-null in Kotlin, yet an empty string is still rejected like the other four.
            if (TextUtils.isEmpty(module)||TextUtils.isEmpty(status)||TextUtils.isEmpty(userType)||TextUtils.isEmpty(matchUserId)||TextUtils.isEmpty(matchUserType)) {
                return null
            }
            val mParams: JSONObject = V6StatisticParamUtils.getPublicParams(
                module,
                "match",
                StatisticValue.getInstance().homeFromMoudle,
                StatisticValue.getInstance().homeFromPage
            )
            // status, user_type, match_user_id and match_user_type are added as plain strings on
            // top of the public params, overwriting any key of the same name.
            mParams.put("status",status)
            //user_type
            mParams.put("user_type",userType)
            //匹配的用户id
            mParams.put("match_user_id",matchUserId)
            //匹配的id-身份
            mParams.put("match_user_type",matchUserType)
            return HomePageStatisticEvents(
                "match_result_status",
                mParams
            )
        }

        /**
         * Impression of the match invite popup, which needs only the module and the inviter's id.
         */
        fun matchPopupEvent(module: String?,inviterId:String?):IV6StatisticsEvent? {
            if (TextUtils.isEmpty(module)||TextUtils.isEmpty(inviterId)) {
                return null
            }
            val mParams: JSONObject = V6StatisticParamUtils.getPublicParams(
                module,
                "match",
                StatisticValue.getInstance().homeFromMoudle,
                StatisticValue.getInstance().homeFromPage
            )
            mParams.put("inviter_id",inviterId)
            return HomePageStatisticEvents(
                "match_popup_imp",
                mParams
            )
        }


        /**
         * Reject click on the invite popup, recording the inviter and the reject type exactly as
         * the caller passes them.
         */
        fun matchRejectClickEvent(module: String?,inviterId:String?,rejectType:String?):IV6StatisticsEvent? {
            if (TextUtils.isEmpty(module)||TextUtils.isEmpty(inviterId)||TextUtils.isEmpty(rejectType)) {
                return null
            }
            val mParams: JSONObject = V6StatisticParamUtils.getPublicParams(
                module,
                "match",
                StatisticValue.getInstance().homeFromMoudle,
                StatisticValue.getInstance().homeFromPage
            )
            //邀请id
            mParams.put("inviter_id",inviterId)
            //拒绝方式
            mParams.put("reject_type",rejectType)
            return HomePageStatisticEvents(
                "match_popup_reject_click",
                mParams
            )
        }


        fun matchAcceptClickEvent(module: String?,inviterId:String?,waitTime:String?):IV6StatisticsEvent? {
            if (TextUtils.isEmpty(module)||TextUtils.isEmpty(inviterId)||TextUtils.isEmpty(waitTime)) {
                return null
            }
            val mParams: JSONObject = V6StatisticParamUtils.getPublicParams(
                module,
                "match",
                StatisticValue.getInstance().homeFromMoudle,
                StatisticValue.getInstance().homeFromPage
            )
            //邀请id
            mParams.put("inviter_id",inviterId)
            // waitTime is not checked as a number, so any non-empty text is stored under
            // wait_time.
            mParams.put("wait_time",waitTime)
            return HomePageStatisticEvents(
                "match_popup_accept_click",
                mParams
            )
        }


        /**
         * 匹配页面点击次数，匹配信令页面时间
         */

        fun matchCancelClickEvent(module: String?,duration:String?):IV6StatisticsEvent?{
            // duration is kept as the caller's string, so its unit is whatever the caller uses. An
            // empty duration drops the whole event rather than sending it without this key.
            if (TextUtils.isEmpty(module)||TextUtils.isEmpty(duration)) {
                return null
            }
            val mParams: JSONObject = V6StatisticParamUtils.getPublicParams(
                module,
                "match",
                StatisticValue.getInstance().homeFromMoudle,
                StatisticValue.getInstance().homeFromPage
            )
            //匹配时长
            mParams.put("duration",duration)
            // The event name is match_cancel_click, under the same "match" page key as the other
            // factories here.
            return HomePageStatisticEvents(
                "match_cancel_click",
                mParams
            )
        }

    }
}
