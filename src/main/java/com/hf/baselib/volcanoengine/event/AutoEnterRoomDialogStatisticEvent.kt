/*
 * Builds the statistics events for the auto-guide enter-room dialog: the dialog being shown, the
 * join click and the close click. Each companion factory first checks its inputs and returns null
 * if any argument is null or empty, so callers must handle a missing event. Otherwise it starts
 * from the common JSONObject returned by V6StatisticParamUtils.getPublicParams. That call gets the
 * caller's module, the page key "guide_enter_room", and the homeFromMoudle and homeFromPage values
 * from the StatisticValue singleton. The factory then adds its own keys and wraps them with a
 * fixed event name. The class only carries eventName and params for IV6StatisticsEvent.
 */
package com.hf.baselib.volcanoengine.event

import android.text.TextUtils
import cn.v6.sixrooms.volcanoengine.event.V6StatisticParamUtils
import com.hf.baselib.statistic.StatisticValue
import org.json.JSONObject

/**
 * 描述： 自动引导进房弹窗数数事件定义
 *
 */
class AutoEnterRoomDialogStatisticEvent(
    override val eventName: String,
    override val params: JSONObject
) : IV6StatisticsEvent {

    companion object {

        const val TAG = "AutoEnterRoomDialogStatisticEvent"

        /**
         * 自动引导进房——引导进房弹窗
         * @param module 模块
         * @param rid 房间id
         * @param anchorId 主播id
         * @param pageName 页面名称
         */
        fun autoGuideEnterRoomPopupEvent(module: String?,rid:String?,anchorId:String?,pageName:String?
        ): IV6StatisticsEvent? {
            // All four values are required, and TextUtils.isEmpty treats "" the same as null, so a
            // pageName of "" yields null rather than an event without page_name.
            if (TextUtils.isEmpty(module)||TextUtils.isEmpty(rid)||TextUtils.isEmpty(anchorId)||TextUtils.isEmpty(pageName)) {
                return null
            }
            // StatisticValue is read at call time, so the event records whatever home-from module
            // and page were set before this call.
            val mParams: JSONObject = V6StatisticParamUtils.getPublicParams(
                module,
                "guide_enter_room",
                StatisticValue.getInstance().homeFromMoudle,
                StatisticValue.getInstance().homeFromPage
            )
            //房间id
            mParams.put("rid",rid)
            //主播id
            mParams.put("anchor_id",anchorId)
            // Added after the public params, so JSONObject.put replaces any same-named key those
            // params already hold.
            mParams.put("page_name",pageName)
            return AutoEnterRoomDialogStatisticEvent(
                "room_guide_popup_imp",
                mParams
            )
        }

        /**
         * Join click on the guide dialog. waitTime is passed through unchanged as a string under
         * wait_time, with no unit conversion here.
         */
        fun autoGuideRoomAcceptEvent(module: String?,rid:String?,anchorId:String?,waitTime:String?):IV6StatisticsEvent? {
            if (TextUtils.isEmpty(module)||TextUtils.isEmpty(rid)||TextUtils.isEmpty(anchorId)||TextUtils.isEmpty(waitTime)) {
                return null
            }
            val mParams: JSONObject = V6StatisticParamUtils.getPublicParams(
                module,
                "guide_enter_room",
                StatisticValue.getInstance().homeFromMoudle,
                StatisticValue.getInstance().homeFromPage
            )
            //房间id
            mParams.put("rid",rid)
            //主播id
            mParams.put("anchor_id",anchorId)
            //进入房间等待时长
            mParams.put("wait_time",waitTime)
            return AutoEnterRoomDialogStatisticEvent("room_guide_join_click",mParams)
        }

        /**
         * 关闭引导弹窗点击
         */
        fun autoGuideRoomRejectEvent(module: String?,rid:String?,anchorId:String?,rejectType:String?):IV6StatisticsEvent? {
            // rejectType is stored verbatim as reject_type, so callers decide what values it can
            // take.
            if (TextUtils.isEmpty(module)||TextUtils.isEmpty(rid)||TextUtils.isEmpty(anchorId)||TextUtils.isEmpty(rejectType)) {
                return null
            }
            val mParams: JSONObject = V6StatisticParamUtils.getPublicParams(
                module,
                "guide_enter_room",
                StatisticValue.getInstance().homeFromMoudle,
                StatisticValue.getInstance().homeFromPage
            )
            //房间id
            mParams.put("rid",rid)
            //主播id
            mParams.put("anchor_id",anchorId)
            //拒绝方式
            mParams.put("reject_type",rejectType)
            return AutoEnterRoomDialogStatisticEvent("room_guide_close_click",mParams)
        }

    }
}
