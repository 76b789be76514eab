/*
 * BaseMsg wrapping one mutable, nullable message string given at construction.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

class WelcomeMsgSaveEvent(var msg:String?):BaseMsg()
