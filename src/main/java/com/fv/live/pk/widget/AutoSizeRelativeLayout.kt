/*
 * Provides a RelativeLayout that converts its resources' density through AutoSizeCompat each time
 * it builds layout params for a child.
 */
package com.fv.live.pk.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.hf.autosizelib.AutoSizeCompat
import com.hf.autosizelib.AutoSizeConfig

class AutoSizeRelativeLayout : RelativeLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    )

    /**
     * The conversion runs before super parses the child's attributes. It uses the configured
     * design width, or 375 when that width is zero or negative.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        if (null != resources) {
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
            val designWidthInDp = AutoSizeConfig.getInstance().designWidthInDp.toFloat()
            AutoSizeCompat.autoConvertDensity(
                resources,
                if (designWidthInDp > 0) designWidthInDp else 375f,
                true
            )
        }
        return super.generateLayoutParams(attrs)
    }

}
