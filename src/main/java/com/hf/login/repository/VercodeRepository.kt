/*
 * Builds parameter maps for verification-code and SMS-login requests and sends them through a
 * GetVerifyCodeApi that is created fresh from HFNetWorkManager on every call. Each method returns
 * an Observable that runs the request on the IO scheduler and delivers results on the Android main
 * thread, so callers can update the UI directly. Nothing is sent until someone subscribes.
 */
package com.hf.login.repository

import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.config.HFNetConstants
import com.hf.login.api.GetVerifyCodeApi
import com.hf.login.bean.SMSLoginBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 该文件是获取验证码和短信登陆的请求仓库
 */
class VercodeRepository : BaseRepository() {

    //1.创建帮助类
    fun getVerifyCodeApi(): GetVerifyCodeApi {
        return HFNetWorkManager.getInstance().getXiuChangRxGsonConfig(HFNetConstants.BASE_INDEX_INFO_URL).create(GetVerifyCodeApi::class.java)
    }

    //2.开始请求方法
    fun getVerCode(phoneNum: String, act: String, rid: String, ticket: String): Observable<HttpContentBean<String>> {
        val map: HashMap<String, String> = HashMap<String, String>()
        map["act"] = act
        map["av"] = HFNetConstants.NETAV
        // An empty rid, phoneNum or ticket is left out of the map instead of being sent blank; for
        // example, getVerCode("", "a", "", "") sends only act, av and prod.
        if (rid != "") {
            map["rid"] = rid
        }
        if (phoneNum != "") {
            map["mobile"] = phoneNum
        }
        if (ticket != "") {
            map["ticket"] = ticket
        }
        map["prod"] = HFNetConstants.NETPROD
        return getVerifyCodeApi().getVerCode(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getVerCodeType(phoneNum: String): Observable<HttpContentBean<String>> {
        val map: HashMap<String, String> = HashMap<String, String>()
        map["mobile"] = phoneNum
        return getVerifyCodeApi().getVerCodeType(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends mobile and code plus a fixed domain value, and the reply is parsed as an SMSLoginBean
     * inside HttpContentBean.
     */
    fun smsLogin(phoneNum: String, verCode: String): Observable<HttpContentBean<SMSLoginBean>> {
        val map: HashMap<String, String> = HashMap<String, String>()
        map["mobile"] = phoneNum
        map["code"] = verCode
        map["domain"]=HFNetConstants.FASTVERSIONANDROID
        return getVerifyCodeApi().smsLogin(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
