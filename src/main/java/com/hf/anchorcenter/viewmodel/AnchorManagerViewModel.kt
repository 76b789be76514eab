/*
 * Runs the two AnchorManagerRepository requests with RxJava and turns successful results into
 * one-shot LiveData events for the screen. Each fetch subscribes on the io scheduler, observes on
 * the Android main thread and binds to the lifecycle through bindLifecycle, then handles the
 * response in an HFHttpObserver. A non-null success payload is set on the matching lazily created
 * event. Both success and server-error outcomes are logged to file under logTag. Server errors are
 * passed to the base observer, and nothing is emitted for them.
 */
package com.hf.anchorcenter.viewmodel

import com.hf.anchorcenter.bean.AnchorManagerBean
import com.hf.anchorcenter.repository.AnchorManagerRepository
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 主播管理
 */
class AnchorManagerViewModel : BaseViewModel<AnchorManagerRepository>() {

    private val logTag = "AnchorManagerViewModel"

    companion object {
        private fun createClearAnchorManagerSuccess(): HFSingleLiveEvent<String> {
            return HFSingleLiveEvent()
        }

        private fun createGetAnchorManagerListSuccess(): HFSingleLiveEvent<AnchorManagerBean> {
            return HFSingleLiveEvent()
        }
    }

    override fun createRepository(): AnchorManagerRepository {
        return AnchorManagerRepository()
    }

    /**
     * Both events are created on first access, which may be an observer registering or a success
     * callback setting a value.
     */
    val getAnchorManagerListSuccess: HFSingleLiveEvent<AnchorManagerBean> by lazy {
        createGetAnchorManagerListSuccess()
    }

    val clearAnchorManagerSuccess: HFSingleLiveEvent<String> by lazy {
        createClearAnchorManagerSuccess()
    }

    fun clearAnchorManager(uid: String) {
        repository.clearAnchorManager(uid)
                .subscribeOn(Schedulers.io())//请求数据 在属于自己的线程，运行会在独立的子线程中执行以减轻它对主线程的干扰
                .observeOn(AndroidSchedulers.mainThread())//观察事件 处理结果在主线程，不会阻塞UI
                .to(bindLifecycle()) //绑定 Activity 生命周期， 销毁自动取消注册观察者
                .subscribe(object : HFHttpObserver<String>() {
                    override fun onSucceed(content: String?) {
                        HFLog.dToFile(logTag, "---clearAnchorManager  onSucceed --- $content")
                        // A null content is only logged, so observers of clearAnchorManagerSuccess
                        // receive nothing when the server returns no payload.
                        content?.let {
                            clearAnchorManagerSuccess.value = it
                        }
                    }

                    override fun onServiceError(e: HFServerException?) {
                        // Calls super first to keep the base observer's error handling, then logs
                        // the exception.
                        super.onServiceError(e)
                        HFLog.dToFile(logTag, "---clearAnchorManager---loginError $e")
                    }

                })
    }

    fun getAnchorManagerList() {
        repository.getAnchorManagerList()
                .subscribeOn(Schedulers.io())//请求数据 在属于自己的线程，运行会在独立的子线程中执行以减轻它对主线程的干扰
                .observeOn(AndroidSchedulers.mainThread())//观察事件 处理结果在主线程，不会阻塞UI
                .to(bindLifecycle()) //绑定 Activity 生命周期， 销毁自动取消注册观察者
                .subscribe(object : HFHttpObserver<AnchorManagerBean>() {
                    override fun onSucceed(content: AnchorManagerBean?) {
                        HFLog.dToFile(logTag, "---getAnchorManagerList  onSucceed --- $content")
                        // Same null rule: only a non-null bean reaches
                        // getAnchorManagerListSuccess.
                        content?.let {
                            getAnchorManagerListSuccess.value = it
                        }
                    }

                    override fun onServiceError(e: HFServerException?) {
                        super.onServiceError(e)
                        HFLog.dToFile(logTag, "---getAnchorManagerList---loginError $e")
                    }

                })
    }

}
