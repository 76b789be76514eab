/*
 * Manages the user's face model pictures through the repository: loading novice face data,
 * deleting a picture, and setting one as the main picture. Each call subscribes on IO, observes on
 * the main thread, passes through bindLifecycle, and sets a lazily created event field when the
 * body is non-null. getExamineData and getNoviceFaceData make the same repository request and
 * differ only in which event receives the bean and whether service errors are toasted.
 * delInFacePic and setInFacePic forward the server's response string and only toast failures, so
 * observers get no failure event from any method here.
 */
package com.fv.live.wallpaper.viewmodel

import com.fv.live.wallpaper.bean.NoviceFaceBean
import com.fv.live.wallpaper.repository.WallpaperMyImageRepository
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 我的脸模
 */
class WallpaperMyImageViewModel : BaseViewModel<WallpaperMyImageRepository>() {
    private val logTag = "WallpaperMyImageViewModel"

    /**
     * Filled by getNoviceFaceData only; service errors for that call never touch it.
     */
    val mNoviceFaceLiveData: HFSingleLiveEvent<NoviceFaceBean> by lazy {
        createNoviceFaceLiveData()
    }

    val delInFacePicLiveData: HFSingleLiveEvent<String> by lazy {
        createDelInFacePicLiveData()
    }

    val setInFacePicLiveData: HFSingleLiveEvent<String> by lazy {
        createSetInFacePicLiveData()
    }

    /**
     * Separate from mNoviceFaceLiveData even though it gets the same bean from the same request. A
     * result requested through getExamineData reaches only observers of this field.
     */
    val mExamineLiveData: HFSingleLiveEvent<NoviceFaceBean> by lazy {
        createExamineLiveData()
    }


    override fun createRepository() = WallpaperMyImageRepository()

    /**
     * 创建删除脸模图LiveData
     */
    private fun createDelInFacePicLiveData(): HFSingleLiveEvent<String> {
        return HFSingleLiveEvent()
    }

    /**
     * 创建核验列表LiveData
     */
    private fun createExamineLiveData(): HFSingleLiveEvent<NoviceFaceBean> {
        return HFSingleLiveEvent()
    }

    /**
     * 创建获取新手脸模板LiveData
     */
    private fun createNoviceFaceLiveData(): HFSingleLiveEvent<NoviceFaceBean> {
        return HFSingleLiveEvent()
    }

    /**
     * 创建设置脸模主图LiveData
     */
    private fun createSetInFacePicLiveData(): HFSingleLiveEvent<String> {
        return HFSingleLiveEvent()
    }

    /**
     * 删除用户脸模图
     */
    fun delInFacePic(id: String) {
        // The id goes to the repository, but the posted value is the response string, not the id.
        // A null body posts nothing, and a service error only toasts.
        repository.delInFacePic(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(content: String?) {
                    HFLog.dToFile(logTag, "---delInFacePic  onSucceed --- $content")
                    content?.let {
                        delInFacePicLiveData.value = it
                    }
                }

                override fun onServiceError(e: HFServerException?) {
                    Toaster.showShort(e?.message)
                }
            })
    }

    /**
     * 获取新手脸校验列表
     */
    fun getExamineData() {
        // Calls repository.getNoviceFaceData, the same request getNoviceFaceData below makes. Only
        // the target event and the toast on a service error differ.
        repository.getNoviceFaceData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<NoviceFaceBean>() {
                override fun onSucceed(content: NoviceFaceBean?) {
                    HFLog.dToFile(logTag, "---getExamineData  onSucceed --- $content")
                    content?.let {
                        mExamineLiveData.value = it
                    }
                }

                override fun onServiceError(e: HFServerException?) {
                    Toaster.showShort(e?.message)
                }
            })
    }

    /**
     * 获取新手脸模板
     */
    fun getNoviceFaceData() {
        // With no onServiceError override, a failure posts nothing and shows no toast from this
        // class.
        repository.getNoviceFaceData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<NoviceFaceBean>() {
                override fun onSucceed(content: NoviceFaceBean?) {
                    HFLog.dToFile(logTag, "---getNoviceFaceData  onSucceed --- $content")
                    content?.let {
                        mNoviceFaceLiveData.value = it
                    }
                }
            })
    }

    /**
     *设置脸模主图
     */
    fun setInFacePic(id: String) {
        // Mirrors delInFacePic: the response string from the repository is posted on success, and
        // a service error produces only a toast, with no event observers could react to.
        repository.setInFacePic(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(content: String?) {
                    HFLog.dToFile(logTag, "---setInFacePic  onSucceed --- $content")
                    content?.let {
                        setInFacePicLiveData.value = it
                    }
                }

                override fun onServiceError(e: HFServerException?) {
                    Toaster.showShort(e?.message)
                }
            })
    }
}
