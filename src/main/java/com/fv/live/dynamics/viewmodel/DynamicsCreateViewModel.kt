/*
 * Publishes picture and video posts, uploads images and fetches a location, handing each result to
 * a one-shot event for the screen to observe. Plain requests go through launchHttp, with the bind
 * helpers attaching the callbacks. The isAiGc and voice-tone paths use requestHttp and capture the
 * uid and ticket first, so results that arrive after the login has changed are dropped. For isAiGc
 * posts, voiceTonePublishBlocked guards against repeat publishing. A -1001 error triggers a lookup
 * of published posts to check whether the post went through anyway.
 */
package com.fv.live.dynamics.viewmodel

import com.fv.live.dynamics.aliyun.upload.model.VideoUploadParams
import com.fv.live.dynamics.bean.DynamicLocationBean
import com.fv.live.dynamics.repository.DynamicsCreateRepository
import com.google.gson.Gson
import com.hf.baselib.R
import com.hf.baselib.bean.UpLoadFileBean
import com.hf.baselib.net.coroutine.callback.CoroutineRequestCallBack
import com.hf.baselib.net.coroutine.launchHttp
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class DynamicsCreateViewModel : BaseViewModel<DynamicsCreateRepository>() {

    private val logTag = "DynamicsCreateRepository"

    /**
     * Receives both picture and video publish results, so observers cannot tell them apart by this
     * event.
     */
    val sendPicMsgLiveData: HFSingleLiveEvent<Any> by lazy { createSendPicMsgEvent() }
    val uploadPicLiveData: HFSingleLiveEvent<String> by lazy { createUploadPicEvent() }
    val getLocationLiveData: HFSingleLiveEvent<DynamicLocationBean> by lazy { createLocationEvent() }
    /**
     * Carries error text from the isAiGc publish path and from voice-tone uploads only.
     */
    val voiceToneError = HFSingleLiveEvent<String>()

    override fun createRepository(): DynamicsCreateRepository = DynamicsCreateRepository()

    /**
     * Set when an isAiGc publish starts and cleared only by an error whose code is not -1001;
     * success and -1001 leave it set, so later isAiGc calls return at once.
     */
    var voiceTonePublishBlocked = false
        private set

    private fun createLocationEvent(): HFSingleLiveEvent<DynamicLocationBean> {
        return HFSingleLiveEvent()
    }

    private fun createSendPicMsgEvent(): HFSingleLiveEvent<Any> {
        return HFSingleLiveEvent()
    }

    private fun createUploadPicEvent(): HFSingleLiveEvent<String> {
        return HFSingleLiveEvent()
    }

    /**
     * Only onSuccess is bound, so a failed location request sends nothing to getLocationLiveData
     * and shows no toast from this class.
     */
    private fun bindLocationCallback(back: CoroutineRequestCallBack<DynamicLocationBean>) {
        back.onSuccess { bean ->
            postLocation(bean)
        }
    }

    private fun postLocation(bean: DynamicLocationBean) {
        getLocationLiveData.value = bean
        HFLog.d(logTag, "---getLocation success $bean")
    }

    private fun bindPicMsgCallback(back: CoroutineRequestCallBack<Any>) {
        back.onSuccess { any ->
            postPicMsgResult(any)
        }
        // On failure the message is only toasted and no event fires, so observers of
        // sendPicMsgLiveData see nothing.
        back.onError { error ->
            Toaster.show(error.message)
        }
    }

    private fun postPicMsgResult(any: Any?) {
        HFLog.d(logTag, "---sendDynamicPicMsg success $any")
        sendPicMsgLiveData.value = any
    }


    private fun bindVideoMsgCallback(back: CoroutineRequestCallBack<Any>) {
        back.onSuccess { any ->
            postVideoMsgResult(any)
        }
        back.onError { error ->
            Toaster.show(error.message)
        }
    }

    private fun postVideoMsgResult(any: Any?) {
        HFLog.d(logTag, "---sendDynamicPicMsg success $any")
        // Video results share the picture event and its log text.
        sendPicMsgLiveData.value = any
    }

    fun getLocation() {
        launchHttp(
            {
                repository.getLocation()
            }
        ) {
            bindLocationCallback(this)
        }
    }

    /**
     * pic is a comma-joined URL string, which is what the -1001 lookup below compares against.
     */
    fun sendDynamicPicMsg(msg: String, pic: String, location: String, isAiGc: Boolean = false) {
        if (isAiGc) {
            // 防止重复发布：仅在返回非 -1001 的错误时解除
            if (voiceTonePublishBlocked) return
            // Set before the request is sent, so a second call while it is in flight returns at
            // the check above.
            voiceTonePublishBlocked = true
            val currentUid = UserInfoUtils.getLoginUid()
            val currentTicket = UserInfoUtils.getTicket()
            // Session key made of uid plus ticket; for example, uid "12" and ticket "ab" give
            // "12ab". Each response is compared against it so that results from a previous login
            // are ignored.
            val currentPublishKey = currentUid + currentTicket
            requestHttp(
                this,
                block = {
                    repository.sendDynamicPicMsg(msg, pic, location, true, currentUid, currentTicket)
                },
                success = {
                    if (currentPublishKey == UserInfoUtils.getLoginUid() + UserInfoUtils.getTicket()) {
                        sendPicMsgLiveData.value = it
                    }
                },
                error = error@{ httpException ->
                    // 非 -1001 错误：重置禁止标志，允许重新发布
                    if (httpException.errorCode != "-1001") {
                        // Runs before the session check, so a stale response still unblocks
                        // publishing.
                        voiceTonePublishBlocked = false
                    }
                    if (currentPublishKey != UserInfoUtils.getLoginUid() + UserInfoUtils.getTicket()) {
                        return@error
                    }
                    // -1001 leaves the outcome open, so the published posts are fetched and
                    // searched for one with the same uid and msg whose picture URLs, joined with
                    // commas, equal pic. For example, urls a and b give "a,b", which must equal
                    // pic "a,b".
                    if (httpException.errorCode == "-1001") {
                        requestHttp(
                            this,
                            block = { repository.voiceTonePublished(currentUid, currentTicket) },
                            success = { dynamicsBean ->
                                if (currentPublishKey != UserInfoUtils.getLoginUid() + UserInfoUtils.getTicket()) {
                                    return@requestHttp
                                }
                                val targetInfo = dynamicsBean.content.orEmpty().firstOrNull { item ->
                                    item.uid == currentUid &&
                                            item.content?.msg == msg &&
                                            item.content?.picList.orEmpty().map { it.url }.joinToString(",") == pic
                                }
                                if (targetInfo != null) {
                                    // The Gson round trip turns the matched item into Gson's
                                    // generic map form, typed Any, before it is emitted.
                                    sendPicMsgLiveData.value = Gson().fromJson(Gson().toJson(targetInfo), Any::class.java)
                                } else {
                                    // No matching post was found: the user gets the
                                    // uncertain-outcome text and the block flag stays set.
                                    voiceToneError.value = ContextHolder.getContext().getString(R.string.voice_tone_publish_uncertain)
                                }
                            },
                            error = {
                                voiceToneError.value = ContextHolder.getContext().getString(R.string.voice_tone_publish_uncertain)
                            }
                        )
                    } else {
                        // Any other error shows the server message; the flag was already cleared
                        // above.
                        voiceToneError.value = httpException.message
                    }
                }
            )
        } else {
            // The plain path has no block flag and no session check.
            launchHttp(
                {
                    repository.sendDynamicPicMsg(msg, pic, location)
                }
            ) {
                bindPicMsgCallback(this)
            }
        }
    }

    fun sendDynamicVideoMsg(msg: String, location: String, info: VideoUploadParams) {
        launchHttp(
            {
                repository.sendDynamicVideoMsg(msg, location, info)
            }
        ) {
            bindVideoMsgCallback(this)
        }
    }

    fun uploadPic(uploadFileBeans: List<UpLoadFileBean>) {
        // flatMap rewraps each string unchanged, so the repository's value reaches the subscriber
        // as is.
        repository.getMultiUpLoadPicObservable(uploadFileBeans)
            .flatMap(ResponseToObservable)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe({ rio ->
                HFLog.d(logTag, "---uploadPic success $rio")
                uploadPicLiveData.value = rio
            }, { throwable ->
                throwable.printStackTrace()
                // Failure emits an empty string, so observers must treat "" as a failed upload.
                uploadPicLiveData.value = ""
            })
    }

    /**
     * Identity mapping from a String to an Observable that emits just that String.
     */
    private object ResponseToObservable : Function<String, ObservableSource<String>> {

        private fun wrapResponse(response: String): ObservableSource<String> {
            return Observable.just(response)
        }

        @Throws(Exception::class)
        override fun apply(response: String): ObservableSource<String> {
            return wrapResponse(response)
        }
    }

    fun uploadVoiceTonePic(
        files: List<UpLoadFileBean>
    ) {
        // Captured before the request, then compared field by field when the response arrives, so
        // a changed login discards the result.
        val currentUid = UserInfoUtils.getLoginUid()
        val currentTicket = UserInfoUtils.getTicket()
        requestHttp(
            this,
            block = { repository.uploadVoiceToneImages( files, currentUid, currentTicket) },
            success = { data ->
                if (currentUid != UserInfoUtils.getLoginUid() || currentTicket != UserInfoUtils.getTicket()) return@requestHttp
                uploadPicLiveData.value = data
            },
            error = { e ->
                if (currentUid != UserInfoUtils.getLoginUid() || currentTicket != UserInfoUtils.getTicket()) return@requestHttp
                voiceToneError.value = e.message
            }
        )
    }
}
