/*
 * A full-screen overlay that dims everything except a rounded cutout over the target view, with a
 * guide bubble placed just above that cutout. When the target lays out, its screen position is
 * converted into this layout's coordinates and stored in spotlightRect. onDraw then reads
 * spotlightRect and clears the hole with a CLEAR paint inside a saved layer. The type sets the
 * bubble height, horizontal placement, hole padding, corner radius and whether a white border is
 * drawn. The target listener added in init is removed when the overlay detaches.
 */
package com.fv.live.shudong.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.hf.baselib.R

class SpotlightGuideLayout(
    context: Context,
    private val target: View,
    message: String,
    action: String,
    private val type: ShuDongSpotlightGuideDialog.Type,
    onConfirm: () -> Unit
) : FrameLayout(context) {

    private val spotlightRect = RectF()

    // 遮罩画笔
    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.shudong_guide_overlay)
    }

    // 挖孔画笔
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    // 边框画笔
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(6).toFloat() // 白色描边
    }

    /**
     * For XIAOTING the height is 86dp, otherwise 70dp; the same value sizes the bubble child and
     * lifts it above the target.
     */
    private val guideHeight =
        dpToPx(if (type == ShuDongSpotlightGuideDialog.Type.XIAOTING) 86 else 70)
    private val guideView = GuideBubbleView(
        context,
        message,
        action,
        onConfirm
    )

    /**
     * Posting defers repositioning until the current layout pass finishes, so sizes and screen
     * locations are final.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        post { updateGuidePosition() }
    }

    init {
        // A clickable view consumes touches, so taps on the dimmed area do not reach views
        // underneath.
        isClickable = true
        isFocusable = true
        // A ViewGroup skips onDraw by default, so without this the overlay and hole would never be
        // painted.
        setWillNotDraw(false)
        // 使用软件图层绘制
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        addView(guideView, LayoutParams(dpToPx(230), guideHeight))
        target.addOnLayoutChangeListener(layoutChangeListener)
        post { updateGuidePosition() }
    }

    override fun onDetachedFromWindow() {
        target.removeOnLayoutChangeListener(layoutChangeListener)
        super.onDetachedFromWindow()
    }

    private fun updateGuidePosition() {
        // Until both views are measured and attached, screen locations are meaningless, so the
        // method reposts itself and repeats until they are.
        if (width == 0 || height == 0 || !target.isAttachedToWindow) {
            post { updateGuidePosition() }
            return
        }
        val overlayLocation = IntArray(2)
        val targetLocation = IntArray(2)
        getLocationOnScreen(overlayLocation)
        target.getLocationOnScreen(targetLocation)

        // Subtracting the overlay's screen origin gives the target's position in this view's
        // coordinates; for example, a target at (40, 900) and an overlay at (0, 60) give left 40
        // and top 840.
        val left = targetLocation[0] - overlayLocation[0]
        val top = targetLocation[1] - overlayLocation[1]

        spotlightRect.set(
            left.toFloat(),
            top.toFloat(),
            (left + target.width).toFloat(),
            (top + target.height).toFloat()
        )

        val bubbleWidth = dpToPx(230)
        val gap = dpToPx(9)
        val rawLeft = when (type) {
            ShuDongSpotlightGuideDialog.Type.XIAOTING -> {
                // 气泡左侧与目标左侧对齐
                spotlightRect.left.toInt()
            }
            ShuDongSpotlightGuideDialog.Type.PUBLISH -> {
                // 气泡靠右，留 8dp 边距
                width - bubbleWidth - dpToPx(8)
            }
        }
        // The clamp keeps the bubble inside the width. At density 3 the bubble is 690px, so on a
        // 1080px-wide view a target left of 500 becomes 390. If the view is narrower than the
        // bubble, the range collapses to 0.
        val guideLeft = rawLeft.coerceIn(0, (width - bubbleWidth).coerceAtLeast(0))
        
        // The bubble's bottom sits a 9dp gap above the target's top. With top 840, height 210 and
        // gap 27, this gives 603; it is clamped to 0 when the target is near the top.
        val guideTop = (spotlightRect.top - guideHeight - gap).toInt().coerceAtLeast(0)

        (guideView.layoutParams as LayoutParams).apply {
            leftMargin = guideLeft
            topMargin = guideTop
        }
        // Reassigning the same params requests a layout, so the new margins take effect.
        guideView.layoutParams = guideView.layoutParams

        guideView.updateArrowOffset(dpToPx(58))
        invalidate()
    }

    /**
     * The result is truncated; for example, 9dp at density 2.75 gives 24.
     */
    private fun dpToPx(dp: Int): Int =
        (dp * resources.displayMetrics.density).toInt()

    override fun onDraw(canvas: Canvas) {
        // 使用 saveLayer 保证橡皮擦只擦除当前图层的遮罩
        val count = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        // 1. 完整绘制遮罩
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), overlayPaint)

        // 2. 挖出透视孔（Spotlight）
        if (!spotlightRect.isEmpty) {
            val expandSize = if (type == ShuDongSpotlightGuideDialog.Type.PUBLISH) dpToPx(6).toFloat() else 0f
            // The hole is drawn from a copy, so spotlightRect keeps the exact target bounds while
            // PUBLISH grows the hole by 6dp on each side.
            val holeRect = RectF(spotlightRect).apply {
                // 尺寸适当外扩
                inset(-expandSize, -expandSize)
            }

            // 挖洞圆角
            val hRadius = if (type == ShuDongSpotlightGuideDialog.Type.PUBLISH) dpToPx(28).toFloat() else dpToPx(11).toFloat()
            // 挖去遮盖层
            canvas.drawRoundRect(holeRect, hRadius, hRadius, clearPaint)
            
            // 仅在发布按钮处，画一个粗边框
            if (type == ShuDongSpotlightGuideDialog.Type.PUBLISH) {
                // The stroke is centred on the hole's edge, so half of its 6dp width lies inside
                // the cutout.
                canvas.drawRoundRect(holeRect, hRadius, hRadius, strokePaint)
            }
        }

        canvas.restoreToCount(count)

        super.onDraw(canvas)
    }
}
