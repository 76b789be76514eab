/*
 * Draws a tab title as a TextView that switches between a fixed selected style and a fixed
 * deselected style. Each style sets the weight, text size, colour and background drawable. The
 * owner calls onSelected or onDeselected to change state, and the view starts out deselected.
 */
package com.fv.live.room.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.fv.live.room.R
import com.hf.baselib.utils.DensityUtil

class RoomRankingIndicatorTitleView(context: Context, attributeSet: AttributeSet?, defStyle: Int) :
    TextView(context, attributeSet, defStyle) {
    /**
     * The state styles live in fields so onSelected and onDeselected only apply them, and every
     * style value is set in one place, initAttributes.
     */
    private var deselectedBackground = R.drawable.shape_312f38_radius7
    private var selectedBackground = R.drawable.shape_3e3b47_radius7
    private var deselectedTextColor = 0
    private var selectedTextColor = 0
    private var deselectedTextSize = 0f
    private var selectedTextSize = 0f
    private var boldWhenSelected = false
    private var boldWhenDeselected = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * The init block comes after the property initialisers, so the two background drawables are
     * already assigned when onDeselected first runs here.
     */
    init {
        initAttributes()
    }

    private fun initAttributes() {
        deselectedTextColor = Color.parseColor("#909092")
        selectedTextColor = Color.parseColor("#FFFFFF")

        // Both sizes are 13, so switching state changes only weight, colour and background, and
        // the text does not shift in width.
        deselectedTextSize = 13f
        selectedTextSize = 13f

        boldWhenSelected = true
        boldWhenDeselected = false

        // The padding is 10dp on the left and right and 5dp on the top and bottom, converted to
        // pixels.
        setPadding(
            DensityUtil.dip2px(10f), DensityUtil.dip2px(5f),
            DensityUtil.dip2px(10f), DensityUtil.dip2px(5f)
        )
        gravity = Gravity.CENTER

        //通知状态改变
        onDeselected()
    }

    fun onDeselected() {
        if (boldWhenDeselected) {
            //加粗
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // A size of zero or less leaves the current text size as it is; sizes are given in dp, so
        // they do not follow the user's font scale as sp would.
        if (deselectedTextSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, deselectedTextSize)
        }
        setTextColor(deselectedTextColor)
        setBackgroundResource(deselectedBackground)
    }

    fun onSelected() {
        if (boldWhenSelected) {
            //加粗
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        if (selectedTextSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectedTextSize)
        }
        setTextColor(selectedTextColor)
        setBackgroundResource(selectedBackground)
    }
}
