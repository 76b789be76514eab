/*
 * BaseMsg subclass carrying a nullable PetShowInfo that holders may reassign after construction.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg
import com.hf.baselib.bean.PetShowInfo

class PlayMountEvent(var petShowInfo: PetShowInfo?) : BaseMsg()
