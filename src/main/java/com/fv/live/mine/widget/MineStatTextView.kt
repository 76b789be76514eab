/*
 * A centred TextView shows a number above an optional label. The label is read once from the
 * mineStatLabel attribute, and setCount rebuilds the whole text.
 */
package com.fv.live.mine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.fv.live.mine.R

/**
 * 我的页面统计项（关注、粉丝、管理、动态）：数字在上，标签（mineStatLabel）在下
 */
class MineStatTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var label: CharSequence? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MineStatTextView)
        label = typedArray.getText(R.styleable.MineStatTextView_mineStatLabel)
        // A TypedArray has to be recycled after use, and label keeps its own reference to the
        // text.
        typedArray.recycle()
        gravity = Gravity.CENTER
        setCount(0)
    }

    /**
     * 设置统计数字
     */
    fun setCount(count: Int) {
        // With label 粉丝 and count 12 the text is "12" with 粉丝 on the next line; with no label only
        // "12" shows.
        text = if (label.isNullOrEmpty()) count.toString() else "$count\n$label"
    }
}
