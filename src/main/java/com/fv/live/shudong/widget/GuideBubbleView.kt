/*
 * Builds a speech bubble with a message and a tappable action, and paints its own background shape
 * behind them. The constructor lays out a vertical column: the message takes the remaining height
 * and is cut to three ellipsized lines, and the action sits below it at the end side. Tapping the
 * action logs the click and then calls onConfirm. onDraw joins a rounded rectangle and a downward
 * triangle into one path, fills it, strokes its border and lets the children draw on top.
 * updateArrowOffset only stores the wanted arrow centre, and onDraw clamps it.
 */
package com.fv.live.shudong.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.R

/**
 * Spotlight guide bubble: a rounded card with the guide text and one action, and a small arrow
 * under it pointing down at the highlighted target. The parent sets its size and position.
 */
class GuideBubbleView(
    context: Context,
    message: String,
    action: String,
    onConfirm: () -> Unit
) : FrameLayout(context) {

    private val arrowHeight = dp(8).toFloat()
    private val arrowHalfWidth = dp(7).toFloat()
    private val cornerRadius = dp(12).toFloat()
    /** Distance from the bubble's left edge to the arrow's centre. */
    private var arrowOffset = dp(58)
    private val bubbleRect = RectF()
    private val bubblePath = Path()

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.shudong_guide_bubble_bg)
        style = Paint.Style.FILL
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.shudong_guide_bubble_border)
        style = Paint.Style.STROKE
        strokeWidth = dp(1).toFloat()
    }

    init {
        // FrameLayout skips onDraw by default, so without this the bubble shape would never be
        // painted.
        setWillNotDraw(false)
        // The content sits above the arrow strip at the bottom.
        setPadding(dp(12), dp(10), dp(12), dp(10) + arrowHeight.toInt())
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        // Height 0 with weight 1 lets the message take whatever the action row leaves over.
        content.addView(TextView(context).apply {
            text = message
            textSize = 13f
            maxLines = 3
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(ContextCompat.getColor(context, R.color.shudong_guide_bubble_text))
        }, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            0,
            1f
        ))
        content.addView(TextView(context).apply {
            text = action
            textSize = 13f
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.shudong_guide_bubble_text))
            setPadding(dp(12), dp(2), dp(12), dp(2))
            // The click is logged before onConfirm runs, so it is still recorded if onConfirm
            // removes this view.
            setOnClickListener {
                Tracker.onClick(it)
                onConfirm()
            }
        }, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.END })
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Moves the arrow so its centre is px from the bubble's left edge, kept clear of the corners. */
    fun updateArrowOffset(px: Int) {
        arrowOffset = px
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // The border stroke is centred on the path, so insetting by half its width keeps it inside
        // the view. For example, at density 2 the stroke is 2 px and the inset is 1 px.
        val inset = borderPaint.strokeWidth / 2f
        // The rectangle ends arrowHeight above the bottom, and the arrow fills that strip,
        // matching the extra bottom padding set in init.
        bubbleRect.set(inset, inset, w - inset, h - arrowHeight)
        // The arrow centre must stay at least a corner radius plus half an arrow width from either
        // side. At density 2 that is 24 + 14 = 38 px, so a 300 px bubble allows centres from 38 to
        // 262, and the default 116 is kept.
        val minCenter = cornerRadius + arrowHalfWidth
        // When the view is narrower than twice minCenter, the upper bound is raised to minCenter
        // so the range never inverts. In that case the arrow sits at minCenter.
        val center = arrowOffset.toFloat().coerceIn(minCenter, (w - minCenter).coerceAtLeast(minCenter))
        bubblePath.reset()
        bubblePath.addRoundRect(bubbleRect, cornerRadius, cornerRadius, Path.Direction.CW)
        val arrow = Path().apply {
            // The arrow's base starts at the rectangle's bottom edge, so the union below joins the
            // two shapes along that edge.
            moveTo(center - arrowHalfWidth, bubbleRect.bottom - inset)
            lineTo(center, h - inset)
            lineTo(center + arrowHalfWidth, bubbleRect.bottom - inset)
            close()
        }
        // Merging into one outline means the border follows the arrow's sides and draws no line
        // across its base.
        bubblePath.op(arrow, Path.Op.UNION)
        // Fill first and border second, so the border stays visible on top.
        canvas.drawPath(bubblePath, fillPaint)
        canvas.drawPath(bubblePath, borderPaint)
        super.onDraw(canvas)
    }

    /**
     * Converts dp to pixels, truncating toward zero; for example, 7 dp at density 2.75 gives 19
     * px.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
