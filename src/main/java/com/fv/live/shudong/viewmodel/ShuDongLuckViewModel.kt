/*
 * Runs the fortune tab one request at a time. loadFortune first shows Loading, or keeps the old
 * Content with switching=true, then calls the repository through requestHttp. Success shows the
 * new fortune. Failure shows either a full-page Error or the previous Content plus a SwitchFailed
 * event. The loading flag and the fortune captured before the request are shared with the
 * callbacks.
 */
package com.fv.live.shudong.viewmodel

import com.fv.live.shudong.bean.ShuDongFortune
import com.fv.live.shudong.repository.ShuDongRepository
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 运势 Tab：按星座拉取运势。
 * 状态流向：
 *  - 默认 zodiac=0，调 [loadFortune]；
 *  - 切换某个星座 → [loadFortune](targetZodiac)，保留旧正文并标记切换中，切换成功刷新正文，
 *    切换失败发出 [ShuDongLuckEvent.SwitchFailed] 且仍停留原星座内容；
 *  - 首次加载失败 → [ShuDongLuckUiState.Error] 整页错误。
 */
internal class ShuDongLuckViewModel : BaseViewModel<ShuDongRepository>() {

    override fun createRepository() = ShuDongRepository()

    /**
     * Starts at Loading, so the first loadFortune call finds no Content and reports any failure as
     * a full-page Error.
     */
    private val uiStateFlow = MutableStateFlow<ShuDongLuckUiState>(ShuDongLuckUiState.Loading)
    val uiState = uiStateFlow.asStateFlow()

    /** 切换失败事件 */
    private val eventFlow = MutableSharedFlow<ShuDongLuckEvent>()
    /**
     * Has no replay, so a SwitchFailed emitted while nothing is collecting is lost rather than
     * delivered later.
     */
    val event = eventFlow.asSharedFlow()

    /** 是否正在请求中（避免连点叠请求） */
    private var loading = false

    /** 拉取指定星座运势；默认 [DEFAULT_ZODIAC]。请求中或越界的调用直接丢弃。 */
    fun loadFortune(zodiac: Int = DEFAULT_ZODIAC) {
        // Example: while a request is in flight, or for zodiac 13 or -1, the call returns without
        // changing any state.
        if (loading || zodiac !in 0..MAX_ZODIAC) return
        // Captured before the state becomes Loading or switching; the error callback uses it to
        // choose between Error and restoring the old fortune.
        val current = (uiStateFlow.value as? ShuDongLuckUiState.Content)?.fortune
        loading = true
        // 保留旧正文并标记切换中；无旧内容（首次）走整页 Loading
        uiStateFlow.value = if (current != null) {
            ShuDongLuckUiState.Content(fortune = current, switching = true)
        } else {
            ShuDongLuckUiState.Loading
        }
        requestHttp(
            { repository.getFortune(zodiac) },
            { fortune ->
                loading = false
                uiStateFlow.value = ShuDongLuckUiState.Content(fortune = fortune, switching = false)
            },
            { throwable ->
                loading = false
                val msg = throwable.errorMessage.orEmpty()
                if (current == null) {
                    // 首次加载失败：整页错误
                    uiStateFlow.value = ShuDongLuckUiState.Error(message = msg)
                } else {
                    // 切换失败：停留原星座内容并发出切换失败事件
                    uiStateFlow.value = ShuDongLuckUiState.Content(fortune = current, switching = false)
                    eventFlow.emit(ShuDongLuckEvent.SwitchFailed(message = msg))
                }
            }
        )
    }

    companion object {
        private const val DEFAULT_ZODIAC = 0
        private const val MAX_ZODIAC = 12
    }
}
