/*
 * ComMsg data class whose JvmOverloads constructor lets Java callers omit the trailing default
 * arguments.
 */
package com.fv.live.room.event

import com.hf.sdk.func.communication.message.ComMsg

data class H5VisibileEvent @JvmOverloads constructor(var visibility:Int=0,var width:Int = 0,var isLandscape:Boolean=false):ComMsg()
