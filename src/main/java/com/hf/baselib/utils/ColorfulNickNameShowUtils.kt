/*
 * Renders a nickname on a TextView with a shining multi-colour span and ties the span's animation
 * to the view's attach state. Colours come from ColorfulNickNameManager, and without colours or
 * text the plain content is set. Each call and clear first disposes the listener stored in the
 * view tag, so a reused view does not keep an earlier span animating. The extension function
 * passes only the text, info and fallback colour, which leaves animation on and canvas drawing
 * off.
 */
package com.hf.baselib.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.hf.baselib.R
import com.hf.baselib.bean.ColourfulNickInfoBean
import com.hf.baselib.widget.CanvasColorfulNickNameSpan
import com.hf.baselib.widget.ColorfulNickNameSpan
import com.hf.baselib.widget.DisposableSpan
import com.hf.baselib.widget.DraweeTextView

object ColorfulNickNameShowUtils {
    /**
     * fallbackColor defaults to the view's current text colour, or to white when the view is null.
     */
    @JvmStatic
    @JvmOverloads
    fun showColorfulNickName(
        textView: TextView?,
        showContent: CharSequence?,
        cnInfo: ColourfulNickInfoBean?,
        @ColorInt fallbackColor: Int = textView?.currentTextColor ?: Color.WHITE,
        animate: Boolean = true,
        directCanvasDraw: Boolean = false
    ) {
        if(textView == null) return
        releaseShine(textView)
        val content = showContent?.toString().orEmpty()
        val colors = ColorfulNickNameManager.getColors(cnInfo)
        if(content.isEmpty() || colors == null || colors.isEmpty()){
            textView.text = showContent
            return
        }
        // directCanvasDraw picks the span type, and each span is initialised with the colours and
        // the view before it is set.
        val span: DisposableSpan = if (directCanvasDraw) {
            CanvasColorfulNickNameSpan(fallbackColor, animate).also { it.initShine(colors, textView) }
        } else {
            ColorfulNickNameSpan(fallbackColor, animate).also { it.initShine(content, colors, textView) }
        }
        val spannable = SpannableStringBuilder(content)
        spannable.setSpan(span, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A DraweeTextView receives the spannable through setTextContent, and no attach listener
        // is registered for it here.
        if (textView is DraweeTextView) {
            textView.setTextContent(spannable)
        } else {
            textView.text = spannable
            val listener = ShineAttachListener(textView, arrayOf(span))
            // The tag lets the next call or clear find this listener and dispose it.
            textView.setTag(R.id.tag_colorful_nickname_controller, listener)
            textView.addOnAttachStateChangeListener(listener)
            // An already attached view gets no attach callback, so shining has to start now.
            if (textView.isAttachedToWindow) {
                listener.startShine()
            }
        }
    }

    /**
     * Restarts the spans on every attach and disposes them on detach while staying registered;
     * only dispose() unregisters it.
     */
    private class ShineAttachListener(
        private val textView: TextView,
        private val spans: Array<DisposableSpan>
    ) : android.view.View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            startShine()
        }

        override fun onViewDetachedFromWindow(v: View) {
            spans.forEach { it.disposeShine() }
        }

        fun startShine() {
            spans.forEach { it.startShine() }
        }

        fun dispose() {
            spans.forEach { it.disposeShine() }
            textView.removeOnAttachStateChangeListener(this)
        }
    }

    private fun releaseShine(textView: TextView) {
        val listener = textView.getTag(R.id.tag_colorful_nickname_controller) as? ShineAttachListener
        listener?.dispose()
        textView.setTag(R.id.tag_colorful_nickname_controller, null)
    }

    @JvmStatic
    fun clear(textView: TextView?) {
        if (textView == null) return
        releaseShine(textView)
        textView.text = null
    }
}

/**
 * TextView 上显示彩色昵称，见 ColorfulNickNameShowUtils.showColorfulNickName
 */
fun TextView.showColorfulNickName(
    showContent: CharSequence?,
    cnInfo: ColourfulNickInfoBean?,
    @ColorInt fallbackColor: Int = currentTextColor
) = ColorfulNickNameShowUtils.showColorfulNickName(this, showContent, cnInfo, fallbackColor)
