/*
 * Loads one sect's details as an RxJava request from the repository. The request runs on the io
 * scheduler, delivers on the Android main thread and is tied to the view model through
 * bindLifecycle. Results become one-shot events: the bean on success, the server message on a
 * server error, and a fixed "网络错误" text on any other failure. mSectId and mSectName are held for
 * callers and are not read by this class.
 */
package com.fv.live.home.viewmodel

import com.fv.live.home.bean.SectInfoBean
import com.fv.live.home.repository.SectListRepository
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class SectListViewModel : BaseViewModel<SectListRepository>() {
    var mSectId: String? = ""
    //仙门名称
    var mSectName: String? = ""


    val sectInfoLiveData by lazy { createInfoLiveData() }
    val setInfoErrorLiveData by lazy { createErrorLiveData() }


    override fun createRepository(): SectListRepository {
        return SectListRepository()
    }

    private fun createInfoLiveData(): HFSingleLiveEvent<SectInfoBean> {
        return HFSingleLiveEvent()
    }

    private fun createErrorLiveData(): HFSingleLiveEvent<String> {
        return HFSingleLiveEvent()
    }

    /**
     * 获取当前仙门详情
     */
    fun getSectInfo(sectId: String?) {
        // A null or empty id returns before any request, so neither event fires and observers get
        // no feedback.
        if (sectId.isNullOrEmpty()) return
        // Values are delivered with postValue, which queues them for the main thread instead of
        // setting them directly.
        repository.getSectInfo(sectId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<SectInfoBean>() {

                override fun onSucceed(content: SectInfoBean) {
                    HFLog.dToFile("SectListViewModel", "--getSectInfo--$content")
                    sectInfoLiveData.postValue(content)
                }


                override fun onServiceError(e: HFServerException?) {
                    HFLog.dToFile("SectListViewModel", "--getSectInfo----onServiceError-$e")
                    // If the server exception is null, the error event receives null.
                    setInfoErrorLiveData.postValue(e?.message)
                }

                override fun onSystemError(e: Throwable) {
                    HFLog.dToFile("SectListViewModel", "--getSectInfo----onSystemError-$e")
                    // Any other throwable is reported with this fixed text rather than its own
                    // message.
                    setInfoErrorLiveData.postValue("网络错误")
                }
            })
    }

}
