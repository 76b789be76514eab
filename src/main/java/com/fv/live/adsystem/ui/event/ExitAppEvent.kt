package com.fv.live.adsystem.ui.event

import com.hf.sdk.func.communication.message.ComMsg

/**
 * 用户退出App发出的事件通知
 */
class ExitAppEvent : ComMsg()
