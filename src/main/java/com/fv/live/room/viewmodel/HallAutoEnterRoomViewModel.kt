package com.fv.live.room.viewmodel

import androidx.lifecycle.viewModelScope
import com.fv.live.room.api.FormRoomData
import com.fv.live.room.bean.HomeAutoEnterRoomBeanContent
import com.fv.live.room.repository.HallAutoEnterRoomRepository
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Polls the repository for a room to enter automatically, retrying on errors or empty replies up
 * to a configured count, and publishes the first valid room. Each polling chain is tied to a
 * generation number and a login uid, so callbacks from an older chain or another account are
 * ignored.
 */
class HallAutoEnterRoomViewModel : BaseViewModel<HallAutoEnterRoomRepository>() {

    // 存储查询到的房间数据
    private val _autoEnterRoomBeanFlow = MutableStateFlow<FormRoomData?>(null)
    /**
     * Read-only view of the pending room. It is null until a valid reply arrives, and it is
     * cleared again by markEnteredRoom or an account reset.
     */
    val autoEnterRoomBeanFlow: StateFlow<FormRoomData?> = _autoEnterRoomBeanFlow.asStateFlow()
    
    // 保存deeplink参数
    var deeplink: String? = null
    
    // 当前请求任务
    private var currentJob: Job? = null
    
    // 创建仓库实例
    override fun createRepository(): HallAutoEnterRoomRepository {
        return HallAutoEnterRoomRepository()
    }
    
    /**
     * 检查是否需要直接进入房间
     * 通过API请求查询用户是否有待进入的房间
     */
    fun checkFbDirectInRoom() {
        // Runs first so that a changed login resets the session before the new chain captures
        // accountUid.
        ensureAccount()

        // 每次调用都清除之前的任务并重新开始
        clearTask()
        // 重置请求计数
        val attemptCount = AtomicInteger(0)
        // Read after clearTask has bumped the counter, so every callback of an earlier chain now
        // fails isCurrentAttempt.
        val generation = this.generation
        // 立即执行第一次请求
        performRequest(attemptCount, generation)
    }
    
    /**
     * 清除所有进行中的任务
     */
    fun clearTask() {
        // Only the delayed retry held in currentJob is cancelled. A request already sent still
        // completes, but bumping generation makes its callbacks return early.
        HFLog.dToFile(TAG, "checkFbDirectInRoom clearTask: 清除所有任务")
        currentJob?.cancel()
        generation += 1
    }
    
    private fun getRetryDelayMs(): Long {
        val ttl = GetAppInfoRepository.getAppConfigInfo()?.fastVoiceAutoRoomConf?.ttl ?: 0
        // For example, ttl 5 gives 5000 ms. A missing config, or a ttl of zero or less, falls back
        // to 3 * 1000 = 3000 ms.
        return (if (ttl > 0) ttl else DEFAULT_RETRY_DELAY_SECONDS) * 1000L
    }

    private fun getMaxAttempts(): Int {
        val num = GetAppInfoRepository.getAppConfigInfo()?.fastVoiceAutoRoomConf?.num ?: 0
        // A missing config, or a num of zero or less, falls back to 3 attempts.
        return if (num > 0) num else DEFAULT_MAX_RESTART_COUNT
    }

    // 是否已经进入过房间
    var hasEnteredRoom: Boolean = false
        private set
    // 是否正在等待完善个人资料
    var isWaitingForPersonalInfo = false

    private fun performRequest(attemptCount: AtomicInteger, generation: Long) {
        // Captured here and passed to the callbacks, so a login change during the request is
        // detected when it returns.
        val accountUid = accountUid
        if (!isCurrentAttempt(generation, accountUid)) return
        // One counter is shared by the whole chain, so the first request counts as 1.
        val currentAttempt = attemptCount.incrementAndGet()
        // Config is read again on every attempt, so a config change takes effect mid-chain.
        val maxAttempts = getMaxAttempts()
        val retryDelayMs = getRetryDelayMs()
        HFLog.dToFile(TAG, "checkFbDirectInRoom: 第 $currentAttempt 次请求, 最大次数=$maxAttempts, 间隔=${retryDelayMs}ms")
        requestHttp(
            request = {
                repository.getHallAutoEnterRoom()
            },
            success = { it: HomeAutoEnterRoomBeanContent? ->
                if (!isCurrentAttempt(generation, accountUid)) return@requestHttp
                HFLog.dToFile(TAG, "checkFbDirectInRoom 第 $currentAttempt 次请求成功，返回数据: $it")
                
                // 检查是否获取到有效数据
                if (it == null || it.formRoomData == null || it.formRoomData.uid?.isEmpty() != false) {
                    // 未收到有效数据：未达最大次数则延迟重试，否则停止
                    if (currentAttempt < maxAttempts) {
                        HFLog.dToFile(TAG, "checkFbDirectInRoom 第 $currentAttempt 次请求，没收到数据, " +
                                "将在${retryDelayMs}ms后请求下一次...")
                        scheduleNextAttempt(retryDelayMs) { performRequest(attemptCount, generation) }
                    } else {
                        HFLog.dToFile(TAG, "checkFbDirectInRoom 已经达到最大尝试次数 $maxAttempts，停止请求")
                        // Bumps generation so the finished chain cannot continue.
                        clearTask()
                    }
                } else {
                    HFLog.dToFile(TAG, "checkFbDirectInRoom 第 $currentAttempt 次请求，已收到数据，uid=${it.formRoomData.uid}，rid=${it.formRoomData.rid}, 停止请求")
                    // 更新待进房数据
                    _autoEnterRoomBeanFlow.value = it.formRoomData
                    // 成功获取数据，停止请求
                    clearTask()
                }
            },
            onError = { e ->
                if (!isCurrentAttempt(generation, accountUid)) return@requestHttp
                HFLog.e(TAG, "checkFbDirectInRoom 第 $currentAttempt 次请求发生错误: ${e.message}")
                
                // 未达最大次数则重试，否则停止
                if (currentAttempt < maxAttempts) {
                    HFLog.dToFile(TAG, "checkFbDirectInRoom" +
                            "第 $currentAttempt 次请求失败，将在${retryDelayMs}ms后重试...")
                    scheduleNextAttempt(retryDelayMs) { performRequest(attemptCount, generation) }
                } else {
                    HFLog.dToFile(TAG, "checkFbDirectInRoom 已经达到最大尝试次数 $maxAttempts，停止请求")
                    clearTask()
                }
            }
        )
    }

    fun getPendingRoomData(): FormRoomData? {
        val pendingData = _autoEnterRoomBeanFlow.value
        // The flow may still hold data fetched for a previous login, so it is only returned while
        // the login is unchanged.
        return if (accountUid == UserInfoUtils.getLoginUid()) pendingData else null
    }

    private fun scheduleNextAttempt(delayMs: Long, task: () -> Unit) {
        // Cancelling the previous job keeps at most one delayed retry pending.
        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            delay(delayMs)
            task()
        }
    }
    
    /**
     * 重新检查自动进房接口
     */
    fun recheckIfNotEntered() {
        ensureAccount()
        HFLog.dToFile(TAG, "recheckIfNotEntered: 重新检测是否已自动进房 hasShownAutoEnterDialog=$hasShownAutoEnterDialog")
        // 检查是否已经进入过房间或已展示过弹窗
        if (!hasShownAutoEnterDialog && !hasEnteredRoom && getPendingRoomData() == null) {
            // 清除之前的任务
            clearTask()
            // 重置请求计数
            val attemptCount = AtomicInteger(0)
            val generation = this.generation
            // 立即执行第一次请求
            performRequest(attemptCount, generation)
        } else {
            HFLog.dToFile(TAG, "已展示进房弹窗、已进房或已有待进房数据，跳过重新检测")
        }
    }

    fun markEnteredRoom() {
        hasEnteredRoom = true
        // Cleared so collectors do not act on the same room again. clearTask then ends any running
        // chain.
        _autoEnterRoomBeanFlow.value = null
        clearTask()
    }

    private var accountUid: String? = null
    /**
     * Incremented by every clearTask. Callbacks compare it with the value captured at chain start.
     */
    private var generation = 0L

    fun ensureAccount() {
        if (accountUid != UserInfoUtils.getLoginUid()) {
            resetForAccountChange()
        }
    }

    private fun isCurrentAttempt(generation: Long, accountUid: String?): Boolean {
        // After markEnteredRoom, late callbacks are also dropped.
        return generation == this.generation && accountUid == UserInfoUtils.getLoginUid() && !hasEnteredRoom
    }

    fun resetForAccountChange() {
        clearTask()
        // Stored after clearTask, so chains started under the old uid are already invalidated.
        accountUid = UserInfoUtils.getLoginUid()
        hasEnteredRoom = false
        hasShownAutoEnterDialog = false
        recheckFromPerfectInfo = false
        isWaitingForPersonalInfo = false
        _autoEnterRoomBeanFlow.value = null
        deeplink = null
        HFLog.dToFile(TAG, "自动进房会话已重置")
    }
    
    companion object {
        const val TAG = "HallAutoEnterRoomViewModel"
        
        // 默认配置（远程配置可覆盖）：重试间隔时间（秒）
        private const val DEFAULT_RETRY_DELAY_SECONDS = 3

        // 默认配置（远程配置可覆盖）：最大请求次数
        private const val DEFAULT_MAX_RESTART_COUNT = 3
        
        // 标记是否已经展示过自动进房弹窗
        @Volatile
        var hasShownAutoEnterDialog = false
        
        // 标记是否从完善资料页返回
        @Volatile
        var recheckFromPerfectInfo = false
        
    }
}
