package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

/**
 * 通知关闭加载框
 */
class LoadingDismissEvent : BaseMsg()
