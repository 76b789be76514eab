/*
 * Subscribes to five socket message streams in init, each observed on the main thread and bound to
 * the view model's lifecycle, and turns them into LiveData for the game panel. A start message
 * clears the previous end and punish data, enters PLAYING and starts the stage countdown. Progress
 * messages update the hat king and the contributions. A punish message switches to PUNISH with its
 * own countdown, and an end message stops the countdown and resets the board. Every countdown goes
 * through startCountdown, which owns the single countdownJob, so a newer stage replaces the older
 * timer.
 */
package com.fv.live.room.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fv.live.room.bean.RadioGameCutDownBean
import com.fv.live.room.bean.RadioGrabHatGameEndBean
import com.fv.live.room.bean.RadioGrabHatGameProgressBean
import com.fv.live.room.bean.RadioGrabHatGameStartBean
import com.fv.live.room.bean.RadioGrabHatKingBean
import com.fv.live.room.bean.RadioGrabHatPunishBean
import com.fv.live.room.bean.RadioMicCharmBean
import com.hf.baselib.extend.toSafeInt
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.model.BaseRepository
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * State of the voice-room grab-hat game, fed by its socket messages: 3366 start, 3367 progress,
 * 3368 punish (round decided), 3369 end, 3333 countdown.
 */
class RadioGrabHatGameViewModel : BaseViewModel<BaseRepository>() {

    /**
     * PUNISH is entered on a punish message and left only by a progress, start or end message.
     */
    enum class GameState {
        IDLE,
        PLAYING,
        PUNISH,
        END
    }

    companion object {
        const val TAG = "RadioGrabHatGameViewModel"
    }

    val currentGameState = MutableLiveData(GameState.IDLE)
    val currentHatKing = MutableLiveData<RadioGrabHatKingBean?>()
    /** Seconds left in the current stage, counted down once a second */
    val remainingTime = MutableLiveData(0)
    val punishInfo = MutableLiveData<RadioGrabHatPunishBean?>()
    val gameProgressInfo = MutableLiveData<RadioGrabHatGameProgressBean?>()
    /** Contribution of each player, shown as the seat charm */
    val gameContributionInfo = MutableLiveData<List<RadioMicCharmBean>?>()
    val gameEndInfo = MutableLiveData<RadioGrabHatGameEndBean?>()

    /**
     * Kept so each new countdown can cancel the previous one; it is null before any countdown and
     * after an end message.
     */
    private var countdownJob: Job? = null

    init {
        registerSocket()
    }

    override fun createRepository(): BaseRepository {
        return BaseRepository()
    }

    /**
     * Delivery on the main thread lets the handlers set LiveData values directly, and the
     * lifecycle binding ends the subscriptions with the view model.
     */
    private fun registerSocket() {
        TcpPipeBus.getInstance().toObservable(3366, RadioGrabHatGameStartBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe({ onGameStart(it) }, GameStartErrorConsumer)
        TcpPipeBus.getInstance().toObservable(3367, RadioGrabHatGameProgressBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe({ onGameProgress(it) }, GameProgressErrorConsumer)
        TcpPipeBus.getInstance().toObservable(3368, RadioGrabHatPunishBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe({ onGamePunish(it) }, GamePunishErrorConsumer)
        TcpPipeBus.getInstance().toObservable(3369, RadioGrabHatGameEndBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe({ onGameEnd(it) }, GameEndErrorConsumer)
        // A countdown message with no inner content is ignored and leaves the running timer alone.
        TcpPipeBus.getInstance().toObservable(3333, RadioGameCutDownBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe({ bean ->
                bean.content?.content?.let { startCountdown(it.sec) }
            }, GameCountdownErrorConsumer)
    }

    private fun onGameStart(bean: RadioGrabHatGameStartBean) {
        HFLog.d(TAG, "onGameStart $bean")
        val content = bean.content?.content
        // The end and punish data of the last game are cleared first, so observers do not show
        // them over the new game.
        gameEndInfo.value = null
        punishInfo.value = null
        currentGameState.value = GameState.PLAYING
        currentHatKing.value = content?.hatKing
        gameContributionInfo.value = content?.list?.map { RadioMicCharmBean(it.contribution, it.uid) }
        startCountdown(content?.duration.toSafeInt())
    }

    private fun onGameProgress(bean: RadioGrabHatGameProgressBean) {
        HFLog.d(TAG, "onGameProgress $bean")
        val content = bean.content?.content
        // A progress message arriving while IDLE, PUNISH or END puts the state back to PLAYING.
        if (currentGameState.value != GameState.PLAYING) {
            currentGameState.value = GameState.PLAYING
        }
        gameProgressInfo.value = bean
        // The hat king is replaced even with null, while the contributions are kept when the
        // message has no user list.
        currentHatKing.value = content?.hatKing
        content?.userList?.let { list ->
            gameContributionInfo.value = list.map { RadioMicCharmBean(it.contribution, it.uid) }
        }
    }

    private fun onGamePunish(bean: RadioGrabHatPunishBean) {
        HFLog.d(TAG, "onGamePunish $bean")
        currentGameState.value = GameState.PUNISH
        punishInfo.value = bean
        bean.content?.content?.duration?.let { startCountdown(it.toSafeInt()) }
    }

    private fun onGameEnd(bean: RadioGrabHatGameEndBean) {
        HFLog.d(TAG, "onGameEnd $bean")
        // The countdown is cancelled and cleared before the state changes, so the timer stops
        // together with the zeroed remaining time.
        countdownJob?.cancel()
        countdownJob = null
        remainingTime.value = 0
        currentHatKing.value = null
        // An empty list rather than null, so the seat charm observers clear their values.
        gameContributionInfo.value = emptyList()
        currentGameState.value = GameState.END
        gameEndInfo.value = bean
    }

    /**
     * Cancels first, then publishes the full length, so for 30 the panel shows 30 at once; for 0
     * or less it shows that value and no timer runs.
     */
    private fun startCountdown(totalSeconds: Int) {
        countdownJob?.cancel()
        remainingTime.value = totalSeconds
        if (totalSeconds <= 0) return
        countdownJob = viewModelScope.launch {
            runGameCountdown(totalSeconds)
        }
    }
}
