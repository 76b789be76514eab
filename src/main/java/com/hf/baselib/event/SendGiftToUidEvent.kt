/*
 * Carries an optional user bean and a required, nullable OpenGiftSource as a BaseMsg.
 */
package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg
import com.hf.baselib.bean.UserInfoBean

class SendGiftToUidEvent(var userBean: UserInfoBean? = null
                         ,var source: OpenGiftSource?): BaseMsg()
