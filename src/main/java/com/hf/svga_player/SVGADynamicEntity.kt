package com.hf.svga_player

import android.graphics.Bitmap
import android.text.TextPaint

/**
 * Replacements for named layers of an SVGA animation: images and texts keyed by layer name.
 */
class SVGADynamicEntity {

    val dynamicImage = HashMap<String, Bitmap>()
    val dynamicText = HashMap<String, String>()
    val dynamicTextPaint = HashMap<String, TextPaint>()

    fun setDynamicImage(bitmap: Bitmap, forKey: String) {
        dynamicImage[forKey] = bitmap
    }

    fun setDynamicText(text: String, textPaint: TextPaint, forKey: String) {
        dynamicText[forKey] = text
        dynamicTextPaint[forKey] = textPaint
    }

    fun clearDynamicObjects() {
        dynamicImage.clear()
        dynamicText.clear()
        dynamicTextPaint.clear()
    }
}
