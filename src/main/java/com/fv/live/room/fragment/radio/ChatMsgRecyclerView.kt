/*
 * Message list that takes no touch input: every touch hook returns false and the view is neither
 * clickable nor focusable, so a finger cannot scroll it and its items never receive touches.
 */
package com.fv.live.room.fragment.radio

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 * 不响应任何触摸事件的消息列表
 */
class ChatMsgRecyclerView : RecyclerView {
    /**
     * Two-argument form needed for XML inflation, since Kotlin default arguments alone do not
     * create that Java constructor.
     */
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet? = null, defstyleattr: Int = 0) : super(
        context,
        attr,
        defstyleattr
    )

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    init {
        isClickable = false
        isFocusable = false
        isFocusableInTouchMode = false
        setOnTouchListener { _, _ -> false }
    }
}
