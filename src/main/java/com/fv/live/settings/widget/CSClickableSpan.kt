/*
 * A ClickableSpan that reports each click to Tracker, forwards it to an optional listener, and
 * draws its text in one fixed color with no underline and a transparent background.
 */
package com.fv.live.settings.widget

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.annotation.ColorInt

import com.bytedance.applog.tracker.Tracker

/**
 * 文案可点击
 *
 * @param textColor 点击文案字体颜色
 *
 */
class CSClickableSpan(@ColorInt val textColor: Int,val clickListener: View.OnClickListener?) :
        ClickableSpan() {

    override fun onClick(widget: View) {
        // Tracker is notified even when clickListener is null, so the click is still recorded.
        Tracker.onClick(widget)
        clickListener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The default link styling is applied first so that the assignments below override it.
        super.updateDrawState(ds)
        // 设置文字颜色和透明背景色，并去掉下划线
        ds.color = textColor
        ds.bgColor = Color.TRANSPARENT
        ds.linkColor = textColor
        ds.isUnderlineText = false
    }
}
