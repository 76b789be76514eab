/*
 * Draws a badge as a filled rectangle, rounded when the radius is positive, with optional text
 * centred inside, placed at a corner of an anchor view's drawing rect. Each style property falls
 * back to HFBadgeConfig while unset, marked by a negative value, a sentinel or a flag.
 * updateBadgeCoordinates records the anchor and calls updateBounds, which fills badgeBounds; draw
 * only paints into badgeBounds. So bounds must be computed before drawing and again after a width
 * change. setText only stores text, while updateText also invalidates this drawable and the
 * anchor.
 */
package com.hf.badge

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.annotation.IntDef
import java.lang.ref.WeakReference
import kotlin.annotation.AnnotationRetention

class HFBadgeDrawable(private val mContext: Context): Drawable() {
    companion object {
        @JvmStatic
        fun create(mContext: Context): HFBadgeDrawable {
            return HFBadgeDrawable(mContext)
        }

        /**
         * Combined Gravity flags; updateBounds matches mGravity against exactly these four values.
         */
        const val TOP_START = Gravity.TOP or Gravity.START
        const val TOP_END = Gravity.TOP or Gravity.END
        const val BOTTOM_START = Gravity.BOTTOM or Gravity.START
        const val BOTTOM_END = Gravity.BOTTOM or Gravity.END

    }

    /**
     * Weak so the badge does not keep the anchor view alive; updateBounds returns early once it is
     * cleared.
     */
    var anchorRef: WeakReference<View>? = null

    /**
     * In dp; only used when mBadgeWidth resolves to 0 or less, added to the measured text width.
     */
    var mHorizontalPadding: Int = 0

    /**
     * Reused buffer filled by anchor.getDrawingRect on each updateBounds.
     */
    val drawingRect: Rect = Rect()

    /**
     * Badge rectangle in the anchor's drawing coordinates, written by updateBounds and read by
     * draw and drawText.
     */
    var badgeBounds: RectF? = RectF()

    var background: GradientDrawable? = GradientDrawable()

    var textPaint: TextPaint? = null

    var text_color = -1
        get() = if (field < 0) HFBadgeConfig.text_color else field

    var text_size = -1
        get() = if (field < 0) HFBadgeConfig.text_size else field

    // Unset until assigned, since an opaque colour is a negative int.
    private var mBackgroundColorSet = false

    var mBackgroundColor = -1
        get() = if (!mBackgroundColorSet) HFBadgeConfig.mBackgroundColor else field
        set(value) {
            // Any assignment, even -1, marks the colour as set, so the field is used from then on.
            field = value
            mBackgroundColorSet = true
        }

    var mAlpha: Int = -1
        get() = if (field < 0) HFBadgeConfig.mAlpha else field

    /**
     * In dp; a radius that converts to 0 px is not applied in draw.
     */
    var mBadgeRadii = -1f
        get() = if (field < 0f) HFBadgeConfig.mBadgeRadii else field

    /**
     * In dp; if it converts to 0 px or less, updateBounds sizes the badge from the text instead.
     */
    var mBadgeWidth = -1
        get() = if (field < 0) HFBadgeConfig.mBadgeWidth else field

    var mBadgeHeight = -1
        get() = if (field < 0) HFBadgeConfig.mBadgeHeight else field

    var textStr: String = ""

    // -1001 means "not set": fall back to the global config
    var mHorizontalOffset = -1001
        get() = if (field == -1001) HFBadgeConfig.mHorizontalOffset else field

    var mVerticalOffset = -1001
        get() = if (field == -1001) HFBadgeConfig.mVerticalOffset else field

    /**
     * Any value other than the four gravity constants places the badge at the top end.
     */
    var mGravity: Int = -1
        get() = if (field < 0) HFBadgeConfig.mGravity else field

    init {
        // Centre alignment lets drawText pass the rect's centre x as the text origin.
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
        }
        textPaint?.color = text_color
        textPaint?.typeface = Typeface.DEFAULT_BOLD
    }

    private fun measureText(charSequence: CharSequence?): Float {
        if (charSequence == null) return 0f
        // Text size is set first so the measured width matches the size used when drawing.
        val textPaint = textPaint!!
        textPaint.textSize = dpToPx(text_size.toFloat()).toFloat()
        return textPaint.measureText(charSequence, 0, charSequence.length)
    }

    private fun drawText(canvas: Canvas) {
        val textBounds = badgeBounds ?: return
        val textPaint = textPaint ?: return
        val textSizePx = dpToPx(text_size.toFloat()).toFloat()
        textPaint.textSize = textSizePx
        textPaint.alpha = mAlpha
        val text = textStr
        textPaint.measureText(text, 0, text.length)
        // 计算垂直居中定位的 textY
        val fontMetrics = textPaint.fontMetrics
        // Places the baseline so the ascent-to-descent box is centred; e.g. ascent -10, descent 3,
        // centerY 20 gives 20 - 6.5 + 10 = 23.5.
        val textY = textBounds.centerY() - (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.ascent

        canvas.drawText(text, textBounds.centerX(), textY, textPaint)

    }

    override fun draw(canvas: Canvas) {
        if (!isVisible) {
            return
        }
        // 绘制背景，
        background?.alpha = mAlpha
        background?.setColor(mBackgroundColor)
        // The float bounds are truncated to whole pixels; a null badgeBounds gives an empty rect.
        background?.bounds = Rect(
            badgeBounds?.left?.toInt() ?: 0,
            badgeBounds?.top?.toInt() ?: 0,
            badgeBounds?.right?.toInt() ?: 0,
            badgeBounds?.bottom?.toInt() ?: 0
        )
        background?.shape = GradientDrawable.RECTANGLE

        val cornerRadius = dpToPx(mBadgeRadii).toFloat()
        // Only a positive radius is set; otherwise the reused GradientDrawable keeps its previous
        // radius.
        if (cornerRadius > 0) background?.cornerRadius = cornerRadius



        background?.draw(canvas)

        // 绘制文本
        if (hasText()) {
            drawText(canvas)
        }
    }

    fun dpToPx(dp: Float):Int{
        // Truncates toward zero; e.g. 16 dp at density 2.75 gives 44 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.resources.displayMetrics).toInt()
    }

    private fun hasText(): Boolean {
        return !TextUtils.isEmpty(textStr)
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    fun updateBounds() {
        val anchor = anchorRef?.get() ?: return
        anchor.getDrawingRect(drawingRect)

        var badgeWidth = dpToPx(mBadgeWidth.toFloat())
        val badgeHeight = dpToPx(mBadgeHeight.toFloat())
        if (dpToPx(mBadgeWidth.toFloat()) <= 0) {
            if (hasText()) {
                // Auto width: e.g. text measuring 30 px plus 4 dp padding at density 2 (8 px)
                // gives 38 px.
                badgeWidth = (measureText(textStr) + dpToPx(mHorizontalPadding.toFloat())).toInt()
            }
        }

        // Start aligns the left edges and end aligns the right edges; a positive offset shifts the
        // badge right in both cases.
        val x = when (mGravity) {
            TOP_START,
            BOTTOM_START,
            -> drawingRect.left + dpToPx(mHorizontalOffset.toFloat())

            TOP_END,
            BOTTOM_END,
                -> drawingRect.right - badgeWidth + dpToPx(mHorizontalOffset.toFloat())

            else -> drawingRect.right - badgeWidth + dpToPx(mHorizontalOffset.toFloat())
        }
        // Top aligns the top edges and bottom aligns the bottom edges; a positive offset shifts
        // the badge down.
        val y = when (mGravity) {
            TOP_START,
            TOP_END,
                -> drawingRect.top + dpToPx(mVerticalOffset.toFloat())

            BOTTOM_START,
            BOTTOM_END
                -> drawingRect.bottom - badgeHeight + dpToPx(mVerticalOffset.toFloat())

            else -> drawingRect.top + dpToPx(mVerticalOffset.toFloat())
        }
        badgeBounds?.set(
            x.toFloat(), y.toFloat(),
            (x + badgeWidth).toFloat(), (y + badgeHeight).toFloat()
        )


    }


    fun updateBadgeCoordinates(anchorView: View) {
        // The reference is replaced only when the anchor changes.
        if (anchorRef == null || anchorRef?.get() !== anchorView) {
            anchorRef = WeakReference(anchorView)
        }
        updateBounds()
        invalidateSelf()
    }

    /**
     * Does not invalidate or recompute bounds; a null argument leaves the text unchanged.
     */
    fun setText(mText: String?) {
        if (mText != null) {
            textStr = mText
        }
    }

    /**
     * Redraws without calling updateBounds, so an auto-sized width stays as last computed.
     */
    fun updateText(mText: String?) {
        if (mText == null) return
        this.textStr = mText
        invalidateSelf() // 刷新 Drawable
        anchorRef?.get()?.invalidate()
    }

    /**
     * Source-only annotation restricting gravity arguments to the four corner constants.
     */
    @IntDef(
        TOP_START,
        TOP_END,
        BOTTOM_START,
        BOTTOM_END
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class HFBadgeGravity
}
