/*
 * Fieldless BaseMsg subclass, so only its type carries meaning.
 */
package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

class OpenVideoWallEvent : BaseMsg()
