/*
 * Wraps setup of the JVerification SDK. init turns on debug logging and starts SDK initialisation
 * with TIME_OUT, and on result code 8000 it runs a pre-fetch whose result is only logged.
 * checkInitWithEnable is the check other code runs before calling the SDK.
 */
package com.hf.login.utils

import android.content.Context
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.hf.baselibcore.hflog.HFLog

/**
 * 该文件用来天交极光登陆返回到的信息
 */
internal class JVerificationUtil {
    companion object {
        const val TIME_OUT: Int = 5000

        fun checkInitWithEnable(context: Context): Boolean {
            val initSuccess = JVerificationInterface.isInitSuccess()
            val checkVerifyEnable = JVerificationInterface.checkVerifyEnable(context)
            HFLog.d(
                "JVerificationUtil",
                "检查极光初始化和验证是否可用 initSuccess = $initSuccess ,checkVerifyEnable = $checkVerifyEnable"
            )
            // Both conditions must hold: SDK initialisation has succeeded and verification is
            // usable for this context. If either is false, the result is false.
            return initSuccess && checkVerifyEnable
        }

        //预取号
        private fun preLogin(context: Context) {
            // The token and phone from this call are only logged and are not passed anywhere else.
            JVerificationInterface.preLogin(context, TIME_OUT) { code, message, token, phone, json ->
                HFLog.d(
                    "JVerificationUtil", "极光认证预取号结果，code(7000标识成功)= $code, msg= $message"
                )
            }
        }

        //初始化极光
        fun init(context: Context) {
            //设置调试模式
            JVerificationInterface.setDebugMode(true)
            JVerificationInterface.init(context, TIME_OUT) { code, msg ->
                HFLog.d(
                    "JVerificationUtil", "极光初始化认证结果，code= $code, msg= $msg"
                )
                //初始化成功后预取号
                if (code == 8000) {
                    preLogin(context)
                }
            }
        }
    }

}
