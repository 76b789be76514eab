/*
 * Builds analytics event objects for live-room screens. Each companion factory gets a base
 * JSONObject from V6StatisticParamUtils.getPublicParams, adds fields for its event, and wraps the
 * object with an event name in a RoomStatisticEvents, which implements IV6StatisticsEvent. The
 * page and source values are read from the StatisticValue singleton when a factory is called, so
 * an event reflects navigation state at build time, not when it is later sent. Many factories
 * return null when a required argument is null or empty, so callers must handle a missing event.
 * No code here sends anything. Two factories have side effects: roomExposureClickEvent records the
 * last clicked module, and the four-argument roomCloseClick clears a stored watch-time entry.
 */
package cn.v6.sixrooms.volcanoengine.event

import android.text.TextUtils
import com.hf.baselib.statistic.StatiscProxy
import com.hf.baselib.statistic.StatisticValue
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.volcanoengine.event.IV6StatisticsEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * @description 直播间打点事件
 */
class RoomStatisticEvents(override val eventName: String,
                          override val params: JSONObject) : IV6StatisticsEvent {

    /**
     * The factories live in the companion, so callers build events without an instance. The
     * companion also holds the last-recorded-module state, and that state is shared by every
     * caller of this class in the process.
     */
    companion object {
        // 最近一次 room_click 上报的模块
        @JvmField
        var recordedModuleRef: WeakReference<String?>? = null
        // 持有最近一次模块的强引用，保证 recordedModuleRef 中的值不被回收
        private var recordedModuleHolder: String? = null
        /**
         * This is the HFKVStore key that the four-argument roomCloseClick removes after it has
         * validated its input and filled in the close payload. getRoomCloseClickParams fills in
         * the same fields but leaves this entry in place.
         */
        const val WATCH_TIME_KEY = "watch_time_key"
        /**
         * Reads through the weak reference that roomExposureClickEvent last published.
         * recordedModuleHolder keeps a strong reference to the same string, so the collector
         * cannot clear the weak reference while that module is still the latest one recorded.
         */
        fun getRecordedModule(): String? {
            // Returns null when no module has been recorded yet.
            return recordedModuleRef?.get()
        }

        /**
         * 直播间停留时长
         */
        fun roomStayDurationEvent(rid: String?,
                                  ruid: String?,
                                  stayDuration: String?,
                                  roomType: String?,
                                  micState: String?,
                                  msgCount: String?,
                                  userLevel: String?,
                                  newUser: String?): IV6StatisticsEvent {
            // The base payload uses the fixed module "room" with the room-side source module,
            // source page and room page id. Every builder below that passes "room" shares this
            // same context.
            val params = V6StatisticParamUtils.getPublicParams("room",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            // rid goes to JSONObject.put without a fallback. On Android, putting a null value
            // removes the key, so a null rid leaves no rid field. Every other field falls back to
            // an empty string and is therefore always present; for example, a null msgCount is
            // sent as msg_count "".
            params.put("rid", rid)
            params.put("ruid", ruid ?: "")
            params.put("stay_duration", stayDuration ?: "")
            params.put("room_type", roomType ?: "")
            params.put("mic_state", micState ?: "")
            params.put("msg_count", msgCount ?: "")
            params.put("user_level", userLevel ?: "")
            params.put("new_user", newUser ?: "")
            // The returned object holds the very JSONObject built above. Nothing is copied, so
            // anything that changes that object before sending also changes the event.
            return RoomStatisticEvents("room_stay",
                params)
        }

        /**
         * 进入直播间
         */
        fun roomEnterEvent(rid: String?, ruid: String?, source: String?, roomType: String?): IV6StatisticsEvent {
            // Emits in_room_success with rid, ruid, source and room_type. roomLoadSuccessEvent
            // emits the same event name with anchor fields instead, so a consumer that filters by
            // name receives both payload shapes.
            val params = V6StatisticParamUtils.getPublicParams("room",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            params.put("rid", rid)
            params.put("ruid", ruid ?: "")
            params.put("source", source ?: "")
            params.put("room_type", roomType ?: "")
            return RoomStatisticEvents("in_room_success",
                params)
        }

        /**
         * 点击关闭直播间
         */
        fun roomExitEvent(rid: String?, ruid: String?, position: String?, duration: String?): IV6StatisticsEvent {
            // Shares the room_close_click name with both roomCloseClick overloads. Unlike them, it
            // builds its own base payload instead of taking one from the caller, and it never
            // touches WATCH_TIME_KEY.
            val params = V6StatisticParamUtils.getPublicParams("room",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            params.put("rid", rid)
            params.put("ruid", ruid ?: "")
            params.put("position", position ?: "")
            params.put("duration", duration ?: "")
            return RoomStatisticEvents("room_close_click",
                params)
        }

        fun roomCommonClick(eventName: String, anchor_id: String?, module: String?): IV6StatisticsEvent? {
            // Only an empty eventName stops the build. module is not checked and is handed to
            // getPublicParams even when it is null.
            if (TextUtils.isEmpty(eventName)) {
                return null
            }
            val params = V6StatisticParamUtils.getPublicParams(module,
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            // anchor_id is added only when it has content. For null or empty input the key is
            // absent rather than an empty string.
            if (!anchor_id.isNullOrEmpty()) {
                params.put("anchor_id", anchor_id)
            }
            return RoomStatisticEvents(eventName, params)
        }

        /**
         * Unlike the three-string overload, this one also rejects an empty module. Its argument
         * order is the map first, then module, then the event name last.
         */
        fun roomCommonClick(params: HashMap<String, String>?, module: String, eventName: String): IV6StatisticsEvent? {
            if (TextUtils.isEmpty(eventName) || TextUtils.isEmpty(module)) return null
            val reportDataParams = V6StatisticParamUtils.getPublicParams(module, StatisticValue.getInstance().currentPage,
                    StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            // Caller entries are written after the base fields. JSONObject.put replaces an
            // existing mapping, so a caller key that matches a base key overwrites it; a map
            // holding anchor_id to "7" simply adds anchor_id "7". A null map adds nothing.
            params?.entries?.iterator()?.also {
                while (it.hasNext()) {
                    val next = it.next()
                    reportDataParams.put(next.key, next.value)
                }
            }

            // The merged object is both the public parameters and the caller's extras, so the
            // event carries one flat payload.
            return RoomStatisticEvents(eventName,
                reportDataParams
            )
        }

        /**
         * The clicked button's label is required. It is sent as button_name under module "more".
         * roomMoreClickEvent reports the same event name, but with rid and ruid instead of a
         * label.
         */
        fun roomMoreClick(room_more_click: String?): IV6StatisticsEvent? {
            if (TextUtils.isEmpty(room_more_click)) {
                return null
            }
            val reportDataParams = V6StatisticParamUtils.getPublicParams("more",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            // The value is non-empty at this point because of the guard above, so button_name is
            // always present in this event.
            reportDataParams.put("button_name", room_more_click)
            val iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("room_more_click",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * All four arguments must be non-empty, or nothing is built. When the check passes, every
         * anchor field is present in the payload.
         */
        fun roomLoadSuccessEvent(module: String?, anchor_id: String?, anchor_rank: String?, anchor_area: String?): IV6StatisticsEvent? {
            if (TextUtils.isEmpty(module) || TextUtils.isEmpty(anchor_id) || TextUtils.isEmpty(anchor_rank) || TextUtils.isEmpty(anchor_area)) {
                return null
            }
            var reportDataParams = V6StatisticParamUtils.getPublicParams(module, StatisticValue.getInstance().currentPage,
                    StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("anchor_id", anchor_id)
            reportDataParams.put("anchor_rank", anchor_rank)
            reportDataParams.put("anchor_area", anchor_area)
            // This uses the same in_room_success name as roomEnterEvent, but its module comes from
            // the caller rather than being fixed to "room".
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("in_room_success", reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * 点击IM发言框事件
         */
        fun roomImClickEvent(rid: String?, ruid: String?): IV6StatisticsEvent {
            // This builder never returns null. rid may be null, in which case its key is dropped,
            // and ruid defaults to an empty string.
            var reportDataParams = V6StatisticParamUtils.getPublicParams("room",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("rid", rid)
            reportDataParams.put("ruid", ruid ?: "")
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents(
                "room_im_click",
                reportDataParams
            )
            return iMpAppLogEvents
        }

        /**
         * 点击分享按钮
         * @return
         */
        fun roomShareClick(anchor_id: String?, share_platform: String?): IV6StatisticsEvent? {
            // Both the anchor and the share platform are required, and the module is fixed to
            // room_share.
            if (TextUtils.isEmpty(anchor_id) || TextUtils.isEmpty(share_platform)) {
                return null
            }
            var reportDataParams = V6StatisticParamUtils.getPublicParams("room_share",
                    StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("anchor_id", anchor_id)
            // share_platform is stored as the caller passed it. No set of allowed values is
            // checked here.
            reportDataParams.put("share_platform", share_platform)
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("room_share_click",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * 直播间礼物图标点击事件
         * anchor_id 主播id
         */
        fun roomGiftClick(anchor_id: String?): IV6StatisticsEvent? {
            // Only the anchor id is required. The module fgift groups this event with the other
            // gift-panel builders further down.
            if (TextUtils.isEmpty(anchor_id)) {
                return null
            }
            var reportDataParams = V6StatisticParamUtils.getPublicParams("fgift",
                    StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            // anchor_id is always present here because an empty value was rejected above.
            reportDataParams.put("anchor_id", anchor_id)
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("room_gift_click",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * 直播间礼物面板里送礼按钮点击，anchor_id 主播id，gift_id 礼物id，gift_type 礼物标签
         */
        fun roomSendGiftClick(anchor_id: String?, gift_id: String?, gift_type: String?): IV6StatisticsEvent? {
            // All three values must be non-empty. roomGiftSelect, by contrast, lets gift_type be
            // missing.
            if (TextUtils.isEmpty(anchor_id) || TextUtils.isEmpty(gift_id) || TextUtils.isEmpty(gift_type)) {
                return null
            }
            var reportDataParams = V6StatisticParamUtils.getPublicParams("fgift",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("anchor_id", anchor_id)
            reportDataParams.put("gift_id", gift_id)
            reportDataParams.put("gift_type", gift_type)
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("room_gift_send_click",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * 直播间礼物item点击事件
         * anchor_id 主播id，gift_id 礼物id，gift_type 礼物标签
         */
        fun roomGiftSelect(anchor_id: String?, gift_id: String?, gift_type: String?): IV6StatisticsEvent? {
            // gift_type is not part of the guard. When it is null, put removes the gift_type key,
            // so the selection is still reported without that field.
            if (TextUtils.isEmpty(anchor_id) || TextUtils.isEmpty(gift_id)) {
                return null
            }
            val reportDataParams = V6StatisticParamUtils.getPublicParams("fgift",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("anchor_id", anchor_id)
            reportDataParams.put("gift_id", gift_id)
            reportDataParams.put("gift_type", gift_type)
            val iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("room_gift_select",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * 直播间礼物item长按事件
         * gift_id 礼物id
         */
        fun roomGiftLongClick(gift_id: String): IV6StatisticsEvent? {
            // gift_id is a non-null String in the signature, so this guard only rejects the empty
            // string.
            if (TextUtils.isEmpty(gift_id)) {
                return null
            }
            val reportDataParams = V6StatisticParamUtils.getPublicParams("fgift",
                    StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("gift_id", gift_id)
            val iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("room_gift_long_click",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * 直播间礼物快速送礼
         * anchor_id 主播id，gift_id 礼物id，gift_type 礼物标签
         */
        fun roomItemSendGiftClick(anchor_id: String?, gift_id: String?, gift_type: String?): IV6StatisticsEvent? {
            // Same guard and fields as roomSendGiftClick. Only the event name room_gift_quick_send
            // marks the quick-send path.
            if (TextUtils.isEmpty(anchor_id) || TextUtils.isEmpty(gift_id) || TextUtils.isEmpty(gift_type)) {
                return null
            }
            var reportDataParams = V6StatisticParamUtils.getPublicParams("fgift",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("anchor_id", anchor_id)
            reportDataParams.put("gift_id", gift_id)
            reportDataParams.put("gift_type", gift_type)
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("room_gift_quick_send",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * Requires the anchor id and tags the payload with module pchat, so this click is grouped
         * apart from the "room" and "chat" builders.
         */
        fun roomPrivateChatClick(anchor_id: String?): IV6StatisticsEvent? {
            if (TextUtils.isEmpty(anchor_id)) {
                return null
            }
            var reportDataParams = V6StatisticParamUtils.getPublicParams("pchat",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("anchor_id", anchor_id)
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("room_private_chat_click",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * 直播间点击关注
         * @return
         */
        fun roomFollowClick(anchor_id: String?, module: String?): IV6StatisticsEvent? {
            // Both the anchor id and the module are required. The module is supplied by the caller
            // rather than fixed.
            if (TextUtils.isEmpty(anchor_id) || TextUtils.isEmpty(module)) {
                return null
            }
            val curPage = StatisticValue.getInstance().currentPage
            // Chooses which source context to report. If StatiscProxy.isRoom accepts the current
            // page, or the page is exactly "profile", the room-side from-page and from-module are
            // used; any other page uses the home-side values. So a follow made from "profile"
            // reports roomFromPage, and one made from an unrelated page reports homeFromPage.
            val isPersonal = StatiscProxy.isRoom(curPage) || "profile" == curPage
            val fromPage = if (isPersonal) StatisticValue.getInstance().roomFromPage else StatisticValue.getInstance().homeFromPage
            val fromModule = if (isPersonal) StatisticValue.getInstance().roomFromModule else StatisticValue.getInstance().homeFromMoudle
            // The page id still comes from getRoomPageId in both branches; only the from-module
            // and from-page switch.
            var reportDataParams = V6StatisticParamUtils.getPublicParams(module, StatisticValue.getInstance().currentPage,
                    fromModule, fromPage, StatisticValue.getInstance().getRoomPageId())
            //主播id
            reportDataParams.put("anchor_id", anchor_id)
            // This is the only call that attaches anchor_id; no rid or ruid is sent for follows.
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("room_follow_click", reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * 直播间点击取消关注
         * @return
         */
        fun roomFollowCancelClick(anchor_id: String?, module: String?): IV6StatisticsEvent? {
            // Mirrors roomFollowClick step for step, including the room-or-profile branch, and
            // differs only in the event name room_unfollow_click. A change to the branch rule in
            // one of the two needs the same change in the other.
            if (TextUtils.isEmpty(anchor_id) || TextUtils.isEmpty(module)) {
                return null
            }
            val curPage = StatisticValue.getInstance().currentPage
            val isPersonal = StatiscProxy.isRoom(curPage) || "profile" == curPage
            val fromPage = if (isPersonal) StatisticValue.getInstance().roomFromPage else StatisticValue.getInstance().homeFromPage
            val fromModule = if (isPersonal) StatisticValue.getInstance().roomFromModule else StatisticValue.getInstance().homeFromMoudle
            val reportDataParams = V6StatisticParamUtils.getPublicParams(module, StatisticValue.getInstance().currentPage,
                    fromModule, fromPage, StatisticValue.getInstance().getRoomPageId())
            //主播id
            reportDataParams.put("anchor_id", anchor_id)
            val iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("room_unfollow_click", reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * The seat builders here and below share one shape: module "room", rid as given, ruid
         * defaulting to an empty string, and never a null result.
         */
        fun roomSeatNameClickEvent(rid: String?, ruid: String?): IV6StatisticsEvent {
            var reportDataParams = V6StatisticParamUtils.getPublicParams("room",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("rid", rid)
            reportDataParams.put("ruid", ruid ?: "")
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("room_seat_name_click",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * The payload is identical to roomSeatNameClickEvent's. Only the event name marks the
         * header picture as the thing clicked.
         */
        fun roomSeatHeaderPicClickEvent(rid: String?, ruid: String?): IV6StatisticsEvent {
            var reportDataParams = V6StatisticParamUtils.getPublicParams("room",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("rid", rid)
            reportDataParams.put("ruid", ruid ?: "")
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("room_seat_header_pic_click",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * Same rid and ruid payload, reported as room_seat_mute_click.
         */
        fun roomSeatMuteClickEvent(rid: String?, ruid: String?): IV6StatisticsEvent {
            var reportDataParams = V6StatisticParamUtils.getPublicParams("room",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("rid", rid)
            reportDataParams.put("ruid", ruid ?: "")
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("room_seat_mute_click",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * 礼物弹框show
         * @return
         */
        fun giftBoxShow(rid: String?,
                        ruid: String?,
                        source: String?,
                        balance: String?,
                        position: String?): IV6StatisticsEvent? {
            // Only rid is required. The other four values default to empty strings, so the
            // impression always carries every key.
            if (TextUtils.isEmpty(rid)) {
                return null
            }
            var reportDataParams = V6StatisticParamUtils.getPublicParams("fgift",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("rid", rid)
            reportDataParams.put("ruid", ruid ?: "")
            reportDataParams.put("balance", balance ?: "")
            // The position argument is stored under the key mic_position, not position, so
            // anything reading this payload must use that key.
            reportDataParams.put("mic_position", position ?: "")
            reportDataParams.put("source", source ?: "")
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("gift_panel_imp",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * Carries only the fgift base payload. There is no guard, so this builder always returns
         * an event despite its nullable return type.
         */
        fun giftCustomNumClick(): IV6StatisticsEvent? {
            var reportDataParams = V6StatisticParamUtils.getPublicParams("fgift",
                    StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("room_gift_custom_num_click",
                reportDataParams)
            return iMpAppLogEvents
        }

        fun giftSendClick(giftId: String?,
                          giftName: String?,
                          gifCount: String?,
                          giftPrice: String?,
                          totalAmount: String?,
                          rid: String?,
                          ruid: String?,
                          isSuccess: String?,
                          failReason: String?,
                          receiverUid: String?): IV6StatisticsEvent? {
            // rid is the only required value. The call takes ten String arguments by position, so
            // arguments must be passed in exactly the declared order, or values land under the
            // wrong keys.
            if (TextUtils.isEmpty(rid)) {
                return null
            }
            var reportDataParams = V6StatisticParamUtils.getPublicParams("fgift",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("rid", rid)
            reportDataParams.put("ruid", ruid ?: "")
            reportDataParams.put("gift_id", giftId ?: "")
            reportDataParams.put("gift_name", giftName ?: "")
            // Keys are sent exactly as spelled, including gif_count and the camel-case isSuccess,
            // failReason and receiverUid. Renaming any of them changes the field that is reported.
            reportDataParams.put("gif_count", gifCount ?: "")
            reportDataParams.put("gift_price", giftPrice ?: "")
            reportDataParams.put("total_amount", totalAmount ?: "")
            reportDataParams.put("isSuccess", isSuccess ?: "")
            reportDataParams.put("failReason", failReason ?: "")
            reportDataParams.put("receiverUid", receiverUid ?: "")
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("gift_send_click",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * 点击退出直播间按钮事件
         */
        fun roomCloseClick(jsonParams: JSONObject?): IV6StatisticsEvent? {
            // Wraps the caller's JSONObject as it is, without adding public parameters, so the
            // caller supplies the whole payload.
            if(jsonParams == null)
                return null
            // The event keeps a reference to the caller's object rather than a copy, so later
            // changes by the caller show up in the event.
            return RoomStatisticEvents("room_close_click", jsonParams)
        }

        fun roomCloseClick(anchor_id: String?,
                           duration: String?,
                           liveid: String?,
                           jsonParams: JSONObject?): IV6StatisticsEvent? {
            // A missing anchor id or duration, or a null object, is rejected before anything is
            // written, so a rejected call leaves jsonParams untouched.
            if(TextUtils.isEmpty(anchor_id) || TextUtils.isEmpty(duration) || jsonParams == null){
                return null
            }
            // These puts change the caller's JSONObject in place, and the same object becomes the
            // event payload.
            jsonParams.put("anchor_id", anchor_id)
            jsonParams.put("duration", duration)
            // A null liveid becomes "0", but an empty liveid is stored as the empty string,
            // because only null triggers the elvis fallback.
            jsonParams.put("liveid", liveid ?: "0")
            // The stored watch time is removed only on this successful path, before the event is
            // returned. It is removed whether or not the caller ever sends the event.
            HFKVStore.remove(WATCH_TIME_KEY)
            return RoomStatisticEvents("room_close_click",
                jsonParams)
        }

        /**
         * Same validation and fields as the four-argument roomCloseClick, but it returns the
         * serialized JSON text and leaves WATCH_TIME_KEY in HFKVStore. It also writes into the
         * caller's object.
         */
        fun getRoomCloseClickParams(anchor_id: String?,
                           duration: String?,
                           liveid: String?,
                           jsonParams: JSONObject?): String? {
            if(TextUtils.isEmpty(anchor_id) || TextUtils.isEmpty(duration) || jsonParams == null){
                return null
            }
            jsonParams.put("anchor_id", anchor_id)
            jsonParams.put("duration", duration)
            jsonParams.put("liveid", liveid ?: "0")
            // For example, anchor_id "12", duration "30" and a null liveid give a JSON string with
            // anchor_id 12, duration 30 and liveid "0", together with whatever the caller's object
            // already held.
            return jsonParams.toString()
        }

        fun roomExposureEvent(module: String?,
                              anchor_id: String?,
                              rank_num: String?,
                              poster_id: String?,
                              recsrc: String?,
                              liveid: String?,
                              anchor_area: String?): IV6StatisticsEvent? {
            // A convenience overload that passes empty strings for anchor_rank and pageid. The
            // empty anchor_rank is then skipped by the later isEmpty check.
            return roomExposureEvent(module, anchor_id, rank_num, poster_id, recsrc, liveid, anchor_area, "", "")
        }

        fun roomExposureEvent(module: String?,
                              anchor_id: String?,
                              rank_num: String?,
                              poster_id: String?,
                              recsrc: String?,
                              liveid: String?,
                              anchor_area: String?,
                              anchor_rank: String?,
                              pageid: String?): IV6StatisticsEvent? {
            // Every listed field must be non-empty, and an anchor id of exactly "0" is also
            // rejected. anchor_rank and pageid are the only optional inputs.
            if (TextUtils.isEmpty(module) || TextUtils.isEmpty(anchor_id) || TextUtils.isEmpty(rank_num) || "0" == anchor_id ||TextUtils.isEmpty(poster_id) || TextUtils.isEmpty(recsrc) || TextUtils.isEmpty(liveid) || TextUtils.isEmpty(anchor_area)) {
                return null
            }

            // module!! cannot throw here because the guard already rejected null. Unlike most
            // builders, this one uses the home-side from-module and from-page, and the caller's
            // pageid instead of getRoomPageId.
            var reportDataParams = V6StatisticParamUtils.getPublicParams(module!!,
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().homeFromMoudle,
                StatisticValue.getInstance().homeFromPage, pageid)
            // These six fields are all non-empty at this point, so each key is always present in
            // an exposure event.
            reportDataParams.put("anchor_id", anchor_id)
            reportDataParams.put("rank_num", rank_num)
            reportDataParams.put("poster_id", poster_id)
            reportDataParams.put("recsrc", recsrc)
            reportDataParams.put("liveid", liveid)
            reportDataParams.put("anchor_area", anchor_area)
            // anchor_rank is added only when it is non-empty, so the seven-argument overload never
            // sends it.
            if (!TextUtils.isEmpty(anchor_rank)) {
                reportDataParams.put("anchor_rank", anchor_rank)
            }
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("room_exposure", reportDataParams)
            return iMpAppLogEvents
        }

        fun roomExposureClickEvent(module: String?,
                                   anchor_id: String?,
                                   rank_num: String?,
                                   poster_id: String?,
                                   recsrc: String?,
                                   liveid: String?,
                                   anchor_name: String?,
                                   anchor_rank: String?,
                                   anchor_area: String?): IV6StatisticsEvent? {
            // Forwards with an empty pageid; every other value passes through unchanged.
            return roomExposureClickEvent(module, anchor_id, rank_num, poster_id, recsrc, liveid, anchor_name, anchor_rank, anchor_area, "");
        }


        fun roomExposureClickEvent(module: String?,
                                   anchor_id: String?,
                                   rank_num: String?,
                                   poster_id: String?,
                                   recsrc: String?,
                                   liveid: String?,
                                   anchor_name: String?,
                                   anchor_rank: String?,
                                   anchor_area: String?,
                                   pageid: String?): IV6StatisticsEvent? {
            // The log line runs before validation, so a null module is still logged as "null"
            // before the call returns null.
            HFLog.d("AppLog------->", "room_click module = $module")
            if (TextUtils.isEmpty(module)) {
                return null
            }
            // Records the module for getRecordedModule. The holder is set before the weak
            // reference, so the new string already has a strong reference when the reference is
            // published, and the module it replaces is no longer pinned. In this file, this is the
            // only place that writes these two fields.
            recordedModuleHolder = module
            recordedModuleRef = WeakReference(module)
            // Only module is validated. Every other field falls back to an empty string, so a
            // click is reported even with partial data, unlike roomExposureEvent, which rejects
            // it.
            var reportDataParams = V6StatisticParamUtils.getPublicParams(module!!,
                    StatisticValue.getInstance().currentPage, StatisticValue.getInstance().homeFromMoudle,
                    StatisticValue.getInstance().homeFromPage, pageid)
            reportDataParams.put("anchor_id", anchor_id ?: "")
            reportDataParams.put("rank_num", rank_num ?: "")
            reportDataParams.put("poster_id", poster_id ?: "")
            reportDataParams.put("recsrc", recsrc ?: "")
            reportDataParams.put("liveid", liveid ?: "")
            reportDataParams.put("anchor_name", anchor_name ?: "")
            reportDataParams.put("anchor_rank", anchor_rank ?: "")
            reportDataParams.put("anchor_area", anchor_area ?: "")
            HFLog.d("AppLog------->", "room_click")
            // The second log line marks that the payload was fully built, just before the event is
            // returned.
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("room_click", reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * live_type is required. The source context is the home side rather than the room side.
         */
        fun startLiveEvent(live_type: String?): IV6StatisticsEvent? {
            if (TextUtils.isEmpty(live_type)) {
                return null
            }
            var reportDataParams = V6StatisticParamUtils.getPublicParams("startlive",
                    StatisticValue.getInstance().currentPage, StatisticValue.getInstance().homeFromMoudle, StatisticValue.getInstance().homeFromPage, StatisticValue.getInstance().getRoomPageId())
            // The anchor id is not a parameter; it is the logged-in user's uid, read from
            // UserInfoUtils when the event is built.
            reportDataParams.put("anchor_id", UserInfoUtils.getLoginUid())
            reportDataParams.put("live_type", live_type)
            return RoomStatisticEvents("start_live", reportDataParams)
        }

        /**
         * Uses the room-side source context, unlike startLiveEvent. The anchor id again comes from
         * the logged-in uid.
         */
        fun endLiveEvent(live_duration: String?): IV6StatisticsEvent? {
            if (TextUtils.isEmpty(live_duration)) {
                return null
            }
            var reportDataParams = V6StatisticParamUtils.getPublicParams("endlive",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule,
                StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("anchor_id", UserInfoUtils.getLoginUid())
            if (!TextUtils.isEmpty(live_duration)) {
                reportDataParams.put("live_duration", live_duration)
            }
            return RoomStatisticEvents("end_live", reportDataParams)
        }

        /**
         * Another rid/ruid builder with module "room". No argument is required, so it always
         * returns an event.
         */
        fun roomRtcApplyClickEvent(rid: String?, ruid: String?): IV6StatisticsEvent {
            var reportDataParams = V6StatisticParamUtils.getPublicParams("room",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("rid", rid)
            reportDataParams.put("ruid", ruid ?: "")
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("room_rtc_apply_click",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * The event name sent is room_rtc_list_click, so anything counting this event must use
         * that name.
         */
        fun roomRtcListShowEvent(rid: String?, ruid: String?): IV6StatisticsEvent {
            var reportDataParams = V6StatisticParamUtils.getPublicParams("room",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("rid", rid)
            reportDataParams.put("ruid", ruid ?: "")
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("room_rtc_list_click",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * The quick-speak close click uses the same rid/ruid shape as the seat builders.
         */
        fun roomQuickSpeakCloseClick(rid: String?, ruid: String?): IV6StatisticsEvent {
            var reportDataParams = V6StatisticParamUtils.getPublicParams("room",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("rid", rid)
            reportDataParams.put("ruid", ruid ?: "")
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents(
                "room_quick_speak_close_click",
                reportDataParams
            )
            return iMpAppLogEvents
        }

        /**
         * Adds the quick-speak content, defaulting to an empty string, on top of rid and ruid.
         */
        fun roomQuickSpeakSendClick(rid: String?, ruid: String?, content: String?): IV6StatisticsEvent {
            var reportDataParams = V6StatisticParamUtils.getPublicParams("room",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("rid", rid)
            reportDataParams.put("ruid", ruid ?: "")
            reportDataParams.put("content", content ?: "")
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents(
                "room_quick_speak_send_click",
                reportDataParams
            )
            return iMpAppLogEvents
        }

        /**
         * Same rid/ruid payload, reported as room_rtc_offline_click.
         */
        fun roomRtcOfflineClickEvent(rid: String?, ruid: String?): IV6StatisticsEvent {
            var reportDataParams = V6StatisticParamUtils.getPublicParams("room",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("rid", rid)
            reportDataParams.put("ruid", ruid ?: "")
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("room_rtc_offline_click",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * The caller names the event, and the module is fixed to room_safestar. The return type is
         * the concrete class rather than the interface.
         */
        fun roomSafeStartEvent(eventName: String): RoomStatisticEvents {
            var reportDataParams = V6StatisticParamUtils.getPublicParams(
                "room_safestar",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId()
            )
            // eventName is not checked for emptiness here, so an empty name still produces an
            // event.
            return RoomStatisticEvents(eventName, reportDataParams)
        }

        /**
         * Same event name as roomMoreClick, but it carries rid and ruid instead of button_name,
         * and it is never null.
         */
        fun roomMoreClickEvent(rid: String?, ruid: String?): IV6StatisticsEvent {
            var reportDataParams = V6StatisticParamUtils.getPublicParams("room",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("rid", rid)
            reportDataParams.put("ruid", ruid ?: "")
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("room_more_click",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * Requires the target anchor and uses module chat. roomChatClickEvent emits the same
         * room_chat_click name with rid and ruid under module "room".
         */
        fun roomChatClick(tarAnchorId: String?): IV6StatisticsEvent? {
            if (TextUtils.isEmpty(tarAnchorId)) return null
            var reportDataParams = V6StatisticParamUtils.getPublicParams("chat",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            // The target anchor is stored under the general anchor_id key, not a separate target
            // key.
            reportDataParams.put("anchor_id", tarAnchorId)
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("room_chat_click",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * @param rid
         * @param ruid
         * @return
         */
        fun roomChatClickEvent(rid: String?, ruid: String?): IV6StatisticsEvent {
            // Never returns null. The payload shape differs from roomChatClick even though the
            // event name is the same.
            var reportDataParams = V6StatisticParamUtils.getPublicParams("room",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("rid", rid)
            reportDataParams.put("ruid", ruid ?: "")
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("room_chat_click",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * Reports the uid of the user clicked in the chat list as show_uid, or an empty string
         * when it is null.
         */
        fun roomChatLisUserClickEvent(showUid: String?): IV6StatisticsEvent {
            var reportDataParams = V6StatisticParamUtils.getPublicParams("room",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("show_uid", showUid ?: "")
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("room_chat_lis_user_click",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * The four invite builders from here on carry only the room base payload. The im-prefixed
         * pair report user_invite_pop_* names, the other pair invite_pop_* names.
         */
        fun imInviteEnterRoomClick(): IV6StatisticsEvent {
            var reportDataParams = V6StatisticParamUtils.getPublicParams("room",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("user_invite_pop_click",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * Shown-dialog counterpart of imInviteEnterRoomClick, with an identical payload.
         */
        fun imInviteEnterRoomDialogShow(): IV6StatisticsEvent {
            var reportDataParams = V6StatisticParamUtils.getPublicParams("room",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("user_invite_pop_show",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * Click event for the invite pop-up without the user_ prefix.
         */
        fun inviteEnterRoomClick(): IV6StatisticsEvent {
            var reportDataParams = V6StatisticParamUtils.getPublicParams("room",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("invite_pop_click",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * Show event for that same pop-up, with the same base payload.
         */
        fun inviteEnterRoomDialogShow(): IV6StatisticsEvent {
            var reportDataParams = V6StatisticParamUtils.getPublicParams("room",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("invite_pop_show",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * rid is required and the module is playerScaleStart. The return type is the concrete
         * RoomStatisticEvents.
         */
        fun roomPlayerScaleEvent(rid: String?): RoomStatisticEvents? {
            if (TextUtils.isEmpty(rid)) {
                return null
            }
            var reportDataParams = V6StatisticParamUtils.getPublicParams("playerScaleStart",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            // rid 房间号
            reportDataParams.put("rid", rid)
            var iMpAppLogEvents: RoomStatisticEvents = RoomStatisticEvents(
                "room_player_scale",
                reportDataParams
            )
            return iMpAppLogEvents
        }

        /**
         * The module is required and chosen by the caller. The event name Public_Chat_Click is
         * sent with its mixed-case spelling.
         */
        fun publicChatClickEvent(module: String?): RoomStatisticEvents? {
            if (TextUtils.isEmpty(module)) {
                return null
            }
            var reportDataParams = V6StatisticParamUtils.getPublicParams(module, StatisticValue.getInstance().currentPage,
                    StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            var iMpAppLogEvents: RoomStatisticEvents = RoomStatisticEvents(
                "Public_Chat_Click",
                reportDataParams
            )
            return iMpAppLogEvents
        }

        /**
         * Same guard as publicChatClickEvent, reported as Public_Chat_Display.
         */
        fun publicChatLoadEvent(module: String?): RoomStatisticEvents? {
            if (TextUtils.isEmpty(module)) {
                return null
            }
            var reportDataParams = V6StatisticParamUtils.getPublicParams(module, StatisticValue.getInstance().currentPage,
                    StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            var iMpAppLogEvents: RoomStatisticEvents = RoomStatisticEvents(
                "Public_Chat_Display",
                reportDataParams
            )
            return iMpAppLogEvents
        }

        /**
         * The module is required. Push notification clicks still use the room-side source context
         * read from StatisticValue.
         */
        fun pushNotificationClickEvent(module: String?): IV6StatisticsEvent? {
            if (TextUtils.isEmpty(module)) {
                return null
            }
            var reportDataParams = V6StatisticParamUtils.getPublicParams(module, StatisticValue.getInstance().currentPage,
                    StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents(
                "push_notification_click",
                reportDataParams
            )
            return iMpAppLogEvents
        }

        /**
         * No arguments and no guard; only the room base payload is sent.
         */
        fun roomGiftAnimationCleanClickEvent(): IV6StatisticsEvent {
            val reportDataParams = V6StatisticParamUtils.getPublicParams("room",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents(
                "room_gift_animation_clean_click",
                reportDataParams
            )
            return iMpAppLogEvents
        }

        /**
         * Show counterpart of the animation-clean click, built the same way.
         */
        fun roomGiftAnimationShowEvent(): IV6StatisticsEvent {
            var reportDataParams = V6StatisticParamUtils.getPublicParams("room",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents(
                "room_gift_animation_show",
                reportDataParams
            )
            return iMpAppLogEvents
        }

        /**
         * Requires the anchor id and tags the payload with module sofa.
         */
        fun roomSofaClick(anchor_id: String?): IV6StatisticsEvent? {
            if (TextUtils.isEmpty(anchor_id)) {
                return null
            }
            var reportDataParams = V6StatisticParamUtils.getPublicParams("sofa",
                    StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("anchor_id", anchor_id)
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents(
                "room_sofa_click",
                reportDataParams
            )
            return iMpAppLogEvents
        }

        /**
         * 直播间主播榜单点击
         * @return
         */
        fun roomTopAnchorListClickEvent(rid: String?, ruid: String?): IV6StatisticsEvent {
            // The rid and ruid handling matches the seat builders, so a null rid drops its key.
            var reportDataParams = V6StatisticParamUtils.getPublicParams("room",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("rid", rid)
            reportDataParams.put("ruid", ruid ?: "")
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents(
                "room_top_anchor_click",
                reportDataParams
            )
            return iMpAppLogEvents
        }


        /**
         * 直播间礼物：充值按钮点击
         * @return
         */
        fun giftBoxRechargeClickEvent(): IV6StatisticsEvent {
            // The gift-box button builders from here on take no arguments and differ only in event
            // name. Each reads the current StatisticValue state when it is called.
            val reportDataParams = V6StatisticParamUtils.getPublicParams("fgift",
                    StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            val iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents(
                "gift_recharge_click",
                reportDataParams
            )
            return iMpAppLogEvents
        }

        /**
         * 直播间礼物：特权按钮点击
         * @return
         */
        fun giftBoxPrivilegeClickEvent(): IV6StatisticsEvent {
            // Same fgift base payload, reported as gift_privilege_click.
            var reportDataParams = V6StatisticParamUtils.getPublicParams("fgift",
                    StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("gift_privilege_click",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * 直播间礼物：上麦按钮点击
         * @return
         */
        fun giftBoxSeatClickEvent(): IV6StatisticsEvent {
            // Same fgift base payload, reported as gift_seat_click.
            var reportDataParams = V6StatisticParamUtils.getPublicParams("fgift",
                    StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("gift_seat_click",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * 直播间礼物：数量定制按钮点击
         * @return
         */
        fun giftBoxNumDiyClickEvent(): IV6StatisticsEvent {
            // Same fgift base payload, reported as gift_num_diy_click.
            var reportDataParams = V6StatisticParamUtils.getPublicParams("fgift",
                    StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("gift_num_diy_click",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * 直播间礼物：全部按钮点击
         * @return
         */
        fun giftBoxAllClickEvent(): IV6StatisticsEvent {
            // Same fgift base payload, reported as gift_all_click.
            var reportDataParams = V6StatisticParamUtils.getPublicParams("fgift",
                    StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("gift_all_click",
                reportDataParams)
            return iMpAppLogEvents
        }

        /**
         * Same fgift payload, reported as room_gift_all_in_click. Its nullable return type is
         * never used, because it always returns an event.
         */
        fun giftALLINClick(): IV6StatisticsEvent? {
            var reportDataParams = V6StatisticParamUtils.getPublicParams("fgift",
                    StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents(
                "room_gift_all_in_click",
                reportDataParams
            )
            return iMpAppLogEvents
        }


        /**
         * 直播间礼物：顶部礼物盒子tab切换点击
         * @return
         */
        fun giftBoxTopTabClickEvent(): IV6StatisticsEvent {
            // Same fgift payload, reported as gift_top_tab_click. The selected tab itself is not
            // sent.
            var reportDataParams = V6StatisticParamUtils.getPublicParams("fgift",
                    StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents("gift_top_tab_click",
                reportDataParams)
            return iMpAppLogEvents
        }


        /**
         * Both the anchor id and the guard type are required, and the module is rmore_angle.
         */
        fun roomGuardClick(anchor_id: String?, guard_type: String?): IV6StatisticsEvent? {
            if (TextUtils.isEmpty(anchor_id) || TextUtils.isEmpty(guard_type)) {
                return null
            }
            var reportDataParams = V6StatisticParamUtils.getPublicParams("rmore_angle",
                    StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("anchor_id", anchor_id)
            reportDataParams.put("guard_type", guard_type)
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents(
                "room_guard_click",
                reportDataParams
            )
            return iMpAppLogEvents
        }

        /**
         * Same rid/ruid shape, reported as room_top_audience_click.
         */
        fun roomTopAudienceListClickEvent(rid: String?, ruid: String?): IV6StatisticsEvent {
            var reportDataParams = V6StatisticParamUtils.getPublicParams("room",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("rid", rid)
            reportDataParams.put("ruid", ruid ?: "")
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents(
                "room_top_audience_click",
                reportDataParams
            )
            return iMpAppLogEvents
        }

        /**
         * Same rid/ruid shape, reported as room_top_follow_click.
         */
        fun roomTopFollowListClickEvent(rid: String?, ruid: String?): IV6StatisticsEvent {
            var reportDataParams = V6StatisticParamUtils.getPublicParams("room",
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("rid", rid)
            reportDataParams.put("ruid", ruid ?: "")
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents(
                "room_top_follow_click",
                reportDataParams
            )
            return iMpAppLogEvents
        }

        /**
         * Both the anchor id and the gift type are required, so both keys are always present.
         */
        fun giftBoxTabShow(anchor_id: String?, gift_type: String?): IV6StatisticsEvent? {
            if (TextUtils.isEmpty(anchor_id) || TextUtils.isEmpty(gift_type)) {
                return null
            }
            val reportDataParams = V6StatisticParamUtils.getPublicParams("fgift",
                    StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("anchor_id", anchor_id)
            reportDataParams.put("gift_type", gift_type)
            // Built and returned in one step, with no intermediate variable.
            return RoomStatisticEvents("room_gift_tab_show", reportDataParams)
        }


        /**
         * The anchor id, gift id and rank are required, but gift_type is not, so a null gift_type
         * drops that key.
         */
        fun roomGiftExposure(anchor_id: String?, gift_id: String?, gift_type: String?, rank_num: String?): IV6StatisticsEvent? {
            if (TextUtils.isEmpty(anchor_id) || TextUtils.isEmpty(gift_id) || TextUtils.isEmpty(rank_num)) {
                return null
            }
            var reportDataParams = V6StatisticParamUtils.getPublicParams("fgift",
                    StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("anchor_id", anchor_id)
            reportDataParams.put("gift_id", gift_id)
            reportDataParams.put("gift_type", gift_type)
            reportDataParams.put("rank_num", rank_num)
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents(
                "room_gift_exposure",
                reportDataParams
            )
            return iMpAppLogEvents
        }

        /**
         * The module is required and comes from the caller. Only the base payload is sent.
         */
        fun roomMoreLiveRecClickEvent(module: String?): RoomStatisticEvents? {
            if (TextUtils.isEmpty(module)) {
                return null
            }
            val reportDataParams = V6StatisticParamUtils.getPublicParams(module,
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            return RoomStatisticEvents("room_more_live_rec_click", reportDataParams)
        }

        /**
         * 直播间发表情
         * @return
         */
        fun roomEmojiClickEvent(anchorId: String?, emojiId: String?, emojiText: String?, tabId: String?): IV6StatisticsEvent {
            // All four values default to empty strings, so the emoji click is always reported with
            // every key.
            var reportDataParams = V6StatisticParamUtils.getPublicParams("room",
                    StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("anchor_id", anchorId ?: "")
            reportDataParams.put("emoji_id", emojiId ?: "")
            reportDataParams.put("emoji_text", emojiText ?: "")
            reportDataParams.put("tab_id", tabId ?: "")
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents(
                "room_emoji_click",
                reportDataParams
            )
            return iMpAppLogEvents
        }

        /**
         * There is no guard, so this builder always returns an event. anchor_id and gift_id are
         * added only when they are non-empty, and element_name is always the fixed literal below.
         */
        fun roomQuickSendGiftShow(anchorId: String?, giftId: String?): IV6StatisticsEvent? {
            var reportDataParams = V6StatisticParamUtils.getPublicParams("no_five_gift_icon",
                    StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            if(!TextUtils.isEmpty(anchorId))
            reportDataParams.put("anchor_id", anchorId)
            if(!TextUtils.isEmpty(giftId))
            reportDataParams.put("gift_id", giftId)
            reportDataParams.put("element_name", "快捷送礼2023")
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents(
                "room_quick_gift_show",
                reportDataParams
            )
            return iMpAppLogEvents
        }

        /**
         * Same payload as roomQuickSendGiftShow, reported as room_quick_gift_click, so the show
         * and click events for this element carry matching fields.
         */
        fun roomQuickSendGiftClick(anchorId: String?, giftId: String?): IV6StatisticsEvent? {
            var reportDataParams = V6StatisticParamUtils.getPublicParams("no_five_gift_icon",
                    StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            if(!TextUtils.isEmpty(anchorId))
                reportDataParams.put("anchor_id", anchorId)
            if(!TextUtils.isEmpty(giftId))
                reportDataParams.put("gift_id", giftId)
            reportDataParams.put("element_name", "快捷送礼2023")
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents(
                "room_quick_gift_click",
                reportDataParams
            )
            return iMpAppLogEvents
        }

        /**
         * The anchor, tab id and tab title all default to empty strings, so every key is present.
         */
        fun roomEmojiTabClickEvent(anchorId: String?, tabId: String?, tabTitle: String?): IV6StatisticsEvent {
            var reportDataParams = V6StatisticParamUtils.getPublicParams("room",
                    StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            reportDataParams.put("anchor_id", anchorId ?: "")
            reportDataParams.put("tab_id", tabId ?: "")
            reportDataParams.put("tab_title", tabTitle ?: "")
            var iMpAppLogEvents: IV6StatisticsEvent = RoomStatisticEvents(
                "room_emoji_tab_click",
                reportDataParams
            )
            return iMpAppLogEvents
        }

        /**
         * The module is video_wall_exchange, and the room-side source context is used.
         */
        fun videoWallChangeClick(): RoomStatisticEvents {
            var reportDataParams = V6StatisticParamUtils.getPublicParams("video_wall_exchange",
              StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            // The new-user flag is sent as the string "1" or "0", taken from
            // UserInfoUtils.isNewUser2 when the event is built.
            reportDataParams.put("isNewUser", if (UserInfoUtils.isNewUser2()) "1" else "0")
            return RoomStatisticEvents(
                "video_wall_exchange_click",
                reportDataParams
            )
        }

        /**
         * An empty eventName yields no event.
         */
        fun openNoticeEvent(eventName: String?): RoomStatisticEvents? {
            if (TextUtils.isEmpty(eventName)) {
                return null
            }
            // The caller's value is used both as the module passed to getPublicParams and as the
            // event name. For example, "x" produces an event named x with module x.
            var reportDataParams = V6StatisticParamUtils.getPublicParams(eventName,
                StatisticValue.getInstance().currentPage, StatisticValue.getInstance().roomFromModule, StatisticValue.getInstance().roomFromPage, StatisticValue.getInstance().getRoomPageId())
            return RoomStatisticEvents(eventName ?: "", reportDataParams)
        }
    }
}
