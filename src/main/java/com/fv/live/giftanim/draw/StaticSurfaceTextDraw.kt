/*
 * Adds a draw call that also receives a LinearGradient to StaticSurfaceLazyDraw.
 */
package com.fv.live.giftanim.draw

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint

interface StaticSurfaceTextDraw: StaticSurfaceLazyDraw {

    fun draw(canvas: Canvas, p: Paint,linearGradient: LinearGradient)

}
