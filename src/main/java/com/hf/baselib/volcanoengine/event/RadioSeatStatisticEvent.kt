/*
 * Builds analytics events for seat and mic actions. Each companion factory gets a base JSONObject
 * from V6StatisticParamUtils.getPublicParams, seeded with "radio_seat" and the page and source
 * values read from the StatisticValue singleton when the call is made. The factory then adds its
 * own keys and wraps the object under a fixed event name. Some factories call getPublicParams
 * inline and others go through buildPublicParams, with the same arguments either way. The later
 * factories turn null arguments into "". The earlier ones pass nullable values straight to put,
 * and org.json removes a key when its value is null.
 */
package com.hf.baselib.volcanoengine.event

import cn.v6.sixrooms.volcanoengine.event.V6StatisticParamUtils
import com.hf.baselib.statistic.StatisticValue
import org.json.JSONObject

/**
 * Holds an event name and its parameter object. Instances are expected to come from the companion
 * factories, not from direct construction.
 */
class RadioSeatStatisticEvent(override val eventName: String, private val jsonParams: JSONObject) :
    IV6StatisticsEvent {

    /**
     * Returns the constructor's JSONObject itself, so any later put on that object changes what
     * this event reports.
     */
    override val params: JSONObject
        get() = jsonParams

    companion object {
        /**
         * Reads the current page and room-source fields at call time, so an event built after
         * navigating reports the new page.
         */
        fun buildPublicParams(): JSONObject {
            return V6StatisticParamUtils.getPublicParams(
                "radio_seat", StatisticValue.getInstance().currentPage,
                StatisticValue.getInstance().roomFromModule,
                StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().roomPageId
            )
        }

        /**
         * A null rid, waitTime or success leaves that key out of the payload, because put with a
         * null value removes the mapping.
         */
        fun micApplyEvent(rid: String?, waitTime: String?, success: String?): IV6StatisticsEvent {
            val publicParams = V6StatisticParamUtils.getPublicParams(
                "radio_seat", StatisticValue.getInstance().currentPage,
                StatisticValue.getInstance().roomFromModule,
                StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().roomPageId
            )
            publicParams.put("rid", rid)
            publicParams.put("wait_time", waitTime)
            publicParams.put("if_success", success)
            return RadioSeatStatisticEvent("mic_apply", publicParams)
        }

        fun micLeaveEvent(rid: String?, roomType: String?, leaveType: String?): IV6StatisticsEvent {
            val publicParams = V6StatisticParamUtils.getPublicParams(
                "radio_seat", StatisticValue.getInstance().currentPage,
                StatisticValue.getInstance().roomFromModule,
                StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().roomPageId
            )
            publicParams.put("rid", rid)
            publicParams.put("room_type", roomType)
            publicParams.put("leave_type", leaveType)
            return RadioSeatStatisticEvent("mic_leave", publicParams)
        }

        /**
         * roomType is non-null here, unlike in micLeaveEvent and micStayEvent, so "room_type" is
         * always present.
         */
        fun micOnEvent(rid: String?, roomType: String, micOnType: String?): IV6StatisticsEvent {
            val publicParams = V6StatisticParamUtils.getPublicParams(
                "radio_seat", StatisticValue.getInstance().currentPage,
                StatisticValue.getInstance().roomFromModule,
                StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().roomPageId
            )
            publicParams.put("rid", rid)
            publicParams.put("room_type", roomType)
            publicParams.put("mic_on_type", micOnType)
            return RadioSeatStatisticEvent("mic_on",  publicParams)
        }

        /**
         * Differs from micApplyEvent only by having no "if_success" key and by its event name.
         */
        fun micApplyCancelEvent(rid: String?, waitTime: String?): IV6StatisticsEvent {
            val publicParams = V6StatisticParamUtils.getPublicParams(
                "radio_seat", StatisticValue.getInstance().currentPage,
                StatisticValue.getInstance().roomFromModule,
                StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().roomPageId
            )
            publicParams.put("rid", rid)
            publicParams.put("wait_time", waitTime)
            return RadioSeatStatisticEvent("mic_apply_cancel", publicParams)
        }

        fun micStayEvent(rid: String?, roomType: String?, stayTime: String?): IV6StatisticsEvent {
            val publicParams = V6StatisticParamUtils.getPublicParams(
                "radio_seat", StatisticValue.getInstance().currentPage,
                StatisticValue.getInstance().roomFromModule,
                StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().roomPageId
            )
            publicParams.put("rid", rid)
            publicParams.put("room_type", roomType)
            publicParams.put("stay_time", stayTime)
            return RadioSeatStatisticEvent("mic_stay", publicParams)
        }

        /**
         * The elvis defaults keep "type", "tuid" and "seat" in the payload as empty strings when
         * the caller has no value.
         */
        fun inviteVoiceMicEvent(type: String?, tuid: String?, seat: String?): IV6StatisticsEvent {
            val publicParams = buildPublicParams()
            publicParams.put("type", type ?: "")
            publicParams.put("tuid", tuid ?: "")
            publicParams.put("seat", seat ?: "")
            return RadioSeatStatisticEvent("invite_voice_mic", publicParams)
        }

        /**
         * Sends the same three keys as refuseJoinMicEvent, so the event name alone tells
         * acceptance from refusal.
         */
        fun agreeJoinMicEvent(
            inviteId: String?,
            fromRid: String?,
            fromUid: String?
        ): IV6StatisticsEvent {
            val publicParams = buildPublicParams()
            publicParams.put("inviteId", inviteId ?: "")
            publicParams.put("fromRid", fromRid ?: "")
            publicParams.put("fromUid", fromUid ?: "")
            return RadioSeatStatisticEvent("agree_join_mic", publicParams)
        }


        fun refuseJoinMicEvent(
            inviteId: String?,
            fromRid: String?,
            fromUid: String?
        ): IV6StatisticsEvent {
            val publicParams = buildPublicParams()
            publicParams.put("inviteId", inviteId ?: "")
            publicParams.put("fromRid", fromRid ?: "")
            publicParams.put("fromUid", fromUid ?: "")
            return RadioSeatStatisticEvent("refuse_join_mic", publicParams)
        }

        /**
         * All arguments are non-null, so every heartbeat carries rid, r_uid and seat.
         */
        fun micHeartbeatEvent(rid: String, rUid: String, seat: String): IV6StatisticsEvent {
            val publicParams = buildPublicParams()
            publicParams.put("rid", rid)
            publicParams.put("r_uid", rUid)
            publicParams.put("seat", seat)
            return RadioSeatStatisticEvent("mic_heartbeat", publicParams)
        }

    }
}
