/*
 * Builds the forgot-password calls against the passport host. One call sends a verification code
 * for a username and mobile, and the other resets the password with username, mobile, code and new
 * password. Each returns an RxJava Observable that is subscribed on the io scheduler and observed
 * on the Android main thread, so callers handle results on the UI thread.
 */
package com.hf.login.repository

import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.config.HFNetConstants
import com.hf.login.api.ForgetPasswordApi
import com.hf.sdk.func.mvvm.model.BaseRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class ForgetPasswordRepository : BaseRepository() {

    /**
     * A new service proxy is created on every call from the Rx Gson config for PASSPORT_URL;
     * nothing is cached in the repository.
     */
    fun createApi(): ForgetPasswordApi {
        return HFNetWorkManager.getInstance().getXiuChangRxGsonConfig(HFNetConstants.PASSPORT_URL)
            .create(ForgetPasswordApi::class.java)
    }

    /**
     * 发送验证码
     */
    fun forgotSmsCode(username: String, phoneNum: String): Observable<HttpContentBean<String>> {
        // The request map uses the server field names "username" and "mobile".
        return createApi().forgotSmsCode(HashMap<String, String>().apply {
            put("username", username)
            put("mobile", phoneNum)
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 重置密码
     */
    fun forgotResetPassword(
        username: String,
        phoneNum: String,
        code: String,
        password: String
    ): Observable<HttpContentBean<String>> {
        // The four values are sent as plain form fields in one map, with the new password in
        // "password".
        return createApi().forgotReset(HashMap<String, String>().apply {
            put("username", username)
            put("mobile", phoneNum)
            put("code", code)
            put("password", password)
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

}
