/*
 * Guava TypeToken that captures List<RoomMsgBean>, so the generic element type is kept at runtime
 * despite erasure.
 */
package com.fv.live.room.live

import com.google.common.reflect.TypeToken
import com.hf.baselib.bean.RoomMsgBean

class RoomMsgListType : TypeToken<List<RoomMsgBean>>()
