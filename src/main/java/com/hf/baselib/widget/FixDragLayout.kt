/*
 * A ScrollView that decides, during each drag, whether its parent may intercept touches. On down
 * it blocks parent interception. On move it keeps blocking only while the drag runs mainly along
 * orientation. Up and cancel restore the block for the next gesture. Before creating child layout
 * params it adjusts density through AutoSizeCompat.
 */
package com.hf.baselib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ScrollView
import com.hf.autosizelib.AutoSizeCompat
import com.hf.autosizelib.AutoSizeConfig
import com.hf.baselib.R
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

/**
 *
 * 沿设定方向拖动时阻止父布局拦截触摸事件的 ScrollView
 *
 */
class FixDragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ScrollView(context, attrs, defStyleAttr) {

    private var downX = 0f
    private var downY = 0f
    /**
     * 0 means horizontal and 1 means vertical; the value comes from android:orientation and
     * defaults to horizontal.
     */
    var orientation = 0
    var intercepting = false
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val horizontalOrientation = 0
    private val verticalOrientation = 1

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.FixDragLayout)
            orientation = a.getInt(R.styleable.FixDragLayout_android_orientation, horizontalOrientation)
            a.recycle()
        } else {
            orientation = horizontalOrientation
        }

    }

    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams {

        if (resources != null) {
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
            val dpi = AutoSizeConfig.getInstance().designWidthInDp
            // Uses the configured design width in dp, or 375 when that width is zero or negative.
            AutoSizeCompat.autoConvertDensity(resources, if (dpi > 0) dpi.toFloat() else 375f, true)
        }

        return super.generateLayoutParams(attrs)
    }

    fun getHORIZONTAL(): Int {
        return this.horizontalOrientation
    }

    fun getVERTICAL(): Int {
        return this.verticalOrientation
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {

                downX = ev.x
                downY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {

                // Example: a down at (100,100) and a move to (130,110) give dx 30 and dy 10. In
                // horizontal mode intercepting becomes true and the parent stays blocked; in
                // vertical mode it becomes false and the parent may take the drag.
                val dx = abs(ev.x - downX)
                val dy = abs(ev.y - downY)
                // Any other orientation value leaves intercepting as it was after the previous
                // move.
                when (orientation) {
                    horizontalOrientation -> {
                        intercepting = dx > dy
                    }
                    verticalOrientation -> {
                        intercepting = dy > dx
                    }
                }
                parent.requestDisallowInterceptTouchEvent(intercepting)

            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        // Whether this view itself intercepts is still decided by ScrollView.
        return super.onInterceptTouchEvent(ev)

    }

}
