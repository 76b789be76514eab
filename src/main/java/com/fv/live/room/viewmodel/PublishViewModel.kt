/*
 * A view model runs the live-room requests made before and during a broadcast: fetching the push
 * address, checking for an earlier live session, creating and ending a live, and loading anchor
 * and live attributes. Most methods start one repository call, subscribe on the IO scheduler,
 * observe on the main thread and bind it to the lifecycle, then post the outcome to a single-shot
 * event that the UI reads through a getter. checkBeforePublish and checkLiveExits make the same
 * repository call but report to different events. Service error code "203" is handled apart from
 * other errors in checkLiveExits, createLive and offLive.
 */
package com.fv.live.room.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fv.live.room.bean.AnchorLiveAttrBean
import com.fv.live.room.bean.CheckPublishWrapBean
import com.fv.live.room.bean.CreateLiveResultBean
import com.fv.live.room.bean.LiveAttributeBean
import com.fv.live.room.bean.LivePosterBean
import com.fv.live.room.event.FinishLiveRoomEvent
import com.fv.live.room.repository.PublishRepository
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

class PublishViewModel : BaseViewModel<PublishRepository>() {

    //获取主播设置属性
    val anchorAttributeLiveData: HFSingleLiveEvent<AnchorLiveAttrBean?> by lazy {
        HFSingleLiveEvent<AnchorLiveAttrBean?>()
    }

    /**
     * Each private Lazy holder is reached only through its get...() accessor, whose .value creates
     * the event on first use, so a caller and this class always share one instance.
     */
    private val livePosterBean: Lazy<HFSingleLiveEvent<LivePosterBean?>> =
        lazy { HFSingleLiveEvent<LivePosterBean?>() }

    private val liveAttributeBean: Lazy<HFSingleLiveEvent<LiveAttributeBean?>> =
        lazy { HFSingleLiveEvent<LiveAttributeBean?>() }

    private val createLiveResult: Lazy<HFSingleLiveEvent<CreateLiveResultBean?>> =
        lazy { HFSingleLiveEvent<CreateLiveResultBean?>() }

    private val createLiveError: Lazy<HFSingleLiveEvent<HFServerException?>> =
        lazy { HFSingleLiveEvent<HFServerException?>() }

    private val offLiveResult: Lazy<HFSingleLiveEvent<Boolean?>> =
        lazy { HFSingleLiveEvent<Boolean?>() }

    private val hasHisLiveData: Lazy<HFSingleLiveEvent<CreateLiveResultBean?>> =
        lazy { HFSingleLiveEvent<CreateLiveResultBean?>() }

    private val checkBeforePublishLiveData: Lazy<HFSingleLiveEvent<CreateLiveResultBean?>> =
        lazy { HFSingleLiveEvent<CreateLiveResultBean?>() }

    private val checkBeforePublishError: Lazy<HFSingleLiveEvent<CheckPublishWrapBean?>> =
        lazy { HFSingleLiveEvent<CheckPublishWrapBean?>() }

    private val checkLiveErrorResult: Lazy<HFSingleLiveEvent<Boolean?>> =
        lazy { HFSingleLiveEvent<Boolean?>() }

    /**
     * Holds only the host part of the push address, taken by extractUploadIp; it is set to an
     * empty string when the request or the extraction fails.
     */
    val liveAddress: MutableLiveData<String?> by lazy {
        MutableLiveData<String?>()
    }

    /**
     * Becomes true only through setGrAdd, which grSmallVideoAdd calls on success; read it through
     * isGrAdd.
     */
    private var grAdd = false

    override fun createRepository(): PublishRepository {
        return PublishRepository()
    }

    // 获取推流地址
    fun requestLiveAddress() {
        // Unlike the other requests this chain sets no schedulers, and it writes liveAddress with
        // setValue, which LiveData accepts only on the main thread, so it depends on the thread
        // getLiveAddress emits on.
        val uid: String = UserInfoUtils.getLoginUid()
        repository.getLiveAddress(uid)
            .flatMap(Function { response: String ->
                val rio = extractUploadIp(response)
                // An exception thrown by extractUploadIp inside flatMap is routed by RxJava to the
                // error consumer below, so a malformed response also ends with an empty address.
                Observable.just(rio)
            })
            .to(bindLifecycle())
            .subscribe(Consumer { rio: String ->
                liveAddress.value = rio
            }, Consumer { throwable: Throwable ->
                throwable.printStackTrace()
                liveAddress.value = ""
            })
    }

    //检测是否有历史直播
    fun checkBeforePublish(
        uploadip: String,
        videotype: String,
        have256Emable: Boolean,
        title: String
    ) {
        // This uses the same repository call as checkLiveExits but reports to different events. A
        // non-null result is posted with h265 set from have256Emable.
        repository.checkLiveExits(uploadip, videotype, have256Emable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<CreateLiveResultBean>() {
                override fun onSucceed(content: CreateLiveResultBean?) {
                    if (content != null) {
                        // The server result does not carry the codec choice, so the flag is
                        // written back as "1" or "0" before posting.
                        content.isH265 = if (have256Emable) "1" else "0"
                        getCheckBeforePublishLiveData().postValue(content)
                    } else {
                        // An empty success is treated like a service error, and the wrapper hands
                        // the caller's title, video type and flag back to the observer.
                        getCheckBeforePublishError().postValue(
                            CheckPublishWrapBean(
                                title,
                                videotype,
                                have256Emable
                            )
                        )
                    }
                }

                // Unlike the other overrides this one does not call super, and every error code,
                // 203 included, ends in the same error event.
                override fun onServiceError(e: HFServerException?) {
                    getCheckBeforePublishError().postValue(
                        CheckPublishWrapBean(
                            title,
                            videotype,
                            have256Emable
                        )
                    )
                }
            })
    }

    fun checkLiveExits(uploadip: String, videotype: String, have256Emable: Boolean) {
        repository.checkLiveExits(uploadip, videotype, have256Emable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<CreateLiveResultBean>() {
                override fun onSucceed(content: CreateLiveResultBean?) {
                    if (content != null) {
                        // A non-null result means an earlier session exists; observers of
                        // hasHisLiveData receive it.
                        getHasHisLiveData().postValue(content)
                    } else {
                        getCheckLiveErrorResult().postValue(false)
                    }
                }

                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    // Code 203 closes the live room through a bus event instead of posting false;
                    // a null result and every other code post false.
                    if (TextUtils.equals(
                            "203",
                            e?.errorCode
                        )
                    ) {
                        HFBus.getInstance().postEvent(FinishLiveRoomEvent())
                    } else {
                        getCheckLiveErrorResult().postValue(false)
                    }
                }
            })
    }

    fun createLive(
        title: String,
        have256Emable: Boolean,
        videoType: String,
        uploadip: String
    ) {
        repository.createLive(title, have256Emable, videoType, uploadip)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<CreateLiveResultBean>() {
                override fun onSucceed(content: CreateLiveResultBean?) {
                    // The safe calls leave a null result null, and that null is still posted to
                    // createLiveResult.
                    content?.isH265 = if (have256Emable) "1" else "0"
                    content?.videoType = videoType
                    getCreateLiveResult().postValue(content)
                }

                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    if (TextUtils.equals(
                            "203",
                            e?.errorCode
                        )
                    ) {
                        // On code 203 neither createLiveResult nor createLiveError fires, so
                        // observers get no event for that case.
                        return
                    }
                    getCreateLiveError().postValue(e)
                }
            })
    }

    //获取主播设置属性
    fun getAnchorAttribute() {
        repository.getAnchorAttribute()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<AnchorLiveAttrBean>() {
                override fun onSucceed(content: AnchorLiveAttrBean?) {
                    // The result is posted even when null; a service error posts nothing, so
                    // observers only ever see success here.
                    anchorAttributeLiveData.postValue(content)
                }

                override fun onServiceError(e: HFServerException?) {

                }
            })
    }

    fun getCheckBeforePublishError(): HFSingleLiveEvent<CheckPublishWrapBean?> =
        checkBeforePublishError.value

    fun getCheckBeforePublishLiveData(): HFSingleLiveEvent<CreateLiveResultBean?> =
        checkBeforePublishLiveData.value

    fun getCheckLiveErrorResult(): HFSingleLiveEvent<Boolean?> = checkLiveErrorResult.value

    fun getCreateLiveError(): HFSingleLiveEvent<HFServerException?> {
        return createLiveError.value
    }

    fun getCreateLiveResult(): HFSingleLiveEvent<CreateLiveResultBean?> {
        return createLiveResult.value
    }

    fun getHasHisLiveData(): HFSingleLiveEvent<CreateLiveResultBean?> {
        return hasHisLiveData.value
    }

    //获取属性
    fun getLiveAttribute(act: String?) {
        repository.getLiveAttribute(act)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<LiveAttributeBean>() {
                override fun onSucceed(content: LiveAttributeBean?) {
                    // The outer receiver is named because this code runs inside the anonymous
                    // observer object.
                    this@PublishViewModel.getLiveAttributeBean().postValue(content)
                }

                override fun onServiceError(e: HFServerException?) {
                }
            })
    }

    fun getLiveAttributeBean(): HFSingleLiveEvent<LiveAttributeBean?> {
        return liveAttributeBean.value
    }

    fun getLivePosterBean(): HFSingleLiveEvent<LivePosterBean?> {
        return livePosterBean.value
    }

    fun getOffLiveResult(): HFSingleLiveEvent<Boolean?> {
        return offLiveResult.value
    }

    fun grSmallVideoAdd() {
        repository.grSmallVideoAdd()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(content: String?) {
                    HFLog.d("PublishViewModel", "-----grSmallVideoAdd-----------")
                    // Only success sets the flag; a failure logs the message and leaves the flag
                    // as it was.
                    setGrAdd(true)
                }

                override fun onServiceError(e: HFServerException?) {
                    HFLog.d("PublishViewModel", "-----grSmallVideoAdd-----------" + e?.message)
                }
            })
    }

    val isGrAdd: Boolean
        get() = grAdd

    fun offLive(uid: String, mIsTransfer: Boolean) {
        repository.offLive(uid, mIsTransfer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(content: String?) {
                    // Success posts true whatever the response body holds.
                    getOffLiveResult().postValue(true)
                }

                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    // Code 203 posts nothing; any other service error posts false.
                    if (TextUtils.equals(
                            "203",
                            e?.errorCode
                        )
                    ) {
                    } else {
                        getOffLiveResult().postValue(false)
                    }
                }
            })
    }

    fun setGrAdd(grAdd: Boolean) {
        this.grAdd = grAdd
    }

    // 从 uploadData 提取 uploadip
    fun extractUploadIp(uploadData: String): String {
        val uploadip: String =
            uploadData.substring(uploadData.indexOf("<uploadip>") + 10, uploadData.indexOf("</uploadip>"))
        HFLog.eToFile("", "rtmpAddress : $uploadip")
        return if (uploadip.contains(":")) {
            val arr = uploadip.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (arr.size >= 2) {
                arr.get(0)
            } else {
                uploadip
            }
        } else {
            uploadip
        }
    }
}
