/*
 * Keeps a single line of text scrolling as a marquee with no end, with no need for the user to
 * focus it.
 */
package com.fv.live.home.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.hf.baselib.widget.MarqueeText

/**
 * 首页公告：单行跑马灯文字，始终按有焦点处理，所以会一直滚动
 */
class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : MarqueeText(context, attrs, defStyleAttr) {

    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        // TextView only runs a marquee while the view is selected or focused, so the marquee
        // starts as soon as the view is selected.
        isSelected = true
    }
}
