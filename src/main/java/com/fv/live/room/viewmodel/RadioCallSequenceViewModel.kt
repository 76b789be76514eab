/*
 * Backs the radio room's call queue screen. It fetches the apply list for the current ruid, sends
 * wheat-mode and seat-count changes through RadioSeatCallRepository, and builds the setting rows
 * for each setting type locally. Results reach the UI through LiveData: MutableLiveData for lists
 * and HFSingleLiveEvent for one-shot action results. voiceWheatMode is kept current both by a
 * socket subscription started in init and by a successful sendChangeWheatMode. ruid must be set
 * before getApplyVoiceListInfo is called, or no request is made.
 */
package com.fv.live.room.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fv.live.room.bean.RadioApplyForBean
import com.fv.live.room.bean.RadioMICListBean
import com.fv.live.room.bean.RadioSettingItemInfo
import com.fv.live.room.bean.RadioVoiceWheatModeBean
import com.fv.live.room.bean.UserCallItemBean
import com.fv.live.room.repository.RadioSeatCallRepository
import com.hf.baselib.extend.toSafeInt
import com.hf.baselib.net.coroutine.launchHttp
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.socketcore.RemoteMsgReceiver
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Des 连线队列
 */
class RadioCallSequenceViewModel : BaseViewModel<RadioSeatCallRepository>() {

    companion object {
        const val TAG = "RadioCallSequenceViewModel"
    }

    val onLineMicListLD: MutableLiveData<List<RadioMICListBean.RadioMICContentBean>> by lazy {
        MutableLiveData()
    }

    val updateApplyList: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    val applyVoiceListLD : MutableLiveData<RadioApplyForBean> by lazy {
        MutableLiveData()
    }

    //切换到听众
    val voiceCloseLD: HFSingleLiveEvent<RadioMICListBean.RadioMICContentBean> by lazy {
        HFSingleLiveEvent()
    }

    //切换到静音
    val voiceMuteLD: HFSingleLiveEvent<RadioMICListBean.RadioMICContentBean> by lazy {
        HFSingleLiveEvent()
    }

    val refuseConnectLD: HFSingleLiveEvent<UserCallItemBean> by lazy {
        HFSingleLiveEvent()
    }

    val agreeConnectLD : HFSingleLiveEvent<UserCallItemBean> by lazy {
        HFSingleLiveEvent()
    }

    val mChangeWheatMode : HFSingleLiveEvent<Boolean> by lazy {
        HFSingleLiveEvent()
    }

    // 设置麦位数量
    val mSiteNum : HFSingleLiveEvent<Int> by lazy {
        HFSingleLiveEvent()
    }

    /**
     * Listens for socket messages of type 3381 and copies their voice_wheat_mode into
     * voiceWheatMode on the main thread. The typeId test repeats the filter, and a null typeId
     * maps to 0 and is skipped. If the parsed value or its content is null, voiceWheatMode becomes
     * null.
     */
    init {
        TcpPipeBus.getInstance()
            .filterObservable(listOf(3381))
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle<RemoteMsgReceiver>())
            .subscribe { remoteMsgReceiver: RemoteMsgReceiver ->
                if (remoteMsgReceiver.typeId != 0
                    && (remoteMsgReceiver.typeId ?: 0) == 3381
                ) {
                    val hfLiveRecMsg = remoteMsgReceiver
                        .getRemoteMsgValue(RadioVoiceWheatModeBean::class.java)
                    voiceWheatMode = hfLiveRecMsg?.content?.voice_wheat_mode
                }
            }
    }

    override fun createRepository(): RadioSeatCallRepository? {
        return RadioSeatCallRepository()
    }

    /**
     * 判断我自己是不是房主
     */
    var isRoomManager: Boolean = false

    /**
     * 获取当前房间的ruid
     */
    var ruid: String? = null

    /**
     * Last known wheat mode as a string code, written by the 3381 push and by a successful
     * sendChangeWheatMode, and null until either happens.
     */
    var voiceWheatMode: String? = null

    /**
     * True when the last mode sent through sendChangeWheatMode was "2". The socket push does not
     * touch it.
     */
    var mCurWheatMode  =false

    /**
     * Reorders the arguments into RadioSettingItemInfo's (title, state, msg, type) order. msg
     * defaults to empty and state to false.
     */
    fun getSettingInfo(
        type: String,
        title: String,
        msg: String = "",
        state: Boolean = false
    ): RadioSettingItemInfo {
        return RadioSettingItemInfo(title, state, msg, type)
    }

    /**
     * 获取申请列表
     */
    fun getApplyVoiceListInfo() {

        HFLog.d(TAG, "getApplyVoiceListInfo ruid = $ruid")

        // With a null ruid nothing is requested and applyVoiceListLD keeps its old value. Request
        // errors are only logged.
        ruid?.let { roomId ->
            launchHttp(
                {
                    repository.getApplyVoiceListInfo(roomId)
                }
            ) {
                onSuccess {
                    HFLog.d(TAG, "getApplyVoiceListInfo success $it")
                    applyVoiceListLD.postValue(it)
                }
                onError {
                    HFLog.e(TAG,"getApplyVoiceListInfo error $it")
                }
            }
        }
    }

    /**
     * 切换接听模式
     */

    fun sendChangeWheatMode(uid : String, wheatMode : String,isPerson : Boolean){

        HFLog.d(TAG,"sendChangeWheatMode uid = $uid, wheatMode = $wheatMode, isVideoConvert = $isPerson")

        requestHttp(
            {
                repository.sendChangeWheatMode(uid,wheatMode,isPerson)
            },
            {success ->
                HFLog.d(TAG,"sendChangeWheatMode success $success")

                // Local mode fields change only after the server accepts the request. A failed
                // request leaves them unchanged and shows the server's error message if one is
                // present.
                voiceWheatMode = wheatMode

                // For example, "2" gives true and "1" gives false. TextUtils.equals also gives
                // false for null.
                mCurWheatMode = TextUtils.equals(wheatMode, "2")

                mChangeWheatMode.postValue(mCurWheatMode)
            },
            {error ->
                HFLog.eToFile(TAG,"sendChangeWheatMode error $error")
                error.errorMessage?.let {
                    Toaster.showShort(it)
                }
            }
        )
    }

    fun setSiteNumber(ruid : String,siteNumber: String?,isPerson: Boolean){

        HFLog.d(TAG,"setSiteNumber ruid = $ruid, siteNumber = $siteNumber, isVideoConvert = $isPerson")

        requestHttp(
            {
                repository.setSiteNumber(ruid,siteNumber,isPerson)
            },
            {success ->
                HFLog.d(TAG,"setSiteNumber success $success")
                // A null siteNumber posts null. Otherwise the string goes through toSafeInt with 0
                // passed as its default, so "6" posts 6.
                mSiteNum.postValue(siteNumber?.toSafeInt(0))
            },
            {error ->
                HFLog.eToFile(TAG,"setSiteNumber error $error")
                error.errorMessage?.let {
                    Toaster.showShort(it)
                }
            }
        )
    }

    fun updateSettingInfo(
        type: String,
        isVideoConvertRadio: Boolean,
        personConvertRadioRoom: Boolean
    ): MutableList<RadioSettingItemInfo> {

        // Builds fresh rows on each call. An unmatched type such as "4" returns an empty list.
        val list = mutableListOf<RadioSettingItemInfo>()


        when {

            // Type "1" gives one to three rows. The seat row is dropped when
            // personConvertRadioRoom is true and the clear-charm row when isVideoConvertRadio is
            // true, so with both true only the apply-permission row remains.
            TextUtils.equals(type, "1") -> {
                val itemInfo1 = getSettingInfo(type, "连接申请权限", "需要申请")
                list.add(itemInfo1)

                if (!personConvertRadioRoom) {
                    val itemInfo2 = getSettingInfo(type, "设置麦位", "8个")
                    list.add(itemInfo2)
                }

                if (!isVideoConvertRadio){
                    val itemInfo3 = getSettingInfo(type, "清空魅力值")
                    list.add(itemInfo3)
                }
            }

            TextUtils.equals(type, "2") -> {
                // Here the text is the title, leaving msg empty and state false for both choices.
                val itemInfo2 = getSettingInfo(type, "不需要申请")
                val itemInfo3 = getSettingInfo(type, "需要申请")
                list.add(itemInfo2)
                list.add(itemInfo3)
            }

            TextUtils.equals(type, "3") -> {
                // Each seat choice carries its seat count as a digit string in msg.
                val itemInfo1 = getSettingInfo(type, "2座", "2")
                val itemInfo2 = getSettingInfo(type, "4座", "4")
                val itemInfo3 = getSettingInfo(type, "6座", "6")
                val itemInfo4 = getSettingInfo(type, "8座", "8")
                list.add(itemInfo1)
                list.add(itemInfo2)
                list.add(itemInfo3)
                list.add(itemInfo4)
            }
        }

        return list
    }
}
