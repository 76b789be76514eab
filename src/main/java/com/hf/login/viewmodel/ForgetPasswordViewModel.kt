/*
 * Runs the forgot-password flow in two server calls, one that requests an SMS code and one that
 * resets the password with that code, both going through ForgetPasswordRepository. Each call is
 * passed through bindLifecycle() before subscribing. Its outcome is toasted, written to the file
 * log by logResult, and posted to one of four single-shot events, a success and an error event for
 * each call. The UI observes these events through the public getters. This class does not itself
 * enforce that the SMS call comes before the reset call.
 */
package com.hf.login.viewmodel

import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.login.repository.ForgetPasswordRepository
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster

class ForgetPasswordViewModel : BaseViewModel<ForgetPasswordRepository>() {

    companion object {
        const val TAG = "ForgetPasswordViewModel"
        private fun createSmsCodeSuccessEvent(): HFSingleLiveEvent<String> = HFSingleLiveEvent()
        private fun createSmsCodeErrorEvent(): HFSingleLiveEvent<String> = HFSingleLiveEvent()

        private fun createResetPasswordSuccessEvent(): HFSingleLiveEvent<String> = HFSingleLiveEvent()
        private fun createResetPasswordErrorEvent(): HFSingleLiveEvent<String> = HFSingleLiveEvent()
    }

    /**
     * Each event is built on first access to its public getter. After that the getter returns the
     * same instance, so observers and the callbacks below share one event.
     */
    private val forgotSmsCodeSuccessEvent by lazy { createSmsCodeSuccessEvent() }
    val forgotSmsCodeSuccess: HFSingleLiveEvent<String>
        get() = forgotSmsCodeSuccessEvent
    private val forgotSmsCodeErrorEvent by lazy { createSmsCodeErrorEvent() }
    val forgotSmsCodeError: HFSingleLiveEvent<String>
        get() = forgotSmsCodeErrorEvent

    private val forgotResetPasswordSuccessEvent by lazy { createResetPasswordSuccessEvent() }
    val forgotResetPasswordSuccess: HFSingleLiveEvent<String>
        get() = forgotResetPasswordSuccessEvent
    private val forgotResetPasswordErrorEvent by lazy { createResetPasswordErrorEvent() }
    val forgotResetPasswordError: HFSingleLiveEvent<String>
        get() = forgotResetPasswordErrorEvent

    override fun createRepository(): ForgetPasswordRepository {
        return ForgetPasswordRepository()
    }

    /**
     * 获取验证码
     *
     * @param username    用户名
     * @param phoneNum    手机号
     */
    fun forgotSmsCode(username: String, phoneNum: String) {
        // Only onSucceed and onServiceError are overridden here. Any other observer callback keeps
        // the behaviour inherited from HFHttpObserver.
        getRepository().forgotSmsCode(username, phoneNum)
                .to(bindLifecycle())
                .subscribe(object : HFHttpObserver<String>() {
                    override fun onSucceed(content: String) {
                        Toaster.showShort(content)
                        // The server's reply string is shown to the user as a toast and also
                        // posted unchanged. Observers get the message text, not a parsed result.
                        forgotSmsCodeSuccess.value = content
                        logResult(content, true)
                    }

                    // e may be null. In that case no toast is shown, the error event receives a
                    // null value, and logResult writes nothing.
                    override fun onServiceError(e: HFServerException?) {
                        if (e != null) {
                            Toaster.showShort(e.message)
                        }
                        forgotSmsCodeError.value = e?.message
                        logResult(e?.message, true)

                    }
                })
    }

    /**
     * 重置密码
     *
     * @param username    用户名
     * @param phoneNum    手机号
     * @param code        验证码
     * @param password    密码
     */
    fun forgotResetPassword(username: String, phoneNum: String, code: String, password: String) {
        getRepository().forgotResetPassword(username, phoneNum, code, password)
                .to(bindLifecycle())
                .subscribe(object : HFHttpObserver<String>() {
                    // The order differs from the SMS success path: here the log is written before
                    // the success event is posted.
                    override fun onSucceed(content: String) {
                        Toaster.showShort(content)
                        logResult(content, false)
                        forgotResetPasswordSuccess.value = content
                    }

                    override fun onServiceError(e: HFServerException?) {
                        if (e != null) {
                            Toaster.showShort(e.message)
                        }
                        // The value is left nullable here, so an observer of
                        // forgotResetPasswordError must handle null.
                        forgotResetPasswordError.value = e?.message
                        logResult(e?.message, false)
                    }
                })
    }

    /**
     * Writes to the file log under TAG only when the text is non-null and non-empty. For example,
     * null or "" writes nothing, while "ok" writes one line.
     */
    fun logResult(clsLog: String?, isForgetPassword: Boolean) {
        if (clsLog?.isNotEmpty() == true) {
            HFLog.dToFile(TAG, clsLog)
        }
    }
}
