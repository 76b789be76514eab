/*
 * Turns an invite notice from the socket into a dialog. The "content" object is parsed into a
 * RelationInviteNoticeBean and bounded by a positive inviteId check. The bean is stamped with the
 * type ID. If the top activity is a live FragmentActivity, showInvite runs on its UI thread, looks
 * up RelationInviteService through ARouter and asks it to show the invite dialog. The bean is
 * returned whether or not a dialog is shown, and processCallBack does nothing.
 */
package com.fv.live.room.msgmanager

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.fv.live.room.bean.RelationInviteNoticeBean
import com.hf.baselib.router.RelationInviteService
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.utils.ActivityManagerUtils
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import org.json.JSONObject

/**
 * Relation invite notice manager.
 */
class RelationInviteNoticeManager :
    CommonMessageBeanManager<RelationInviteNoticeBean, ChatMsgSocketCallBack>() {

    override fun onProcessMessageBean(
        contentJson: JSONObject?,
        typeID: Int?
    ): RelationInviteNoticeBean? {
        // A missing content object or a null parse result returns null before validation.
        val content = contentJson?.optJSONObject("content") ?: return null
        val bean = JsonParseUtils.json2Obj(
            content.toString(),
            RelationInviteNoticeBean::class.java
        ) ?: return null
        // An inviteId of zero or below is logged and rejected, so no dialog is attempted.
        if (bean.inviteId <= 0L) {
            HFLog.eToFile(TAG, "4379 inviteId is invalid")
            return null
        }
        bean.typeId = typeID
        // The dialog needs a supportFragmentManager, so only a FragmentActivity on top is usable.
        val activity = ActivityManagerUtils.getTopActivity() as? FragmentActivity
        // A finishing or destroyed activity is skipped, because adding a fragment dialog to it is
        // not possible.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            HFLog.eToFile(TAG, "4379 no available FragmentActivity, inviteId=${bean.inviteId}")
            // The bean is still returned without any dialog, so the caller sees the parsed notice.
            return bean
        }
        // runOnUiThread runs the block at once when already on the main thread, and otherwise
        // queues it there.
        activity.runOnUiThread {
            showInvite(bean, activity)
        }
        return bean
    }

    override fun processCallBack(t: RelationInviteNoticeBean?, back: ChatMsgSocketCallBack?) {
    }

    companion object {
        private const val TAG = "RelationInvite4379"

        /**
         * The service is resolved at runtime by route path; a null or differently typed result is
         * logged and no dialog is shown.
         */
        private fun showInvite(bean: RelationInviteNoticeBean, activity: FragmentActivity) {
            try {
                val service = ARouter.getInstance()
                    .build("/user/relationInviteService")
                    .navigation() as? RelationInviteService
                if (service == null) {
                    HFLog.eToFile(TAG, "4379 relation invite service is unavailable")
                    return
                }
                // The inviteId, the closeable flag and the activity's fragment manager are passed
                // through unchanged.
                service.showInviteDialog(
                    bean.inviteId,
                    bean.closeable,
                    activity.supportFragmentManager
                )
            } catch (throwable: Throwable) {
                // Any throwable from routing or showing the dialog is caught and logged, so it
                // does not escape the UI-thread runnable.
                HFLog.eToFile(TAG, "4379 show invite failed: ${throwable.message}")
            }
        }
    }
}
