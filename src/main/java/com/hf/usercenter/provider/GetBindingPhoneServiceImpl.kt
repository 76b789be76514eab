/*
 * Reports the device's number info and carrier from a pre-login call, but only when the SDK is
 * initialized and verification is enabled. If either check fails, the callback gets false with a
 * fixed text. Otherwise it gets true with a JSON string.
 */
package com.hf.usercenter.provider

import android.content.Context
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonObject
import com.hf.baselib.router.GetBindingPhoneService
import com.hf.baselibcore.hflog.HFLog

/**
 * 获取本机号码信息（极光预取号）
 *
 * 说明：调用方接口回调：(Boolean, String)
 * - 极光可用：返回 true + JSON 字符串，预取号成功时含 "number" 与 "netOperator"
 * - 极光不可用：返回 false + "getLocalPhoneInfo fail"
 */
@Route(path = "/login/getBindingPhone")
class GetBindingPhoneServiceImpl : GetBindingPhoneService {

    override fun init(context: Context?) {
        // 这里不用做什么
    }

    override fun getBindingPhoneInfo(context: Context, callBack: (Boolean, String) -> Unit) {
        val initSuccess = JVerificationInterface.isInitSuccess()
        val verifyEnable = JVerificationInterface.checkVerifyEnable(context)

        if (initSuccess && verifyEnable) {
            val jsonObject = JsonObject()
            // Pre-login timeout is 5000 ms.
            JVerificationInterface.preLogin(
                context,
                5000,
            ) { code, content, operator, securityNum, msg ->
                HFLog.i("getLocalPhoneInfo", "极光预取号 code=$code operator= $operator securityNum = $securityNum")

                // 7000 为预取号成功
                if (code == 7000) {
                    jsonObject.addProperty("number", securityNum)
                    jsonObject.addProperty("netOperator", operator)
                }
                // true only means the SDK was usable, not that the pre-fetch worked, so callers
                // have to check for the "number" key. Code 7000 gives
                // {"number":...,"netOperator":...}, and any other code gives {}.
                callBack(true, jsonObject.toString())

            }
        } else {
            callBack(false, "getLocalPhoneInfo fail")
        }

    }
}
