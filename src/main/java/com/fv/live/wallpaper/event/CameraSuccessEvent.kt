/*
 * Carries the Uri of a captured photo as a BaseMsg event.
 */
package com.fv.live.wallpaper.event

import android.net.Uri

import com.hf.baselib.bean.BaseMsg

class CameraSuccessEvent(var photo: Uri) : BaseMsg()
