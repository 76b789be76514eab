/*
 * Shows one room as a small draggable overlay window with a spinning cover image and the room
 * name. A down touch records where the finger sits inside the view, each move shifts the window
 * through the WindowManager using the params handed in by setParams, and an up touch that barely
 * moved counts as a click. A click closes the overlay through the manager singleton, brings the
 * app forward if it is in the background, and opens the room screen unless that screen is already
 * on top. The close button closes the overlay and asks the manager to run its close callback.
 */
package com.fv.live.room.widget.floatview

import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import android.view.MotionEvent
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.hf.baselib.R
import com.hf.baselib.utils.ActivityManagerUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.IntentUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView

import kotlin.math.abs

/**
 * 小窗展示一个房间
 *
 */
class FloatRoomView(
    context: Context,
    targetUid: String?,
    targetRid: String?,
    userIcon: String?,
    roomName: String?,
    listener: FloatRoomViewManager.ClickListener?
) :
    RelativeLayout(context) {
    /**
     * Publicly readable and also passed to the room launch in onClickView.
     */
    val targetRid: String? = targetRid
    private val windowManager: WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * Null until setParams runs; updatePosition dereferences it with !!, so setParams must come
     * before any drag.
     */
    private var layoutParams: WindowManager.LayoutParams? = null
    private val userPicView: HFImageView
    private val closeView: ImageView
    private val userNameView: TextView
    /**
     * Raw screen coordinates with the status bar height taken off Y; current values follow the
     * last move, down values stay fixed for the click check.
     */
    private var currentRawX = 0f
    private var currentRawY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * Touch point inside the view at ACTION_DOWN, subtracted on every move so the same spot stays
     * under the finger.
     */
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f
    /**
     * Read once at construction and taken off every raw Y reading, on down and on move alike, so
     * the click distance compares like values.
     */
    private val statusBarHeight: Int // 系统状态栏高度
    private var targetUid: String? = null
    private fun onClickView() {
        HFLog.d(
            TAG,
            "onClickView isVisible=" + FloatRoomViewManager.getInstance().isFloatViewVisible
        )
        // Returns early when the manager no longer reports the overlay as shown, so a click after
        // closing does nothing.
        if (!FloatRoomViewManager.getInstance().isFloatViewVisible) {
            // 不在显示时
            return
        }
        //点击后关闭小窗口
        FloatRoomViewManager.getInstance().closeFloatView(false)
        if (!isRunningForeground) {
            //从后台返回当前app
            // 将app扔到前台
            setTopApp()
        }
        val activity = ActivityManagerUtils.getTopActivity()
        if (activity != null) {
            val curActivityName = activity.javaClass.simpleName
            HFLog.d(
                TAG,
                "onClickView curActivityName= $curActivityName"
            )
            //不在房间页时启动新房间
            if (!TextUtils.equals(
                    curActivityName,
                    "RoomWatchActivity"
                ) && !activity.isFinishing
            ) {
                HFLog.d(
                    TAG,
                    "onClickView 启动新房间= " + curActivityName
                )
                IntentUtils.startRoomWatchActivity(targetUid, targetRid, "悬浮窗", true)
            }
        }
        targetUid = ""
    }

    // 更新位置
    private fun updatePosition() {
        // Example: a down at rawX 300 with touch x 40 gives offset 40; moving to rawX 400 sets x
        // to 360.
        layoutParams!!.x = (currentRawX - touchOffsetX).toInt()
        layoutParams!!.y = (currentRawY - touchOffsetY).toInt()
        windowManager.updateViewLayout(this, layoutParams)
    }

    /**
     * app是否在前台运行
     */
    val isRunningForeground: Boolean
        get() {
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appProcesses =
                activityManager.runningAppProcesses
            // Returns true only for a process with this app's process name at foreground
            // importance; any other importance, or no match, gives false.
            for (appProcess in appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName == context.applicationInfo.processName
                ) {
                    return true
                }
            }
            return false
        }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchOffsetX = event.x
                touchOffsetY = event.y
                downRawX = event.rawX
                downRawY = event.rawY - statusBarHeight //y-状态栏高度
                currentRawX = event.rawX;
                currentRawY = event.rawY - statusBarHeight
            }
            MotionEvent.ACTION_MOVE -> {
                currentRawX = event.rawX
                currentRawY = event.rawY - statusBarHeight
                updatePosition()
            }
            // Uses the position from the last move, not the up event; a down at (100,200) with a
            // last move at (110,212) is a click, but 15 px or more on either axis is a drag.
            MotionEvent.ACTION_UP -> if (abs(downRawX - currentRawX) < 15 && abs(downRawY - currentRawY) < 15) {
                onClickView()
            }
        }
        // Always consumes the event so the view receives the whole gesture.
        return true
    }

    fun setParams(params: WindowManager.LayoutParams) {
        layoutParams = params
    }

    /**
     * 将当前app扔到前台显示
     */
    fun setTopApp() {
        // 获取ActivityManager
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 获得当前运行的task
        val taskList = activityManager
            .getRunningTasks(100)
        // Checks up to 100 tasks; the first one whose top activity belongs to this package is
        // moved to the front and the loop stops.
        for (rti in taskList) {
            // 找到当前应用的task，并启动task的栈顶activity，达到程序切换到前台
            if (rti != null && rti.topActivity != null) {
                if (rti.topActivity!!.packageName == context.packageName) {
                    activityManager.moveTaskToFront(rti.id, 0)
                    break
                }
            }
        }
    }

    companion object {
        private const val TAG = "FloatRoomViewManager"
    }

    /**
     * 构造函数
     *
     * @param context context
     */
    init {
        // Loads the icon only when the URL is non-empty, then starts an endless 5-second linear
        // rotation of it.
        inflate(context, R.layout.view_float_radio_small, this)
        userPicView = findViewById(R.id.iv_user_pic)
        closeView = findViewById(R.id.iv_close)
        userNameView = findViewById(R.id.tv_user_name)
        if (!TextUtils.isEmpty(userIcon)) {
            userPicView.setImageURI(userIcon)
        }
        val animator = ObjectAnimator.ofFloat(userPicView, "rotation", 0f, 360f)
        // -1 is ObjectAnimator.INFINITE.
        animator.repeatCount = -1
        animator.duration = 5000
        animator.interpolator = LinearInterpolator()
        animator.start()
        userNameView.setText(roomName)
        closeView.setOnClickListener {
            //点击关闭
            FloatRoomViewManager.getInstance().closeFloatView(true)
        }
        this.targetUid = targetUid
        statusBarHeight = DensityUtil.getStatusBarHeight()
    }
}
