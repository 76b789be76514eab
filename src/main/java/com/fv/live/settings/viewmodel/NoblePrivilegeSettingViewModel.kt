/*
 * Exposes noble privilege settings to the UI as event flows. Each public method passes a
 * repository call to requestHttp and turns the outcome into an emission on one of five shared
 * flows. Only the info flow replays its latest value; the other flows have no replay, so an event
 * emitted while nothing collects is lost. Info-fetch errors and setting errors share one error
 * flow, and a 403 from a setting call is split into a conflict event or an error message.
 */
package com.fv.live.settings.viewmodel

import com.fv.live.settings.bean.SupremeMysteryConflictBean
import com.fv.live.settings.bean.SupremeMysteryInfoBean
import com.fv.live.settings.bean.SupremeMysterySettingResult
import com.fv.live.settings.repository.NoblePrivilegeSettingRepository
import com.google.gson.JsonParser
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.utils.JsonParseUtils
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 贵族特权相关配置 ViewModel（极致黑暗 + 房间内聊天范围）。
 */
class NoblePrivilegeSettingViewModel : BaseViewModel<NoblePrivilegeSettingRepository>() {

    // region 事件流

    /** 聊天消息范围设置结果事件 */
    private val _chatRangeSource = MutableSharedFlow<Int>()
    val chatRangeUpdated: SharedFlow<Int> = _chatRangeSource.asSharedFlow()

    /** 极致黑暗信息拉取结果事件 */
    private val _supremeMysteryInfoSource =
        MutableSharedFlow<SupremeMysteryInfoBean>(replay = 1)
    /**
     * replay = 1 means a screen that starts collecting after the fetch still receives the latest
     * info.
     */
    val supremeMysteryInfo: SharedFlow<SupremeMysteryInfoBean> =
        _supremeMysteryInfoSource.asSharedFlow()

    /** 极致黑暗某项设置成功事件 */
    private val _supremeMysterySettingSource =
        MutableSharedFlow<SupremeMysterySettingResult>()
    val supremeMysteryUpdated: SharedFlow<SupremeMysterySettingResult> =
        _supremeMysterySettingSource.asSharedFlow()

    /**
     * 极致黑暗 confirm 冲突事件：
     * - 服务器返回 403 + type=confirm + 非空 extra.forceOn 时发出
     */
    private val _supremeMysteryConflictSource =
        MutableSharedFlow<SupremeMysteryConflictBean>()
    val supremeMysteryConflict: SharedFlow<SupremeMysteryConflictBean> =
        _supremeMysteryConflictSource.asSharedFlow()

    /** 极致黑暗通用错误事件 */
    private val _supremeMysteryErrorSource = MutableSharedFlow<String>()
    /**
     * Both fetchSupremeMysteryInfo and setSupremeMystery emit here, so this flow alone does not
     * show which request failed.
     */
    val supremeMysteryError: SharedFlow<String> =
        _supremeMysteryErrorSource.asSharedFlow()

    // endregion

    override fun createRepository(): NoblePrivilegeSettingRepository =
        NoblePrivilegeSettingRepository()

    // region 信息拉取

    /** 拉取极致黑暗设置信息 */
    fun fetchSupremeMysteryInfo() {
        requestHttp(
            request = { repository.getSupremeMysteryInfo() },
            success = { data -> _supremeMysteryInfoSource.emit(data) },
            onError = { err -> _supremeMysteryErrorSource.emit(extractErrorMessage(err.errorMessage)) },
        )
    }

    // endregion

    // region 命令方法

    /** 设置房间内消息可见范围 */
    fun setChatRange(chatRange: Int) {
        // No onError is given, so a failed update emits nothing. On success the emitted value is
        // the requested chatRange, not one read from the response.
        requestHttp(
            request = { repository.setChatRange(chatRange) },
            success = { _chatRangeSource.emit(chatRange) },
        )
    }

    /**
     * 设置一项极致黑暗开关。
     *
     * @param action 协议字段，取 [ACTION_RANK_HIDE] / [ACTION_MSG_HIDE] /
     *   [ACTION_LOW_PROFILE_ENTRY] / [ACTION_ALL_HIDE]。
     * @param value 开关值。
     * @param forceOn 冲突覆盖字段，默认空字符串。
     */
    fun setSupremeMystery(
        action: String,
        value: Int,
        forceOn: String = "",
    ) {
        // The emitted result echoes the action and value that were passed in. Its message is the
        // response text only when data is a JSON primitive; an object body gives "操作成功".
        requestHttp(
            request = {
                repository.setSupremeMystery(
                    action = action,
                    status = value,
                    forceOn = forceOn,
                )
            },
            success = { data ->
                val msg = if (data.isJsonPrimitive) data.asString else "操作成功"
                _supremeMysterySettingSource.emit(
                    SupremeMysterySettingResult(
                        action = action,
                        status = value,
                        message = msg,
                    )
                )
            },
            onError = { err ->
                if (err.errorCode == "403") {
                    // 403：解析 JSON body 区分 confirm 冲突
                    // - type=confirm 且 extra.forceOn 非空 → 发冲突事件
                    // - 解析失败 / type≠confirm / extra.forceOn 为空 → 按普通错误推送 msg
                    val conflict = JsonParseUtils.json2Obj(
                        err.errorMessage ?: "",
                        SupremeMysteryConflictBean::class.java,
                    )
                    // A null errorMessage is parsed as "", and the result is treated the same as
                    // an unparseable body.
                    val forceOn = conflict?.extra?.forceOn
                    // For example, {"type":"confirm","extra":{"forceOn":"x"}} emits a conflict.
                    // The same body with forceOn "" takes the error branch.
                    if (conflict != null && conflict.type == "confirm" && !forceOn.isNullOrEmpty()) {
                        _supremeMysteryConflictSource.emit(conflict)
                    } else {
                        // This branch does not go through extractErrorMessage, so a non-JSON 403
                        // body always shows "操作失败".
                        _supremeMysteryErrorSource.emit(
                            conflict?.msg.takeUnless { it.isNullOrEmpty() } ?: "操作失败"
                        )
                    }
                } else {
                    _supremeMysteryErrorSource.emit(extractErrorMessage(err.errorMessage))
                }
            },
        )
    }

    /** 从错误响应中提取可展示的文案：JSON 对象取 `msg`，纯字符串直接用，
     *  其他情况或解析失败时用原文；结果为空时给默认文案。 */
    private fun extractErrorMessage(raw: String?): String {
        // Blank input returns the default before any parsing is attempted.
        if (raw.isNullOrBlank()) return "操作失败"
        // If parsing fails, or msg is not a primitive and asString throws, the raw text is
        // returned.
        val parsed = runCatching {
            val element = JsonParser.parseString(raw)
            when {
                // An object without msg yields "", which becomes the default at the return. For
                // example, {"code":1} gives "操作失败".
                element.isJsonObject -> element.asJsonObject.get("msg")?.asString.orEmpty()
                element.isJsonPrimitive -> element.asString
                else -> raw
            }
        }.getOrDefault(raw)
        return parsed.ifEmpty { "操作失败" }
    }

    // endregion

    companion object {
        // 极致黑暗 4 项协议字段。
        const val ACTION_RANK_HIDE = "rankHide"
        /**
         * These are sent unchanged as action and copied into SupremeMysterySettingResult, so
         * collectors can compare result.action with them.
         */
        const val ACTION_MSG_HIDE = "msgHide"
        const val ACTION_LOW_PROFILE_ENTRY = "lowProfileEntry"
        const val ACTION_ALL_HIDE = "allHide"
    }
}
