/*
 * Contract for something drawn on a Canvas with a Paint that also reports when it has ended.
 */
package com.fv.live.giftanim.draw

import android.graphics.Canvas
import android.graphics.Paint

interface StaticSurfaceDraw {

    fun draw(canvas: Canvas, p: Paint)

    fun end(): Boolean

    fun isEnd(): Boolean
}
