/*
 * Mutable holder for a fan card's name, level Bitmap and left margin, which defaults to 3.
 */
package com.hf.baselib.bean

import android.graphics.Bitmap

data class FansCardEffect(var fansCardName: String?,var fansCardLevel:Bitmap?,var marginLeft:Int=3,var fansNumUrl:String?="")
