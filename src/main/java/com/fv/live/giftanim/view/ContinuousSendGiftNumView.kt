/*
 * Shows an integer as a horizontal, bottom-aligned row of digit images, led by an "x" sign image.
 * init fills a table that maps each digit to its drawable. setContent clears the row and, for each
 * decimal digit, asks createDigitView for an image from that table. createDigitView also inserts
 * the sign image while the row is still empty.
 */
package com.fv.live.giftanim.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.fv.live.giftanim.R

class ContinuousSendGiftNumView : LinearLayout {
    /**
     * Set by init; while it is null, createDigitView returns null and setContent adds no images.
     */
    private var context: Context? = null
    /**
     * Indexed by digit value, so entry d is the drawable for digit d; the add order in init must
     * stay 0 through 9.
     */
    private val numberDrawables: MutableList<Int> = ArrayList()

    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    fun createDigitView(value: Int): ImageView? {
        val context: Context = this.context ?: return null
        // Only the first digit after removeAllViews finds an empty row, so for 23 the children
        // become x, 2, 3 in that order.
        if (childCount == 0) {
            // Leading "x" sign before the digits
            val valueView = ImageView(context)
            valueView.setImageResource(R.drawable.icon_continuous_num_x)
            addView(valueView, 0)
        }
        val numberView = ImageView(context)
        numberView.setImageResource(value)
        return numberView
    }

    fun init(context: Context?) {
        this.context = context
        orientation = HORIZONTAL
        gravity = Gravity.BOTTOM
        numberDrawables.add(R.drawable.icon_continuous_num_0)
        numberDrawables.add(R.drawable.icon_continuous_num_1)
        numberDrawables.add(R.drawable.icon_continuous_num_2)
        numberDrawables.add(R.drawable.icon_continuous_num_3)
        numberDrawables.add(R.drawable.icon_continuous_num_4)
        numberDrawables.add(R.drawable.icon_continuous_num_5)
        numberDrawables.add(R.drawable.icon_continuous_num_6)
        numberDrawables.add(R.drawable.icon_continuous_num_7)
        numberDrawables.add(R.drawable.icon_continuous_num_8)
        numberDrawables.add(R.drawable.icon_continuous_num_9)
    }

    fun setContent(content: Int) {
        removeAllViews()
        val charArray = content.toString().toCharArray()
        var iv: ImageView?
        for (c in charArray) {
            // Each character is parsed back to its digit and used as a table index, so 407 looks
            // up entries 4, 0 and 7.
            iv = createDigitView(numberDrawables[Integer.valueOf(c.toString())])
            if(null != iv) {
                addView(iv)
            }
        }
    }

}
