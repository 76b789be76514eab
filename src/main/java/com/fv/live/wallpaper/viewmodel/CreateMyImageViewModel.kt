/*
 * Handles two network calls for the user's own image: uploading raw image bytes, and sending
 * picture data on to the face model, each through the repository that createRepository builds.
 * Both requests subscribe on the IO scheduler, switch to the main thread, and pass through
 * bindLifecycle. Each then reports its result by setting one of three lazily created event fields
 * that the UI observes. Service errors from either call are shown as a toast and posted to the
 * same failure event, so an observer of uploadPicFailLiveData cannot tell from the event alone
 * which request failed.
 */
package com.fv.live.wallpaper.viewmodel

import com.fv.live.wallpaper.repository.CreateMyImageRepository
import com.hf.baselib.bean.PicUpdateBean
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 我的模型
 */
class CreateMyImageViewModel : BaseViewModel<CreateMyImageRepository>() {
    private val logTag = "WallpaperMyImageViewModel"

    /**
     * Holds the upload result bean, after the bean's url size has been filled in from the uploaded
     * byte array.
     */
    val uploadPicLiveData: HFSingleLiveEvent<PicUpdateBean> by lazy {
        createUploadPicLiveData()
    }

    /**
     * Shared by sendInFacePic and uploadPic; the posted value is the exception message, which is
     * null when the exception itself is null.
     */
    val uploadPicFailLiveData: HFSingleLiveEvent<String> by lazy {
        createUploadPicFailLiveData()
    }

    val sendInFacePicLiveData: HFSingleLiveEvent<String> by lazy {
        createSendInFacePicLiveData()
    }

    override fun createRepository() = CreateMyImageRepository()

    private fun createSendInFacePicLiveData(): HFSingleLiveEvent<String> {
        return HFSingleLiveEvent()
    }

    /**
     * 创建上传图片失败LiveData
     */
    private fun createUploadPicFailLiveData(): HFSingleLiveEvent<String> {
        return HFSingleLiveEvent()
    }

    /**
     * 创建获取图sLiveData
     */
    private fun createUploadPicLiveData(): HFSingleLiveEvent<PicUpdateBean> {
        return HFSingleLiveEvent()
    }

    /**
     * 发送至脸模
     */
    fun sendInFacePic(picData: String) {
        // Only a non-null success body is posted to sendInFacePicLiveData; a null body is logged
        // and then dropped.
        repository.sendInFacePic(picData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(content: String?) {
                    HFLog.dToFile(logTag, "---setInFacePic  onSucceed --- $content")
                    content?.let {
                        sendInFacePicLiveData.value = it
                    }
                }

                override fun onServiceError(e: HFServerException?) {
                    Toaster.showShort(e?.message)
                    uploadPicFailLiveData.value = e?.message
                }
            })
    }

    /**
     * 上传图片
     */
    fun uploadPic(file: ByteArray) {
        repository.uploadPic(file)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<PicUpdateBean>() {
                override fun onSucceed(content: PicUpdateBean?) {
                    HFLog.dToFile(logTag, "---setInFacePic  onSucceed --- $content")
                    content?.let { it ->
                        it.url?.let {
                            // Here the inner it is the bean's url object, not the bean. Its size
                            // is set to the byte count of the uploaded array, so a 2048-byte
                            // upload gives size 2048. When url is null the size is skipped, but
                            // the bean is still posted.
                            it.size = file.size
                        }
                        uploadPicLiveData.value = it
                    }
                }

                override fun onServiceError(e: HFServerException?) {
                    Toaster.showShort(e?.message)
                    uploadPicFailLiveData.value = e?.message
                }
            })
    }

}
