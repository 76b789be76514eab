package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

/**
 * 修改自己的资料
 */

class UpdateInfoEvent : BaseMsg()
