/*
 * Pull-to-refresh header that logs its callbacks and, on every move, posts a HomeRefreshMoveEvent
 * on HFBus with the pull fraction capped at 1. It also hides itself whenever the fraction is 0 or
 * less. Everything else is left to the superclass.
 */
package com.fv.live.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.fv.live.room.event.HomeRefreshMoveEvent
import com.hf.baselib.smartrefreshlayout.api.RefreshLayout
import com.hf.baselib.smartrefreshlayout.simple.SimpleClassHeader
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus

class RoomHomeRefreshHeader : SimpleClassHeader {

    /**
     * Each shorter constructor fills in a null attrs or a 0 default and passes the call down,
     * ending at the four-argument super call.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        HFLog.d(TAG, "onFinish")
        // Returns the superclass's value unchanged and only adds a log line.
        return super.onFinish(refreshLayout, success)
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
        HFLog.d(
            TAG,
            "onMoving isDragging = $isDragging,percent = $percent,offset = $offset,height = $height,maxDragHeight = $maxDragHeight"
        )
        // Fractions are capped at 1 but not floored: 1.4 is sent as 1f, 0.3 as 0.3, and a negative
        // value passes through unchanged.
        HFBus.getInstance().postEvent(HomeRefreshMoveEvent(if (percent > 1) 1f else percent));
        // GONE for any percent of 0 or less, so the header takes no space once it is fully
        // retracted.
        visibility = if (percent > 0) View.VISIBLE else View.GONE
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        super.onStartAnimator(refreshLayout, height, maxDragHeight)
        HFLog.d(TAG, "onStartAnimator")

    }

    companion object {
        const val TAG = "RoomHomeRefreshHeader"
    }
}
