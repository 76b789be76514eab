/*
 * Data-class BaseMsg carrying an Int type and an optional Android Uri that defaults to null.
 */
package com.fv.live.room.event

import android.net.Uri
import com.hf.baselib.bean.BaseMsg

data class SelectPhotoEventSuccessEvent(var type: Int, var uri: Uri? = null) : BaseMsg()
