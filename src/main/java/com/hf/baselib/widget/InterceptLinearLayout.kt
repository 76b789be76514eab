/*
 * Lets a LinearLayout keep a gesture from its ancestors. It asks its parent chain to stop
 * intercepting touches from ACTION_DOWN until ACTION_UP, so a containing scroll view cannot take
 * over a gesture that started inside it. It logs each dispatch, intercept and touch call and
 * otherwise leaves all three to the default LinearLayout behaviour.
 */
package com.hf.baselib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

import com.hf.baselibcore.hflog.HFLog

class InterceptLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :LinearLayout(context,attrs,defStyleAttr){
    private val logTag = "InterceptLinearLayout"
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        HFLog.d(logTag,"dispatchTouchEvent")
        when(ev!!.action){
            MotionEvent.ACTION_DOWN -> {
                //禁止父布局拦截事件
                HFLog.d(logTag,"ACTION_DOWN")
                // The request travels up through every ancestor ViewGroup, not only the direct
                // parent.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                //允许父布局拦截事件
                HFLog.d(logTag,"ACTION_UP")
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Default dispatch still runs, so children receive every event after the flag is set.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 返回 true ,那么就拦截事件,交给自身 onTouchEvent 处理.返回 false ,就不拦截事件
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        HFLog.d(logTag,"onInterceptTouchEvent")
        return super.onInterceptTouchEvent(ev)
    }
    /**
     * 返回true,那么触摸事件被消费了 后续的不执行了,返回 false,那么触摸事件继续交给父view处理
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        HFLog.d(logTag,"onTouchEvent")
        return super.onTouchEvent(event)
    }
}
