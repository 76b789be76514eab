/*
 * Sets linear-gradient shaders on a TextView's paint so its text draws in gradient colors, or
 * removes the shader to restore plain colors. The gradient's extent comes from the bounds of the
 * text present at call time. Text set later keeps the old gradient size until one of these methods
 * is called again.
 */
package com.hf.baselib.utils

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.text.TextPaint
import android.widget.TextView
import androidx.annotation.ColorRes

object TextViewUtil {

    /**
     * 设置TextView 渐变色
     */

    fun setTextColorGradient(
        textView: TextView?,
        @ColorRes startColorRes: Int,
        @ColorRes endColorRes: Int,
    ) {
        // A null view returns without changes.
        if (textView == null || textView.context == null) return

        val context = textView.context

        val startColor = context.resources.getColor(startColorRes)
        val endColor = context.resources.getColor(endColorRes)

        val paint: TextPaint = textView.paint
        val textSize: Float = paint.textSize
        val length = textView.text.length
        val text = textView.text.toString()


        // 得到给定文本的宽和高
        val textBounds = Rect()
        // getTextBounds measures with the baseline at y = 0, so top is negative and bottom is
        // usually a small descent value.
        paint.getTextBounds(text, 0, text.length, textBounds)
        // 创建LinearGradient，注意绘制的渐变色范围应在textView的文本上，而不是整个textView的范围，所以这里用到了textBounds
        val linearGradient = LinearGradient(
            0f, 0f, textBounds.right.toFloat(), textBounds.bottom.toFloat(), startColor, endColor,
            Shader.TileMode.CLAMP
        )


        // 设置画笔渲染
        paint.shader = linearGradient
        textView.invalidate()
    }

    /**
     * 设置TextView 多个颜色过渡渐变色
     *
     * @param colors 数组，设置多个渐变色
     * @param positions null, 将颜色均匀分布在 X 轴上，因此，第一种颜色位于 0，第二种颜色位于 1/(n-1)，第三种颜色位于 2/(n-1)，等等
     */
    fun setTextColorGradient(textView: TextView?, colors: IntArray?, positions: FloatArray?) {
        // A null view returns silently. A null colors array throws at the colors!! below.
        if (textView == null || textView.context == null) return

        val text = textView.text.toString()
        // 得到给定文本的宽和高
        val textBounds = Rect()
        textView.paint.getTextBounds(text, 0, text.length, textBounds)
        // 创建LinearGradient，注意绘制的渐变色范围应在textView的文本上，而不是整个textView的范围，所以这里用到了textBounds
        val linearGradient = LinearGradient(
            0f, 0f, textBounds.width().toFloat(), 0f, colors!!, positions,
            Shader.TileMode.CLAMP
        )

        // 设置画笔渲染
        textView.paint.shader = linearGradient
        textView.invalidate()
    }

    /**
     * 清除颜色渐变，用于颜色变化
     */
    fun clearTextColorGradient(textView: TextView) {
        val paint: TextPaint = textView.paint

        // 设置画笔渲染
        paint.shader = null
        // Forces a redraw so the text returns to its normal color.
        textView.invalidate()
    }
}
