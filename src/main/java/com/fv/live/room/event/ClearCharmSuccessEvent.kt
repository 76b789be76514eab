/*
 * BaseMsg subclass with no fields, carrying nothing beyond what BaseMsg holds.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

class ClearCharmSuccessEvent:BaseMsg()
