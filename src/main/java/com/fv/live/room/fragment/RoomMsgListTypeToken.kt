/*
 * Subclassing keeps the List<RoomMsgBean> type argument available at runtime.
 */
package com.fv.live.room.fragment

import com.google.common.reflect.TypeToken
import com.hf.baselib.bean.RoomMsgBean

class RoomMsgListTypeToken:TypeToken<List<RoomMsgBean>>()
