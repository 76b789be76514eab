/*
 * Drives live-room requests from the UI: each public method gets an Rx stream from
 * LiveRoomRepository, ties it to bindLifecycle and handles the result on the main thread. Only
 * getPreLive feeds state back, through the lazily made mPreLiveBean event. The like fly-screen
 * request ignores its reply, and the public-chat call passes its TcpResponse to
 * SpeakPermissionConsumer, which only logs.
 */
package com.fv.live.room.viewmodel

import com.fv.live.room.repository.LiveRoomRepository
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.bean.PreLiveBean
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselib.socketcore.TcpResponse
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject

class LiveRoomViewModel : BaseViewModel<LiveRoomRepository>() {
    /**
     * Created on the first read of mPreLiveBean, so the event object exists only once something
     * observes it or posts to it.
     */
    private val preLiveBeanLazy: Lazy<HFSingleLiveEvent<PreLiveBean>> =
        lazy { HFSingleLiveEvent<PreLiveBean>() }

    override fun createRepository(): LiveRoomRepository {
        return LiveRoomRepository()
    }

    /**
     * 点赞飞屏
     */
    fun fistFlyFloat(fistId:String, ruid: String?) {
        // A null or empty ruid sends no request at all.
        if (ruid.isNullOrEmpty()) return
        repository.fistFlyFloat(fistId,ruid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>(){
                override fun onSucceed(content: String) {
                  //发送成功,暂时无业务处理
                }
            })
    }

    val mPreLiveBean: HFSingleLiveEvent<PreLiveBean>
        get() = preLiveBeanLazy.value

    fun getPreLive(form: String?) {
        if (form.isNullOrEmpty()) return

        repository.getPreLive(form)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<PreLiveBean>() {
                override fun onSucceed(content: PreLiveBean) {
                    HFLog.dToFile("getPreLive","-----getPreLive--success-$content")
                    mPreLiveBean.postValue(content)
                }

                // A server error is only logged; mPreLiveBean gets no value, so observers see
                // nothing for a failed request.
                override fun onServiceError(e: HFServerException?) {
                    HFLog.dToFile("getPreLive","-----getPreLive--onServiceError-${e?.message}")
                }
            })
    }

    /**
     * 房间公共聊天
     */
    fun sendRoomPublicChat(v: Int) {
        // Unlike the HTTP calls above, no subscribeOn is set here, so the work runs wherever the
        // repository stream schedules it and only delivery moves to the main thread.
        repository.sendRoomPublicChat(v, "room_pubchat")
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose { logDoOnDispose() }
            .to(bindLifecycle())
            .subscribe(SpeakPermissionConsumer)

    }

    private fun logDoOnDispose() {
        HFLog.d(BaseVBVMBottomDialogFragment.TAG, "doOnDispose")
    }

    /**
     * 设置用户发言权限
     */
    object SpeakPermissionConsumer : Consumer<TcpResponse> {
        private fun setSpeakPermission(response: TcpResponse) {
            HFLog.d(BaseVBVMBottomDialogFragment.TAG, "设置发言权限 ${response.msg}")
            // Parses content as a JSON object; text that is not one makes the JSONObject
            // constructor throw.
            val json = JSONObject(response.content)
            // json["flag"] returns Any, so the test passes only for the string "001":
            // {"flag":"001"} logs success, while {"flag":1} or a missing flag logs only the first
            // line.
            if (json.has("flag") && "001" == json["flag"]) {
                HFLog.d(BaseVBVMBottomDialogFragment.TAG, "设置发言权限 成功")
            }
        }

        override fun accept(response: TcpResponse) {
            setSpeakPermission(response)
        }
    }
}
