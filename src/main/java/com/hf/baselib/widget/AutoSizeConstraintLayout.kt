/*
 * A ConstraintLayout that reapplies AutoSize density conversion each time it parses child layout
 * params from XML.
 */
package com.hf.baselib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.hf.autosizelib.AutoSizeCompat
import com.hf.autosizelib.AutoSizeConfig

class AutoSizeConstraintLayout : ConstraintLayout {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Conversion runs before super parses the attributes, so child dimensions are computed with
     * the adapted density. If the configured design width is not positive, a 375dp width is used.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        val resources = this.resources
        if (resources != null) {
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
            val designWidthInDp = AutoSizeConfig.getInstance().getDesignWidthInDp()
            AutoSizeCompat.autoConvertDensity(this.resources, if (designWidthInDp > 0) designWidthInDp.toFloat() else 375f, true)
        }
        return super.generateLayoutParams(attrs)
    }
}
