/*
 * Shared state for one live room: room info, room type, auth key and several single-fire events
 * that screens observe. Anchor and Rio ids are read from the wrapped room info. ResetRoomInfoData
 * from the bus reaches observers only after registerEvent has been called.
 */
package com.hf.baselib.request

import androidx.lifecycle.MutableLiveData
import com.hf.baselib.bean.AuthKeyBean
import com.hf.baselib.bean.NewWrapRoomInfo
import com.hf.baselib.bean.ResetRoomInfoData
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class RoomBusinessViewModel : BaseViewModel<RoomBusinessRepository>() {
    var logTag = "RoomBusinessViewModel"

    /**
     * The bus subscription is tied to this model's lifecycle through bindLifecycle, so it ends
     * with the model and each call adds another subscription.
     */
    fun registerEvent() {
        HFBus.getInstance().register(logTag, ResetRoomInfoData::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe {
                // Setting value directly requires the main thread, which is why the stream is
                // moved there first.
                resetRoomInfoData.value = it
            }
    }

    override fun createRepository(): RoomBusinessRepository {
        return RoomBusinessRepository()
    }

    val wrapRoomInfo by lazy {//单个房间 直播间关键数据源
        MutableLiveData<NewWrapRoomInfo>()
    }

    var isLoginUserInOwnRoom = false

    val roomType by lazy {
        MutableLiveData<Int>().apply {
            // Starts at -1, and observers receive that value when they subscribe before any other
            // is set.
            value = -1
        }
    }

    val createSocket by lazy {
        HFSingleLiveEvent<Boolean>()
    }

    fun getAnchorUid(): String? {
        return wrapRoomInfo.value?.roominfo?.id
    }

    fun getAnchorRid(): String? {
        return wrapRoomInfo.value?.roominfo?.rid
    }

    val resetObserver by lazy {
        HFSingleLiveEvent<Boolean>()
    }

    val resetRoomInfoData by lazy {
        HFSingleLiveEvent<ResetRoomInfoData>()
    }

    val authKeyBean by lazy {
        MutableLiveData<AuthKeyBean>()
    }

    fun clearData() {
        clearMultiData()
    }

    fun clearMultiData() {
        // After this, getAnchorUid, getAnchorRid and getRioUid all return null until new room info
        // is set.
        wrapRoomInfo.value = null
    }


    fun getRioUid(): String? {
        return wrapRoomInfo.value?.liveinfo?.rioUid
    }

    /**
     * 设置直播信息的 RioUid
     */
    fun setWrapRoomInfoRioUid(rioUid: String?) {
        // The live info is changed in place without setting the LiveData value, so observers are
        // not notified. The call does nothing when rioUid is null or there is no room or live
        // info.
        if (rioUid != null&& wrapRoomInfo.value!=null) {
            wrapRoomInfo.value?.liveinfo?.let {
                it.rioUid=rioUid
            }
        }
    }
    fun getAuthKey(): AuthKeyBean {
        // When no key has been set, a new empty AuthKeyBean is returned on each call and is not
        // stored.
        return authKeyBean.value ?: AuthKeyBean()
    }
}
