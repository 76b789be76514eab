/*
 * Runs teenager-mode network requests through the repository and publishes each result to an
 * HFSingleLiveEvent that the UI observes. Each request method passes a repository call to
 * launchHttp, then hands the request callback to a configureX method. That method registers
 * onSuccess and onError handlers. Success goes through an onXSuccess helper that logs the data and
 * assigns it to the matching event. Only password setting and changing report failures to
 * observers, through setPwdError and changePwdError; other failures are only logged.
 */
package com.fv.live.settings.viewmodel

import com.fv.live.ad.repository.TeenagerRepository
import com.fv.live.settings.bean.TeenagerLock
import com.fv.live.settings.bean.TeenagerVideoBean
import com.fv.live.settings.bean.UploadPic
import com.hf.baselib.bean.SetTeenagerPwd
import com.hf.baselib.net.coroutine.callback.CoroutineRequestCallBack
import com.hf.baselib.net.coroutine.launchHttp
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel

class TeenagerViewModel: BaseViewModel<TeenagerRepository>() {

    /**
     * Each event is built by its factory the first time it is read, so observers and success
     * handlers reading the same property share one instance.
     */
    val youngerModeDefault: HFSingleLiveEvent<Boolean> by lazy { createYoungerModeDefaultEvent() }
    val startYoungerMode: HFSingleLiveEvent<Boolean> by lazy { createStartYoungerModeEvent() }
    val stopYoungerMode: HFSingleLiveEvent<Boolean> by lazy { createStopYoungerModeEvent() }
    val youngerModechangePwd: HFSingleLiveEvent<Boolean> by lazy { createYoungerModeChangePwdEvent() }
    /**
     * Holds a mutable copy of the fetched list, not the list the repository returned.
     */
    val videoList: HFSingleLiveEvent<MutableList<TeenagerVideoBean>> by lazy { createVideoListEvent() }
    val setPwd: HFSingleLiveEvent<SetTeenagerPwd> by lazy { createSetPwdEvent() }
    /**
     * Receives the error's message, as does changePwdError; the data event setPwd is left
     * untouched on failure.
     */
    val setPwdError: HFSingleLiveEvent<String> by lazy { createSetPwdErrorEvent() }
    val changePwd: HFSingleLiveEvent<String> by lazy { createChangePwdEvent() }
    val changePwdError: HFSingleLiveEvent<String> by lazy { createChangePwdErrorEvent() }
    val incrTime: HFSingleLiveEvent<TeenagerLock> by lazy { createIncrTimeEvent() }
    val uploadPicUrl: HFSingleLiveEvent<String> by lazy { createUploadPicUrlEvent() }
    /**
     * Filled by teenagerStatus; it has the same type as setPwd but is a separate event, so status
     * results and set-password results never mix.
     */
    val status: HFSingleLiveEvent<SetTeenagerPwd> by lazy { createStatusEvent() }
    val uploadPic:HFSingleLiveEvent<UploadPic> by lazy{createUploadPicEvent()}

    override fun createRepository(): TeenagerRepository =
        TeenagerRepository()

    /**
     * On success the result reaches videoList; a failure is only logged, so videoList observers
     * get no signal when it fails.
     */
    fun fetchVideoList() {
        launchHttp(
            { repository.getVideoList() }
        ) {
            // Inside this block `this` is the request callback, so the outer view model has to be
            // passed explicitly as the model whose events get written.
            configureVideoList(this@TeenagerViewModel, this) }
    }

    /**
     * Writes to the events of the given model, not to this instance; every caller here passes the
     * same view model, so the two coincide.
     */
    fun configureChangePwd(model: TeenagerViewModel, callback: CoroutineRequestCallBack<String>) {
        callback.apply {
            onSuccess {
                onChangePwdSuccess(model, it)
            }
            onError {
                // Forwards only the error's message, so observers see text rather than the error
                // object.
                model.changePwdError.value = it.message
                HFLog.dToFile("TeenagerViewModel", "---changePwd error $it")
            }
        }
    }

    private fun onChangePwdSuccess(model: TeenagerViewModel, data: String) {
        // Success and failure for both password calls go through dToFile, while the other requests
        // use HFLog.d.
        HFLog.dToFile("TeenagerViewModel", "---changePwd success $data")
        model.changePwd.value = data
    }

    fun createChangePwdErrorEvent(): HFSingleLiveEvent<String> =
        HFSingleLiveEvent()

    fun createChangePwdEvent(): HFSingleLiveEvent<String> =
        HFSingleLiveEvent()

    fun configureVideoList(model: TeenagerViewModel, callback: CoroutineRequestCallBack<List<TeenagerVideoBean>>) {
        callback.apply {
            onSuccess {
                // toMutableList copies the received List so it fits the MutableList type of
                // videoList.
                onVideoListSuccess(model, it.toMutableList())
            }
            onError {
                HFLog.d("TeenagerViewModel", "---getVideoList error $it")
            }
        }
    }

    /**
     * The parameter type allows null, so a null here would be set on videoList as is.
     */
    private fun onVideoListSuccess(model: TeenagerViewModel, data: MutableList<TeenagerVideoBean>?) {
        HFLog.d("TeenagerViewModel", "---getVideoList success $data")
        model.videoList.value = data
    }

    fun configureIncrTime(model: TeenagerViewModel, callback: CoroutineRequestCallBack<TeenagerLock>) {
        callback.apply {
            onSuccess {
                onIncrTimeSuccess(model, it)
            }
            onError {
                HFLog.d("TeenagerViewModel", "---incrTime error $it")
            }
        }
    }

    private fun onIncrTimeSuccess(model: TeenagerViewModel, data: TeenagerLock) {
        HFLog.d("TeenagerViewModel", "---incrTime success $data")
        model.incrTime.value = data
    }

    /**
     * The duration is sent as its decimal string, for example 300L becomes "300"; the returned
     * TeenagerLock is published on incrTime.
     */
    fun incrTime(time: Long) {
        launchHttp(
            { repository.incrTime(time.toString()) }
        ) {
            configureIncrTime(this@TeenagerViewModel, this) }
    }

    fun createIncrTimeEvent(): HFSingleLiveEvent<TeenagerLock> =
        HFSingleLiveEvent()

    fun configureSetPwd(model: TeenagerViewModel, callback: CoroutineRequestCallBack<SetTeenagerPwd>) {
        callback.apply {
            onSuccess {
                onSetPwdSuccess(model, it)
            }
            onError {
                model.setPwdError.value = it.message
                HFLog.dToFile("TeenagerViewModel", "---setPwd error $it")
            }
        }
    }

    private fun onSetPwdSuccess(model: TeenagerViewModel, data: SetTeenagerPwd) {
        HFLog.dToFile("TeenagerViewModel", "---setPwd success $data")
        model.setPwd.value = data
    }

    fun createSetPwdErrorEvent(): HFSingleLiveEvent<String> =
        HFSingleLiveEvent()

    fun createSetPwdEvent(): HFSingleLiveEvent<SetTeenagerPwd> =
        HFSingleLiveEvent()

    /**
     * Sends act and pwd unchanged; the result arrives on setPwd, or the error message on
     * setPwdError.
     */
    fun setPwd(act: String, pwd: String) {
        launchHttp(
            { repository.setPwd(act, pwd) }
        ) {
            configureSetPwd(this@TeenagerViewModel, this) }
    }

    fun createStartYoungerModeEvent(): HFSingleLiveEvent<Boolean> =
        HFSingleLiveEvent()

    private fun createStatusEvent() =
        HFSingleLiveEvent<SetTeenagerPwd>()

    fun createStopYoungerModeEvent(): HFSingleLiveEvent<Boolean> =
        HFSingleLiveEvent()

    /**
     * Queries the current teenager-mode state and publishes it on status, not on setPwd.
     */
    fun teenagerStatus() {
        launchHttp(
            { repository.teenagerStatus() }
        ) {
            configureTeenagerStatus(this@TeenagerViewModel, this) }
    }

    fun configureTeenagerStatus(model: TeenagerViewModel, callback: CoroutineRequestCallBack<SetTeenagerPwd>) {
        callback.apply {
            onSuccess {
                onTeenagerStatusSuccess(model, it)
            }
            onError {
                HFLog.d("TeenagerViewModel", "---teenagerStatus error $it")
            }
        }
    }

    private fun onTeenagerStatusSuccess(model: TeenagerViewModel, data: SetTeenagerPwd) {
        HFLog.d("TeenagerViewModel", "---teenagerStatus success $data")
        model.status.value = data
    }

    /**
     * Uploads the raw bytes; the UploadPic result goes to the uploadPic event, separate from the
     * uploadPicUrl event that the string-based upload fills.
     */
    fun uploadPic(file: ByteArray) {
        launchHttp({ repository.uploadPic(file) }) {

            configureUploadPic(this@TeenagerViewModel, this)
        }
    }

    /**
     * Private, unlike the other configure methods, because only uploadPic uses it.
     */
    private fun configureUploadPic(viewModel: TeenagerViewModel, callback: CoroutineRequestCallBack<UploadPic>) {
        callback.apply {
            onSuccess {
                onUploadPicSuccess(viewModel, it)
            }
            onError {
                HFLog.d("TeenagerViewModel", "---uploadPic error $it")
            }
        }
    }

    private fun onUploadPicSuccess(viewModel: TeenagerViewModel, data: UploadPic) {

        HFLog.d("TeenagerViewModel", "---uploadPic success $data")
        viewModel.uploadPic.value = data
    }

    /**
     * Sends a picture string rather than bytes; the returned string is published on uploadPicUrl.
     */
    fun uploadPicUrl(pic: String) {
        launchHttp(
            { repository.uploadPicUrl(pic) }
        ) {
            configureUploadPicUrl(this@TeenagerViewModel, this) }
    }

    fun configureUploadPicUrl(model: TeenagerViewModel, callback: CoroutineRequestCallBack<String>) {
        callback.apply {
            onSuccess {
                onUploadPicUrlSuccess(model, it)
            }
            onError {
                HFLog.d("TeenagerViewModel", "---uploadPicUrl error $it")
            }
        }
    }

    /**
     * Takes a nullable String even though configureUploadPicUrl's callback is typed String, so a
     * null value would also reach uploadPicUrl.
     */
    private fun onUploadPicUrlSuccess(model: TeenagerViewModel, data: String?) {
        HFLog.d("TeenagerViewModel", "---uploadPicUrl success $data")
        model.uploadPicUrl.value = data
    }

    fun createUploadPicUrlEvent(): HFSingleLiveEvent<String> =
        HFSingleLiveEvent()

    fun createUploadPicEvent(): HFSingleLiveEvent<UploadPic> =
        HFSingleLiveEvent()

    fun createVideoListEvent(): HFSingleLiveEvent<MutableList<TeenagerVideoBean>> =
        HFSingleLiveEvent()

    fun createYoungerModeDefaultEvent(): HFSingleLiveEvent<Boolean> =
        HFSingleLiveEvent()

    fun createYoungerModeChangePwdEvent(): HFSingleLiveEvent<Boolean> =
        HFSingleLiveEvent()

    /**
     * Arguments go to the repository in the order act, current pwd, new npwd; the success string
     * lands on changePwd, and a failure's message lands on changePwdError.
     */
    fun changePwd(act: String, pwd: String, npwd: String) {
        launchHttp(
            { repository.changePwd(act, pwd, npwd) }
        ) {
            configureChangePwd(this@TeenagerViewModel, this) }
    }
}
