/*
 * BaseMsg subclass with no fields, so receivers can act only on its type.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

class RadioPkInitEvent : BaseMsg()
