/*
 * Handles JPush callbacks for notification taps, registration IDs and vendor-channel token
 * commands. A tap repackages the notification fields into a Bundle and opens PushActivity in a new
 * task. A new registration ID, or a token carried by a command result, is passed to JPushManger
 * for upload. Nothing happens when the context or message is null.
 */
package com.fv.live.jpush.receiver

import android.content.Context
import android.content.Intent
import android.os.Bundle

import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.fv.live.jpush.JPushManger
import com.fv.live.jpush.PushActivity
import com.hf.baselibcore.hflog.HFLog

class FVJPushMessageReceiver : JPushMessageReceiver() {

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)
        if (context != null && message != null) {
            // The extra keys reuse the SDK's own notification key names, so PushActivity can read
            // them the same way it reads an SDK-built intent.
            val jPushActivity = Intent(context, PushActivity::class.java)
            val mBundle = Bundle()
            mBundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle)
            mBundle.putString("cn.jpush.android.ALERT", message.notificationContent)
            mBundle.putString("cn.jpush.android.EXTRA", message.notificationExtras)
            mBundle.putString("platform", message.platform.toString())
            mBundle.putString("msg_id", message.msgId)
            jPushActivity.putExtras(mBundle)
            // A broadcast receiver's context is not an Activity, and Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
            jPushActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(jPushActivity)
        }
    }

    override fun onRegister(context: Context?, regId: String?) {
        super.onRegister(context, regId)
        // regId is passed on even when null; JPushManger decides what to do with it.
        JPushManger.uploadRegId(regId)
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        HFLog.e("FVJPushMessageReceiver", "[onCommandResult]${cmdMessage}")
        // A null message gives a null cmd, which matches no branch, so the call only logs.
        when (cmdMessage?.cmd) {
            // 10000: 厂商通道 token 回调
            10000 -> {
                cmdMessage?.extra?.let { bundle ->
                    val token = bundle.getString("token")
                    val platform = bundle.getInt("platform")
                    // Platform codes not listed below keep "unknown". The name is used only in the
                    // log, while the raw number, for example 2 sent as "2", is what gets uploaded.
                    var platformName = "unknown"
                    when (platform) {
                        1 -> platformName = "小米"
                        2 -> platformName = "华为"
                        3 -> platformName = "魅族"
                        4 -> platformName = "OPPO"
                        5 -> platformName = "VIVO"
                        6 -> platformName = "ASUS"
                        7 -> platformName = "荣耀"
                        8 -> platformName = "FCM"
                        16 -> platformName = "NIO"
                    }
                    JPushManger.uploadToken(token, platform.toString())
                    HFLog.e("FVJPushMessageReceiver", "获取到${platformName}的 token:$token")
                }
            }
        }
    }
}
