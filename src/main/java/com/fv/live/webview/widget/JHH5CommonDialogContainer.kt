/*
 * A ConstraintLayout whose only added behaviour is a switch that makes it take over touch gestures
 * from its children.
 */
package com.fv.live.webview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class JHH5CommonDialogContainer : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Defaults to false, so the layout intercepts only when the ConstraintLayout default would.
     */
    private var isIntercept: Boolean = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When true, every gesture is claimed here, so touches reach this container's onTouchEvent
        // instead of its child views.
        return isIntercept || super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    /**
     * 设置此Container的是否拦截消息
     * @param intercept 是否拦截
     */
    fun setIntercept(intercept: Boolean) {
        this.isIntercept = intercept
    }
}
