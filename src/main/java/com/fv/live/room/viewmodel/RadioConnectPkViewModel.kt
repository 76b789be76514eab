/*
 * Each method wraps one repository call in requestHttp and routes the answer by kind. Setup, time
 * and room-list results go to LiveData for the PK panels. Invite, accept, end and again answers
 * are toasted, and refuse and subscribe answers are only logged. Null ids become empty strings
 * before each request, so a missing id is sent as an empty value rather than skipped. Failed list
 * requests post an empty list, so observers clear instead of keeping stale rooms; most other
 * failures toast the error message.
 */
package com.fv.live.room.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fv.live.room.bean.RadioConnectPkUserBean
import com.fv.live.room.bean.RadioPkInitResultBean
import com.fv.live.room.repository.RadioConnectPkRepository
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster

/**
 * Cross-room voice PK requests (voice-game-spanRoomPk.php): PK length, invite/accept/refuse,
 * end/again, the rooms to invite and the subscription of the other side's mics.
 */
class RadioConnectPkViewModel : BaseViewModel<RadioConnectPkRepository>() {

    companion object {
        const val TAG = "RadioConnectPkViewModel"
    }

    /** act=init: allowed PK lengths and the default one */
    val radioPkInitLiveData: MutableLiveData<RadioPkInitResultBean> by lazy { MutableLiveData<RadioPkInitResultBean>() }

    /** act=setPkTime: the server message */
    val radioPKSetTimeLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /** act=record: rooms of recent PKs */
    val recentPkRoomsLiveData: MutableLiveData<List<RadioConnectPkUserBean>> by lazy { MutableLiveData<List<RadioConnectPkUserBean>>() }

    /** act=search: rooms found by id */
    val searchPkRoomsLiveData: MutableLiveData<List<RadioConnectPkUserBean>> by lazy { MutableLiveData<List<RadioConnectPkUserBean>>() }

    override fun createRepository(): RadioConnectPkRepository {
        return RadioConnectPkRepository()
    }

    /**
     * A failure only logs and posts nothing, so the panel keeps the PK lengths it had before.
     */
    fun radioPKInit(ruid: String?) {
        requestHttp(
            request = { repository.radioPKInit(ruid ?: "") },
            success = { radioPkInitLiveData.value = it },
            onError = { HFLog.e(TAG, "radioPKInit error $it") }
        )
    }

    /**
     * Success and failure share this LiveData: a failure posts the exception message, or an empty
     * string when it has none, so an observer cannot tell the two apart by type.
     */
    fun radioPKSetTime(ruid: String?, ltm: String) {
        requestHttp(
            request = { repository.radioPKSetTime(ruid ?: "", ltm) },
            success = { radioPKSetTimeLiveData.value = it },
            onError = { e -> radioPKSetTimeLiveData.value = e.message ?: "" }
        )
    }

    /**
     * An error posts an empty list rather than nothing, so the recent-rooms list is cleared.
     */
    fun recentPkRooms(ruid: String?) {
        requestHttp(
            request = { repository.recentPkRooms(ruid ?: "") },
            success = { recentPkRoomsLiveData.value = it },
            onError = { recentPkRoomsLiveData.value = emptyList() }
        )
    }

    /**
     * As with recentPkRooms, a failed search shows as no rooms found.
     */
    fun searchPkRooms(rid: String?) {
        requestHttp(
            request = { repository.searchPkRooms(rid ?: "") },
            success = { searchPkRoomsLiveData.value = it },
            onError = { searchPkRoomsLiveData.value = emptyList() }
        )
    }

    fun inviteRadioUserPk(ruid: String?, tuid: String?, ltm: String) {
        requestHttp(
            request = { repository.inviteRadioUserPk(ruid ?: "", tuid ?: "", ltm) },
            success = { showMsg(it) },
            onError = { showError(it.message) }
        )
    }

    fun acceptRadioUserPk(ruid: String?, tuid: String?) {
        requestHttp(
            request = { repository.acceptRadioUserPk(ruid ?: "", tuid ?: "") },
            success = { showMsg(it) },
            onError = { showError(it.message) }
        )
    }

    /**
     * Unlike invite and accept, a successful refusal is not toasted.
     */
    fun refuseRadioUserPk(ruid: String?, tuid: String?) {
        requestHttp(
            request = { repository.refuseRadioUserPk(ruid ?: "", tuid ?: "") },
            success = { HFLog.d(TAG, "refuseRadioUserPk $it") },
            onError = { showError(it.message) }
        )
    }

    fun endRadioUserPk(ruid: String?) {
        requestHttp(
            request = { repository.endRadioPk(ruid ?: "") },
            success = { showMsg(it) },
            onError = { showError(it.message) }
        )
    }

    fun againRadioUserPk(ruid: String?) {
        requestHttp(
            request = { repository.againRadioUserPk(ruid ?: "") },
            success = { showMsg(it) },
            onError = { showError(it.message) }
        )
    }

    /**
     * Subscribing to the other room's mics gives no visible feedback on success; only errors reach
     * the user.
     */
    fun subscribePkRoom(ruid: String?, tuid: String?) {
        requestHttp(
            request = { repository.subscribePkRoom(ruid ?: "", tuid ?: "") },
            success = { HFLog.d(TAG, "subscribePkRoom $it") },
            onError = { showError(it.message) }
        )
    }

    fun unSubscribePkRoom(ruid: String?, tuid: String?) {
        requestHttp(
            request = { repository.unSubscribePkRoom(ruid ?: "", tuid ?: "") },
            success = { HFLog.d(TAG, "unSubscribePkRoom $it") },
            onError = { showError(it.message) }
        )
    }

    /**
     * Null or empty server messages are logged but not toasted, so a silent success shows nothing.
     */
    private fun showMsg(msg: String?) {
        HFLog.d(TAG, "response $msg")
        if (!msg.isNullOrEmpty()) Toaster.show(msg)
    }

    /**
     * Error toasts follow the same rule: a throwable without a message leaves only the log line.
     */
    private fun showError(msg: String?) {
        HFLog.e(TAG, "error $msg")
        if (!msg.isNullOrEmpty()) Toaster.show(msg)
    }
}
