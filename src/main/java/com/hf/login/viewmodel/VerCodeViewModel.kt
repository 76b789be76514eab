/*
 * Runs the verification-code login requests for a screen. Each public call asks the
 * VercodeRepository for an Rx stream, binds it with bindLifecycle(), and pushes the result into
 * one of four single-shot live events that the UI observes through the getters. Most server errors
 * end in a short toast. Only smsLogin also reports failure through its own error event, and it
 * skips both for error code 203. createRepository() supplies the repository that getRepository()
 * returns.
 */
package com.hf.login.viewmodel

import android.text.TextUtils
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.login.bean.SMSLoginBean
import com.hf.login.repository.VercodeRepository
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster

class VerCodeViewModel: BaseViewModel<VercodeRepository>(){
    companion object{
        const val TAG = "VerCodeViewModel"
    }
    override fun createRepository(): VercodeRepository {
       return VercodeRepository()
    }
    /**
     * The explicit JvmName stops the getter generated for this delegated private property from
     * clashing on the JVM with the public getVerCodeLiveData() below; the other three fields use
     * the same pattern.
     */
    @get:JvmName("verCodeLiveDataValue")
    private val verCodeLiveData by lazy { HFSingleLiveEvent<String>() }
    @get:JvmName("smsLoginErrorValue")
    private val smsLoginError by lazy { HFSingleLiveEvent<String>() }
    @get:JvmName("smsLoginBeanLDValue")
    private val smsLoginBeanLD by lazy { HFSingleLiveEvent<SMSLoginBean>() }
    @get:JvmName("verCodeTypeLiveDataValue")
    private val verCodeTypeLiveData by lazy { HFSingleLiveEvent<String>() }

    fun getVerCodeLiveData(): HFSingleLiveEvent<String>{
        return verCodeLiveData
    }
    fun getSmsLoginError(): HFSingleLiveEvent<String>{
        return smsLoginError
    }
    fun getVerCodeTypeLiveData(): HFSingleLiveEvent<String>{
        return verCodeTypeLiveData
    }

    fun getSmsLoginBeanLD(): HFSingleLiveEvent<SMSLoginBean>{
        return smsLoginBeanLD
    }
    /**
     * ticket has a default, so callers that have none can omit it. The four arguments go to the
     * repository unchanged, and the returned string is emitted as is.
     */
    fun getVerCode(
        phoneNum: String,
        act:String,
        rid: String,
        ticket:String=""
    ){
        getRepository()
            .getVerCode(phoneNum, act,rid,ticket)
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(content: String) {
                    HFLog.dToFile(TAG,"getVerCode  --onSucceed--"+content)
                    verCodeLiveData.setValue(content)
                }
                override fun onServiceError(e: HFServerException?) {
                    HFLog.dToFile(TAG,"getVerCode  --onServiceError--"+e)
                    if (e != null) {
                        Toaster.showShort(e.message)
                    }
                }
            })
    }

    fun getVerCodeType(
        phoneNum: String
    ){
        getRepository()
            .getVerCodeType(phoneNum)
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(content: String) {
                    verCodeTypeLiveData.setValue(content)
                }
                override fun onServiceError(e: HFServerException?) {
                    if (e != null) {
                        Toaster.showShort(e.message)
                    }
                }
            })
    }
    fun smsLogin(phoneNum: String, verCode: String) {
        getRepository()
            .smsLogin(phoneNum,verCode)
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<SMSLoginBean>() {
                override fun onSucceed(content: SMSLoginBean) {
                    HFLog.dToFile(TAG,"smsLogin onSucceed")
                    smsLoginBeanLD.setValue(content)
                }
                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    // Error code 203 is swallowed here: no toast, no smsLoginError event and no
                    // local log, so observers see nothing beyond what super.onServiceError does.
                    if (TextUtils.equals("203",e?.errorCode)) {
                    } else {
                        if (e != null) {
                            Toaster.showShort(e.message)
                        }
                        // This is emitted even when e is null, in which case observers receive a
                        // null message.
                        smsLoginError.setValue(e?.message)
                        HFLog.eToFile(TAG,"smsLogin onFailed : "+e)
                    }
                }
            })
    }

}
