package com.hf.baselib.widget.voicetone

import android.content.Context
import android.util.AttributeSet
import com.hf.imageload.HFImageView

/**
 * The character figure image of a voice tone card, loaded from the card's imgUrl.
 */
class VoiceToneFigureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HFImageView(context, attrs, defStyleAttr)
