/*
 * Keeps one overlay per process in a singleton that must be bound to an activity with init before
 * showFloatView, which otherwise returns false. Showing replaces any overlay already on screen,
 * builds the window params once, adds a new FloatRoomView and starts a 30-second polling loop on
 * the activity's lifecycle scope. Each poll asks the view model for the window state, and a false
 * result from its flow closes the overlay. Closing removes the view, resets the instance flags,
 * the companion statics and the stored KV flag, and runs the close callback when requested. When
 * the bound activity is destroyed, the overlay closes with the callback and all activity
 * references are dropped.
 */
package com.fv.live.room.widget.floatview

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.fv.live.room.viewmodel.radio.RadioSmallViewModel
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselib.utils.DensityUtil
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore

import java.util.UUID

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tv.danmaku.ijk.media.example.mediaplay.HFPlayerFlyweightFactory
import tv.danmaku.ijk.media.example.mediaplay.HFPlayerHolder
import tv.danmaku.ijk.media.example.mediaplay.IHFPlayer

/**
 * 小窗悬浮窗口
 */
class FloatRoomViewManager private constructor() : LifecycleObserver, HFPlayerHolder {

    companion object {
        /**
         * Static copies of the shown state and uid, set by showFloatView and reset by
         * closeFloatView.
         */
        var isRadioSmallViewShow = false
        var radioSmallViewCurUid: String? = null
        /**
         * A non-empty key makes showFloatView create a player.
         */
        var playerKey = ""
        private var instance: FloatRoomViewManager? = null

        /**
         * 单例
         *
         * @return 单例
         */
        fun getInstance(): FloatRoomViewManager {
            // Double-checked creation; the lock is taken only while no instance exists.
            instance ?: synchronized(FloatRoomViewManager::class.java) {
                instance ?: FloatRoomViewManager().also { instance = it }
            }
            return instance!!
        }
    }


    private val logTag = "FloatRoomViewManager"

    /**
     * 创建设置
     */
    private fun createLayoutParams() {
        // Built on the first show and reused by later shows, so the window reopens at this start
        // position each time.
        layoutParams = WindowManager.LayoutParams().apply {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            format = PixelFormat.RGBA_8888
            // 不获取焦点（FLAG_NOT_FOCUSABLE）
            // 窗口外的触摸事件交给下层窗口（FLAG_NOT_TOUCH_MODAL）
            flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            gravity = Gravity.TOP or Gravity.LEFT
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            // Measures the view unconstrained and places it 10dp from the right edge: a 1080 px
            // screen, 200 px view and 30 px margin give x = 850; floatView is set before this
            // runs.
            x = DensityUtil.getScreenWidth() - (floatView?.let { it.measure(0, 0); it.measuredWidth } ?: 0) - DensityUtil.dip2px(10f)
            // Two thirds down the screen minus the status bar: 2400 high with an 80 px bar gives y
            // = 1520.
            y =
                DensityUtil.getScreenHeight() * 2 / 3 - DensityUtil.getStatusBarHeight()
        }
    }

    private var layoutParams: WindowManager.LayoutParams? = null
    private var windowManager: WindowManager? = null
    private var floatView: FloatRoomView? = null
    var mActivity: FragmentActivity? = null
    var isFloatViewVisible = false
    var curRuid: String? = null
    private var clickListener: ClickListener? = null
    private var intervalCheckJob: Job? = null
    private var videoConvert = false

    /**
     * 定时检测小窗状态==loop 30秒
     */
    private fun startIntervalCheck() {
        // Cancels any earlier loop so that only one runs.
        intervalCheckJob?.cancel()
        val activity = mActivity
        if (activity == null || activity.isFinishing) return
        if (curRuid.isNullOrEmpty()) return //空串地址--不检测
        intervalCheckJob = activity.lifecycleScope.launch {
            // The first check comes after 30 s, then every 30 s until the activity finishes or the
            // job is cancelled on close.
            if (activity.isFinishing) return@launch else delay(30000L)
            do {
                viewModel?.checkRadioSmallWindowState(curRuid!!)
                if (activity.isFinishing) break else delay(30000L)
            } while (true)
        }
    }

    /**
     * 关闭悬浮窗 isNeedCloseAgora== true时回调ClickListener.onClickClose
     */
    fun closeFloatView(isNeedCloseAgora: Boolean) {
        HFLog.d(logTag, "isNeedCloseAgora---$isNeedCloseAgora isFloatViewVisible=$isFloatViewVisible")
        // Does nothing unless a view is shown and a window manager is bound, so a second call is a
        // no-op.
        if (isFloatViewVisible && floatView != null && windowManager != null) {
            HFKVStore.put("isSmallRadioShow", false)
            windowManager!!.removeView(floatView)
            floatView = null
            isFloatViewVisible = false
            isRadioSmallViewShow = false
            radioSmallViewCurUid = ""
            intervalCheckJob?.cancel()
            // The callback gets the last curRuid, which closing does not clear, and the flag given
            // to showFloatView.
            if (null != clickListener && isNeedCloseAgora) {
                clickListener!!.onClickClose(curRuid, videoConvert)
            }
        }
    }

    private var viewModel: RadioSmallViewModel? = null

    /**
     * 初始化
     *
     * @param activity activity
     */
    fun init(activity: FragmentActivity, listener: ClickListener?) {
        this.mActivity = activity
        clickListener = listener
        // Registers this object so onDestory runs when the activity is destroyed.
        activity.lifecycle.addObserver(this)
        windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        viewModel = ViewModelProvider(activity).get(RadioSmallViewModel::class.java)
        // A false state reported by the view model closes the overlay with the callback.
        viewModel?.checkSmallWindowStateSharedFlow?.collectWithLifecycle(activity) {
            if (!it) {
                closeFloatView(true)
            }
        }
    }

    /**
     * onDestory
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestory() {
        // Closes first, while windowManager is still set, because closeFloatView needs it to
        // remove the view.
        closeFloatView(true)
        mActivity = null
        clickListener = null
        floatView = null
        windowManager = null
    }

    fun showFloatView(
        targetUid: String?,
        targetRid: String?,
        ownerPic: String?,
        ownerName: String?,
        isVideoConvert: Boolean //关闭时回传给ClickListener
    ): Boolean {
        // Without init, or after onDestory, nothing is shown and false is returned.
        if (windowManager == null) return false
        if (isFloatViewVisible && floatView != null) {
            //如果在显示 先关闭
            closeFloatView(false)
        }
        // Each show gets a fresh holder id, which getPlayerHolderId reports.
        playerHolderId = UUID.randomUUID().toString()
        if (playerKey.isNotEmpty()) {
            player = HFPlayerFlyweightFactory.createV6Player(playerKey, this, true)
        }
        // mActivity!! requires init to have run.
        floatView =
            FloatRoomView(mActivity!!, targetUid, targetRid, ownerPic, ownerName, clickListener)
        if (layoutParams == null) {
            createLayoutParams()
        }
        floatView!!.setParams(layoutParams!!)
        windowManager!!.addView(floatView, layoutParams)
        isFloatViewVisible = true
        isRadioSmallViewShow = true
        radioSmallViewCurUid = targetUid
        curRuid = targetUid
        // Kept for the close callback.
        videoConvert = isVideoConvert
        HFKVStore.put("isSmallRadioShow", true)
        startIntervalCheck()
        return true
    }

    /**
     * 悬浮窗点击事件
     */
    public interface ClickListener {
        /**
         * 点击关闭悬浮窗
         */
        fun onClickClose(ruid: String?, isVideoConvert: Boolean)
    }

    /**
     * Empty until the first show.
     */
    private var playerHolderId: String = ""

    override fun getPlayerHolderId(): String = playerHolderId
    private var player: IHFPlayer? = null

}
