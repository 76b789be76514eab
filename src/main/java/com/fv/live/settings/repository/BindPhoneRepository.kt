/*
 * Builds the parameter maps for the phone and password settings calls and passes them to
 * BindPhoneApi. Change-mobile, SMS code and password change go through createApi. They return
 * Observables that do their network work on the IO scheduler and deliver results on the Android
 * main thread, and the caller must subscribe before anything is sent. Reading and binding the
 * phone are suspend calls built on the coroutine JSON Retrofit instead.
 */
package com.fv.live.settings.repository

import com.fv.live.settings.bean.BindPhoneInfoBean
import com.fv.live.settings.bean.BundlePhoneBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.config.HFNetConstants
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class BindPhoneRepository : BaseRepository() {
    /**
     * Creates the API from the manager's RxJava Gson config for PASSPORT_URL. Only the three
     * Observable-returning methods below use it.
     */
    fun createApi(): BindPhoneApi {
        return HFNetWorkManager.getInstance().getXiuChangRxGsonConfig(
            HFNetConstants.PASSPORT_URL
        ).create(BindPhoneApi::class.java)
    }


    /**
     * 改绑定手机
     */
    fun changeMobile(
        phoneNum: String,
        verCode: String,
        pass: String?
    ): Observable<HttpContentBean<String>> {
        val parmas = HashMap<String, String>()
        parmas["mobile"] = phoneNum
        parmas["code"] = verCode
        // encpass is sent only when pass is non-null and non-empty. With null or "" the request
        // carries just mobile and code.
        if (!pass.isNullOrEmpty()) {
            parmas["encpass"] = pass
        }


        //设置Observable 对象
        return createApi().changeMobile(parmas).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * 获取验证码
     */
    fun getVerCode(phoneNum: String): Observable<HttpContentBean<String>> {
        val parmas = HashMap<String, String>()
        parmas["mobile"] = phoneNum


        //设置Observable 对象
        return createApi().getVerCode(parmas).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * 修改密码
     */
    fun modefyPwd(
        pwd: String,
        n_pwd: String,
        pass: String?
    ): Observable<HttpContentBean<String>> {
        val parmas = HashMap<String, String>()
        parmas["pwd"] = pwd
        parmas["n_pwd"] = n_pwd
        if (!pass.isNullOrEmpty()) {
            parmas["encpass"] = pass
        }

        //设置Observable 对象
        return createApi().modefiPwd(parmas).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike the methods above, this does not use createApi. It creates BindPhoneApi from the
     * coroutine JSON Retrofit and puts padapi inside the query map, so encpass, logiuid and padapi
     * all go into the URL query.
     */
    suspend fun getBindPhoneInfo(): HttpContentBean<BindPhoneInfoBean> {
        val params: MutableMap<String, String?> = HashMap()
        val userInfo = UserInfoUtils
        params["encpass"] = userInfo.ticket
        params["logiuid"] = UserInfoUtils.getLoginUid()
        params["padapi"] = "coop-mobile-userPhone.php"

        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit().create(
            BindPhoneApi::class.java
        ).getBindPhoneInfo(params)
    }

    /**
     * 绑定手机
     */
    suspend fun bindMobile(
        mobile: String,
        code: String,
        ticket: String
    ): HttpContentBean<BundlePhoneBean> {
        val parmas = HashMap<String, String>()
        parmas["logiuid"] = UserInfoUtils.getLoginUid()
        parmas["encpass"] = ticket
        parmas["mobile"] = mobile
        parmas["code"] = code

        // Here padapi is given separately as a query parameter, while logiuid, encpass, mobile and
        // code go into the form body.
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit().create(
            BindPhoneApi::class.java
        ).bindMobile("auth-bundleMobile.php", parmas)
    }
}
