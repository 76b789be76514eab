/*
 * Draws a circular progress ring: a full background circle, and over it an arc that starts at the
 * top and sweeps in proportion to progress out of 100. onSizeChanged fits the ring's bounding rect
 * to the view. The companion setProgress updates the value and redraws. setProgressView replaces
 * the colors and stroke width, rebuilds both paints and recomputes the geometry.
 */
package com.fv.live.giftanim.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.hf.baselib.utils.DensityUtil

class GroupProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var progress: Int = 0
    private lateinit var paint: Paint
    private lateinit var bgPaint: Paint
    var borderWidth: Float = 0.toFloat()
    private var progressColor: Int = 0
    private var bgColor: Int = 0
    private var center: Point = Point()
    private var radius: Float? = 0.toFloat()
    private var outerRadius: Float? = 0.toFloat()
    private var arcRect: RectF = RectF()

    init {
        initDefaults()
        initPaints()
    }

    private fun initPaints() {
        // Progress arc paint
        paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = borderWidth
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = progressColor

        // Background ring paint
        bgPaint = Paint()
        bgPaint.isAntiAlias = true
        bgPaint.style = Paint.Style.STROKE
        bgPaint.strokeWidth = borderWidth
        bgPaint.strokeCap = Paint.Cap.ROUND
        bgPaint.color = bgColor
    }

    private fun initDefaults() {
        center = Point()
        arcRect = RectF()
        bgColor = Color.parseColor("#79777B")
        progressColor = Color.parseColor("#FFF723")
        borderWidth = DensityUtil.dip2px(3f).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.drawArc(arcRect, 0f, 360f, false, bgPaint)
        // A negative sweep runs counterclockwise from -90, which is 12 o'clock: progress 25 gives
        // -90 degrees, a quarter turn. No clamping is applied.
        val sweepAngle = progress / 100f * -360f
        canvas.drawArc(arcRect, -90f, sweepAngle, false, paint)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        center!!.x = w / 2
        center.y = h / 2
        val borderDoubleWidth = borderWidth * 2f
        // The radius is half of the smaller padded side after subtracting both stroke widths, and
        // the rect extends half a stroke beyond it. Example: a 100 by 100 view, no padding, 6 px
        // stroke gives radius 44 and a rect from 3 to 97, so the stroke lies 44 to 50 from the
        // center and stays inside the view. The center is always the view center, whatever the
        // padding.
        radius = Math.min((w - paddingLeft - paddingRight).toFloat() - borderDoubleWidth,
                (h - paddingBottom - paddingTop).toFloat() - borderDoubleWidth) / 2f
        val outRadiusOffset = borderWidth / 2f
        outerRadius = radius!! + outRadiusOffset
        arcRect!!.left = (center.x.toFloat() - radius!! - outRadiusOffset)
        arcRect.top = (center.y.toFloat() - radius!! - outRadiusOffset)
        arcRect.right = (center.x.toFloat() + radius!! + outRadiusOffset)
        arcRect.bottom = (center.y.toFloat() + radius!! + outRadiusOffset)
    }

    companion object {
        fun setProgress(giftBoxRedProgressView: GroupProgressView, pro: Int) {
            giftBoxRedProgressView.progress = pro
            giftBoxRedProgressView.invalidate()
        }
    }

    fun setProgressView(mBgColor: Int, mBorderColor: Int, mBorderWidth: Float) {
        center = Point()
        arcRect = RectF()
        bgColor = mBgColor
        progressColor = mBorderColor
        borderWidth = DensityUtil.dip2px(mBorderWidth).toFloat()
        initPaints()
        // Reruns the size hook with the current width and height, because the new stroke width
        // changes the radius and the rect.
        onSizeChanged(width, height, width, height)
        invalidate()
    }
}
