/*
 * Hosts a game web page in a full-screen dialog, with a small draggable video player laid over it.
 * initView reads the arguments first, then subscribes to bus events and sets up the web view and
 * the player. showDialog reuses the same instance to swap in a new page and stream. Hiding goes
 * through setDialogShown, which hides the dialog window rather than dismissing it and stops or
 * starts the player. isDialogHidden carries that state into onStart, and playUrl and playingUrl
 * together decide whether another play call is needed.
 */
package com.fv.live.room.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.databinding.ActivityRoomGameDialogBinding
import com.fv.live.room.dialog.RoomCommonStyleDialogFragment
import com.fv.live.room.viewmodel.RoomGameViewModel
import com.fv.live.webview.bridge.JHWebViewCreateProvider
import com.fv.live.webview.callback.JHJsCallbackImpl
import com.fv.live.webview.core.bridge.param.HFCallJsData
import com.hf.baselib.baseUI.BaseVBVMDialogFragment
import com.hf.baselib.event.AdsConfigEvent
import com.hf.baselib.event.CloseRoomGameActivityEvent
import com.hf.baselib.event.HideRoomGameActivityEvent
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.KeyboardUtils
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import tv.danmaku.ijk.media.example.mediaplay.HFPlayer
import tv.danmaku.ijk.media.example.widget.media.IjKPlayerStatusListener
import tv.danmaku.ijk.media.player.IMediaPlayer

class RoomGameDialogFullFragment :
    RoomCommonStyleDialogFragment<ActivityRoomGameDialogBinding, RoomGameViewModel>() {

    /**
     * playUrl is the stream most recently requested. playingUrl is copied from it in onPlaying, so
     * the two differ while a new request has not yet reached the playing state.
     */
    private var playUrl: String? = null
    private var loadUrl: String? = null
    private var playingUrl: String? = null

    /**
     * Created on first access, which happens in setupPlayer.
     */
    private val player: HFPlayer by lazy { HFPlayer(false, true, false) }

    private var gameId: String = ""

    /**
     * Set by setDialogShown and read in onStart, because DialogFragment shows its dialog again
     * when the fragment starts.
     */
    private var isDialogHidden = false
    // 拖动处理
    private var dragStartX = 0f
    /**
     * Last raw touch point. It is reset on every move, so each move applies only the delta since
     * the previous event.
     */
    private var dragStartY = 0f
    private var dragging = false

    private val screenWidth: Int by lazy { DensityUtil.getScreenWidth() }
    /**
     * Vertical drag limit: screen height minus status bar height.
     */
    private val contentHeight: Int by lazy { DensityUtil.getScreenHeight() - DensityUtil.getStatusBarHeight() }

    override fun initView() {
        // Must run first, because the later steps read loadUrl, playUrl and gameId.
        readArguments()
        registerBusEvents()
        setupStatusBar()
        setupWebView()
        setupPlayer()
        setupPlayerDrag()
    }

    private fun readArguments() {
        playUrl = arguments?.getString("PlayUrl", "")
        loadUrl = arguments?.getString("LoadUrl", "")
        gameId = arguments?.getString("gid", "").orEmpty()
        // A missing or empty LoadUrl hides the dialog but keeps the fragment, so a later
        // showDialog can bring it back.
        if (TextUtils.isEmpty(loadUrl)) setDialogShown(false)
    }

    private fun setupStatusBar() {
        // Spacer view given the status bar height.
        binding.ivStatusBar.layoutParams.height = DensityUtil.getStatusBarHeight()
    }

    private fun setupWebView() {
        binding.webGame.setWebViewCreateProvider(
            JHWebViewCreateProvider(
                lifecycle, false,
                JHJsCallbackImpl(requireActivity(), binding.webGame)
            )
        )
        binding.webGame.showUrl(loadUrl)
    }

    private fun setupPlayer() {
        player.addIjKPlayerStatusListener(object : IjKPlayerStatusListener {
            override fun onVideoSizeChange(width: Int, height: Int) {}
            override fun onPlaying() {
                // Records which request actually reached playback, so later play calls can be
                // skipped for the same URL.
                playingUrl = playUrl
                binding.groupPlayer.visibility = View.VISIBLE
            }

            override fun onPlayComplete() {
                // On completion or error the player group is hidden, but tvShowPlayer is not
                // offered.
                binding.groupPlayer.visibility = View.GONE
            }

            override fun onError(mediaPlayer: IMediaPlayer, what: Int, extra: Int) {
                binding.groupPlayer.visibility = View.GONE
            }

            override fun onRecError(error: Int) {}
        })

        // The size depends on gameId, which readArguments has already set.
        updatePlayerSize()
        player.attachVideoView(binding.cardPlayer)
        player.play(playUrl.orEmpty())
        setupPlayerButtons()
    }

    private fun setupPlayerButtons() {
        binding.tvBackRoom.setOnClickListener {
            Tracker.onClick(it)
            // Only hides the dialog; the web page and the fragment stay alive.
            setDialogShown(false)
        }
        binding.ivPutAway.setOnClickListener {
            Tracker.onClick(it)
            binding.groupPlayer.visibility = View.GONE
            binding.tvShowPlayer.visibility = View.VISIBLE
            // After collapsing, the stream is replayed only if the current playUrl never reached
            // onPlaying.
            binding.groupPlayer.post {
                if (!TextUtils.equals(playUrl, playingUrl)) player.play(playUrl.orEmpty())
            }
        }

        binding.tvShowPlayer.setOnClickListener {
            Tracker.onClick(it)
            binding.groupPlayer.visibility = View.VISIBLE
            binding.tvShowPlayer.visibility = View.GONE
        }

        binding.ivPlayerClose.setOnClickListener {
            Tracker.onClick(it)
            // Unlike collapsing, closing shows no restore button. The player returns only through
            // onPlaying or showDialog.
            player.stop()
            binding.groupPlayer.visibility = View.GONE
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupPlayerDrag() {
        // Moves the player area by calling layout() directly with clamped bounds; its layout
        // params are left unchanged.
        binding.clPlayerArea.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    dragStartX = event.rawX
                    dragStartY = event.rawY
                    dragging = true
                }

                MotionEvent.ACTION_MOVE -> {
                    if (dragging) {
                        val dx = event.rawX - dragStartX
                        val dy = event.rawY - dragStartY
                        var l = (v.left + dx).toInt()
                        var t = (v.top + dy).toInt()
                        var r = (v.right + dx).toInt()
                        var b = (v.bottom + dy).toInt()
                        // Each clamp keeps the view's size. For example, with left 100 and dx
                        // -150, l becomes -50, so l is set to 0 and r to v.width.
                        if (l < 0) {
                            l = 0; r = v.width
                        }
                        if (t < 0) {
                            t = 0; b = v.height
                        }
                        if (r > screenWidth) {
                            r = screenWidth; l = screenWidth - v.width
                        }
                        if (b > contentHeight) {
                            b = contentHeight; t = contentHeight - v.height
                        }
                        v.layout(l, t, r, b)
                        // Resets the start point so the next move is relative to this event.
                        dragStartX = event.rawX
                        dragStartY = event.rawY
                    }
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> dragging = false
            }
            // Returning true consumes the gesture from DOWN until UP or CANCEL.
            dragging
        }
    }

    private fun registerBusEvents() {
        // Both subscriptions are delivered on the main thread and bound to this fragment's
        // lifecycle.
        HFBus.getInstance()
            .register(BaseVBVMDialogFragment.TAG, CloseRoomGameActivityEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(this))
            .subscribe {
                // Follows the same path as onCancel: it flags cancellation to the view model, then
                // dismisses.
                viewModel.gameDialogCancelEvent.value = true
                dismissAllowingStateLoss()
            }

        HFBus.getInstance()
            .register(BaseVBVMDialogFragment.TAG, HideRoomGameActivityEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(this))
            .subscribe { setDialogShown(false) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set here, before the dialog is created, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogFragmentTheme)
    }

    override fun initData() {}
    override fun isParentFragment() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Marks the cancel for observers of the view model before dismissing.
        viewModel.gameDialogCancelEvent.value = true
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        // onDismiss also posts AdsConfigEvent(true), so a dismiss followed by destroy posts it
        // twice.
        HFBus.getInstance().postEvent(AdsConfigEvent(true))
    }

    override fun onDestroyView() {
        // Removes the keyboard listener that onStart registered on this window.
        dialog?.window?.let { KeyboardUtils.unregisterKeyboardHeightListener(it) }
        super.onDestroyView()
        binding.webGame.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        HFBus.getInstance().postEvent(AdsConfigEvent(true))
    }

    private fun releasePlayer() {
        player.stop()
        player.release()
    }

    /**
     * The one switch between hidden and shown. The posted AdsConfigEvent carries true when the
     * dialog is hidden.
     */
    private fun setDialogShown(isShow: Boolean) {
        isDialogHidden = !isShow
        if (isShow) {
            dialog?.show()
            // start() resumes the existing player rather than calling play with a URL.
            player.start()
        } else {
            dialog?.hide()
            player.stop()
        }
        HFBus.getInstance().postEvent(AdsConfigEvent(!isShow))
    }

    fun updatePlayerSize() {
         // Game id "4" gets a narrow, tall box of 87 x 130 dp. Every other id gets 148 x 111 dp,
         // which is about 4:3 (148 / 111 ≈ 1.33).
         binding.flPlayerRoot.layoutParams.height = when {
            gameId == "4" ->
                DensityUtil.dip2px(130f) // 窄高
            else ->
                DensityUtil.dip2px(111f) // 4:3（宽低）
        }

        binding.flPlayerRoot.layoutParams.width = when {
             gameId == "4" ->
                DensityUtil.dip2px(87f) // 窄高
            else ->
                DensityUtil.dip2px(148f) // 4:3（宽低）
        }
    }



    override fun onStart() {
        super.onStart()
        // Undoes the show that DialogFragment performs on start when the dialog was hidden on
        // purpose.
        if (isDialogHidden) {
            dialog?.hide()
        }
        // Sends each keyboard height change to the page as a string through
        // softKeyboardHeightUpdate.
        dialog?.window?.let { window ->
            KeyboardUtils.registerKeyboardHeightListener(window) { height ->
                binding.webGame.hfCallJs(
                    HFCallJsData(
                        "softKeyboardHeightUpdate",
                        "$height"
                    )
                )
            }
        }
        // Tells listeners the current hidden state every time the fragment starts.
        HFBus.getInstance().postEvent(AdsConfigEvent(isDialogHidden))
    }

    /**
     * Re-opens the dialog, possibly with a new page and stream.
     */
    fun showDialog(newLoadUrl: String?, newPlayUrl: String?, gid: String?) {
        // An unchanged loadUrl (including null equal to null) only re-shows the dialog, without
        // reloading the page.
        if (TextUtils.equals(this.loadUrl, newLoadUrl)) {
            setDialogShown(true)
        } else {
            this.loadUrl = newLoadUrl.orEmpty()
            if (TextUtils.isEmpty(this.loadUrl)) {
                // A new empty URL hides the dialog. The player settings below are still updated.
                setDialogShown(false)
            } else {
                binding.webGame.showUrl(this.loadUrl)
                setDialogShown(true)
            }
        }
        // playUrl takes the new value. playingUrl is set in onPlaying once it starts.
        this.playUrl = newPlayUrl
        // A null gid becomes empty, which selects the 4:3 size.
        this.gameId = gid.orEmpty()
        updatePlayerSize()
        // 默认显示播放窗口
        binding.groupPlayer.visibility = View.VISIBLE
        binding.tvShowPlayer.visibility = View.GONE
        // Playback is posted so it starts after the player views become visible, and it is skipped
        // if the player is already playing this URL.
        binding.groupPlayer.post {
            // Plays when the player is stopped, or when playUrl differs from the URL that last
            // reached onPlaying.
            if (!player.isPlaying() || !TextUtils.equals(this.playUrl, this.playingUrl)) player.play(this.playUrl.orEmpty())
        }
    }


    /**
     * Makes the window fill the screen and clears FLAG_FULLSCREEN so the status bar stays visible
     * above the ivStatusBar spacer.
     */
    override fun fixRoomDialogWindows() {
        val window: Window? = dialog?.window
        window?.let {
            val params: WindowManager.LayoutParams = it.attributes
            //清除全屏属性
            it.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
    }

}
