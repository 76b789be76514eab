/*
 * Runs the AI wallpaper creation flow through the repository. This covers tag suggestions from a
 * description, creating a wallpaper from theme info, fetching the generated image, loading log and
 * album details, and publishing. Every request subscribes on the IO scheduler, observes on the
 * main thread and passes through bindLifecycle before its HFHttpObserver sets one of the lazily
 * created event fields. Null success bodies are dropped without posting. Error handling differs
 * per call: createWallpaper and getAiTagPredictor post the message to their own failure events,
 * getAiDownImage, getPicDetail and publishWallpaperImage only toast, and getCreateLogDetail
 * overrides no error handler.
 */
package com.fv.live.wallpaper.viewmodel

import com.fv.live.wallpaper.bean.WallpaperCreateBean
import com.fv.live.wallpaper.bean.WallpaperCreateTagBean
import com.fv.live.wallpaper.bean.WallpaperDetailsBean
import com.fv.live.wallpaper.bean.WallpaperDetailsInfo
import com.fv.live.wallpaper.bean.WallpaperThemeBean
import com.fv.live.wallpaper.bean.WallpaperThemeInfo
import com.fv.live.wallpaper.repository.CreateWallpaperRepository
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * AI*创作壁纸
 */
class CreateWallpaperViewModel : BaseViewModel<CreateWallpaperRepository>() {
    private val logTag = "CreateWallpaperViewModel"

    val getAiTagLiveData: HFSingleLiveEvent<WallpaperCreateTagBean> by lazy {
        createAiTagLiveData()
    }

    /**
     * Carries only the createId string taken from the create response, not the whole
     * WallpaperCreateBean.
     */
    val createWallpaperLiveData: HFSingleLiveEvent<String> by lazy {
        createCreateWallpaperLiveData()
    }

    /**
     * Set only by createWallpaper service errors; the value is null when the exception is null.
     */
    val createWallpaperFailLiveData: HFSingleLiveEvent<String> by lazy {
        createCreateWallpaperFailLiveData()
    }

    /**
     * Carries only the picData field of the WallpaperCreateBean returned by getAiDownImage.
     */
    val aiDownImageLiveData: HFSingleLiveEvent<String> by lazy {
        createAiDownImageLiveData()
    }

    val picDetailLiveData: HFSingleLiveEvent<WallpaperThemeBean> by lazy {
        createPicDetailLiveData()
    }

    /**
     * Typed as WallpaperDetailsInfo because getCreateLogDetail posts the picData field of the
     * WallpaperDetailsBean response, not the bean itself.
     */
    val logDetailLiveData: HFSingleLiveEvent<WallpaperDetailsInfo> by lazy {
        createLogDetailLiveData()
    }

    /**
     * Set only by getAiTagPredictor failures; errors from the other calls never reach it.
     */
    val serviceErrorLiveData: HFSingleLiveEvent<String> by lazy {
        createServiceErrorLiveData()
    }


    override fun createRepository() = CreateWallpaperRepository()

    /**
     * 创建获取图sLiveData
     */
    private fun createAiDownImageLiveData(): HFSingleLiveEvent<String> {
        return HFSingleLiveEvent()
    }


    /**
     * 创建创建壁纸失败LiveData
     */
    private fun createCreateWallpaperFailLiveData(): HFSingleLiveEvent<String> {
        return HFSingleLiveEvent()
    }

    /**
     * 创建获取创建壁纸LiveData
     */
    private fun createCreateWallpaperLiveData(): HFSingleLiveEvent<String> {
        return HFSingleLiveEvent()
    }

    /**
     * 创建Ai标签LiveData
     */
    private fun createAiTagLiveData(): HFSingleLiveEvent<WallpaperCreateTagBean> =
        HFSingleLiveEvent()

    /**
     * 创建详情LiveData
     */
    private fun createLogDetailLiveData(): HFSingleLiveEvent<WallpaperDetailsInfo> =
        HFSingleLiveEvent()

    /**
     * 创建图集详情LiveData
     */
    private fun createPicDetailLiveData(): HFSingleLiveEvent<WallpaperThemeBean> = HFSingleLiveEvent()
    /**
     * 创建错误LiveData
     */
    private fun createServiceErrorLiveData(): HFSingleLiveEvent<String> {
        return HFSingleLiveEvent()
    }


    /**
     * 创建壁纸
     */
    fun createWallpaper(mWallpaperInfo: WallpaperThemeInfo) {
        // On success, only createId is forwarded, so observers needing other fields of the
        // response cannot get them from this event.
        repository.createWallpaper(mWallpaperInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<WallpaperCreateBean>() {
                override fun onSucceed(content: WallpaperCreateBean?) {
                    HFLog.dToFile(logTag, "---getAiTagPredictor  onSucceed --- $content")
                    content?.let {
                        createWallpaperLiveData.value = it.createId
                    }
                }

                // The failure event is set before the null check, so a null exception still posts
                // null but shows no toast.
                override fun onServiceError(e: HFServerException?) {
                    createWallpaperFailLiveData.value = e?.message
                    e?.let {
                        Toaster.showShort(it.message)
                    }
                }
            })
    }

    /**
     * 获取AI图片
     */
    fun getAiDownImage(picId: String, pid: String) {
        // Both ids go to the repository together. A service error only toasts, so no event tells
        // observers that the fetch failed.
        repository.getAiDownImage(picId, pid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<WallpaperCreateBean>() {
                override fun onSucceed(content: WallpaperCreateBean?) {
                    HFLog.dToFile(logTag, "---getAiTagPredictor  onSucceed --- $content")
                    content?.let {
                        aiDownImageLiveData.value = it.picData
                    }
                }

                override fun onServiceError(e: HFServerException?) {
                    e?.let {
                        Toaster.showShort(it.message)
                    }
                }
            })
    }

    /**
     * AI*智能标签推荐
     */
    fun getAiTagPredictor(desc: String) {
        // The free-text description goes to the repository unchanged, and the whole tag bean is
        // posted on success.
        repository.getAiTagPredictor(desc)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<WallpaperCreateTagBean>() {
                override fun onSucceed(content: WallpaperCreateTagBean?) {
                    HFLog.dToFile(logTag, "---getAiTagPredictor  onSucceed --- $content")
                    content?.let {
                        getAiTagLiveData.value = it
                    }
                }

                override fun onServiceError(e: HFServerException?) {
                    serviceErrorLiveData.value = e?.message
                    e?.let {
                        Toaster.showShort(it.message)
                    }
                }
            })
    }

    /**
     * 获取创建日志详情
     */
    fun getCreateLogDetail( picId: String) {
        // With no onServiceError override, a failure posts nothing from this class and is left to
        // HFHttpObserver's own handling.
        repository.getCreateLogDetail( picId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<WallpaperDetailsBean>() {
                override fun onSucceed(content: WallpaperDetailsBean?) {
                    HFLog.dToFile(logTag, "---getAiTagPredictor  onSucceed --- $content")
                    content?.let {
                        logDetailLiveData.value = it.picData
                    }
                }
            })
    }

    /**
     * 获取创建图集详情
     */
    fun getPicDetail( picId: String) {
        // Posts the whole WallpaperThemeBean, the same type WallpaperHomeViewModel uses for its
        // home feed, so the same rendering can serve both.
        repository.getPicDetail( picId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<WallpaperThemeBean>() {
                override fun onSucceed(content: WallpaperThemeBean?) {
                    HFLog.dToFile(logTag, "---getAiTagPredictor  onSucceed --- $content")
                    content?.let {
                        picDetailLiveData.value = it
                    }
                }

                override fun onServiceError(e: HFServerException?) {
                    e?.let {
                        Toaster.showShort(it.message)
                    }
                }
            })
    }

    /**
     * 发布用户创作壁纸
     */
    fun publishWallpaperImage( picId: String, pid: String) {
        // Posts no event. Success shows only a fixed toast and the response string is merely
        // logged, so callers cannot observe completion through this ViewModel.
        repository.publishWallpaperImage( picId, pid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(content: String?) {
                    HFLog.dToFile(logTag, "---getAiTagPredictor  onSucceed --- $content")
                    Toaster.showShort("发布成功")
                }

                override fun onServiceError(e: HFServerException?) {
                    e?.let {
                        Toaster.showShort(it.message)
                    }
                }
            })
    }

}
