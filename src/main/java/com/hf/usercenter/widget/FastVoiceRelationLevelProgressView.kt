package com.hf.usercenter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 关系等级进度：等级节点沿一条线均匀排开，当前等级及之前的节点和线段高亮，节点下方标 Lv 等级。
 * CP 关系与契约关系用不同的高亮色。
 */
class FastVoiceRelationLevelProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 3 * density }
    private val nodePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 11 * density
        textAlign = Paint.Align.CENTER
    }

    private var level = 1
    private var levels: List<Int> = emptyList()
    private var isCp = false

    fun setData(level: Int, levels: List<Int>, isCp: Boolean) {
        this.level = level
        this.levels = levels.distinct().sorted()
        this.isCp = isCp
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = (40 * density).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (levels.isEmpty()) return
        val activeColor = if (isCp) COLOR_CP else COLOR_CONTRACT
        val radius = 5 * density
        val left = paddingLeft + 16 * density
        val right = width - paddingRight - 16 * density
        val lineY = paddingTop + radius + 4 * density
        val step = if (levels.size > 1) (right - left) / (levels.size - 1) else 0f
        val reached = levels.indexOfLast { it <= level }

        linePaint.color = COLOR_INACTIVE
        canvas.drawLine(left, lineY, right, lineY, linePaint)
        if (reached > 0) {
            linePaint.color = activeColor
            canvas.drawLine(left, lineY, left + step * reached, lineY, linePaint)
        }
        levels.forEachIndexed { index, value ->
            val x = if (levels.size > 1) left + step * index else (left + right) / 2f
            val active = index <= reached
            nodePaint.color = if (active) activeColor else COLOR_INACTIVE
            canvas.drawCircle(x, lineY, radius, nodePaint)
            textPaint.color = if (active) activeColor else COLOR_INACTIVE_TEXT
            canvas.drawText("Lv$value", x, lineY + radius + 14 * density, textPaint)
        }
    }

    companion object {
        private val COLOR_CP = Color.parseColor("#FF5C93")
        private val COLOR_CONTRACT = Color.parseColor("#8C6BFF")
        private val COLOR_INACTIVE = Color.parseColor("#33FFFFFF")
        private val COLOR_INACTIVE_TEXT = Color.parseColor("#99FFFFFF")
    }
}
