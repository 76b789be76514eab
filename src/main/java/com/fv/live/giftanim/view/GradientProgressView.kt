/*
 * Draws a horizontal progress bar: a rounded rectangle filled with a linear gradient, clipped so
 * that only the progress fraction shows, with an optional label over the full bar. Colors, text
 * size, alignment and corner radii start from constants, and XML attributes override them in init
 * before the paints are built. setProgress stores the fraction and text, rebuilds the gradient to
 * span only the filled width, and posts a redraw. onDraw then clips, fills, and places the text
 * relative to rectF.
 */
package com.fv.live.giftanim.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IntDef
import com.fv.live.giftanim.R
import com.hf.baselib.utils.DensityUtil

class GradientProgressView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    companion object {
        // 开始方向
        const val PROGRESS_TEXT_ALIGN_START = 0
        // 中间
        const val PROGRESS_TEXT_ALIGN_CENTER = 1
        // 尾部方向
        const val PROGRESS_TEXT_ALIGN_END = 2
        // 进度条文字颜色
        private const val PROGRESS_TEXT_COLOR = Color.WHITE
        // 进度蓝色进度条
        private const val PROGRESS_GRADIENT_START_COLOR = Color.BLUE
        private const val PROGRESS_GRADIENT_END_COLOR = Color.BLUE
        // 进度条文字大小
        private const val PROGRESS_TEXT_SIZE = 15f
        // 进度条文字对齐方式
        private const val PROGRESS_TEXT_ALIGN = PROGRESS_TEXT_ALIGN_CENTER
        // 进度条圆角半径，单位 dp
        private const val PROGRESS_CORNER_RX = 9
        private const val PROGRESS_CORNER_RY = 9
    }

    /**
     * Restricts annotated parameters to the three alignment constants; it is kept in source only,
     * so nothing checks it at runtime.
     */
    @IntDef(PROGRESS_TEXT_ALIGN_START, PROGRESS_TEXT_ALIGN_CENTER, PROGRESS_TEXT_ALIGN_END)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ProgressTextAlign

    // 进度条进度
    private var progress: Float = 0.toFloat()
    // 进度条文字
    private var progressText: String = ""

    /**
     * Its initial size from the lazy block is replaced in every onDraw by the padded bounds, which
     * the text placement then reads.
     */
    val rectF: RectF by lazy { RectF(0f, 0f, width.toFloat(), height.toFloat()) }
    private var progressTextAlign = PROGRESS_TEXT_ALIGN

    private var progressTextColor: Int = PROGRESS_TEXT_COLOR
    private var progressTextSize: Float = PROGRESS_TEXT_SIZE
    private var gradientStartColor: Int = PROGRESS_GRADIENT_START_COLOR
    private var gradientEndColor: Int = PROGRESS_GRADIENT_END_COLOR
    private var clipPath: Path = Path()
    /**
     * Both radii are in pixels: init converts the 9 dp defaults, and XML dimensions, when present,
     * replace them.
     */
    private var cornerRx: Float = 0.toFloat()
    private var cornerRy: Float = 0.toFloat()

    private var progressPaint: Paint
    private var textPaint: Paint
    /**
     * Starts with zero length and is rebuilt on every setProgress call to run from the left
     * padding to the current fill edge.
     */
    private var gradient: LinearGradient? = null

    init {
        // Converted before initAttrs runs, so corner radii read from XML afterwards take
        // precedence over these defaults.
        cornerRx = DensityUtil.dip2px(PROGRESS_CORNER_RX.toFloat()).toFloat()
        cornerRy = DensityUtil.dip2px(PROGRESS_CORNER_RY.toFloat()).toFloat()
        initAttrs(context, attrs, defStyleAttr)

        // Paints are built after initAttrs so they pick up any XML color and text size; textSize
        // is in pixels, so the 15f default means 15 px.
        progressPaint = Paint()
        progressPaint.apply { isAntiAlias = true }
        textPaint = Paint()
        textPaint.isAntiAlias = true
        textPaint.color = progressTextColor
        textPaint.textSize = progressTextSize
        gradient = LinearGradient(0f, 0f, 0f, 0f,
                gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs == null) {
            return
        }

        val requestTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.GradientProgressView, defStyleAttr, 0)

        // Only attributes actually present in XML are visited, because the loop walks indexCount;
        // every other field keeps its default.
        val count = requestTypedArray.indexCount
        for (i in 0 until count) {
            val index = requestTypedArray.getIndex(i)
            when (index) {
                R.styleable.GradientProgressView_start_color ->
                    gradientStartColor = requestTypedArray.getColor(index,
                            Color.GREEN)
                R.styleable.GradientProgressView_end_color ->
                    gradientEndColor = requestTypedArray.getColor(index, Color.GREEN)
                R.styleable.GradientProgressView_pro_text_size ->
                    progressTextSize = requestTypedArray.getDimension(index, 0f)
                R.styleable.GradientProgressView_pro_text_color ->
                    progressTextColor = requestTypedArray.getColor(index, PROGRESS_TEXT_COLOR)
                R.styleable.GradientProgressView_pro_text_align ->
                    progressTextAlign = requestTypedArray.getInt(index, PROGRESS_TEXT_ALIGN)
                R.styleable.GradientProgressView_pro_corner_rx ->
                    cornerRx = requestTypedArray.getDimension(index, 0f)
                R.styleable.GradientProgressView_pro_corner_ry ->
                    cornerRy = requestTypedArray.getDimension(index, 0f)
                else -> {
                }
            }
        }

        // Returns the typed array for reuse; no reads from it may follow.
        requestTypedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save()
        // 绘制渐变进度
        // 设置裁剪区域，从左边到当前进度区域进行裁剪
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        // Fill edge from the fraction: width 200, padding 10 on each side and progress 0.5 give
        // right = 10 + 0.5 * 180 = 100. No clamping to 0–1 is done here.
        val right = left + progress * (width - paddingLeft - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        clipPath.reset()
        clipPath.addRect(left, top, right, bottom, Path.Direction.CW)
        // Because the clip is set first, the full-width rounded rectangle drawn next appears only
        // up to right, so its right-hand corners show rounded only when the bar is full.
        canvas.clipPath(clipPath)

        progressPaint.shader = gradient
        rectF.left = left
        rectF.top = top
        // rectF always spans the whole padded width, not just the filled part, so the label is
        // positioned against the full bar.
        rectF.right = (width - paddingRight).toFloat()
        rectF.bottom = bottom
        canvas.drawRoundRect(rectF.left, rectF.top, rectF.right, rectF.bottom,
                cornerRx, cornerRy, progressPaint)
        canvas.restore()

        canvas.save()
        // Text is clipped only to the view bounds, so it may overlap the unfilled part and the
        // padding.
        canvas.clipRect(0, 0, width, height)

        // 绘制文字
        if (TextUtils.isEmpty(progressText)) {
            // 没有文字进度则直接返回
            canvas.restore()
            return
        }

        // 根据对齐方式计算绘制文字的x坐标，默认坐标为开始处
        var x = left
        // Any other alignment value leaves x at the left padding and keeps whatever textAlign the
        // paint last had.
        when (progressTextAlign) {
            PROGRESS_TEXT_ALIGN_START -> {
                x = rectF.left
                textPaint.textAlign = Paint.Align.LEFT
            }
            PROGRESS_TEXT_ALIGN_CENTER -> {
                x = rectF.centerX()
                textPaint.textAlign = Paint.Align.CENTER
            }
            PROGRESS_TEXT_ALIGN_END -> {
                x = rectF.right
                textPaint.textAlign = Paint.Align.RIGHT
            }
        }
        // 计算baseY坐标
        val fontMetrics = textPaint.fontMetrics
        // Offset from the vertical center to a baseline that centers the glyph box: with top -20
        // and bottom 5, 25 / 2 - 5 = 7.5, so the baseline sits 7.5 px below centerY.
        val baseY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
        val y = rectF.centerY() + baseY
        canvas.drawText(progressText, x, y, textPaint)
        canvas.restore()
    }

    fun setProgress(progress: Float, progressText: String) {
        this.progress = progress
        this.progressText = progressText
        val startX = paddingLeft.toFloat()
        // Uses the width at call time; a later resize with no new setProgress call leaves the
        // gradient ending at the old fill edge.
        val endX = startX + progress * (width - paddingLeft - paddingRight).toFloat()
        gradient = LinearGradient(startX, 0f, endX, 0f,
                gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP)
        // postInvalidate allows this method to be called from a non-UI thread.
        postInvalidate()
    }
}
