/*
 * Binds the logged-in user's phone number using one-tap carrier verification. The code first
 * checks that the JVerification SDK is usable. It then pre-fetches the number and opens the
 * authorization page. When authorization succeeds, it sends uid, ticket, the returned token and
 * reward to the bind endpoint through FastBindPhoneRepository. Control passes through nested SDK
 * callbacks and then a coroutine, which runs the request on IO and returns to Main for toasts and
 * the callback. Every path ends in callBack: true with a JSON "success" object holding msg and
 * reward_msg, or false with the fixed failure JSON.
 */
package com.hf.usercenter.provider

import android.app.Activity
import android.content.Context
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonObject
import com.hf.baselib.net.coroutine.RequestState
import com.hf.baselib.net.coroutine.getResult
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.router.FastBindPhoneService
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.login.repository.FastBindPhoneRepository
import com.hf.login.utils.JVerificationUtil
import com.hjq.toast.Toaster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 使用极光一键登录实现一键绑定手机号
 *
 * 流程：
 * 1) preLogin(activity, 5000)：预取号
 * 2) loginAuth(activity, 5000)：在回调中调用绑定接口（uid/tk/token/reward=1）
 */
@Route(path = "/login/fastBindPhone")
class FastBindPhoneServiceImpl : FastBindPhoneService {

    /**
     * The repository is created only when the first bind request reaches the coroutine below, and
     * the delegated property reads it from there.
     */
    private val repositoryLazy = lazy { FastBindPhoneRepository() }
    private val repository by repositoryLazy
    companion object {
        private const val TAG = "FastBindPhoneService"

        /** 绑定接口的 reward 参数 */
        private const val DEFAULT_REWARD = 1

        /**
         * Both timeouts are in milliseconds: the first goes to preLogin and the second to
         * loginAuth.
         */
        private const val PRE_LOGIN_TIMEOUT_MS = 5000
        private const val LOGIN_AUTH_TIMEOUT_MS = 5000
    }

    override fun init(context: Context?) {
        // 一键绑定依赖极光 SDK 初始化，这里不做额外初始化
    }

    override fun fastBindPhone(activity: Activity, callBack: (Boolean, String) -> Unit) {
        // Builds {"isFail":"1"}, the payload sent with every false result from this method.
        fun mergeFail(): String {
            val json = JsonObject()
            json.addProperty("isFail", "1")
            return json.toString()
        }

        val fail = mergeFail()

        // uid and ticket are read once, before the SDK flow starts, and the bind request later
        // uses these captured values.
        val loginUid = UserInfoUtils.getLoginUid()
        val ticket = UserInfoUtils.getTicket()
        // Only the ticket's length is logged, not its content.
        HFLog.dToFile(TAG, "fastBindPhone--->uid=$loginUid ticketLen=${ticket.length}")

        // These two values are used only for the log line; the decision to go on is made by
        // checkInitWithEnable below.
        val initSuccess = JVerificationInterface.isInitSuccess()
        val verifyEnable = JVerificationInterface.checkVerifyEnable(activity)
        HFLog.dToFile(TAG, "fastBindPhone--->极光初始化 initSuccess=$initSuccess verifyEnable=$verifyEnable")

        // 1) 不支持：提示并终止
        if (!JVerificationUtil.checkInitWithEnable(activity)) {
            HFLog.dToFile(TAG, "fastBindPhone--->极光不可用,终止")
            Toaster.showShort("当前网络环境不支持一键绑定,请稍后重试")
            callBack(false, fail)
            return
        }

        // 2) 极光可用：预取号 -> 拉起授权页
        JVerificationInterface.preLogin(activity, PRE_LOGIN_TIMEOUT_MS) { code, content, operator, securityNum, msg ->
            HFLog.dToFile(TAG, "fastBindPhone--->preLogin回调 code=$code operator=$operator securityNum=$securityNum")

            // 预取号失败（7000 为成功）：提示并终止
            if (code != 7000) {
                HFLog.dToFile(TAG, "fastBindPhone--->preLogin预取号失败,终止 code=$code")
                Toaster.showShort("一键绑定暂不可用,请稍后重试")
                callBack(false, fail)
                return@preLogin
            }

            // 预取号成功：拉起授权页
            JVerificationInterface.loginAuth(
                activity,
                LOGIN_AUTH_TIMEOUT_MS,
                { authCode, token, operatorStr, authMsg ->
                    HFLog.dToFile(TAG, "fastBindPhone--->loginAuth回调 code=$authCode operator=$operatorStr tokenLen=${token?.length ?: 0} extra=$authMsg")
                    // 6000 为认证成功
                    if (authCode == 6000) {
                        // 3) 认证成功：请求绑定接口
                        HFLog.dToFile(TAG, "fastBindPhone--->极光认证成功,开始请求绑定接口 uid=$loginUid reward=$DEFAULT_REWARD")
                        // The coroutine runs on Main so that toasts and callBack happen on the
                        // main thread, while withContext moves only the network call to IO.
                        CoroutineScope(Dispatchers.Main).launch {
                            try {
                                // 4) 在 IO 线程请求绑定接口
                                val resp = withContext(Dispatchers.IO) {
                                    repository.fastBind(
                                        uid = loginUid,
                                        ticket = ticket,
                                        token = token!!,
                                        reward = DEFAULT_REWARD.toString()
                                    )
                                }
                                // getResult turns the response into a RequestState. Success
                                // carries the parsed data, and Error carries a throwable with
                                // errorCode and errorMessage. Any other state ends as a plain
                                // failure with no toast.
                                val calResult = resp.getResult()
                                if (calResult is RequestState.Success) {
                                    val data = calResult.data
                                    HFLog.dToFile(TAG, "fastBindPhone--->绑定接口成功 msg=${data.msg} reward_msg=${data.reward_msg}")
                                    // The success payload has the form
                                    // {"success":{"msg":...,"reward_msg":...}}.
                                    val wrapper = JsonObject().apply {
                                        add("success", JsonObject().apply {
                                            addProperty("msg", data.msg)
                                            addProperty("reward_msg", data.reward_msg)
                                        })
                                    }
                                    callBack(true, wrapper.toString())
                                } else if (calResult is RequestState.Error) {
                                    HFLog.dToFile(TAG, "fastBindPhone--->绑定接口业务失败 errorCode=${calResult.throwable.errorCode} msg=${calResult.throwable.errorMessage}")
                                    // The server message is shown if it is not empty; otherwise a
                                    // generic text is shown.
                                    val toast = calResult.throwable.errorMessage?.takeIf { it.isNotEmpty() } ?: "绑定失败,请稍后重试"
                                    Toaster.showShort(toast)
                                    callBack(false, fail)
                                } else {
                                    callBack(false, fail)
                                }
                            } catch (e: Exception) {
                                // Exceptions from the request or from handling the result end up
                                // here. An HFServerException shows its own message if that is not
                                // empty, and every other exception shows the network-error text.
                                HFLog.dToFile(TAG, "fastBindPhone--->绑定接口请求异常 e=$e")
                                val msgToast = when (e) {
                                    is HFServerException -> e.message?.takeIf { it.isNotEmpty() } ?: "绑定失败,请稍后重试"
                                    else -> "网络异常,请稍后重试"
                                }
                                Toaster.showShort(msgToast)
                                callBack(false, fail)
                            }
                        }
                        // Returning here stops the failure branch below from running after a
                        // successful auth; in that case callBack is called from the coroutine
                        // instead.
                        return@loginAuth
                    }

                    HFLog.dToFile(TAG, "fastBindPhone--->极光认证失败/取消 code=$authCode")
                    // 6002 为用户取消，不提示
                    if (authCode != 6002) {
                        Toaster.showShort("认证失败,请稍后重试")
                    }
                    // A user cancel (6002) still reports false with the failure payload; only the
                    // toast is skipped.
                    callBack(false, fail)
                }
            )
        }
    }
}
