/*
 * Drives phone binding, mobile-number change, verification-code requests and password change
 * through BindPhoneRepository, and reports results to observers via single-live events. bindMobile
 * and getBindPhoneInfo use the coroutine helper requestHttp; the other three subscribe to Rx
 * streams tied to bindLifecycle() with an HFHttpObserver. Each event is built lazily by a
 * companion factory and exposed through a getter, so views observe and callbacks post to the same
 * instance. getBindPhoneInfo only fills a plain field with no notification, so callers must read
 * bindPhoneInfoBean after that request has finished. Server errors are mostly shown as toasts
 * rather than posted to events.
 */
package com.fv.live.settings.viewmodel

import android.text.TextUtils
import com.fv.live.settings.bean.BindPhoneInfoBean
import com.fv.live.settings.bean.BundlePhoneBean
import com.fv.live.settings.repository.BindPhoneRepository
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster

class BindPhoneViewModel : BaseViewModel<BindPhoneRepository>() {
    /**
     * The factories return a new event on every call; here only the lazy fields call them, so each
     * ViewModel holds one instance per event.
     */
    companion object {
        const val TAG = "VerCodeViewModel"

        fun createVerCodeEvent():HFSingleLiveEvent<String>{
            return HFSingleLiveEvent<String>()
        }
        fun createModifyPwdEvent():HFSingleLiveEvent<String>{
            return HFSingleLiveEvent<String>()
        }
        fun createBundlePhoneEvent():HFSingleLiveEvent<BundlePhoneBean>{
            return HFSingleLiveEvent<BundlePhoneBean>()
        }

        fun createChangeMobileEvent():HFSingleLiveEvent<String> {
            return HFSingleLiveEvent<String>()
        }

        fun createChangeMobileErrorEvent():HFSingleLiveEvent<String> {
            return HFSingleLiveEvent<String>()
        }

    }

    /**
     * The event is created on first access from either the public getter or a success callback,
     * and every later access returns that same instance.
     */
    private val changeMobileEvent by lazy {
        createChangeMobileEvent()
    }

    private val changeMobileErrorEvent by lazy {
        createChangeMobileErrorEvent()
    }

    private val verCodeEvent by lazy {
        createVerCodeEvent()
    }

    private val modifyPwdEvent by lazy {
        createModifyPwdEvent()
    }

    private val bundlePhoneEvent by lazy {
        createBundlePhoneEvent()
    }

    val changeMobile: HFSingleLiveEvent<String> get() = changeMobileEvent
    val changeMobileError: HFSingleLiveEvent<String> get() = changeMobileErrorEvent
    val mobileLiveData: HFSingleLiveEvent<BundlePhoneBean> get() = bundlePhoneEvent

    /**
     * Stays null until getBindPhoneInfo succeeds and is left unchanged if that request fails, and
     * nothing is posted when it is set.
     */
    var bindPhoneInfoBean:BindPhoneInfoBean?=null


    /**
     * A success posts the returned BundlePhoneBean to mobileLiveData; an error only shows a toast
     * and posts no event.
     */
    fun bindMobile(mobile: String, code: String, pass: String) {
        requestHttp({
            repository.bindMobile(mobile, code, pass)
        }, success = {
            HFLog.d(TAG, "bindMobile  --onSucceed--$it")
            mobileLiveData.value = it
        }, onError = {
            HFLog.d(TAG, "bindMobile  --onServiceError--$it")
            val errorMessage = it.errorMessage
            if (TextUtils.isEmpty(errorMessage)) {
                Toaster.showShort("\u7ed1\u5b9a\u5931\u8d25")
            } else {
                Toaster.showShort(errorMessage)
            }
        })
    }

    fun getBindPhoneInfo() {
        requestHttp({
            repository.getBindPhoneInfo()
        }, success = {
            HFLog.d(TAG, "getBindPhoneInfo  --onSucceed--$it")
            bindPhoneInfoBean = it
        }, onError = {
            HFLog.d(TAG, "getBindPhoneInfo  --onServiceError--$it")
        })
    }



    fun changeMobile(phoneNum: String, verCode: String, pass: String?){
        // The base observer runs first, then errors with code "203" return early, so neither a
        // toast nor changeMobileError fires for them.
        repository.changeMobile(phoneNum,verCode,pass).to(bindLifecycle()).subscribe(object :HFHttpObserver<String>(){
            override fun onSucceed(content: String) {
                HFLog.dToFile(TAG,"changeMobile onSucceed")
                changeMobile.value = content
            }

            override fun onServiceError(e: HFServerException?) {
                super.onServiceError(e)
                if(TextUtils.equals("203",e?.errorCode)){
                    return;
                }
                if (e != null) {
                    Toaster.showShort(e.message)
                }
                // When e is null no toast is shown, but a null value is still posted to the error
                // event.
                changeMobileError.value = e?.message
                HFLog.eToFile(TAG,"changeMobile onFailed : $e")
            }

        })
    }

    fun getVerCode(phoneNum: String) {
        // A success is delivered through getVerCodeLiveData(); a failure is only logged and
        // toasted, and super.onServiceError is not called here.
        repository.getVerCode(phoneNum).to(bindLifecycle()).subscribe(object :HFHttpObserver<String>(){
            override fun onSucceed(content: String) {
                HFLog.dToFile(TAG,"getVerCode  --onSucceed--$content")
                getVerCodeLiveData().value = content
            }

            override fun onServiceError(e: HFServerException?) {
                HFLog.dToFile(TAG,"getVerCode  --onServiceError--$e")
                if (e != null) {
                    Toaster.showShort(e.message)
                }
            }
        })
    }

    fun getVerCodeLiveData(): HFSingleLiveEvent<String> {
        return verCodeEvent
    }

    fun modefyPwd(pwd: String, n_pwd: String, pass: String?) {
        repository.modefyPwd(pwd, n_pwd, pass).to(bindLifecycle()).subscribe(object :HFHttpObserver<String>(){
            override fun onSucceed(content: String) {
                HFLog.dToFile(TAG,"modefyPwd  --onSucceed--$content")
                modifyLiveData.value = content
            }

            // As in changeMobile, code "203" is skipped after the base handler; there is no error
            // event for password changes, so views learn of failures only from the toast.
            override fun onServiceError(e: HFServerException?) {
                super.onServiceError(e)
                if(TextUtils.equals("203",e?.errorCode)){
                    return;
                }

                HFLog.dToFile(TAG,"modefyPwd  --onServiceError--$e")
                if (e != null) {
                    Toaster.showShort(e.message)
                }
            }

        })
    }

    val modifyLiveData: HFSingleLiveEvent<String> get() = modifyPwdEvent

    override fun createRepository(): BindPhoneRepository {
        return BindPhoneRepository()
    }


}
