/*
 * Captures the generic type List<RoomMsgBean> through a TypeToken subclass, so the element type is
 * still known at runtime.
 */
package com.fv.live.room.fragment.radio

import com.google.common.reflect.TypeToken
import com.hf.baselib.bean.RoomMsgBean

internal class RoomMsgListTypeToken : TypeToken<kotlin.collections.List<RoomMsgBean>>()
