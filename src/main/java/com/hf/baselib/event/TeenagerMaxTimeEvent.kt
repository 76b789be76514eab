package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

/**
 * @desc :青少年模式达到最长使用时间
 */

class TeenagerMaxTimeEvent : BaseMsg()
