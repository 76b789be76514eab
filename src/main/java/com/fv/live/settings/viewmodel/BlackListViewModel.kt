/*
 * Loads the block list and adds or removes entries through BlackListRepository, posting the
 * results to lazily created single-live events. Each Rx call subscribes on the IO scheduler,
 * observes on the main thread and is tied to bindLifecycle(), so callbacks can set event values
 * directly. Success handlers drop null content, so an empty response posts nothing.
 */
package com.fv.live.settings.viewmodel

import com.fv.live.settings.bean.BlackListBean
import com.fv.live.settings.repository.BlackListRepository
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class BlackListViewModel : BaseViewModel<BlackListRepository>() {
    private val logTag: String = "FootStepViewModel"

    override fun createRepository(): BlackListRepository {
        return BlackListRepository()
    }

    /**
     * No onServiceError override, so failures get only HFHttpObserver's default handling and no
     * event is posted.
     */
    fun getBlackList(){
        repository.getBlackList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(bindLifecycle())
                .subscribe(object : HFHttpObserver<BlackListBean>() {
                    override fun onSucceed(content: BlackListBean?) {
                        HFLog.dToFile(logTag, "---getFootStepList  onSucceed --- $content")
                        content?.let {
                            getGetBlackListSuccess().value = it
                        }
                    }
                })
    }

    private val getBlackListSuccessEvent by lazy {
        createBlackListSuccessEvent()
    }

    /**
     * The call path and callback both go through this getter, so observers attached before or
     * after the request see one instance.
     */
    fun getGetBlackListSuccess(): HFSingleLiveEvent<BlackListBean> = getBlackListSuccessEvent

    /* updateBlack success */
    private val updateBlackSuccessEvent by lazy {
        createUpdateBlackSuccessEvent()
    }

    fun getUpdateBlackSuccess(): HFSingleLiveEvent<String> = updateBlackSuccessEvent

    private val updateBlackErrorEvent by lazy {
        createUpdateBlackErrorEvent()
    }

    fun getUpdateBlackError(): HFSingleLiveEvent<String> = updateBlackErrorEvent

    /**
     * type and tuid are passed to the repository unchanged; a non-null success body goes to the
     * update-success event, and a server error calls the base handler and then posts its message,
     * which is null when e is null.
     */
    fun updateBlack(type:String,tuid:String){
        repository.updateBlack(type,tuid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(bindLifecycle())
                .subscribe(object : HFHttpObserver<String>() {
                    override fun onSucceed(content: String?) {
                        HFLog.dToFile(logTag, "---clearFootStepList  onSucceed --- $content")
                        content?.let {
                            getUpdateBlackSuccess().value = it
                        }
                    }

                    override fun onServiceError(e: HFServerException?) {
                        super.onServiceError(e)
                        HFLog.dToFile(logTag, "---clearFootStepList---loginError $e")
                        getUpdateBlackError().value = e?.message
                    }
                })
    }


    companion object {
        fun createBlackListSuccessEvent(): HFSingleLiveEvent<BlackListBean> {
            return HFSingleLiveEvent()
        }


        fun createUpdateBlackSuccessEvent(): HFSingleLiveEvent<String> = HFSingleLiveEvent()

        fun createUpdateBlackErrorEvent(): HFSingleLiveEvent<String> = HFSingleLiveEvent()

    }
}
