/*
 * Gets the JVertificationPreLoginService implementation from HFRouterManager and runs its preLogin
 * with the given application context. The masked phone number and operator it reports are kept in
 * two public fields. On success both values are stored as given, including null. On failure both
 * are reset to empty strings. Until a callback arrives, anyone reading the fields sees the initial
 * empty strings.
 */
package com.hf.baselib.viewmodel

import android.content.Context
import com.hf.baselib.router.JVertificationCallBack
import com.hf.baselib.router.JVertificationPreLoginService
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.mvvm.model.BaseRepository
import com.hf.sdk.func.mvvm.vm.BaseViewModel

/**
 * 通过HFRouterManager获取JVertificationPreLoginService 接口类
 */
class JVertificationShareViewModel: BaseViewModel<BaseRepository>() {

    override fun createRepository(): BaseRepository {
        return BaseRepository()
    }

    private val logTag : String =  "JVertificationShareViewModel"
    var mSecurityNum : String? = "" // 脱敏手机号

    var mNetOperator : String? = ""   // 运营商

    fun initJVertification(applicationContext: Context) {
        HFRouterManager.getInstance().getService(
            JVertificationPreLoginService::class.java
        ).preLogin(applicationContext, object : JVertificationCallBack {
            override fun onSuccess(securityNum: String?, operator: String?) {
                HFLog.d(logTag,"---initJVertification-----onSuccess---$securityNum----$operator")
                // The this@ qualifier makes the assignment target the view model's fields rather
                // than a member of the anonymous callback object.
                this@JVertificationShareViewModel.mSecurityNum = securityNum
                this@JVertificationShareViewModel.mNetOperator = operator
            }

            override fun onFail() {
                HFLog.d(logTag,"---onFail----")
                mSecurityNum = ""
                mNetOperator = ""
            }
        })
    }

}
