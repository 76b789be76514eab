/*
 * Loads the wallpaper home screen data through the repository: the label list, and a themed
 * wallpaper set for one label. Both requests subscribe on the IO scheduler, observe on the main
 * thread, pass through bindLifecycle, and post a non-null result into a lazily created event
 * field. Neither observer overrides onServiceError, so a failure posts no event from this class,
 * and a null success body is dropped after logging.
 */
package com.fv.live.wallpaper.viewmodel

import com.fv.live.wallpaper.bean.WallpaperLabelBean
import com.fv.live.wallpaper.bean.WallpaperThemeBean
import com.fv.live.wallpaper.repository.WallpaperHomeRepository
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 壁纸首页
 */
class WallpaperHomeViewModel : BaseViewModel<WallpaperHomeRepository>() {
    private val logTag = "WallpaperHomeViewModel"

    /**
     * When two getWallpaperHome calls overlap, whichever completes last sets this value. That
     * result need not belong to the label requested last.
     */
    val wallpaperHomeLiveData: HFSingleLiveEvent<WallpaperThemeBean> by lazy {
        createWallpaperHomeLiveData()
    }

    /**
     * Filled by getLabelList with the whole label bean as the server returns it.
     */
    val mLabelListLiveData: HFSingleLiveEvent<WallpaperLabelBean> by lazy {
        createLabelListLiveData()
    }


    override fun createRepository() = WallpaperHomeRepository()

    /**
     * 创建获取标签列表LiveData
     */
    private fun createLabelListLiveData(): HFSingleLiveEvent<WallpaperLabelBean> {
        return HFSingleLiveEvent()
    }

    /**
     * 创建获取首页数据LiveData
     */
    private fun createWallpaperHomeLiveData(): HFSingleLiveEvent<WallpaperThemeBean> {
        return HFSingleLiveEvent()
    }

    /**
     * 获取标签列表
     */
    fun getLabelList() {
        repository.getLabelList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<WallpaperLabelBean>() {
                override fun onSucceed(content: WallpaperLabelBean?) {
                    HFLog.dToFile(logTag, "---getLabelList  onSucceed --- $content")
                    content?.let {
                        mLabelListLiveData.value = it
                    }
                }
            })
    }

    /**
     * 获取主题壁纸
     */
    fun getWallpaperHome(label: String) {
        // The label string is passed to the repository unchanged; the response is not tagged with
        // it, so observers cannot tell which label a posted bean answers.
        repository.getWallpaperHome(label)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<WallpaperThemeBean>() {
                override fun onSucceed(content: WallpaperThemeBean?) {
                    HFLog.dToFile(logTag, "---getWallpaperHome  onSucceed --- $content")
                    content?.let {
                        wallpaperHomeLiveData.value = it
                    }
                }
            })
    }

}
