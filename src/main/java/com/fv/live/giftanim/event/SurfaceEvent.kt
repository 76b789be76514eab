/*
 * ComMsg that pairs a nullable SurfaceHolder with a flag telling whether it is shown.
 */
package com.fv.live.giftanim.event

import android.view.SurfaceHolder
import com.hf.sdk.func.communication.message.ComMsg

class SurfaceEvent(val mirror:SurfaceHolder?,val isShow:Boolean) : ComMsg()
