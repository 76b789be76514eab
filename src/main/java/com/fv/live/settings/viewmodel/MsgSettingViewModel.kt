/*
 * Loads push notification switches and changes one switch at a time through the repository,
 * publishing outcomes as shared flows. A successful change emits a result and then reloads the
 * full list through getPushSwitches; a failed change emits only a failure result. Load failures
 * and change results have no replay, so only collectors active at emit time receive them.
 */
package com.fv.live.settings.viewmodel

import com.fv.live.settings.bean.MsgSettingInfo
import com.fv.live.settings.repository.MsgSettingRepository
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class MsgSettingViewModel : BaseViewModel<MsgSettingRepository>() {

    /**
     * Replay of one lets a collector that subscribes after the load still receive the latest list.
     */
    private val mutablePushSettings = MutableSharedFlow<List<MsgSettingInfo>>(replay = 1)
    val pushSettings = mutablePushSettings.asSharedFlow()

    private val mutableLoadFailed = MutableSharedFlow<Unit>()
    val loadFailed = mutableLoadFailed.asSharedFlow()

    private val mutableSwitchChangeResult = MutableSharedFlow<PushSwitchChangeResult>()
    val switchChangeResult = mutableSwitchChangeResult.asSharedFlow()

    override fun createRepository(): MsgSettingRepository {
        return MsgSettingRepository()
    }

    /**
     * A failure emits Unit on loadFailed and leaves the last replayed list in place.
     */
    fun getPushSwitches() {
        requestHttp(
            request = { repository.getPushSwitches() },
            success = { data -> mutablePushSettings.emit(data) },
            onError = { mutableLoadFailed.emit(Unit) },
        )
    }

    fun setPushSwitches(key: String, value: String) {
        // Only the exact string "1" counts as on, so "0" or "true" both give targetOpen false.
        val switchOn = value == "1"
        requestHttp(
            request = { repository.setPushSwitches(key, value) },
            success = {
                // 1. 切换成功，通知开关改变状态成功
                mutableSwitchChangeResult.emit(
                    PushSwitchChangeResult(
                        key = key,
                        targetOpen = switchOn,
                        success = true,
                    )
                )
                // 2. 重新刷新推送开关信息
                getPushSwitches()
            },
            onError = {
                // 1. 切换失败，通知开关改变状态失败
                mutableSwitchChangeResult.emit(
                    PushSwitchChangeResult(
                        key = key,
                        targetOpen = switchOn,
                        success = false,
                    )
                )
            }
        )
    }

    companion object
}
