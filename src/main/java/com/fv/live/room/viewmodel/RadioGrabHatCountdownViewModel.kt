/*
 * Runs two independent per-second countdowns, game and punish, and publishes each count and
 * running flag as LiveData. Each timer is a coroutine in viewModelScope, and start, resume and an
 * update while running all cancel the old job and launch a new one. Pause stops the job but keeps
 * the shown count, while cancel also sets it to zero. The punish methods mirror the game methods.
 */
package com.fv.live.room.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 倒计时 ViewModel
 * 负责管理游戏倒计时和惩罚倒计时
 */
class RadioGrabHatCountdownViewModel : ViewModel() {
    
    // 倒计时任务
    private var gameJob: Job? = null
    private var punishJob: Job? = null
    /**
     * These callbacks are kept only so that an update can relaunch with the same callback; the
     * running coroutine uses its own captured parameter.
     */
    private var gameOnComplete: (() -> Unit)? = null
    private var punishOnComplete: (() -> Unit)? = null
    
    // 游戏倒计时（秒）
    val gameCountdown = MutableLiveData(0)
    
    // 惩罚倒计时（秒）
    val punishCountdown = MutableLiveData(0)
    
    // 游戏倒计时是否运行中
    val isGameCountdownRunning = MutableLiveData(false)
    
    // 惩罚倒计时是否运行中
    val isPunishCountdownRunning = MutableLiveData(false)
    
    companion object
    
    /**
     * 启动游戏倒计时
     */
    fun startGameCountdown(totalSeconds: Int, onComplete: (() -> Unit)? = null) {
        // This must run before the values below are set, because cancel resets running to false
        // and the count to 0.
        cancelGameCountdown()
        isGameCountdownRunning.value = true
        gameCountdown.value = totalSeconds
        gameOnComplete = onComplete
        
        // The main dispatcher keeps LiveData.value writes on the main thread, which setValue
        // requires.
        gameJob = viewModelScope.launch(Dispatchers.Main) {
            var remaining = totalSeconds
            // For 3, the count goes 2, 1, 0 at one-second steps, then completes; for 0 or less,
            // the loop is skipped and completion follows at once.
            while (remaining > 0) {
                delay(1000L)
                remaining--
                gameCountdown.value = remaining
            }
            isGameCountdownRunning.value = false
            gameCountdown.value = 0
            // This is skipped if the job is cancelled during delay, so a paused or cancelled timer
            // never calls back.
            onComplete?.invoke()
        }
    }
    
    /**
     * 恢复游戏倒计时
     */
    fun resumeGameCountdown(remainingSeconds: Int, onComplete: (() -> Unit)? = null) {
        // This is a fresh start, and an earlier callback is dropped unless it is passed again.
        startGameCountdown(remainingSeconds, onComplete)
    }
    
    /**
     * 暂停游戏倒计时
     */
    fun pauseGameCountdown() {
        gameJob?.cancel()
        gameJob = null
        isGameCountdownRunning.value = false
    }
    
    /**
     * 取消游戏倒计时
     */
    fun cancelGameCountdown() {
        pauseGameCountdown()
        gameCountdown.value = 0
    }
    
    /**
     * 更新游戏倒计时
     */
    fun updateGameCountdown(seconds: Int) {
        gameCountdown.value = seconds
        // When the timer is stopped, only the shown value changes and no job starts.
        if (isGameCountdownRunning.value == true) {
            cancelGameCountdown()
            // The restart keeps the original onComplete.
            startGameCountdown(seconds, gameOnComplete)
        }
    }
    
    /**
     * 启动惩罚倒计时
     */
    fun startPunishCountdown(totalSeconds: Int, onComplete: (() -> Unit)? = null) {
        cancelPunishCountdown()
        isPunishCountdownRunning.value = true
        punishCountdown.value = totalSeconds
        punishOnComplete = onComplete
        
        punishJob = viewModelScope.launch(Dispatchers.Main) {
            var remaining = totalSeconds
            while (remaining > 0) {
                delay(1000L)
                remaining--
                punishCountdown.value = remaining
            }
            isPunishCountdownRunning.value = false
            punishCountdown.value = 0
            onComplete?.invoke()
        }
    }
    
    /**
     * 恢复惩罚倒计时
     */
    fun resumePunishCountdown(remainingSeconds: Int, onComplete: (() -> Unit)? = null) {
        startPunishCountdown(remainingSeconds, onComplete)
    }
    
    /**
     * 暂停惩罚倒计时
     */
    fun pausePunishCountdown() {
        punishJob?.cancel()
        punishJob = null
        isPunishCountdownRunning.value = false
    }
    
    /**
     * 取消惩罚倒计时
     */
    fun cancelPunishCountdown() {
        pausePunishCountdown()
        punishCountdown.value = 0
    }
    
    /**
     * 更新惩罚倒计时
     */
    fun updatePunishCountdown(seconds: Int) {
        punishCountdown.value = seconds
        if (isPunishCountdownRunning.value == true) {
            cancelPunishCountdown()
            startPunishCountdown(seconds, punishOnComplete)
        }
    }
    
    /**
     * Resets both timers' LiveData and cancels their jobs when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        cancelGameCountdown()
        cancelPunishCountdown()
    }
}
