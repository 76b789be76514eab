/*
 * Hosts an SDK mini game in one of two modes, chosen by an argument that newEmbeddedInstance sets:
 * a full-screen dialog, or a plain child fragment inside a room. Once the view exists, it
 * initialises the shared SDKMiniGameController from the parent fragment's RoomGameViewModel,
 * observes the view model's start, error and player streams, and requests a first start. The
 * controller then calls back through SDKMiniGameListener to attach the game view, report start or
 * end, hide, close or retry. Hiding does not dismiss anything: embedded mode publishes visibility
 * through the view model, while dialog mode slides the content off screen. Flags stop retries from
 * stacking and keep cancel and player-exit from being sent twice.
 */
package com.fv.live.room.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.databinding.FragmentRoomSdkGameDialogBinding
import com.fv.live.room.util.SudV2GameLayoutPolicy
import com.fv.live.room.viewmodel.RoomGameViewModel
import com.hf.baselib.R
import com.hf.baselib.bean.SDKMiniGameBean
import com.hf.baselib.event.AdsConfigEvent
import com.hf.baselib.event.CloseRoomGameActivityEvent
import com.hf.baselib.event.HideRoomGameActivityEvent
import com.hf.baselib.minigame.controller.SDKMiniGameController
import com.hf.baselib.minigame.controller.SDKMiniGameListener
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.DialogUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import tech.sud.gip.core.ISudFSMStateHandle

class RoomSDKGameDialogFullFragment : DialogFragment(), SDKMiniGameListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every `binding!!` is only valid between
     * those two calls.
     */
    private var binding: FragmentRoomSdkGameDialogBinding? = null
    /**
     * Created the first time an exit confirmation is shown, then reused.
     */
    private var dialogUtils: DialogUtils? = null

    /** SUD 内部 retry 最多 3 次兜底 */
    private var retryCount = 0
    /**
     * True while a 5-second retry timer is pending, so a second error cannot start a second timer;
     * startMiniGame and the timer itself clear it.
     */
    private var retryScheduled = false
    /**
     * closeDialog and onDismiss both call notifyCancel, and this flag keeps
     * gameNativeDialogCancelEvent to a single set per instance.
     */
    private var cancelSent = false
    /**
     * Lets reportPlayerExit act once per instance, so a confirmed close followed by onDestroyView
     * calls selfOutGame at most once; onDestroyView does not reset it.
     */
    private var exitReported = false
    /**
     * Scoped to the parent fragment, so this fragment must be a child fragment or
     * requireParentFragment throws; the lazy wrapper defers that lookup until first use.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireParentFragment()).get(RoomGameViewModel::class.java)
    }
    private val viewModel: RoomGameViewModel
        get() = viewModelLazy.value

    companion object {
        private const val ARG_EMBEDDED_IN_ROOM = "embedded_in_room"
        private const val SUD_GAME_TRACE = "SUDGameTrace"
        private const val TAG_BUS = "RoomSDKGameDialogFullFragment"
        private const val SUD_RT_USER_BACK_NOT_IN_GAME = "user_back_not_in_game"
        private const val SUD_RT_USER_CONFIRM_CLOSE = "user_confirm_close"

        /**
         * A plain constructor call leaves arguments null, so isEmbedded returns false and the
         * fragment runs as a dialog.
         */
        fun newEmbeddedInstance(): RoomSDKGameDialogFullFragment {
            return RoomSDKGameDialogFullFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_EMBEDDED_IN_ROOM, true)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set in onCreate, before DialogFragment builds its dialog; when false, the view
        // goes into the host container and no window is created.
        showsDialog = !isEmbedded()
        if (!isEmbedded()) {
            setStyle(DialogFragment.STYLE_NORMAL, com.fv.live.room.R.style.FullScreenDialogFragmentTheme)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (!isEmbedded()) {
            applyFullScreenWindow()
            dialog?.setCanceledOnTouchOutside(false)
            // Back is handled on ACTION_UP by hiding the game, and returning true consumes the key
            // so the dialog is not cancelled; other keys return false and get default handling.
            dialog?.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    setGameVisible(false)
                    return@OnKeyListener true
                }
                false
            })
        }

        binding = FragmentRoomSdkGameDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        subscribeBusEvents()
    }

    private fun initView() {
        binding!!.tvBackRoom.setOnClickListener { view ->
            Tracker.onClick(view)
            setGameVisible(false)
        }
        // Embedded mode hides both back controls, so exit goes through requestCloseFromRoomMenu
        // instead; the transparent background lets the room show through.
        if (isEmbedded()) {
            binding!!.tvBackRoom.visibility = View.GONE
            binding!!.ivBack.visibility = View.GONE
            binding!!.root.setBackgroundColor(Color.TRANSPARENT)
        }

        // A user still in the game must confirm first; anyone else exits immediately.
        binding!!.ivBack.setOnClickListener { view ->
            Tracker.onClick(view)
            val selfIn = SDKMiniGameController.instance.isSelfInGame()
            val event = viewModel.openRoomGameLiveData.value
            HFLog.d(
                SUD_GAME_TRACE,
                "ui_back_click selfIn=$selfIn isV2=${event?.isV2}"
            )
            if (selfIn) {
                showExitConfirm()
            } else {
                exitGame(SUD_RT_USER_BACK_NOT_IN_GAME)
            }
        }

        val event = viewModel.openRoomGameLiveData.value
        // Insets are computed only when embedded; in dialog mode both inset arguments to doInit
        // are null.
        val adaptive = if (isEmbedded()) {
            SudV2GameLayoutPolicy.calculate(
                resources.displayMetrics,
                AppInfoUtils.getStatusBar()
            )
        } else {
            null
        }
        if (adaptive != null) {
            HFLog.d(
                SUD_GAME_TRACE,
                "adaptive_layout topDp=${adaptive.topInsetDp} bottomDp=${adaptive.bottomInsetDp} " +
                        "chatDp=${adaptive.chatHeightDp} gameDp=${adaptive.gameHeightDp}"
            )
        }

        // The fifth argument is false only when an event exists and isPlayer is false. For
        // example, a null event gives true, and isPlayer=false gives false. The same isV2 result
        // feeds four consecutive arguments.
        SDKMiniGameController.instance.doInit(
            event?._id,
            event?.isCaptain == true,
            event?.playerList,
            true,
            !(event != null && !event.isPlayer),
            event?.isV2 == true,
            event?.isV2 == true,
            event?.isV2 == true,
            event?.isV2 == true,
            adaptive?.topInsetDp,
            adaptive?.bottomInsetDp,
            viewModel.currentSudV2Id,
            viewModel.currentSudV2RoundId,
            this
        )

        // These observers are bound to viewLifecycleOwner, so they stop delivering once the view
        // is destroyed.
        viewModel.sdkMiniGameStartLiveData.observe(viewLifecycleOwner, Observer(::startMiniGame))
        viewModel.sdkMiniGameStartErrorLiveData.observe(
            viewLifecycleOwner,
            Observer(::handleUpdateError)
        )
        viewModel.sdkMiniGamePlayersLiveData.observe(
            viewLifecycleOwner,
            Observer { players -> SDKMiniGameController.instance.updatePlayerList(players) })

        // Asks for the first start only after the observers above are registered.
        viewModel.startSDKMiniGame(false, null)
        // Embedded mode must reveal itself explicitly; in dialog mode, DialogFragment shows the
        // window.
        if (isEmbedded()) {
            setGameVisible(true)
        }
    }

    private fun subscribeBusEvents() {
        // Both subscriptions are delivered on the main thread and bound to the lifecycle. A close
        // event dismisses the fragment, while a hide event only hides the game.
        HFBus.getInstance()
            .register(TAG_BUS, CloseRoomGameActivityEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe { onCloseEvent() }

        HFBus.getInstance()
            .register(TAG_BUS, HideRoomGameActivityEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe { onHideEvent() }
    }

    override fun onStart() {
        super.onStart()
        // setGameVisible later posts the opposite of visibility, and onDismiss posts true.
        HFBus.getInstance().postEvent(AdsConfigEvent(false))
    }

    private fun onCloseEvent() {
        closeDialog()
    }

    private fun onHideEvent() {
        setGameVisible(false)
    }

    /**
     * Public entry point for the room menu; it branches like the back icon but uses its own source
     * string.
     */
    fun requestCloseFromRoomMenu() {
        val selfIn = SDKMiniGameController.instance.isSelfInGame()
        HFLog.d(SUD_GAME_TRACE, "room_menu_close selfIn=$selfIn isV2=${isV2Game()}")
        if (selfIn) {
            showExitConfirm()
        } else {
            exitGame("room_menu_not_in_game")
        }
    }

    fun showDialog() {
        setGameVisible(true)
    }

    fun showOrHideGame(isShow: Boolean) {
        setGameVisible(isShow)
    }

    /**
     * 嵌入房间时：通过 sudV2GameVisibilityLiveData 通知显示/隐藏；
     * Dialog 模式下：隐藏时将内容平移出屏幕并让窗口不可触摸、不可获取焦点。
     */
    private fun setGameVisible(isShow: Boolean) {
        // The controller is told first, in both modes.
        SDKMiniGameController.instance.setGameVisible(isShow)
        if (isEmbedded()) {
            // Embedded mode has no window of its own, so visibility is handed to the view model
            // and the method stops here.
            viewModel.sudV2GameVisibilityLiveData.value = isShow
            HFBus.getInstance().postEvent(AdsConfigEvent(!isShow))
            return
        }

        // With no dialog window (not yet created, or already gone), nothing changes and no ads
        // event is posted.
        val window = dialog?.window ?: return
        // decorView width is 0 before layout, so the display width is used instead. For example,
        // an unmeasured window on a 1080-pixel display slides by 1080.
        val screenWidth = (window.decorView.width.takeIf { it > 0 }
            ?: resources.displayMetrics.widthPixels).toFloat()
        if (isShow) {
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            binding!!.root.translationX = 0f
        } else {
            // While the content is off screen, these flags let touches and focus pass to whatever
            // lies under the dialog window.
            window.addFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            binding!!.root.translationX = screenWidth
        }
        HFBus.getInstance().postEvent(AdsConfigEvent(!isShow))
    }

    private fun isActivityGone(): Boolean {
        // Checked before touching the activity or the binding from asynchronous callbacks.
        return !isAdded || activity == null || activity?.isDestroyed == true || activity?.isFinishing == true
    }

    private fun isEmbedded(): Boolean {
        return arguments?.getBoolean(ARG_EMBEDDED_IN_ROOM, false) == true
    }

    private fun isV2Game(): Boolean {
        return viewModel.openRoomGameLiveData.value?.isV2 == true
    }

    private fun hasRoomGameEvent(): Boolean {
        return viewModel.openRoomGameLiveData.value != null
    }

    private fun reportGameStart(source: String) {
        HFLog.d(SUD_GAME_TRACE, "report_game_start source=$source")
        viewModel.gameStartOrEnd("start", source)
    }

    private fun reportGameEnd(source: String) {
        HFLog.d(SUD_GAME_TRACE, "report_game_end source=$source")
        viewModel.gameStartOrEnd("end", source)
    }

    /**
     * Only a non-captain player in a V2 game reports an exit. For example, isV2=true,
     * isPlayer=true and isCaptain=false passes; a captain, a non-player or a legacy game returns
     * early.
     */
    private fun reportPlayerExit(source: String) {
        val event = viewModel.openRoomGameLiveData.value
        if (event == null || !event.isV2 || !event.isPlayer || event.isCaptain) return
        if (exitReported) return
        exitReported = true

        val controller = SDKMiniGameController.instance
        val selfIn = controller.isSelfInGame()
        HFLog.d(
            SUD_GAME_TRACE,
            "player_exit source=$source id=${event._id} gid=${event.gid} selfIn=$selfIn"
        )
        // selfOutGame is called only while the controller still reports the user as in the game.
        if (selfIn) {
            controller.selfOutGame()
        }
    }

    /**
     * Reports the end only when asked, then closes through closeDialog so that cancel is also
     * notified.
     */
    private fun closeGame(shouldReportEnd: Boolean, source: String) {
        HFLog.d(SUD_GAME_TRACE, "close_game source=$source reportEnd=$shouldReportEnd")
        if (shouldReportEnd) {
            reportGameEnd(source)
        }
        closeDialog()
    }

    private fun notifyCancel() {
        if (cancelSent) return
        cancelSent = true
        viewModel.gameNativeDialogCancelEvent.value = true
    }

    /**
     * A V2 game is ended through endSudV2GameFromUser and skips the legacy end report. A legacy
     * game reports its end only if a room game event exists.
     */
    private fun exitGame(source: String) {
        if (isV2Game()) {
            viewModel.endSudV2GameFromUser(source)
            closeGame(false, source)
        } else {
            closeGame(hasRoomGameEvent(), source)
        }
    }

    private fun showExitConfirm() {
        if (dialogUtils == null) {
            dialogUtils = DialogUtils(requireContext())
        }
        val event = viewModel.openRoomGameLiveData.value
        // A captain sees the close-game message; everyone else sees the exit-game message.
        val resId = if (event?.isCaptain == true) {
            R.string.room_sud_close_game_confirm
        } else {
            R.string.room_sud_exit_game_confirm
        }
        dialogUtils?.createConfirmDialog(43, "提示", getString(resId), "取消", "关闭", object : DialogUtils.DialogListener {
            // Cancelling the confirmation leaves the game running.
            override fun negative(id: Int) {
            }

            // Confirming does not dismiss this fragment here; it ends the V2 round if needed,
            // reports the player exit, and asks the controller to close the game.
            override fun positive(id: Int) {
                HFLog.d(SUD_GAME_TRACE, "ui_close_confirmed")
                if (isV2Game()) {
                    viewModel.endSudV2GameFromUser(SUD_RT_USER_CONFIRM_CLOSE)
                }
                reportPlayerExit(SUD_RT_USER_CONFIRM_CLOSE)
                SDKMiniGameController.instance.closeGame()
            }
        })?.show()
    }

    private fun startMiniGame(bean: SDKMiniGameBean?) {
        // Results that arrive with no bean or after the activity is gone are ignored.
        if (bean == null || isActivityGone()) return
        // A result came back, so any pending-retry mark is cleared and a later error can schedule
        // a new retry.
        retryScheduled = false
        // isUpdateCode is nullable, and only an explicit true takes the update-code path; null
        // falls through to a full SDK init.
        if (bean.isUpdateCode == true) {
            SDKMiniGameController.instance.updateCode(bean.handle, bean.code)
        } else {
            SDKMiniGameController.instance.startInitSDK(bean, requireActivity())
        }
    }

    private fun handleUpdateError(handle: ISudFSMStateHandle?) {
        // A non-null handle means a code update failed and is reported back on that handle; null
        // schedules a delayed full reload instead.
        if (handle != null) {
            SDKMiniGameController.instance.updateCodeError(handle)
        } else {
            delayLoadSDKMiniGame()
        }
    }

    private fun delayLoadSDKMiniGame() {
        // Allows at most 3 retries per view, each 5 seconds after an error; onDestroyView resets
        // the count.
        if (retryScheduled || isActivityGone() || retryCount >= 3) {
            HFLog.d(
                TAG_BUS,
                "delayLoadSDKMiniGame skipped retryScheduled=$retryScheduled retryCount=$retryCount"
            )
            return
        }
        retryScheduled = true
        Observable.timer(5000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe {
                // Cleared before the checks below, so an early return cannot leave the flag stuck.
                retryScheduled = false
                // Checked again because the activity may have gone, or the limit been reached,
                // during the 5-second wait.
                if (isActivityGone() || retryCount >= 3) return@subscribe
                HFLog.d(TAG_BUS, "delayLoadSDKMiniGame retry #${retryCount + 1}")
                // For example, the third retry logs "#3" and sets the count to 3, so any later
                // error is skipped.
                retryCount++
                viewModel.startSDKMiniGame(false, null)
            }
    }

    /**
     * Cancel is notified before dismissing; the onDismiss call that follows is absorbed by
     * cancelSent.
     */
    private fun closeDialog() {
        notifyCancel()
        dismissIfAdded()
    }

    /**
     * The state-loss variant lets dismissal run from bus events or callbacks even after state is
     * saved; the isAdded check skips it once the fragment is detached.
     */
    private fun dismissIfAdded() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * FLAG_FULLSCREEN is cleared so the window does not hide the status bar, and the window is
     * stretched to match the parent in both directions.
     */
    private fun applyFullScreenWindow() {
        val window = dialog?.window ?: return
        val attrs = window.attributes
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT
        attrs.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attrs
    }

    /**
     * The container is emptied on every update, and a null view leaves it empty. The view is
     * removed from any previous parent because addView throws for a child that already has one.
     */
    private fun attachGameView(view: View?) {
        if (isActivityGone()) return
        binding!!.flGameContainer.removeAllViews()
        if (view == null) return
        (view.parent as? ViewGroup)?.removeView(view)
        binding!!.flGameContainer.addView(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Forwards pause and resume to the controller so the game follows the fragment lifecycle.
     */
    override fun onPause() {
        super.onPause()
        HFLog.d(TAG_BUS, "onPause")
        SDKMiniGameController.instance.onPause()
    }

    override fun onResume() {
        super.onResume()
        HFLog.d(TAG_BUS, "onResume")
        SDKMiniGameController.instance.onResume()
    }

    override fun onDestroyView() {
        val event = viewModel.openRoomGameLiveData.value
        HFLog.d(
            SUD_GAME_TRACE,
            "page_onDestroyView isV2=${event?.isV2}"
        )
        // Runs before super and before the controller is torn down, so selfOutGame still reaches
        // an active game.
        reportPlayerExit("page_destroy")
        super.onDestroyView()
        retryScheduled = false
        retryCount = 0
        // The game is destroyed and the listener cleared before binding is nulled, so later
        // controller callbacks cannot reach a dead view.
        SDKMiniGameController.instance.destroySDKGame(false)
        SDKMiniGameController.instance.clearListener()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Only dialog mode gets this callback. Ads are re-enabled, and cancel is notified even when
     * dismissal did not come through closeDialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        notifyCancel()
        HFBus.getInstance().postEvent(AdsConfigEvent(true))
    }

    /**
     * For V2 games, a start is reported only from the start-button callback, not from the playing
     * state.
     */
    override fun onGameStart() {
        if (isV2Game()) {
            HFLog.d(
                SUD_GAME_TRACE,
                "report_game_start skipped source=sud_playing reason=v2_start_button_only"
            )
            return
        }
        reportGameStart("sud_playing")
    }

    /**
     * Only legacy games report an end on round end; V2 ends go through endSudV2GameFromUser.
     */
    override fun onGameEnd() {
        val event = viewModel.openRoomGameLiveData.value
        HFLog.d(
            SUD_GAME_TRACE,
            "callback=onGameEnd isV2=${event?.isV2}"
        )
        if (!isV2Game()) {
            reportGameEnd("legacy_round_end")
        }
    }

    override fun onGameStartButtonClick() {
        if (isV2Game()) {
            reportGameStart("sud_start_button")
        }
    }

    /**
     * The game is closed either way, but an end is reported only for a legacy game that has a room
     * event.
     */
    override fun onGameClose() {
        val event = viewModel.openRoomGameLiveData.value
        HFLog.d(
            SUD_GAME_TRACE,
            "callback=onGameClose isV2=${event?.isV2}"
        )
        closeGame(hasRoomGameEvent() && !isV2Game(), "sud_game_close")
    }

    /**
     * Hands the handle back to the view model with the update flag set to true.
     */
    override fun onUpdateCode(handle: ISudFSMStateHandle?) {
        viewModel.startSDKMiniGame(true, handle)
    }

    override fun onCloseGame() {
        // Uses the same end-report rule as onGameClose, with the user-confirm source.
        closeGame(hasRoomGameEvent() && !isV2Game(), SUD_RT_USER_CONFIRM_CLOSE)
    }

    override fun onHideGame() {
        setGameVisible(false)
    }

    override fun onDelayLoadGame() {
        delayLoadSDKMiniGame()
    }

    /**
     * Every new game view replaces whatever the container currently holds.
     */
    override fun onUpdateGameView(view: View?) {
        attachGameView(view)
    }

}
