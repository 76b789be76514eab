package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

/**
 * OpenInstall 安装唤醒事件
 */
class OpenInstallWakeEvent(var router: String? = "") : BaseMsg()
