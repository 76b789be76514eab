/*
 * A CardView subclass with no added behavior, usable from XML through its attribute-set
 * constructor.
 */
package com.fv.live.room.widget

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class GRPlayOuterView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs){


}
