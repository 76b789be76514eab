package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

/**
 * 更新用户资料
 */
class UpdateUserInfoEvent : BaseMsg()
