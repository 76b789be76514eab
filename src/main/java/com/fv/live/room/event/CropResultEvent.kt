/*
 * Data-class BaseMsg whose equality and copy cover uri plus width, height, x and y.
 */
package com.fv.live.room.event

import android.net.Uri
import com.hf.baselib.bean.BaseMsg

data class CropResultEvent(var uri: Uri?, val width: Int, val height: Int, val x: Int, val y: Int) : BaseMsg()
