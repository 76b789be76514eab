/*
 * BaseMsg subclass carrying one non-null, read-only UserInfoBean fixed at construction.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg
import com.hf.baselib.bean.UserInfoBean

class PublicChatUserLongClickEvent(val userInfoBean: UserInfoBean) : BaseMsg()
