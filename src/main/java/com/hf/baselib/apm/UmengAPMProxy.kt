/*
 * Starts the Umeng analytics and crash SDK. It runs preInit and then init with the same key and
 * channel ID, and sets the native default crash handler flag through a shared custom-info bundle.
 * It then signs in the current user's rid and registers a callback that returns a fixed message on
 * a crash. setUserId can later replace the signed-in ID.
 */
package com.hf.baselib.apm

import android.content.Context
import android.os.Bundle
import com.hf.baselib.channel.ChannelUtil
import com.hf.baselib.utils.UserInfoUtils
import com.uc.crashsdk.export.CrashApi
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash
import com.umeng.umcrash.UMCrashCallback

class UmengAPMProxy {
    companion object {
        /**
         * One bundle is shared by the companion; values put into it reach the crash SDK through
         * updateCustomInfo.
         */
        val customInfoBundle = Bundle()

        private fun getCrashCallbackMessage(): String {
            return "发生崩溃了，请速速查看原因！！"
        }

        fun initUmengSDK(context: Context){
            UMConfigure.setLogEnabled(false)
            // 友盟SDK 的预初始化；
            val channelId: String = ChannelUtil.getChannelId()
            UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", channelId)
            // 友盟SDK 的初始化；
            UMConfigure.init(
                context, "YOUR_UMENG_APP_KEY", channelId, UMConfigure.DEVICE_TYPE_PHONE, ""
            )
            customInfoBundle.putBoolean("mCallNativeDefaultHandler", true)
            CrashApi.getInstance().updateCustomInfo(customInfoBundle)

            MobclickAgent.onProfileSignIn(UserInfoUtils.getLoginRid())

            // 注册崩溃回调
            UMCrash.registerUMCrashCallback(UMCrashCallback {
                getCrashCallbackMessage()
            })
        }

        fun setUserId(userId: String?) {
            // A null ID is ignored, so the previous sign-in stays in place.
            userId?.also {
                // 刷新用户的登录ID
                MobclickAgent.onProfileSignIn(it)
            }
        }
    }
}
