/*
 * Declares a message type that carries no fields beyond BaseMsg.
 */
package com.fv.live.pk.event

import com.hf.baselib.bean.BaseMsg

class PkLayerEvent : BaseMsg()
