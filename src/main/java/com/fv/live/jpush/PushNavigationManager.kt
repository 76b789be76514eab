/*
 * Turns a parsed PushBean into navigation and click reporting. It also persists one pending bean
 * in HFKVStore as JSON, so one screen can store a click and the caller of consumePending can act
 * on it later. savePending writes the bean. consumePending reads and clears it, then dispatches
 * and reports it unless the younger_mode_status flag is set. Callers pass selectMainTab, so this
 * object can switch main tabs by index without knowing the host screen.
 */
package com.fv.live.jpush

import android.app.Activity
import cn.jpush.android.api.JPushInterface
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.RoomStatisticEvents
import com.fv.live.jpush.bean.PushBean
import com.hf.baselib.statistic.StatiscProxy
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.routerlib.facade.HFRouterManager
import com.mh.routersys.RouterDispatcher

object PushNavigationManager {

    private const val KEY_PENDING_PUSH_JSON = "pending_push_json"
    private const val YOUNGER_MODE_STATUS = "younger_mode_status"

    fun dispatchPush(
        activity: Activity,
        pushBean: PushBean,
        selectMainTab: (Int) -> Unit
    ) {
        // A non-blank router string takes priority over type. The router runs, any failure is
        // logged, and the type switch is skipped either way.
        if (!pushBean.router.isNullOrBlank()) {
            runCatching {
                RouterDispatcher.getInstance().executeRouter(activity, pushBean.router ?: "")
            }.onFailure {
                HFLog.eToFile("PushNavigationManager", "推送 router 执行失败: ${it.message}")
            }
            return
        }

        // A null or unknown type falls to else and selects tab 0. For example, type "1" with rid
        // "123" selects tab 0 and then opens the room watch screen, while type "1" with a blank
        // rid only selects tab 0.
        when (pushBean.type) {
            "1" -> {
                selectMainTab(0)
                if (!pushBean.rid.isNullOrBlank()) {
                    IntentUtils.startRoomWatchActivity(pushBean.uid, pushBean.rid, pushBean.tag ?: "")
                }
            }

            "2" -> {
                if (!pushBean.eventUrl.isNullOrBlank()) {
                    IntentUtils.startEventActivity(pushBean.eventUrl, pushBean.eventTitle ?: "")
                } else {
                    selectMainTab(0)
                }
            }

            "21" -> selectMainTab(1)
            "22" -> selectMainTab(1)
            "3" -> {
                HFLog.dToFile("PushNavigationManager", "当前项目未接入秀场 1v1 视频页，type=3 回到首页")
                selectMainTab(0)
            }

            "13" -> selectMainTab(1)
            "14" -> {
                selectMainTab(0)
                // A non-blank messageid wins; otherwise mid is used. For example, messageid "" and
                // mid "55" give "55". If both are blank, only tab 0 is selected.
                val messageId = pushBean.messageid?.takeIf { it.isNotBlank() } ?: pushBean.mid
                if (!messageId.isNullOrBlank()) {
                    HFRouterManager.getInstance()
                        .build("/dynamics/DynamicDetailsActivity")
                        .with("uid", pushBean.uid ?: "")
                        .with("mid", messageId)
                        .with("fromPush", true)
                        .navigation(activity)
                }
            }
            "8" -> {
                if (UserInfoUtils.isLogin()) {
                    HFRouterManager.getInstance().build("/msg/AddFriendActivity").navigation(activity)
                } else {
                    selectMainTab(0)
                }
            }
            "9", "10" -> {
                // A conversation opens only for a non-blank chatUid with chatType "person" or
                // "group". Anything else falls back to tab 2.
                if (
                    !pushBean.chatUid.isNullOrBlank() &&
                    (pushBean.chatType == "person" || pushBean.chatType == "group")
                ) {
                    HFRouterManager.getInstance()
                        .build("/msg/HfConversationActivity")
                        .with("mTargetId", pushBean.chatUid)
                        .navigation(activity)
                } else {
                    selectMainTab(2)
                }
            }
            else -> selectMainTab(0)
        }
    }

    fun reportPushClick(activity: Activity, pushBean: PushBean) {
        // The click is reported to the view model only when cid is non-blank.
        pushBean.cid?.takeIf { it.isNotBlank() }?.let { cid ->
            JPushManger.reportClick(cid)
        }
        // platform is parsed as a byte. Non-numeric or out-of-range text such as "300" gives null
        // and skips the vendor receipt, and so does code 0. An exception from the SDK call is
        // logged, not rethrown.
        pushBean.platform?.toByteOrNull()?.let { platformCode ->
            if (!pushBean.msgid.isNullOrBlank() && platformCode != 0.toByte()) {
                runCatching {
                    JPushInterface.reportNotificationOpened(
                        activity,
                        pushBean.msgid,
                        platformCode
                    )
                }.onFailure {
                    HFLog.eToFile("PushNavigationManager", "厂商通知点击回执失败: ${it.message}")
                }
            }
        }
        // These three statistics calls run for every reported click, whatever happened above.
        StatiscProxy.setEventTrackOfNotification(
            pushBean.tag,
            pushBean.uid,
            pushBean.eventUrl
        )
        V6StatisticProxy.sendV6StatisticsEvent(RoomStatisticEvents.pushNotificationClickEvent(pushBean.tag))
        StatiscProxy.reportPushNotificationClickEvent(pushBean.tag.orEmpty())
    }

    fun savePending(pushBean: PushBean) {
        HFKVStore.put(KEY_PENDING_PUSH_JSON, JsonParseUtils.obj2Json(pushBean))
    }

    fun getPending(): PushBean? {
        val pendingJson = HFKVStore.getString(KEY_PENDING_PUSH_JSON, "")
        // Missing or blank stored JSON means nothing is pending.
        if (pendingJson.isNullOrBlank()) return null
        return JsonParseUtils.json2Obj(pendingJson, PushBean::class.java)
    }

    fun clearPending() {
        HFKVStore.remove(KEY_PENDING_PUSH_JSON)
    }

    fun consumePending(activity: Activity, selectMainTab: (Int) -> Unit): Boolean {
        val pushBean = getPending() ?: return false
        // The bean is cleared before the younger_mode_status check and before dispatch. A blocked
        // push is therefore discarded, and an exception during dispatch or reporting cannot cause
        // it to be replayed.
        clearPending()
        if (HFKVStore.getBool(YOUNGER_MODE_STATUS,false)){
            HFLog.dToFile("PushNavigationManager","青少年模式下忽略推送跳转")
            return false
        }
        // Navigation happens before reporting. The method returns true only when a bean was
        // dispatched.
        dispatchPush(activity, pushBean, selectMainTab)
        reportPushClick(activity, pushBean)
        return true
    }
}
